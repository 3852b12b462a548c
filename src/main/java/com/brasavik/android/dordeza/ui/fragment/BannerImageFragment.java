/*
 * Shows one banner image that opens the banner's link when tapped. The banner travels in the
 * fragment arguments and is kept across recreation in the saved state. Its image is fetched by
 * ImageDownloader while a placeholder is shown.
 */
package com.brasavik.android.dordeza.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.async.ImageDownloader;
import com.brasavik.android.dordeza.model.Banner;

public final class BannerImageFragment extends Fragment implements View.OnClickListener {
	private static final String KEY_CONTENT = "BannerImageFragment:Content";

	private Banner mContent;
	
	private View contentView;

	/**
	 * The banner is stored as a Serializable argument under KEY_CONTENT, which onActivityCreated
	 * reads back.
	 */
	public static BannerImageFragment newInstance(Banner banner) {
		BannerImageFragment fragment = new BannerImageFragment();

		Bundle b = new Bundle();
		b.putSerializable(KEY_CONTENT, banner);
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the banner kept by onSaveInstanceState; arguments, when present, replace it
		// again in onActivityCreated.
		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey(KEY_CONTENT)) {
			mContent = (Banner) savedInstanceState
					.getSerializable(KEY_CONTENT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.banner_image_view, null);
		return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ImageView banner = (ImageView)contentView.findViewById(R.id.banner);
		banner.setOnClickListener(this);
		// The placeholder shows until the downloader started below sets the real image.
		banner.setImageResource(R.drawable.banner_placeholder);
		if (getArguments() != null) {
			mContent = (Banner) getArguments().getSerializable(KEY_CONTENT);
		}

		// Without a banner no download starts and the placeholder stays.
		if (mContent != null) {
			ImageDownloader imgDownloader = new ImageDownloader(mContent.getBanner_url(), banner);
			imgDownloader.execute();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(KEY_CONTENT, mContent);
	}

	@Override
	public void onClick(View view) {
		// An empty or null link does nothing; otherwise the URL goes to whichever app handles
		// ACTION_VIEW.
		if (view.getId() == R.id.banner && !TextUtils.isEmpty(mContent.getUrl())){
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mContent.getUrl())));
		}
	}
}
