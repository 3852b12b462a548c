/*
 * Stand-in for Google Maps' Marker: a marker added to the stand-in map.
 */
package com.google.android.gms.maps.model;

public class Marker {

	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public String getTitle() {
		return options.title;
	}

	@Override
	public String toString() {
		return options.title + ": " + options.snippet;
	}
}
