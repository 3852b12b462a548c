/*
 * Checks three app-level behaviours against a local backend: analytics hits and the opt-out
 * preference, the splash screen that fills the offices, providers and banners tables and then
 * hands over to the main screen, and catalogue syncs that rebuild those tables on every call.
 * setUp clears the static singletons and makes sure the backend is running before each test. Hits
 * are read from Robolectric's captured log under the GAV3 tag, not from the network.
 */
package com.brasavik.android.dordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.brasavik.android.dordeza.model.Office;
import com.brasavik.android.dordeza.model.Provider;
import com.brasavik.android.dordeza.model.dao.BannerDao;
import com.brasavik.android.dordeza.model.dao.OfficeDao;
import com.brasavik.android.dordeza.model.dao.ProviderDao;
import com.brasavik.android.dordeza.service.DordeZaService;
import com.brasavik.android.dordeza.ui.activity.MainActivity;
import com.brasavik.android.dordeza.ui.activity.SplashActivity;
import com.google.analytics.tracking.android.GoogleAnalytics;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Analytics, splash, catalogue sync.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Static singletons survive from one Robolectric test to the next, so they are cleared
		// first. startBackend does nothing after its first call in the run.
		TestSupport.resetStatics();
		TestSupport.startBackend();
	}

	@Test
	public void sendTrackerLogsAnAppViewHitWithTheScreenName() {
		ShadowLog.clear();
		DordeZaApp.sendTracker("Sucursales");
		String logged = ShadowLog.getLogsForTag("GAV3").get(0).msg;
		// The logged hit must carry the screen name as the cd parameter and appview as the hit
		// type t. The message is passed to assertTrue so that a failure prints it.
		assertTrue(logged, logged.contains("&cd=Sucursales") && logged.contains("&t=appview"));
	}

	@Test
	public void anOptOutStopsTheHitsAtOnceAndAfterARestart() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		for (int i = 0; i < 3; i++)
			System.gc();
		// commit writes synchronously, so the preference is stored before the hit is sent.
		preferences.edit().putBoolean("trackingPreference", true).commit();
		ShadowLog.clear();
		DordeZaApp.sendTracker("Sucursales");
		assertTrue(ShadowLog.getLogsForTag("GAV3").isEmpty());

		// Clearing the opt-out on the analytics instance and then rerunning the application's
		// onCreate checks that startup applies the stored preference again. The second hit must
		// still log nothing.
		GoogleAnalytics.getInstance(context).setAppOptOut(false);
		((DordeZaApp) context).onCreate();
		DordeZaApp.sendTracker("Sucursales");
		assertTrue(ShadowLog.getLogsForTag("GAV3").isEmpty());
		// Puts the preference back to false once the checks are done.
		preferences.edit().putBoolean("trackingPreference", false).commit();
	}

	@Test
	public void splashFillsTheTablesAndOpensTheMainScreenAfterThreeSeconds() throws Exception {
		long start = System.currentTimeMillis();
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The backend serves three offices, three providers and two banners. Polling goes through
		// TestSupport.waitFor, which gives up after ten seconds.
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return new OfficeDao(context).listAll().size() == 3
						&& new ProviderDao(context).listAll().size() == 3
						&& new BannerDao(context).listAll().size() == 2;
			}
		});
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		// The splash must not finish before three seconds, so the time counted from before the
		// activity was built must be at least 3000 ms.
		assertTrue(System.currentTimeMillis() - start >= 3000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aSecondSyncReplacesTheRowsWithWhatTheBackendServes() {
		// The first sync fills the offices table. The row inserted after it is not on the backend,
		// so the second sync must drop it, leaving three offices with the first still named
		// Sucursal Centro.
		DordeZaService.getOffices(context);
		Office stale = new Office();
		stale.setName("Cerrada");
		new OfficeDao(context).insert(stale);
		DordeZaService.getOffices(context);
		// Providers and banners are also synced twice. Equal counts after the second call show
		// that a repeat sync replaces the rows instead of adding to them.
		DordeZaService.getProviders(context);
		DordeZaService.getProviders(context);
		DordeZaService.getBanners(context);
		DordeZaService.getBanners(context);

		assertEquals(3, new OfficeDao(context).listAll().size());
		assertEquals("Sucursal Centro", new OfficeDao(context).listAll().get(0).getName());
		assertEquals(2, new BannerDao(context).listAll().size());
		// Provider 11 is read back field by field to check the labels and values the sync stored.
		Provider provider = new ProviderDao(context).get(11L);
		assertEquals("Clínica San Rafael", provider.getName());
		assertEquals("33 3614 2200", provider.getPhoneValue());
		assertEquals("Celular", provider.getMobileLabel());
		assertEquals("mailto:contacto@sanrafael.example", provider.getEmaielAction());
		assertEquals("Lunes a viernes de 9:00 a 19:00", provider.getScheduleValue());
		assertEquals("Dr. Rafael Ortega", provider.getDirectorValue());
		assertEquals(3, new ProviderDao(context).listAll().size());
	}
}
