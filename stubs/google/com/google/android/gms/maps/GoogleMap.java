/*
 * Stand-in for Google Maps' GoogleMap, which no registry serves and which would need a renderer.
 * Its view is a list: a first row with the camera's target and zoom, then one row "title: snippet"
 * per added marker; a tap on a marker's row calls the info-window listener with that marker.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();

	private OnInfoWindowClickListener infoWindowClickListener;

	private CameraUpdate camera;

	private LinearLayout view;

	/**
	 * Shows the map in the given view, as the fragment's view is made anew.
	 */
	void attach(LinearLayout view) {
		this.view = view;
		render();
	}

	/**
	 * Ignored here; the library switches the base map, such as to satellite.
	 */
	public void setMapType(int type) {
	}

	/**
	 * Ignored here; the library draws the device's location on the map.
	 */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
		render();
	}

	public void clear() {
		markers.clear();
		render();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		render();
		return marker;
	}

	private void render() {
		view.removeAllViews();
		TextView centre = new TextView(view.getContext());
		if (camera != null)
			centre.setText(camera.target + " zoom " + camera.zoom);
		view.addView(centre);
		for (final Marker marker : markers) {
			TextView row = new TextView(view.getContext());
			row.setText(marker.toString());
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (infoWindowClickListener != null)
						infoWindowClickListener.onInfoWindowClick(marker);
				}
			});
			view.addView(row);
		}
	}
}
