/*
 * Feeds ARData with the device's azimuth and location. The constructor registers for accelerometer
 * and magnetic-field readings and for updates from the network and GPS providers, and seeds the
 * location from their last known fixes. onSensorChanged combines the latest reading of each sensor
 * into a rotation matrix, and onLocationChanged stores each new fix. onStop must be called to end
 * all these updates.
 */
package com.brasavik.android.augmentedreality.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;
import android.widget.FrameLayout;

import com.brasavik.android.augmentedreality.data.ARData;

/**
 * Listens to the accelerometer, the magnetic-field sensor and the location providers, and keeps
 * the device's azimuth and location in ARData.
 */
public class SensorsActivity extends FrameLayout implements SensorEventListener, LocationListener {

	private static final String TAG = "SensorsActivity";

	/**
	 * Minimum time in milliseconds between location updates, passed to requestLocationUpdates
	 * together with MIN_DISTANCE in metres.
	 */
	private static final long MIN_TIME = 1000;

	private static final float MIN_DISTANCE = 1f;

	private final SensorManager sensorManager;

	private final LocationManager locationManager;

	/**
	 * The latest accelerometer and magnetic readings; both must have arrived before any azimuth
	 * can be computed.
	 */
	private float[] gravity;

	private float[] geomagnetic;

	public SensorsActivity(Context context) {
		super(context);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		for (int type : new int[] { Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD }) {
			Sensor sensor = sensorManager.getDefaultSensor(type);
			if (sensor != null)
				sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String provider : new String[] { LocationManager.NETWORK_PROVIDER,
					LocationManager.GPS_PROVIDER }) {
				// GPS comes second in the loop, so its last fix, when there is one, overwrites the
				// network one.
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null)
					ARData.setCurrentLocation(last);
				// Only providers the device has are asked for updates; without the location
				// permission the SecurityException ends the loop at the first provider.
				if (locationManager.getProvider(provider) != null)
					locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this);
			}
		} catch (SecurityException e) {
			Log.w(TAG, "no location permission", e);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent evt) {
		// The values are copied so the stored reading stays fixed while later events arrive.
		if (evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			gravity = evt.values.clone();
		else if (evt.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
			geomagnetic = evt.values.clone();
		float[] rotation = new float[9];
		// getRotationMatrix returns false when the readings give no valid matrix, and then the
		// azimuth keeps its previous value.
		if (gravity != null && geomagnetic != null
				&& SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
			float[] orientation = new float[3];
			SensorManager.getOrientation(rotation, orientation);
			// orientation[0] is the azimuth in radians from -pi to pi; adding 360 and taking the
			// remainder maps it to 0 up to 360, so -90 degrees becomes 270.
			ARData.setAzimuth(((float) Math.toDegrees(orientation[0]) + 360f) % 360f);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onLocationChanged(Location location) {
		ARData.setCurrentLocation(location);
	}

	/**
	 * Stops listening to the sensors and the location providers.
	 */
	public void onStop() {
		sensorManager.unregisterListener(this);
		locationManager.removeUpdates(this);
	}
}
