/*
 * Detail screen for one point of interest. The POI_TYPE extra chooses whether the OFFICE or the
 * PROVIDER extra is read, and the name, address and a block of label-and-value lines are filled
 * from that object. Any other type, including a missing extra that yields -1, leaves the three
 * views as the layout set them.
 */
package com.brasavik.android.dordeza.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.GlobalVar;
import com.brasavik.android.dordeza.model.Office;
import com.brasavik.android.dordeza.model.Provider;

/**
 * Clase POIDetailActivity. Muestra la sucursal o el prestador que indica POI_TYPE.
 */
public class POIDetailActivity extends BaseActionBarActivity implements GlobalVar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poi_detail_layout);
		enableBackNavigation();
		TextView name = (TextView) findViewById(R.id.poi_name);
		TextView address = (TextView) findViewById(R.id.poi_address);
		TextView details = (TextView) findViewById(R.id.poi_details);
		int type = getIntent().getIntExtra(POI_TYPE, -1);
		if (type == OFFICE_POI) {
			// The matching extra must be present; without it office is null and the next line
			// throws.
			Office office = (Office) getIntent().getSerializableExtra(OFFICE);
			name.setText(office.getName());
			address.setText(office.getAddress());
			details.setText(line("Servicios", office.getServiceLabel())
					+ line("Teléfono", office.getPhoneNumberLabel())
					+ line("Horario", office.getScheduleLabel()));
		} else if (type == PROVIDER_POI) {
			Provider provider = (Provider) getIntent().getSerializableExtra(PROVIDER);
			name.setText(provider.getName());
			address.setText(provider.getAddress());
			details.setText(line(provider.getPhoneLabel(), provider.getPhoneValue())
					+ line(provider.getMobileLabel(), provider.getMobileValue())
					+ line(provider.getEmailLabel(), provider.getEmailValue())
					+ line(provider.getScheduleLabel(), provider.getScheduleValue())
					+ line(provider.getDirectorLabel(), provider.getDirectorValue()));
		}
	}

	private static String line(String label, String value) {
		// A null value drops the whole line, label included: line("Horario", "9-18") gives
		// "Horario: 9-18" plus a newline, while line("Horario", null) gives "".
		return value == null ? "" : label + ": " + value + "\n";
	}
}
