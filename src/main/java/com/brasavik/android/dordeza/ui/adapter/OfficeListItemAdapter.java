/*
 * Feeds a list of Office entries to a list view, one row per office, each showing the branch pin
 * icon, the office name and its address. refresh swaps in a new list and tells the list view to
 * redraw. Rows are inflated once and reused: getView keeps the child views in an OptionView stored
 * as the row's tag and reads them back on later calls.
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
import com.brasavik.android.dordeza.model.Office;

import java.util.List;

/**
 * Adaptador para mostrar lista de oficinas.
 */
public class OfficeListItemAdapter extends BaseAdapter {

	private List<Office> offices;
	private Context ctx;
	private OptionView optionView;

	/**
	 * Inicializa o crea el adaptador
	 * 
	 * @param ctx Contexto
	 * @param offices Lista de oficinas
	 */
	public OfficeListItemAdapter(Context ctx, List<Office> offices) {
		this.offices = offices;
		this.ctx = ctx;
	}

	/**
	 * Refresca las oficinas a mostrar.
	 * 
	 * @param offices Lista de oficinas a mostrar.
	 */
	public void refresh(List<Office> offices) {
		// The new list replaces the old one rather than merging with it; notifyDataSetChanged then
		// makes the list view ask again for the count and every visible row.
		this.offices = offices;
		notifyDataSetChanged();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// An empty list gives zero rows.
		return offices.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return offices.get(position);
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

		// With no recycled row, a new one is inflated; false leaves attaching it to the list view,
		// with parent used only for layout parameters.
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
			// The tag is the only link between a row and its holder, so the else branch depends on
			// rows having been inflated here.
			rowView.setTag(optionView);
		} else {
			optionView = (OptionView) rowView.getTag();
		}

		// The office is read once and used for both texts; position runs from 0 to getCount()
		// minus one.
		Office office = offices.get(position);

		// All three views are set on every call, so a reused row never keeps values from its
		// previous office.
		optionView.optionIcon.setImageResource(R.drawable.pin_sucursales);
		optionView.optionTitle.setText(office.getName());
		optionView.optionDetail.setText(office.getAddress());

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
