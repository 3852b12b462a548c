package com.brasavik.android.augmentedreality.view;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;
import android.view.View;

import com.brasavik.android.augmentedreality.data.ARData;
import com.brasavik.android.augmentedreality.ui.Marker;

/**
 * Draws the ARData markers that lie within the radius and within the camera's field of view, left
 * to right by their bearing from the device's location against its azimuth.
 */
public class AugmentedView extends View {

	/**
	 * The horizontal field of view of the camera, in degrees.
	 */
	private static final float FIELD_OF_VIEW = 60f;

	public AugmentedView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Location here = ARData.getCurrentLocation();
		// The radius is kept in km, while distanceTo returns metres.
		float radiusMeters = ARData.getRadius() * 1000f;
		float azimuth = ARData.getAzimuth();
		for (Marker marker : ARData.getMarkers()) {
			// Every marker is hidden first, so the ones skipped below lose the touch area left
			// from the last frame.
			marker.hide();
			if (here == null || here.distanceTo(marker.getLocation()) > radiusMeters)
				continue;
			// Signed angle from the facing direction, in -180..180. Adding 540 keeps the dividend
			// non-negative for bearings of -180..180 and azimuths of 0..360. For example, bearing
			// 10 and azimuth 350 give 20.
			float offset = (here.bearingTo(marker.getLocation()) - azimuth + 540f) % 360f - 180f;
			if (Math.abs(offset) > FIELD_OF_VIEW / 2)
				continue;
			// Maps -30..30 degrees onto 0..width. For example, an offset of 15 on a 1000-pixel
			// view gives x 750.
			float x = getWidth() / 2f + offset / (FIELD_OF_VIEW / 2) * getWidth() / 2f;
			marker.draw(canvas, x, getHeight() / 2f);
		}
	}
}
