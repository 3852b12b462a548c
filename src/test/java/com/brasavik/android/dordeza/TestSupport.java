/*
 * resetStatics nulls app static fields by name through reflection, so a renamed field makes
 * getDeclaredField throw NoSuchFieldException and fails every setUp that calls it. waitFor is the
 * polling loop the tests use to wait for work on other threads and on the main looper. Tests call
 * resetStatics and then startBackend from their setUp.
 */
package com.brasavik.android.dordeza;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import com.brasavik.android.augmentedreality.camera.CameraSurface;
import com.brasavik.android.augmentedreality.data.ARData;
import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.service.http.S;
import com.brasavik.android.dordeza.ui.fragment.MapViewFragment;
import com.brasavik.android.dordeza.ui.fragment.OfficeListFragment;
import com.brasavik.android.dordeza.ui.fragment.ProviderListFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Starts the backend stand-in once, and clears the app's static singletons, which Robolectric
 * keeps from one test to the next.
 */
public final class TestSupport {

	/**
	 * Holds only for this loaded copy of the class. A sandbox with its own copy takes the
	 * BindException branch instead.
	 */
	private static boolean backendStarted;

	public static synchronized void startBackend() throws Exception {
		if (backendStarted)
			return;
		// A BindException means the address is already taken, which is treated as the server
		// already running.
		try {
			BackendServer.start(new File("stubs/backend/data"));
		} catch (BindException alreadyRunning) {
			// started by an earlier sandbox of this run
		}
		backendStarted = true;
	}

	public static void resetStatics() throws Exception {
		// The database helper is closed as well as cleared, so its open database is released.
		Object helper = clear(DordezaFactory.class, "mInstance");
		if (helper != null)
			((SQLiteOpenHelper) helper).close();
		clear(S.class, "_S");
		clear(OfficeListFragment.class, "mOfficeListFragment");
		clear(ProviderListFragment.class, "mProviderListFragment");
		clear(MapViewFragment.class, "mMapFragment");
		clear(CameraSurface.class, "instance");
		// The AR marker data and its current location are cleared through their own methods, not
		// by field.
		ARData.clear();
		ARData.setCurrentLocation(null);
	}

	/**
	 * Runs the main looper until the condition holds, for at most ten seconds.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The condition is checked before any wait, so a condition that already holds returns at
		// once. Otherwise each round sleeps 20 ms and idles the main looper so posted work runs,
		// until the ten-second limit passes.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met in time");
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Nulls a static field, even a private one, and returns the value it held. It throws
	 * NoSuchFieldException when the name is absent.
	 */
	private static Object clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		Object old = field.get(null);
		field.set(null, null);
		return old;
	}
}
