/*
 * Robolectric tests of the account flows across LoginActivity, MainActivity and UserInfoActivity.
 * Each test starts from reset statics and a running test backend from TestSupport, drives the
 * screens by clicking their views, and uses TestSupport.waitFor to wait for background tasks
 * before checking LocalInfo, toasts, dialogs and started activities. The expected id, name and
 * orders come from what that backend answers.
 */
package com.brasavik.android.dordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.ui.activity.LoginActivity;
import com.brasavik.android.dordeza.ui.activity.MainActivity;
import com.brasavik.android.dordeza.ui.activity.UserInfoActivity;
import com.brasavik.android.dordeza.util.LocalInfo;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, history, user info.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The application context through which the tests seed and read LocalInfo.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Statics are reset first so that login state from an earlier test can't carry into this
		// one, and the backend is started before any screen is built.
		TestSupport.resetStatics();
		TestSupport.startBackend();
	}

	/**
	 * Builds a fully set-up LoginActivity, types both fields and clicks login; it returns without
	 * waiting, so each caller waits for the task's result itself.
	 */
	private LoginActivity logIn(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.user_edit)).setText(user);
		((EditText) login.findViewById(R.id.password_edit)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		return login;
	}

	@Test
	public void loginStoresTheUserAndClosesTheScreen() throws Exception {
		final LoginActivity login = logIn("ana", "ana2026");
		// isFinishing turns true only when updateUI reports success, so this waits for the login
		// task to end.
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		assertTrue(LocalInfo.isUserAuthenticated(context));
		// The id and name come from the backend's answer, since LoginActivity itself stores only
		// the authenticated flag.
		assertEquals("7", LocalInfo.getUserID(context));
		assertEquals("Ana López", LocalInfo.getUserName(context));
	}

	@Test
	public void aWrongPasswordShowsAMessageAndTheScreenStays() throws Exception {
		final LoginActivity login = logIn("ana", "otra");
		// The toast is the only visible sign of a failed login, so its appearance marks the end of
		// the task.
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		assertEquals(context.getString(R.string.wrong_login), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(LocalInfo.isUserAuthenticated(context));
	}

	@Test
	public void withoutADataConnectionTheConnectionErrorDialogShows() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no mobile or Wi-Fi network info the click takes the connection-error branch instead
		// of starting the task, as the dialog checked below shows.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		LoginActivity login = logIn("ana", "ana2026");
		// Idling the main looper runs the dialog's pending fragment transaction, so
		// findFragmentByTag can find it.
		shadowOf(login.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("connection_error");
		// The text checked is connection_error_message, not the connection_error string that the
		// activity passed in.
		assertEquals(context.getString(R.string.connection_error_message),
				((TextView) dialog.getView().findViewById(R.id.dialog_message)).getText().toString());
	}

	@Test
	public void forgottenPasswordNeedsAnEmail() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forgot_btn).performClick();
		shadowOf(login.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("information");
		EditText email = (EditText) dialog.getView().findViewById(R.id.emailEditText);
		View ok = dialog.getView().findViewById(R.id.dialgo_ok_btn);
		// An empty email must set an error and keep the dialog open; only a filled address closes
		// it and shows a toast.
		ok.performClick();
		assertNotNull(email.getError());
		assertTrue(dialog.getDialog().isShowing());

		email.setText("ana@correo.example");
		ok.performClick();
		shadowOf(login.getMainLooper()).idle();
		assertNotNull(ShadowToast.getLatestToast());
		// The dialog is looked up by the same tag it was shown with, and after the second click it
		// is gone from the manager.
		assertNull(login.getSupportFragmentManager().findFragmentByTag("information"));
	}

	@Test
	public void historyAndAccountAskForLoginWhileLoggedOut() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.history_btn).performClick();
		// Both clicks reach LoginActivity because MainActivity checks the login before the history
		// and account branches.
		assertStarted(main, LoginActivity.class);
		main.findViewById(R.id.user_btn).performClick();
		assertStarted(main, LoginActivity.class);
	}

	@Test
	public void historyListsTheUsersOrders() throws Exception {
		// Seeding the id and the flag directly skips the login screen; the backend answers user 7
		// with two orders.
		LocalInfo.setUserID(context, "7");
		LocalInfo.setUserAuthenticated(context, true);
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.history_btn).performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View list = main.findViewById(android.R.id.list);
				// The list exists only after HistoryAsyncTask has called updateUI, so waiting for
				// two rows waits for both the fetch and the fragment replace.
				return list != null && ((ListView) list).getAdapter().getCount() == 2;
			}
		});
		ListView list = (ListView) main.findViewById(android.R.id.list);
		// Row 1 is the second order; the expected strings show what the adapter puts into
		// title_text and detail_text.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("2026-12-10 18:40:00", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
		assertEquals("Pedido 5002 - Sucursal Providencia", ((TextView) row.findViewById(R.id.detail_text)).getText().toString());
	}

	@Test
	public void userInfoShowsTheNameAndLogsOut() {
		LocalInfo.setUserName(context, "Ana López");
		LocalInfo.setUserAuthenticated(context, true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.user_btn).performClick();
		assertStarted(main, UserInfoActivity.class);

		// assertStarted checks only the intent, so the info screen is built on its own to test its
		// content.
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("Ana López", ((TextView) info.findViewById(R.id.userName)).getText().toString());
		info.findViewById(R.id.logout_btn).performClick();
		assertTrue(info.isFinishing());
		assertFalse(LocalInfo.isUserAuthenticated(context));
		// Logging out leaves an empty name, not null.
		assertEquals("", LocalInfo.getUserName(context));
	}

	/**
	 * Each call takes the next intent from the activity's queue of started intents, so two calls
	 * check two starts in order.
	 */
	static void assertStarted(Activity from, Class<? extends Activity> expected) {
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
}
