package com.brasavik.android.dordeza.ui.activity;

import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

/**
 * Clase BaseActionBarActivity. Base de las pantallas: una FragmentActivity cuya barra de acción
 * permite volver.
 */
public class BaseActionBarActivity extends FragmentActivity {

	/**
	 * Shows the up arrow of the action bar; a tap on it closes the screen.
	 */
	protected void enableBackNavigation() {
		// getActionBar is null when the theme has no action bar, and then no up arrow shows.
		if (getActionBar() != null)
			getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen rather than navigating to a parent.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
