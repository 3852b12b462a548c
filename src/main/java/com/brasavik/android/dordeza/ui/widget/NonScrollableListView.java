/*
 * Vertical LinearLayout that turns every adapter item into a child view in one pass, so it never
 * scrolls or recycles views. Margins and the clickable flag must be set before setAdapter, because
 * they are read only while children are added. A child click is mapped back to the child's index
 * and sent to the item-click listener.
 */
package com.brasavik.android.dordeza.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class NonScrollableListView extends LinearLayout implements
		View.OnClickListener {
	private boolean isClickable = true;
	private int top = 0, bottom = 0, left = 0, right = 0;
	private AdapterView.OnItemClickListener mOnItemClickListener;

	public NonScrollableListView(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		setOrientation(VERTICAL);
	}

	public NonScrollableListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setAdapter(ListAdapter adapter) {
		// Each call appends views after any already present, and getView gets no convertView or
		// parent, so every item is inflated fresh.
		for (int index = 0; index < adapter.getCount(); index++) {
			View view = adapter.getView(index, null, null);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			lp.setMargins(left, top, right, bottom);
			view.setLayoutParams(lp);
			// The flag defaults to true, so setClickable(false) only skips items whose own view is
			// not already clickable.
			if (view.isClickable() || isClickable) {
				view.setOnClickListener(this);
			}
			addView(view);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	@Override
	public void setClickable(boolean isClickable) {
		this.isClickable = isClickable;
	}

	public void setMargin(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public void onClick(View v) {
		// The position is the child's index among all children of the parent, so it matches the
		// adapter position only while the layout holds just the adapter's views. The listener gets
		// a null AdapterView and the view id in place of an item id.
		LinearLayout layout = (LinearLayout) v.getParent();
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) == v) {
				mOnItemClickListener.onItemClick(null, v, i, v.getId());
				break;
			}
		}

	}

}
