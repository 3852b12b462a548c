/*
 * Checks the providers screen in its map mode and its augmented-reality mode. The map test syncs
 * providers from the backend, places the device through a last known GPS location and reads the
 * map's text children. The augmented-reality tests insert providers straight into the database and
 * feed accelerometer and magnetic readings through Robolectric's sensor shadow. They then draw the
 * view into a bitmap, tap it and read which provider's detail screen was requested.
 */
package com.brasavik.android.dordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordeza.app.android.R;
import com.brasavik.android.augmentedreality.data.ARData;
import com.brasavik.android.augmentedreality.view.AugmentedView;
import com.brasavik.android.augmentedreality.widget.VerticalTextView;
import com.brasavik.android.dordeza.model.Provider;
import com.brasavik.android.dordeza.model.dao.ProviderDao;
import com.brasavik.android.dordeza.service.DordeZaService;
import com.brasavik.android.dordeza.ui.activity.ProvidersActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Providers map, providers in augmented reality.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersMapTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TestSupport.resetStatics();
		TestSupport.startBackend();
		// Fine location is granted before any screen asks for the GPS location that locateDeviceAt
		// sets.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/**
	 * Places the device by setting the GPS provider's last known location on Robolectric's
	 * location manager shadow.
	 */
	private void locateDeviceAt(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	@Test
	public void mapShowsAMarkerPerProviderCentredOnTheNearestAndOpensItsDetail() throws Exception {
		DordeZaService.getProviders(context);
		locateDeviceAt(20.6741, -103.3681);
		ActivityController<ProvidersActivity> controller = Robolectric.buildActivity(ProvidersActivity.class).setup();
		ProvidersActivity activity = controller.get();
		// The map button is tapped twice, with the main looper idled after each tap, and the map
		// is still expected to be showing afterwards.
		activity.findViewById(R.id.map_btn).performClick();
		shadowOf(activity.getMainLooper()).idle();
		activity.findViewById(R.id.map_btn).performClick();
		shadowOf(activity.getMainLooper()).idle();
		final ViewGroup map = find(activity.findViewById(R.id.providers_container), LinearLayout.class);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Four children are expected: one line describing the camera and one line for each
				// of the three synced providers.
				return map.getChildCount() == 4;
			}
		});
		// The camera line shows the device position 20.6741, -103.3681 to three decimals, with
		// zoom 15.
		assertEquals("20.674, -103.368 zoom 15.0", ((TextView) map.getChildAt(0)).getText().toString());
		assertEquals("Hospital del Valle: Av. Patria 900, Zapopan", ((TextView) map.getChildAt(3)).getText().toString());

		// Tapping a marker line must request the detail screen for that provider.
		map.getChildAt(3).performClick();
		Activity detail = ScreensTest.startDetail(activity);
		assertEquals("Hospital del Valle", ScreensTest.text(detail, R.id.poi_name));

		// turned: the new screen's map gets the markers
		controller.recreate();
		// recreate tears the activity down and builds it again, as on a configuration change, so
		// the new view tree has to be searched again.
		final ViewGroup turned = find(controller.get().findViewById(R.id.providers_container), LinearLayout.class);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return turned.getChildCount() == 4;
			}
		});
	}

	/**
	 * Every provider built here sits on longitude -100.0, the longitude the AR test gives the
	 * device, so each one lies due north or due south of it. At about 111 km per degree of
	 * latitude, 20.0045 is about 0.5 km north, 20.027 about 3 km north and 19.997 about 0.33 km
	 * south.
	 */
	private static Provider provider(String name, double latitude) {
		Provider provider = new Provider();
		provider.setName(name);
		provider.setLatitude(latitude);
		provider.setLongitude(-100.0);
		return provider;
	}

	/**
	 * Sends one reading to every listener registered with the shadowed sensor manager, built for
	 * the default sensor of the given type. That sensor must already have been added to the
	 * shadow.
	 */
	private static void sense(SensorManager manager, int type, float... values) {
		shadowOf(manager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(manager.getDefaultSensor(type), values).build());
	}

	/**
	 * Searches depth-first and returns the first view of the given type in pre-order, the starting
	 * view included, or null when none matches.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	private static void draw(View view) {
		// Draws the view once into an off-screen bitmap of its own size. The view needs a non-zero
		// width and height, because createBitmap rejects zero.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/**
	 * Sends a down and an up at the same point ten milliseconds apart, then reads the provider
	 * from the next started intent under GlobalVar.PROVIDER. Null means no screen was started.
	 * getNextStartedActivity consumes the intent, so each call sees only what its own touch
	 * started.
	 */
	private static Provider touch(Activity activity, View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : (Provider) intent.getSerializableExtra(GlobalVar.PROVIDER);
	}

	@Test
	public void augmentedRealityLeftBeforeItsMarkersAreBuiltStillBuildsThem() {
		// Every submitted AsyncTask is held in this list instead of running, so the activity can
		// be destroyed before its marker-building work starts.
		final List<Runnable> tasks = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			public void execute(Runnable task) {
				tasks.add(task);
			}
		});
		// No sync runs in this test, so this is the only provider in the database and exactly one
		// marker is expected.
		new ProviderDao(context).insert(provider("Cerca", 20.0045));
		ActivityController<ProvidersActivity> controller = Robolectric.buildActivity(ProvidersActivity.class).setup();
		controller.get().findViewById(R.id.ar_btn).performClick();
		shadowOf(controller.get().getMainLooper()).idle();
		controller.pause().stop().destroy();
		// The held tasks run only after destroy, and the marker list must still be filled.
		for (Runnable task : tasks)
			task.run();
		assertEquals(1, ARData.getMarkers().size());
	}

	@Test
	public void augmentedRealityDrawsTheProvidersInRangeAheadAndOpensTheTouchedOne() throws Exception {
		ProviderDao dao = new ProviderDao(context);
		dao.insert(provider("Lejos", 20.027));
		dao.insert(provider("Cerca", 20.0045));
		dao.insert(provider("Detrás", 19.997));
		locateDeviceAt(20.0, -100.0);
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric's sensor manager has no sensors until they are added, so both are registered
		// before the screen is built.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));

		ProvidersActivity activity = Robolectric.buildActivity(ProvidersActivity.class).setup().get();
		activity.findViewById(R.id.ar_btn).performClick();
		// All three inserted providers become markers, whether they are ahead, behind or out of
		// range.
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ARData.getMarkers().size() == 3;
			}
		});
		// lying flat, its top towards the north
		sense(sensors, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
		// The horizontal part of this field lies along the device's +y axis, its top, and the
		// negative z is the downward dip. With gravity entirely along z, the device is flat.
		sense(sensors, Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);

		View root = activity.findViewById(R.id.providers_container);
		AugmentedView view = find(root, AugmentedView.class);
		TextView zoom = find(root, VerticalTextView.class);
		// The distance label is the second child of the vertical text's parent.
		zoom = (TextView) ((ViewGroup) zoom.getParent()).getChildAt(1);
		// The default range of 1 km takes in Cerca at about 0.5 km but not Lejos at about 3 km.
		assertEquals("1.00 kms", zoom.getText().toString());
		// A provider straight ahead is expected to be drawn at the centre of the view.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		draw(view);
		assertEquals("Cerca", touch(activity, view, x, y).getName());
		// A touch at the corner hits no marker and starts nothing.
		assertNull(touch(activity, view, 1, 1));

		SeekBar bar = find(root, SeekBar.class);
		// Progress 400 is shown as 4.00 kms. onStopTrackingTouch is called by hand because
		// setProgress does not call it.
		bar.setProgress(400);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals("4.00 kms", zoom.getText().toString());
		draw(view);
		// With a 4 km range, Lejos at about 3 km is in range, and the test expects it at the
		// centre.
		assertEquals("Lejos", touch(activity, view, x, y).getName());

		// turned to the south
		sense(sensors, Sensor.TYPE_MAGNETIC_FIELD, 0f, -30f, -40f);
		// Reversing the field's y component turns the device's top to the south, so Detrás, about
		// 0.33 km south, must be the provider at the centre.
		draw(view);
		assertEquals("Detrás", touch(activity, view, x, y).getName());
	}
}
