/*
 * Shows the stored user name on a screen with back navigation; the log-out button clears the
 * locally stored info and closes the screen.
 */
package com.brasavik.android.dordeza.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.util.LocalInfo;

/**
 * Clase UserInfoActivity. Muestra información del usuario.
 */
public class UserInfoActivity extends BaseActionBarActivity implements
		View.OnClickListener {

	// UI Fields
	private Button logOutBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info_layout);
		enableBackNavigation();
		TextView name = (TextView)findViewById(R.id.userName);
		// The name is read from LocalInfo once, when the screen is created.
		name.setText(LocalInfo.getUserName(this));
		logOutBtn = (Button) findViewById(R.id.logout_btn);
		logOutBtn.setOnClickListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The comparison is by reference, so only the log-out button clears the info; any other
		// view passed here does nothing.
		if (logOutBtn == v) {
			// Clean local info
			LocalInfo.clearLocalInfo(this);
			// Close activity
			finish();
		}
	}

}
