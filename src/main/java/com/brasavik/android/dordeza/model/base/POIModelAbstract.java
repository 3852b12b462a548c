package com.brasavik.android.dordeza.model.base;

import android.location.Location;

import java.io.Serializable;

/**
 * Base of the points of interest (offices and providers): a name, a position and the distance
 * from the user.
 */
public abstract class POIModelAbstract implements Serializable {

	private String name;

	private double latitude;

	private double longitude;

	/**
	 * Stored as set, in the caller's unit. Nothing here recomputes it when the position changes.
	 */
	private float distance;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	/**
	 * @return a new Location made from latitude and longitude
	 */
	public Location getLocation() {
		Location location = new Location(getClass().getSimpleName());
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}
}
