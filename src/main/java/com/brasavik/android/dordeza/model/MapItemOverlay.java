/*
 * Pairs a position, a title, text and an optional icon with an arbitrary object for one item shown
 * on a map or in the AR view; every field is a plain settable value.
 */
package com.brasavik.android.dordeza.model;

import android.graphics.Bitmap;

/**
 * An item shown on the map or in the augmented-reality view, with the object it stands for.
 */
public class MapItemOverlay {

	private long id;

	private String title;

	private String content;

	private double latitude;

	private double longitude;

	/**
	 * The setter keeps the caller's Bitmap reference and does not copy it.
	 */
	private Bitmap icon;

	/**
	 * Held as Object, so a reader must cast it back to whatever type was stored.
	 */
	private Object object;

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
