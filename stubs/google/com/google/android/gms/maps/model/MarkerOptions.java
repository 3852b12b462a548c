/*
 * Stand-in for Google Maps' MarkerOptions: what a marker is made of.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {

	String title;

	String snippet;

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	/**
	 * The position is dropped here; the library places the marker there.
	 */
	public MarkerOptions position(LatLng position) {
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}
}
