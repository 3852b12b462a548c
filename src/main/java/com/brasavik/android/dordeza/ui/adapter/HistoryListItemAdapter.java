/*
 * Feeds a list of History entries to a list view, one row per entry. Each row shows a fixed
 * history icon, the entry's date string as its title and its list detail underneath. Rows are
 * inflated once and then reused: getView keeps the row's child views in an OptionView stored as
 * the row's tag, and later calls read them back from that tag instead of searching the row again.
 */
package com.brasavik.android.dordeza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.model.History;

import java.util.List;

/**
 * Adaptador para mostrar lista de Historial.
 */
public class HistoryListItemAdapter extends BaseAdapter {

	private List<History> historyList;
	private Context ctx;
	private OptionView optionView;

	/**
	 * Inicializa o crea el adaptador
	 * 
	 * @param ctx Contexto
	 * @param historyList Lista de historial
	 */
	public HistoryListItemAdapter(Context ctx, List<History> historyList) {
		// The list is stored as given, so the count and the rows follow that same list object.
		this.historyList = historyList;
		this.ctx = ctx;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// An empty list gives zero rows.
		return historyList.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return historyList.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		optionView = null;

		// A null convertView means no recycled row is available, so a new one is inflated; false
		// leaves attaching it to the list view, with parent used only for layout parameters.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.poi_item_layout, parent, false);
			optionView = new OptionView();
			optionView.optionIcon = (ImageView) rowView.findViewById(R.id.icon);
			optionView.optionTitle = (TextView) rowView
					.findViewById(R.id.title_text);
			optionView.optionDetail = (TextView) rowView
					.findViewById(R.id.detail_text);
			// Storing the holder as the tag is what lets the else branch recover the child views,
			// so every recycled row must have been inflated by this method.
			rowView.setTag(optionView);
		} else {
			optionView = (OptionView) rowView.getTag();
		}

		// Every field is set on each call, recycled rows included, so no icon or text from a row's
		// previous position stays on screen.
		optionView.optionIcon.setImageResource(R.drawable.historial_list_icon);
		optionView.optionTitle.setText(historyList.get(position)
				.getDateString());
		optionView.optionDetail
				.setText(historyList.get(position).getListDetail());

		return rowView;
	}

	/**
	 * Clase OptionView
	 */
	protected static class OptionView {
		protected ImageView optionIcon;
		protected TextView optionTitle;
		protected TextView optionDetail;
	}
}
