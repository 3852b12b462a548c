package com.brasavik.android.dordeza.model;

/**
 * Catalogue entity stored by Storm; it holds only its id.
 */
public class CreditCardBank {

	/**
	 * The id is all the state this entity has; it reads 0 until set.
	 */
	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
