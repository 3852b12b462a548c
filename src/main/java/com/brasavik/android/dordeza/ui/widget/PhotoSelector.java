/*
 * Builds one "please add photo" view in its constructor: inflates photo_selector_view, sets the
 * label text, centres it vertically, hides the icon and applies weighted layout params.
 * getPhotoSelectorView returns that same instance on every call, so it can sit in only one parent
 * at a time.
 */
package com.brasavik.android.dordeza.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeza.app.android.R;

public class PhotoSelector {
	private View photoSelectorView;
	private Context context;

	public PhotoSelector(Context context) {
		this.context = context;

		createPhotoSelector();
	}

	private void createPhotoSelector() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the attachToRoot flag has no effect and the inflated root view itself
		// is returned.
		photoSelectorView = inflater.inflate(R.layout.photo_selector_view,
				null, true);
		ImageView slideIcon = (ImageView) photoSelectorView
				.findViewById(R.id.slide_option_icon);
		TextView slideName = (TextView) photoSelectorView
				.findViewById(R.id.slide_option_name);
		slideName.setText(context.getString(R.string.please_add_photo));
		slideName.setGravity(Gravity.CENTER_VERTICAL);
		slideIcon.setImageResource(R.drawable.img_placeholder);
		slideIcon.setVisibility(View.GONE);

		// Width 0 with weight 1 makes the view take a share of the leftover width in a horizontal
		// LinearLayout parent. The same params object is set on both the label and the outer view.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 1;
		slideName.setLayoutParams(layoutParams);
		// setPadding takes raw pixels, so this is 10px on every density.
		slideName.setPadding(10, 10, 10, 10);
		photoSelectorView.setLayoutParams(layoutParams);
	}

	public View getPhotoSelectorView() {
		return photoSelectorView;
	}

}
