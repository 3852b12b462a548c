/*
 * Checks the main screen, the office and provider lists with their search box, and the detail
 * screen, all fed from data synced in setUp through the app's own service calls. Lists are read
 * only once both the adapter and the laid-out rows reach the expected count. After each tap that
 * requests a new screen, the test builds that screen from the captured intent, because Robolectric
 * does not start it. waitForList, startDetail and text are package-visible, and ProvidersMapTest
 * uses them too.
 */
package com.brasavik.android.dordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.service.DordeZaService;
import com.brasavik.android.dordeza.ui.activity.MainActivity;
import com.brasavik.android.dordeza.ui.activity.POIDetailActivity;
import com.brasavik.android.dordeza.ui.activity.ProvidersActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Main screen, offices, providers list, detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TestSupport.resetStatics();
		TestSupport.startBackend();
		// Offices, providers and banners are fetched before each test so the screens find rows in
		// the database: three offices, three providers and two banners.
		DordeZaService.getOffices(context);
		DordeZaService.getProviders(context);
		DordeZaService.getBanners(context);
	}

	@Test
	public void mainScreenShowsTheDownloadedBannersAndATapOpensTheirPage() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.banner_pager);
		// The pager has one page for each downloaded banner.
		assertEquals(2, pager.getAdapter().getCount());
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ImageView banner = (ImageView) main.findViewById(R.id.banner);
				// Waits until the banner holds a bitmap that was not created from the placeholder
				// resource, which means the downloaded image has been set.
				return banner != null && banner.getDrawable() instanceof BitmapDrawable
						&& shadowOf(banner.getDrawable()).getCreatedFromResId() != R.drawable.banner_placeholder;
			}
		});
		main.findViewById(R.id.banner).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		// The tap must pass the banner's link to a view intent.
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://promociones.example/descuentos", page.getDataString());

		main.findViewById(R.id.providers_btn).performClick();
		AccountTest.assertStarted(main, ProvidersActivity.class);
	}

	@Test
	public void officesListTheStoredOfficesAndATapShowsTheDetail() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.offices_btn).performClick();
		ListView list = waitForList(main, 3);
		// Row 1 is the second office. The child index equals the row position because the list has
		// not scrolled.
		assertEquals("Av. Chapultepec 300, Americana", rowText(list, 1, R.id.detail_text));
		main.findViewById(R.id.offices_btn).performClick();
		((EditText) main.findViewById(R.id.search_editview)).setText("chapultepec");
		// The search ignores case: lower-case chapultepec finds Sucursal Chapultepec and nothing
		// else.
		list = waitForList(main, 1);
		assertEquals("Sucursal Chapultepec", rowText(list, 0, R.id.title_text));

		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity detail = startDetail(main);
		assertEquals("Sucursal Chapultepec", text(detail, R.id.poi_name));
		assertEquals("Av. Chapultepec 300, Americana", text(detail, R.id.poi_address));
		// The details are checked by containment, because the text holds other labelled lines
		// besides the hours.
		assertTrue(text(detail, R.id.poi_details).contains("Horario: Lunes a sábado de 9:00 a 21:00"));
	}

	@Test
	public void providersListTheStoredProvidersAndATapShowsEachLabelAndValue() throws Exception {
		ProvidersActivity providers = Robolectric.buildActivity(ProvidersActivity.class).setup().get();
		waitForList(providers, 3);
		providers.findViewById(R.id.list_btn).performClick();
		((EditText) providers.findViewById(R.id.search_editview)).setText("VIDA");
		// Upper-case VIDA still matches Laboratorio Vida, and only that provider.
		ListView list = waitForList(providers, 1);
		assertEquals("Laboratorio Vida", rowText(list, 0, R.id.title_text));

		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity detail = startDetail(providers);
		assertEquals("Laboratorio Vida", text(detail, R.id.poi_name));
		assertEquals("Av. Vallarta 1500, Americana", text(detail, R.id.poi_address));
		// Each detail line is a label, a colon and a value, and every line ends with a newline,
		// the last one included.
		assertEquals("Teléfono: 33 3630 4400\nCelular: 33 8765 4321\nCorreo: citas@labvida.example\n"
				+ "Horario: Lunes a sábado de 7:00 a 15:00\nDirector: Q.F.B. Elena Ruiz\n", text(detail, R.id.poi_details));
	}

	/**
	 * Both counts must match, because the adapter can hold the rows before the list has laid out
	 * its children, and rowText reads children by position. It fails through waitFor after ten
	 * seconds.
	 */
	static ListView waitForList(final Activity activity, final int rows) throws Exception {
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) activity.findViewById(R.id.listview);
				return list.getAdapter() != null && list.getAdapter().getCount() == rows && list.getChildCount() == rows;
			}
		});
		return (ListView) activity.findViewById(R.id.listview);
	}

	/**
	 * Reads and consumes the next started intent, checks that it targets the detail screen, and
	 * builds that screen with the same intent so its extras reach it.
	 */
	static Activity startDetail(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(POIDetailActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(POIDetailActivity.class, intent).setup().get();
	}

	/**
	 * Reads a text view inside the visible child at the given position, so that row must be on
	 * screen.
	 */
	private static String rowText(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
