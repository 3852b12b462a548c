/*
 * Holds a name and user ID with no accessors or constructor.
 */
package com.brasavik.android.dordeza.model;

public class Profile {

	private String name;
	private String userID;
	
	
}
