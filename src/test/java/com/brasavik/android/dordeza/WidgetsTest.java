/*
 * Robolectric tests that drive the app's dialogs and widgets inside one FragmentActivity, built
 * afresh for each test method because JUnit makes a new instance per test. Every show, click or
 * layout is followed by idle(), which runs the main looper's pending work so fragment transactions
 * and posted clicks have finished before anything is asserted.
 */
package com.brasavik.android.dordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.ui.dialog.ConnectionErrorDialog;
import com.brasavik.android.dordeza.ui.dialog.ErrorDialogFragment;
import com.brasavik.android.dordeza.ui.dialog.InformationSent;
import com.brasavik.android.dordeza.ui.widget.NonScrollableListView;
import com.brasavik.android.dordeza.ui.widget.PhotoSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dialogs, widgets.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	/**
	 * setup() takes the activity through create, start and resume, so fragments can be shown at
	 * once.
	 */
	private final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();

	private final FragmentActivity activity = controller.get();

	/**
	 * Without this drain, show() only queues its commit and getView() would still be null on the
	 * next line.
	 */
	private void idle() {
		shadowOf(activity.getMainLooper()).idle();
	}

	@Test
	public void messageDialogsShowTheirTitleAndMessageAndOkDismisses() {
		// The loop index picks what each dialog must show, so i 0 expects "Solicitud" with the
		// sent message.
		DialogFragment[] dialogs = { InformationSent.newInstance("Solicitud"), ConnectionErrorDialog.newInstance("Error") };
		int[] messages = { R.string.solicitud_sent_message, R.string.connection_error_message };
		for (int i = 0; i < dialogs.length; i++) {
			// Both passes reuse the tag "dialog", which works because the first pass's OK click
			// removes its fragment, as checked below.
			dialogs[i].show(activity.getSupportFragmentManager(), "dialog");
			idle();
			View view = dialogs[i].getView();
			assertEquals(i == 0 ? "Solicitud" : "Error", ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
			assertEquals(activity.getString(messages[i]), ((TextView) view.findViewById(R.id.dialog_message)).getText().toString());
			assertEquals(View.GONE, view.findViewById(R.id.emailEditText).getVisibility());
			assertEquals(View.GONE, view.findViewById(R.id.dialog_cancel_btn).getVisibility());
			view.findViewById(R.id.dialgo_ok_btn).performClick();
			idle();
			assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
		}

		AlertDialog error = new AlertDialog.Builder(activity).setMessage("Servicio no disponible").create();
		ErrorDialogFragment fragment = new ErrorDialogFragment();
		fragment.setDialog(error);
		fragment.show(activity.getSupportFragmentManager(), "error");
		idle();
		// Being the same object as the latest dialog shows the fragment displays the dialog it was
		// handed, not one of its own.
		assertSame(error, ShadowDialog.getLatestDialog());
		assertTrue(error.isShowing());

		// turned: the fragment comes back without its dialog and shows none
		controller.recreate();
		// recreate() replaces the activity, so the fragment is looked up again through the new
		// controller.get().
		assertNull(((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("error")).getDialog());
	}

	@Test
	public void nonScrollableListAddsARowPerItemAndReportsTheTappedIndex() {
		NonScrollableListView list = new NonScrollableListView(activity);
		// The test reads 1 back as a row's left margin and 4 as its bottom margin.
		list.setMargin(1, 2, 3, 4);
		final int[] tapped = { -1 };
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tapped[0] = position;
			}
		});
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "Receta", "Foto", "Nota" }));
		activity.setContentView(list);
		idle();
		// Three items give three direct child rows, one view per item.
		assertEquals(3, list.getChildCount());
		LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) list.getChildAt(1).getLayoutParams();
		assertEquals(1, margins.leftMargin);
		assertEquals(4, margins.bottomMargin);

		View row = list.getChildAt(2);
		// A down at time 0 and an up at 10 ms on the same point make a tap on the third row, which
		// the listener must report as position 2.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		idle();
		assertEquals(2, tapped[0]);
	}

	@Test
	public void photoSelectorAsksForAPhotoWithoutItsIcon() {
		View view = new PhotoSelector(activity).getPhotoSelectorView();
		assertEquals(activity.getString(R.string.please_add_photo),
				((TextView) view.findViewById(R.id.slide_option_name)).getText().toString());
		assertEquals(View.GONE, view.findViewById(R.id.slide_option_icon).getVisibility());
	}
}
