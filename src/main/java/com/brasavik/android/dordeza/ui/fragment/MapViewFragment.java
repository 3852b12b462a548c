/*
 * Shows the stored providers as markers on a Google map and opens a provider's detail screen from
 * a marker's info window. The map is set up when the view is created, or again on resume if it was
 * not yet available, and the camera starts at the last location known to ProvidersActivity. After
 * the activity exists, providers are loaded and a background task builds one MapItemOverlay per
 * provider, sets distances and sorts the providers. On the UI thread the map is then cleared and
 * refilled with those markers. Info window clicks find the provider again through the marker
 * title.
 */
package com.brasavik.android.dordeza.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dordeza.app.android.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brasavik.android.dordeza.GlobalVar;
import com.brasavik.android.dordeza.model.MapItemOverlay;
import com.brasavik.android.dordeza.model.Provider;
import com.brasavik.android.dordeza.model.dao.ProviderDao;
import com.brasavik.android.dordeza.ui.activity.POIDetailActivity;
import com.brasavik.android.dordeza.ui.activity.ProvidersActivity;
import com.brasavik.android.dordeza.util.POIComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Map View Fragment
 * 
 * 
 */
public class MapViewFragment extends SupportMapFragment implements
		GlobalVar, GoogleMap.OnInfoWindowClickListener {

	/**
	 * Zoom used for both camera moves, to the user's location and to the first provider.
	 */
	private static final float ZOOM_LEVEL = 15;

	private static final String TAG = MapViewFragment.class.getSimpleName();

	/**
	 * Shared instance handed out by the no-argument newInstance and replaced by the one taking
	 * options.
	 */
	private static MapViewFragment mMapFragment;

	/**
	 * This fragment's own map, fetched once it is available.
	 */
	private GoogleMap map;

	private static final String SUPPORT_MAP_BUNDLE_KEY = "google_maps_options";

	/**
	 * Built in the background task and read on the UI thread to add markers and to look up clicked
	 * markers; null until that task has run.
	 */
	private List<MapItemOverlay> markerList;

	private List<Provider> providers;

	private Location myLocation;

	private ProviderDao providerDao;

	public MapViewFragment() {
	}

	public static MapViewFragment newInstance() {

		// Creates the instance only on the first call; later calls return the same fragment.
		if (mMapFragment == null)
			mMapFragment = new MapViewFragment();

		return mMapFragment;
	}

	/**
	 * Always builds a new fragment with the options under SUPPORT_MAP_BUNDLE_KEY and makes it the
	 * shared instance.
	 */
	public static MapViewFragment newInstance(GoogleMapOptions mapOptions) {
		Bundle arguments = new Bundle();
		arguments.putParcelable(SUPPORT_MAP_BUNDLE_KEY, mapOptions);
		mMapFragment = new MapViewFragment();
		mMapFragment.setArguments(arguments);
		return mMapFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Runs after super has created the map view, which getMap needs; a map still null here is
		// fetched again in onResume.
		setupGoogleMaps();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		providerDao = new ProviderDao(getActivity());
		providers = providerDao.listAll();
		new MapOverlayAsyncTask().execute();
	}

	private void setupGoogleMaps() {
		if (map == null) {
			map = getMap();
		}
		if (map != null) {
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			map.setMyLocationEnabled(true);
			// Once set, info window clicks reach onInfoWindowClick.
			map.setOnInfoWindowClickListener(this);
			if (getActivity() instanceof ProvidersActivity)
				myLocation = ((ProvidersActivity) getActivity())
						.getLastKnowLocation();

			// Without a known location the camera is not moved here.
			if (myLocation != null)
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(myLocation.getLatitude(), myLocation
								.getLongitude()), ZOOM_LEVEL));

		} else {
			Log.e(TAG, "map is not available");
		}
	}

	private MarkerOptions getMarkerForItem(MapItemOverlay item) {

		MarkerOptions marker = new MarkerOptions();
		marker.title(item.getTitle());
		marker.snippet(item.getContent());
		marker.position(new LatLng(item.getLatitude(), item.getLongitude()));
		marker.icon(BitmapDescriptorFactory.fromBitmap(item.getIcon()));

		return marker;
	}

	private void addMapOverlays() {

		if (providers != null) {
			// A new list on each run, so running the task again does not duplicate markers.
			markerList = new ArrayList<MapItemOverlay>();
			for (Provider provider : providers) {
				MapItemOverlay marker = new MapItemOverlay();
				marker.setId(provider.getId());
				marker.setTitle(provider.getName());
				marker.setContent(provider.getAddress());
				marker.setLatitude(provider.getLatitude());
				marker.setLongitude(provider.getLongitude());
				marker.setObject(provider);
				setMarkerIcon(provider, marker);
				markerList.add(marker);
			}

			/*
			 * set distances (if we have location) and sort points by distance
			 */
			if (markerList.size() > 0) {
				// Distances and sorting apply to providers, not to markerList, whose order stays
				// that of the DAO list; the sort still decides which provider the camera moves to
				// afterwards.
				setPoisDistance(providers);
				Collections.sort(providers, new POIComparator());
			}
		}
	}

	/**
	 * set distance for the POI from user's location
	 * 
	 * @param poiList
	 */
	private void setPoisDistance(List<Provider> poiList) {

		if (getActivity() instanceof ProvidersActivity)
			myLocation = ((ProvidersActivity) getActivity())
					.getLastKnowLocation();

		// Location.distanceTo gives metres; with no known location, provider distances are left as
		// they were.
		if (myLocation != null)
			for (Provider provider : poiList) {
				provider.setDistance(myLocation.distanceTo(provider
						.getLocation()));
			}

	}

	private void setMarkerIcon(Provider provider, MapItemOverlay marker) {

		if (marker != null) {
			marker.setIcon(BitmapFactory.decodeResource(getActivity()
					.getResources(), R.drawable.pin_prestadores_map));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A map that is still null is fetched again only when Google Play services report SUCCESS;
		// each listed failure code is shown as a short toast with its name, and other codes do
		// nothing.
		if (map == null) {

			int googlePlayServiceStatusCode = GooglePlayServicesUtil
					.isGooglePlayServicesAvailable(getActivity());
			switch (googlePlayServiceStatusCode) {
			case ConnectionResult.SUCCESS:
				setupGoogleMaps();
				break;
			case ConnectionResult.SERVICE_MISSING:
				Toast.makeText(getActivity(), "SERVICE_MISSING",
						Toast.LENGTH_SHORT).show();
				break;
			case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
				Toast.makeText(getActivity(),
						"SERVICE_VERSION_UPDATE_REQUIRED", Toast.LENGTH_SHORT)
						.show();
				break;
			case ConnectionResult.SERVICE_DISABLED:
				Toast.makeText(getActivity(), "SERVICE_DISABLED",
						Toast.LENGTH_SHORT).show();
				break;
			case ConnectionResult.SERVICE_INVALID:
				Toast.makeText(getActivity(), "SERVICE_INVALID",
						Toast.LENGTH_SHORT).show();
				break;

			}
		} else {
			GoogleMapOptions op = new GoogleMapOptions();
			op.compassEnabled(true);
			op.zOrderOnTop(true);
			SupportMapFragment.newInstance(op);
		}
	}

	private Object getItemToShow(String name) {
		// Matches titles ignoring case, so two providers with the same name both resolve to the
		// first one in the list.
		for (MapItemOverlay itemOverlay : markerList) {
			if (itemOverlay.getTitle().equalsIgnoreCase(name)) {
				return itemOverlay.getObject();
			}
		}
		return null;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		Intent intent = new Intent(getActivity(), POIDetailActivity.class);
		Object overlayItemObject = getItemToShow(marker.getTitle());
		// Only a Provider gets the type and provider extras, and nothing starts when no title
		// matched.
		if (overlayItemObject instanceof Provider) {
			intent.putExtra(POI_TYPE, PROVIDER_POI);
			intent.putExtra(PROVIDER, (Provider) overlayItemObject);
		}

		if (overlayItemObject != null)
			startActivity(intent);
	}

	class MapOverlayAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			addMapOverlays();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (map != null) {				
				// Clearing first removes markers from an earlier run before the new ones are
				// added.
				map.clear();
				if (markerList != null && markerList.size() > 0) {
					for (MapItemOverlay item : markerList) {
						map.addMarker(getMarkerForItem(item));
					}
					// This move replaces the one to the user's location and centres on the first
					// provider after the sort; markerList is non-empty here, so that provider
					// exists.
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
							providers.get(0).getLatitude(), providers.get(0)
									.getLongitude()), ZOOM_LEVEL));
				}
			}
		}
	}
}
