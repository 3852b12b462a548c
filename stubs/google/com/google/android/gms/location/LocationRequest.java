/*
 * Stand-in for Google Play services' LocationRequest: the app only declares a field of it.
 */
package com.google.android.gms.location;

public class LocationRequest {

}
