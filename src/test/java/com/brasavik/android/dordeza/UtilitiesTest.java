/*
 * Checks the helper classes one at a time: storage paths, screen metrics, bitmap sampling, the
 * wait dialog and the font in DordeZaUtil, connectivity and GPS in NetworkHelper, POI ordering,
 * and the backend request helpers. None of these tests syncs from the backend. The multipart check
 * runs its own HTTP server on the loopback interface, which echoes each request body.
 */
package com.brasavik.android.dordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.brasavik.android.dordeza.model.Office;
import com.brasavik.android.dordeza.service.http.util.BackEndHelper;
import com.brasavik.android.dordeza.service.http.util.JsonHelper;
import com.brasavik.android.dordeza.util.DordeZaUtil;
import com.brasavik.android.dordeza.util.NetworkHelper;
import com.brasavik.android.dordeza.util.POIComparator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Utilities.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	@Config(qualifiers = "w640dp-h360dp-land")
	public void dordeZaUtilPathsMetricsBitmapsDialogAndFont() throws Exception {
		// With storage mounted, the path sits under GlobalVar.MEDIAPATH. Read-only storage falls
		// back to the system root directory. Both paths end in /data/dordeza/.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(GlobalVar.MEDIAPATH + "/data/dordeza/", DordeZaUtil.getStoragePath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertEquals(Environment.getRootDirectory().getAbsolutePath() + "/data/dordeza/", DordeZaUtil.getStoragePath());

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// The qualifiers give a 640 by 360 dp landscape screen, so the width is greater than the
		// height.
		assertTrue(metrics.widthPixels > metrics.heightPixels);
		// The helpers swap the landscape metrics: the reported width is the shorter side and the
		// reported height the longer one.
		assertEquals(metrics.heightPixels, DordeZaUtil.getDeviceWidth(context));
		assertEquals(metrics.widthPixels, DordeZaUtil.getDeviceHeight(context));

		// Asked for 10 by 10, the sampled bitmap comes back at 30 by 12 pixels for this banner
		// image.
		Bitmap sampled = DordeZaUtil.decodeSampledBitmapFromFile("stubs/backend/data/img/banner1.png", 10, 10);
		assertEquals(30, sampled.getWidth());
		assertEquals(12, sampled.getHeight());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// When no dialog is showing, checkAndPopWaitScreen opens one. Called again while one
		// shows, it closes it.
		DordeZaUtil.checkAndPopWaitScreen(activity, "Cargando");
		assertTrue(DordeZaUtil.isWaitDialogShowing());
		DordeZaUtil.checkAndPopWaitScreen(activity, "Cargando");
		assertFalse(DordeZaUtil.isWaitDialogShowing());
		// a timed dismiss leaves alone the dialog shown after the timed one was closed
		DordeZaUtil.checkAndPopWaitScreen(activity, "Cargando");
		// The dismissal is scheduled for 2000 ms, but that dialog is closed and a new one opened
		// first. Advancing the looper by 3 seconds runs the scheduled dismissal, which must leave
		// the new dialog up.
		DordeZaUtil.setPopWaitScreenMessageAndDismissIn("Listo", 2000);
		DordeZaUtil.dismissPopWaitDialog();
		DordeZaUtil.checkAndPopWaitScreen(activity, "Guardando");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Closes the dialog so that nothing is left showing.
		DordeZaUtil.dismissPopWaitDialog();

		// Only checks that loading the font does not throw.
		DordeZaUtil.getApplicationFontType(context);
	}

	@Test
	public void networkHelperTellsDataConnectionAndGps() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With neither mobile nor wifi info present there is no data connection. A connected wifi
		// entry on its own is enough to report one.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertFalse(NetworkHelper.isDataOperational(context));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(NetworkHelper.isDataOperational(context));

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// isGpsOn follows the GPS provider's enabled flag in both directions.
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		assertTrue(NetworkHelper.isGpsOn(activity));
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(NetworkHelper.isGpsOn(activity));
	}

	private static Office office(String name, float distance) {
		Office office = new Office();
		office.setName(name);
		office.setDistance(distance);
		return office;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void poiComparatorOrdersByDistanceThenName() {
		List<Office> offices = new ArrayList<Office>(Arrays.asList(office("Norte", 2f), office("Sur", 1f), office("Centro", 1f)));
		// Centro and Sur tie at distance 1, so the name decides and Centro comes first. Norte, at
		// distance 2, comes last.
		Collections.sort(offices, new POIComparator());
		assertEquals("Centro", offices.get(0).getName());
		assertEquals("Sur", offices.get(1).getName());
		assertEquals("Norte", offices.get(2).getName());
	}

	@Test
	public void backendHelpersBuildQueriesReadVersionsAndPostMultipart() throws Exception {
		List<BasicNameValuePair> params = Arrays.asList(new BasicNameValuePair("id_usuario", "7"),
				new BasicNameValuePair("q", "a b"));
		// The parameters follow a question mark in list order, joined by ampersands, with the
		// space in "a b" encoded as %20.
		assertEquals("http://backend.example:8085/History.php?id_usuario=7&q=a%20b",
				new BackEndHelper().getHttpParameters("http://backend.example:8085/History.php", params));

		BasicHttpResponse ok = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		ok.addHeader(GlobalVar.HTTP_HEADER_XX_CATALOG_VERSION, "12");
		// A 200 response returns the version header's value. The same header on a 500 response
		// gives null.
		assertEquals("12", JsonHelper.getUpdateVersion(ok, GlobalVar.HTTP_HEADER_XX_CATALOG_VERSION));
		BasicHttpResponse failed = new BasicHttpResponse(HttpVersion.HTTP_1_1, 500, "Error");
		failed.addHeader(GlobalVar.HTTP_HEADER_XX_CATALOG_VERSION, "12");
		assertNull(JsonHelper.getUpdateVersion(failed, GlobalVar.HTTP_HEADER_XX_CATALOG_VERSION));

		// Port 0 lets the system pick a free port, which is read back later through getAddress.
		HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		echo.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// Sends the request body back, so the returned string is exactly the multipart
				// body that was posted.
				byte[] body = exchange.getRequestBody().readAllBytes();
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		echo.start();
		try {
			File photo = File.createTempFile("receta", ".txt");
			FileOutputStream out = new FileOutputStream(photo);
			out.write("contenido de la foto".getBytes("UTF-8"));
			out.close();
			// The form mixes a File, which must be sent as a file part carrying the temp file's
			// name, with a plain string field.
			HashMap<String, Object> form = new HashMap<String, Object>();
			form.put("photo", photo);
			form.put("note", "urgente");
			String received = JsonHelper.getRemotePostDataMultipart(
					"http://127.0.0.1:" + echo.getAddress().getPort() + "/upload", form);
			assertTrue(received, received.contains("name=\"photo\"; filename=\"" + photo.getName() + "\""));
			assertTrue(received.contains("contenido de la foto"));
			assertTrue(received.contains("name=\"note\"") && received.contains("urgente"));
		} finally {
			// Stopping the server in finally releases it even when an assertion fails.
			echo.stop(0);
		}
	}
}
