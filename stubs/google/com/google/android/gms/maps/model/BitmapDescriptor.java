/*
 * Stand-in for Google Maps' BitmapDescriptor: the image of a marker, which the stand-in map does
 * not draw.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
}
