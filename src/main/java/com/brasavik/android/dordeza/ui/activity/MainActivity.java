/*
 * Main screen: a pager of stored banners above a container holding the office list, or the order
 * history once it has been fetched. onClick opens offices and providers for anyone but sends a
 * logged-out user to LoginActivity for history and account. When the user is logged in, history
 * starts HistoryAsyncTask, whose updateUI callback lists the orders held by HistoryDao.
 */
package com.brasavik.android.dordeza.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.async.HistoryAsyncTask;
import com.brasavik.android.dordeza.model.Banner;
import com.brasavik.android.dordeza.model.dao.BannerDao;
import com.brasavik.android.dordeza.model.dao.HistoryDao;
import com.brasavik.android.dordeza.ui.adapter.HistoryListItemAdapter;
import com.brasavik.android.dordeza.ui.fragment.BannerImageFragment;
import com.brasavik.android.dordeza.ui.fragment.OfficeListFragment;
import com.brasavik.android.dordeza.util.LocalInfo;

import java.util.List;

/**
 * Clase MainActivity. Pantalla principal: banners, sucursales, prestadores, historial y cuenta.
 */
public class MainActivity extends BaseActionBarActivity implements IUIpdateActivity,
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		// Banners are read once from local storage, and the adapter pages over this final list, so
		// banners stored later appear only when the screen is rebuilt.
		final List<Banner> banners = new BannerDao(this).listAll();
		ViewPager pager = (ViewPager) findViewById(R.id.banner_pager);
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return BannerImageFragment.newInstance(banners.get(position));
			}

			@Override
			public int getCount() {
				return banners.size();
			}
		});
		findViewById(R.id.offices_btn).setOnClickListener(this);
		findViewById(R.id.providers_btn).setOnClickListener(this);
		findViewById(R.id.history_btn).setOnClickListener(this);
		findViewById(R.id.user_btn).setOnClickListener(this);
		// Only on a fresh start; after a recreation the manager restores the fragment that was
		// showing, and this keeps it from being replaced by a new list.
		if (savedInstanceState == null)
			showInContainer(OfficeListFragment.newInstance());
	}

	@Override
	public void onClick(View v) {
		// The order of the branches matters: offices and providers come before the login check, so
		// only history and account need an authenticated user.
		int id = v.getId();
		if (id == R.id.offices_btn) {
			showInContainer(OfficeListFragment.newInstance());
		} else if (id == R.id.providers_btn) {
			startActivity(new Intent(this, ProvidersActivity.class));
		} else if (!LocalInfo.isUserAuthenticated(this)) {
			startActivity(new Intent(this, LoginActivity.class));
		} else if (id == R.id.history_btn) {
			new HistoryAsyncTask(this, this).execute();
		} else if (id == R.id.user_btn) {
			startActivity(new Intent(this, UserInfoActivity.class));
		}
	}

	/**
	 * The history has been fetched: shows the stored orders.
	 */
	@Override
	public void updateUI(boolean successful) {
		// successful is not read, so the list shows whatever HistoryDao holds, including orders
		// stored earlier when the fetch failed.
		ListFragment history = new ListFragment();
		history.setListAdapter(new HistoryListItemAdapter(this, new HistoryDao(this).listAll()));
		showInContainer(history);
	}

	private void showInContainer(Fragment fragment) {
		if (fragment.isAdded())
			return;
		// commit schedules the replace to run later on the main thread instead of running it
		// before returning.
		getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment)
				.commit();
	}
}
