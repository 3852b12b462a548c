/*
 * Feeds a list of Provider entries to a list view, one row per provider, each showing the provider
 * pin icon, the provider name and its address. refresh swaps in a new list and tells the list view
 * to redraw. Rows are inflated once and reused: getView keeps the row's child views in an
 * OptionView stored as the row's tag and reads them back on later calls.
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
import com.brasavik.android.dordeza.model.Provider;

import java.util.List;

/**
 * Adaptador para mostrar lista de proveedores.
 */
public class ProviderListItemAdapter extends BaseAdapter {

	private List<Provider> providers;
	private Context ctx;
	private OptionView optionView;

	/**
	 * Inicializa o crea el adaptador
	 * 
	 * @param ctx Contexto
	 * @param providers Lista de proveedores
	 */
	public ProviderListItemAdapter(Context ctx, List<Provider> providers) {
		this.providers = providers;
		this.ctx = ctx;
	}

	/**
	 * Refresca la lista de proveedores a mostrar.
	 * 
	 * @param providers Lista de proveedores.
	 */
	public void refresh(List<Provider> providers) {
		// The new list replaces the old one; notifyDataSetChanged makes the list view ask again
		// for the count and every visible row.
		this.providers = providers;
		notifyDataSetChanged();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// An empty list gives zero rows.
		return providers.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return providers.get(position);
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
			// The tag holds the row's holder, so the else branch can recast it without searching
			// the row again.
			rowView.setTag(optionView);
		} else {
			optionView = (OptionView) rowView.getTag();
		}

		// All three views are set on every call, so a reused row never shows a previous provider's
		// name or address.
		optionView.optionIcon.setImageResource(R.drawable.pin_prestadores);
		optionView.optionTitle.setText(providers.get(position).getName());
		optionView.optionDetail
				.setText(providers.get(position).getAddress());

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
