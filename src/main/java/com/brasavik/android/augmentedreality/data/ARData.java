package com.brasavik.android.augmentedreality.data;

import android.location.Location;

import com.brasavik.android.augmentedreality.ui.Marker;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static store of the augmented-reality state: the markers, the radius in km chosen with the zoom
 * bar, the device's location and the azimuth it faces, in degrees from north.
 */
public abstract class ARData {

	/**
	 * Copy-on-write lets the drawing loop iterate while markers are cleared or added. Every change
	 * copies the whole list.
	 */
	private static final List<Marker> markers = new CopyOnWriteArrayList<Marker>();

	/**
	 * The volatile fields are written by sensor and location callbacks and read while drawing.
	 * Each one is read on its own, not as a consistent set.
	 */
	private static volatile float radius;

	private static volatile String zoomLevel;

	private static volatile int zoomProgress;

	private static volatile Location currentLocation;

	private static volatile float azimuth;

	public static void clear() {
		markers.clear();
	}

	public static void addMarkers(Collection<Marker> newMarkers) {
		markers.addAll(newMarkers);
	}

	/**
	 * Returns the live list, not a copy, so changes made through it reach every reader.
	 */
	public static List<Marker> getMarkers() {
		return markers;
	}

	public static float getRadius() {
		return radius;
	}

	public static void setRadius(float radiusKm) {
		radius = radiusKm;
	}

	public static void setZoomLevel(String level) {
		zoomLevel = level;
	}

	public static void setZoomProgress(int progress) {
		zoomProgress = progress;
	}

	public static Location getCurrentLocation() {
		return currentLocation;
	}

	public static void setCurrentLocation(Location location) {
		currentLocation = location;
	}

	public static float getAzimuth() {
		return azimuth;
	}

	public static void setAzimuth(float degrees) {
		azimuth = degrees;
	}
}
