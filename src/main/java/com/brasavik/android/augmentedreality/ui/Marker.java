package com.brasavik.android.augmentedreality.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;

/**
 * A point of the augmented-reality view: it draws a dot in its colour with its name below, where
 * AugmentedView places it, and keeps that area for touches.
 */
public class Marker {

	private static final float DOT_RADIUS = 12f;

	private static final float TEXT_SIZE = 24f;

	private final Object viewObject;

	private final String name;

	private final Location location;

	private final int color;

	/**
	 * Null before the first draw and after hide, so the marker can't be touched then.
	 */
	private RectF area;

	public Marker(Object viewObject, String name, double latitude, double longitude,
			double altitude, int color) {
		this.viewObject = viewObject;
		this.name = name;
		this.color = color;
		// The name also serves as the Location's provider string.
		location = new Location(name);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAltitude(altitude);
	}

	public Object getViewObject() {
		return viewObject;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Draws the marker centred on x, y and keeps the area it covers.
	 */
	public void draw(Canvas canvas, float x, float y) {
		area = drawSymbol(canvas, x, y);
		Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setColor(Color.WHITE);
		text.setTextSize(TEXT_SIZE);
		text.setTextAlign(Paint.Align.CENTER);
		// A null name measures as empty. The area gains no width but still reaches down to the
		// baseline.
		float width = text.measureText(name == null ? "" : name);
		// The baseline sits one text size below the symbol. For example, a dot at y 100 ends at
		// 112, so the name's baseline is 136.
		float baseline = area.bottom + TEXT_SIZE;
		if (name != null)
			canvas.drawText(name, x, baseline, text);
		// Widens the touch area to the name, centred on x, so a tap on the label counts too.
		area.union(x - width / 2, area.bottom, x + width / 2, baseline);
	}

	/**
	 * The marker is not drawn: it can't be touched either.
	 */
	public void hide() {
		area = null;
	}

	/**
	 * @return whether x, y lies in the area last drawn
	 */
	public boolean handleClick(float x, float y) {
		// Read once into a local, so a hide between the null check and contains can't break the
		// call.
		RectF drawn = area;
		return drawn != null && drawn.contains(x, y);
	}

	/**
	 * Draws the symbol of the marker centred on x, y.
	 * 
	 * @return the area it covers
	 */
	protected RectF drawSymbol(Canvas canvas, float x, float y) {
		Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
		dot.setColor(color);
		canvas.drawCircle(x, y, DOT_RADIUS, dot);
		return new RectF(x - DOT_RADIUS, y - DOT_RADIUS, x + DOT_RADIUS, y + DOT_RADIUS);
	}
}
