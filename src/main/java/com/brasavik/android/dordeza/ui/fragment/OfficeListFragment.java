/*
 * Lists offices from OfficeDao, with a search box that filters them by name. Each text change
 * starts a GetDBData task: with text it keeps offices whose name contains it, ignoring case, and
 * with empty text it loads them all. onPostExecute swaps in the result with a new adapter, and a
 * tapped row opens the detail screen with the office at that position in the last result.
 */
package com.brasavik.android.dordeza.ui.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.GlobalVar;
import com.brasavik.android.dordeza.model.Office;
import com.brasavik.android.dordeza.model.dao.OfficeDao;
import com.brasavik.android.dordeza.ui.activity.POIDetailActivity;
import com.brasavik.android.dordeza.ui.adapter.OfficeListItemAdapter;
import com.brasavik.android.dordeza.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Office list fragment
 * 
 */
public class OfficeListFragment extends BaseFragment implements GlobalVar,
		AdapterView.OnItemClickListener {

	/**
	 * Shared instance returned by newInstance.
	 */
	private static OfficeListFragment mOfficeListFragment;
	
	private View contentView;
	
	private ProgressBar progress;
	
	private OfficeListItemAdapter listItemAdapter;

	private OfficeDao officeDao;

	/**
	 * Holds the list last shown, so click positions map to the filtered list rather than the full
	 * one.
	 */
	private List<Office> offices;

	/**
	 * Set before a search task starts and read by that task in the background.
	 */
	private String textToFind;
	
	private Location latKnowLocation;
	private String type;
	private String city;
	private ListView listView;
	private TextView textView;

	/**
	 * 
	 * @return shared OfficeListFragment instance
	 */
	public static OfficeListFragment newInstance() {

		if (mOfficeListFragment == null)
			mOfficeListFragment = new OfficeListFragment();

		return mOfficeListFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.poi_list_fragment_layout, null);
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		officeDao = new OfficeDao(getActivity());
		listView = (ListView) contentView.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		textView = (TextView) contentView.findViewById(R.id.noinfo_textview);
		EditText searchableEditText = (EditText) contentView
				.findViewById(R.id.search_editview);
		progress = (ProgressBar) contentView.findViewById(R.id.poilist_progress);
		progress.setVisibility(View.GONE);
		// The soft keyboard stays hidden when the screen opens, until the user taps the search
		// box.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		searchableEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Non-empty text passes one parameter to mark a search, empty text runs without
				// one and loads the full list.
				if (!TextUtils.isEmpty(s)) {
					textToFind = s.toString();
					new GetDBData().execute(0);
				} else
					new GetDBData().execute();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The first load shows the full list before any text is typed.
		new GetDBData().execute();
	}

    @Override
	public void refreshView() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Intent intent = new Intent(getActivity(), POIDetailActivity.class);
		intent.putExtra(POI_TYPE, OFFICE_POI);
		// Position indexes offices, the list from the last finished task.
		intent.putExtra(OFFICE, offices.get(position));
		getActivity().startActivity(intent);
	}

	/**
	 * 
	 * Async Task to get data from database
	 * 
	 */
	class GetDBData extends AsyncTask<Integer, Void, List<Office>> {

		@SuppressWarnings("unchecked")
		@Override
		protected List<Office> doInBackground(Integer... params) {
			// Any parameter marks a search; its value is not read. For example, with textToFind
			// "cen" an office named "Central" matches, since both sides are lowercased before
			// contains.
			if (params.length > 0) {
				List<Office> found = new ArrayList<Office>();
				for (Office office : officeDao.listAll())
					if (office.getName().toLowerCase().contains(textToFind.toLowerCase()))
						found.add(office);
				return found;
			}

			// Without parameters every office is returned; the search branch also reads the whole
			// list and filters it in memory.
			return officeDao.listAll();
		}

		@Override
		protected void onPostExecute(List<Office> result) {
			// A non-null result, even an empty one, shows the list and hides the no-info text;
			// only null shows that text.
			if (result != null) {
				offices = result;
				ListView listView = (ListView) contentView
						.findViewById(R.id.listview);
				listItemAdapter = new OfficeListItemAdapter(getActivity(),
						offices);
				listView.setAdapter(listItemAdapter);
				listView.setVisibility(View.VISIBLE);
				progress.setVisibility(View.GONE);
				textView.setVisibility(View.GONE);
			} else {
				ListView listView = (ListView) contentView
						.findViewById(R.id.listview);
				textView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				progress.setVisibility(View.GONE);
			}
		}

	}

}
