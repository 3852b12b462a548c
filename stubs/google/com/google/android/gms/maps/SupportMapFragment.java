/*
 * Stand-in for Google Maps' SupportMapFragment: a support-v4 Fragment whose view shows its
 * GoogleMap stand-in; getMap() answers once the view has been made.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	/**
	 * The options are ignored here; the library applies them to the map.
	 */
	public static SupportMapFragment newInstance(GoogleMapOptions options) {
		return new SupportMapFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout view = new LinearLayout(getActivity());
		view.setOrientation(LinearLayout.VERTICAL);
		if (map == null)
			map = new GoogleMap();
		map.attach(view);
		return view;
	}

	public GoogleMap getMap() {
		return map;
	}
}
