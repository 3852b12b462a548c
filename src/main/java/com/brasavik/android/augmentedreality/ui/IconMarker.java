/*
 * Draws a bitmap centred on the marker's point instead of the dot, and returns the bitmap's bounds
 * so the touch area matches the icon.
 */
package com.brasavik.android.augmentedreality.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A marker that draws an icon instead of the dot.
 */
public class IconMarker extends Marker {

	private final Bitmap icon;

	public IconMarker(Object viewObject, String name, double latitude, double longitude,
			double altitude, int color, Bitmap icon) {
		super(viewObject, name, latitude, longitude, altitude, color);
		this.icon = icon;
	}

	@Override
	protected RectF drawSymbol(Canvas canvas, float x, float y) {
		// For a 40x20 icon at 100, 50 the top-left corner is 80, 40 and the area runs to 120, 60.
		float left = x - icon.getWidth() / 2f;
		float top = y - icon.getHeight() / 2f;
		canvas.drawBitmap(icon, left, top, null);
		return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
	}
}
