/*
 * Providers screen with three buttons that swap the list, map or augmented-reality fragment into
 * one container, starting with the list. getLastKnowLocation is a public helper that returns the
 * last known fix, or null.
 */
package com.brasavik.android.dordeza.ui.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.ui.fragment.AugmentedRealityFragment;
import com.brasavik.android.dordeza.ui.fragment.MapViewFragment;
import com.brasavik.android.dordeza.ui.fragment.ProviderListFragment;

/**
 * Clase ProvidersActivity. Muestra los prestadores en lista, mapa o realidad aumentada.
 */
public class ProvidersActivity extends BaseActionBarActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.providers_layout);
		enableBackNavigation();
		findViewById(R.id.list_btn).setOnClickListener(this);
		findViewById(R.id.map_btn).setOnClickListener(this);
		findViewById(R.id.ar_btn).setOnClickListener(this);
		// A recreated activity keeps the fragment the manager restored instead of going back to
		// the list.
		if (savedInstanceState == null)
			show(ProviderListFragment.newInstance());
	}

	@Override
	public void onClick(View v) {
		// Each tap builds a new fragment, so the one showing is replaced and its state lost, even
		// when the same button is pressed again.
		int id = v.getId();
		if (id == R.id.list_btn)
			show(ProviderListFragment.newInstance());
		else if (id == R.id.map_btn)
			show(MapViewFragment.newInstance());
		else if (id == R.id.ar_btn)
			show(new AugmentedRealityFragment());
	}

	private void show(Fragment fragment) {
		if (fragment.isAdded())
			return;
		getSupportFragmentManager().beginTransaction().replace(R.id.providers_container, fragment)
				.commit();
	}

	/**
	 * @return the last known location, from GPS else from the network; null when there is none
	 *         or the location permission is missing
	 */
	public Location getLastKnowLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			// GPS is asked first, and the network fix is used only when GPS has none; neither fix
			// is checked for age, so either may be old.
			Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			return location != null ? location
					: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			// A missing permission makes getLastKnownLocation throw SecurityException, which comes
			// back as the same null as having no fix, so callers can't tell the two cases apart.
			return null;
		}
	}
}
