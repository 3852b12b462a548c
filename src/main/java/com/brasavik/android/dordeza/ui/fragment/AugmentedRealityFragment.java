/*
 * Shows the stored providers as markers in an augmented reality view. Once the activity exists,
 * the providers are read from ProviderDao, the AR view is created and placed in the layout, and a
 * background task turns each provider into an IconMarker and puts the set into ARData. On resume
 * the AR view is resumed when it is not present. When the fragment's view is destroyed the AR view
 * is released and dropped, so the next init builds a fresh one.
 */
package com.brasavik.android.dordeza.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordeza.app.android.R;
import com.brasavik.android.augmentedreality.data.ARData;
import com.brasavik.android.augmentedreality.ui.IconMarker;
import com.brasavik.android.augmentedreality.ui.Marker;
import com.brasavik.android.augmentedreality.view.AugmentedReality;
import com.brasavik.android.dordeza.GlobalVar;
import com.brasavik.android.dordeza.model.MapItemOverlay;
import com.brasavik.android.dordeza.model.Provider;
import com.brasavik.android.dordeza.model.dao.ProviderDao;

import java.util.ArrayList;
import java.util.List;

public class AugmentedRealityFragment extends Fragment implements GlobalVar {

	/**
	 * Kept across view rebuilds until releaseAR clears it; init creates one only while it is null.
	 */
	private AugmentedReality augmentedRealityView;
	
	private View contentView;

	private List<MapItemOverlay> markerList;

	private ProviderDao providerDao;

	private List<Provider> providers;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.ar_reality_fragment_layout, null);
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		providerDao = new ProviderDao(getActivity());
		providers = providerDao.listAll();
		// The providers must be loaded before init, because the marker task started there reads
		// this list.
		init();
	}
	
	private void init() {
		LinearLayout augmentedRealityLayout = (LinearLayout) contentView.findViewById(R.id.augmented_reality_layout);
		if(augmentedRealityView == null)
			augmentedRealityView = new AugmentedReality(getActivity());
		
		// Adds the AR view only to an empty layout, so a second init on the same layout does not
		// add it twice.
		if (augmentedRealityLayout.getChildCount() == 0)
			augmentedRealityLayout.addView(augmentedRealityView);
		// The markers are built off the UI thread; the AR view is already in the layout by then.
		new BuildUI().execute();
	}

	/**
	 * Replaces the AR markers with one marker per provider.
	 */
	private void addARMarkers() {
		// Clearing first means a null or empty provider list leaves no markers at all instead of
		// old ones.
		ARData.clear();
		if (providers != null && providers.size() > 0) {
			List<Marker> markers = new ArrayList<Marker>();
			for (Provider provider : providers) {
				// Each marker keeps the provider itself, its name and coordinates, a zero value,
				// red as its color and the shared pin bitmap.
				Marker marker = new IconMarker(provider, provider.getName(),
						provider.getLatitude(), provider.getLongitude(), 0, Color.RED, getMarkerIcon(provider));
				markers.add(marker);
			}
			ARData.addMarkers(markers);
			Log.d("Markets", "markets -> " + markers.size());
			Log.d("AR Markers ->", " " + ARData.getMarkers().size());
		}
	}
	
	private Bitmap getMarkerIcon(Provider provider) {
		// Every marker gets the same pin; the provider argument is not used for the choice.
		// The view's resources stay at hand after the activity is gone.
		return BitmapFactory.decodeResource(contentView.getResources(), R.drawable.pin_prestadores);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (augmentedRealityView != null && !augmentedRealityView.isARPresent())
			augmentedRealityView.resumeAR();
	}

	
	private void releaseAR(){
		if(augmentedRealityView != null){
			augmentedRealityView.releaseAR();
			// Setting null lets init create a new view after the fragment's view is rebuilt.
			augmentedRealityView = null;
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		releaseAR();
	}
	
	class BuildUI extends AsyncTask<Integer, Void, Void> {

		@Override
		protected Void doInBackground(Integer... params) {
			addARMarkers();
			return null;
		}
		
	}

}
