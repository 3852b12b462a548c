/*
 * Holds the project's map-receive permission name as a constant string.
 */
package com.dordeza.app.android;

/**
 * Project local manifest settings
 *
 */
public final class Manifest {

	public static final class permission {
		public static final String MAPS_RECEIVE = ".permission.MAPS_RECEIVE";
	}

}
