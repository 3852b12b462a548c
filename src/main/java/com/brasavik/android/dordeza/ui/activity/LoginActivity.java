/*
 * Login screen. onClick shows the forgotten-password dialog, or a connection error when there is
 * no data connection, or else starts LoginAsyncTask with the typed user and password. The task
 * reports back through updateUI, which marks the user as authenticated and closes the screen on
 * success, or shows a wrong-login toast and keeps the screen open.
 */
package com.brasavik.android.dordeza.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.async.LoginAsyncTask;
import com.brasavik.android.dordeza.ui.dialog.ConnectionErrorDialog;
import com.brasavik.android.dordeza.ui.dialog.InformationDialog;
import com.brasavik.android.dordeza.util.LocalInfo;
import com.brasavik.android.dordeza.util.NetworkHelper;

/**
 * Clase LoginActivity. Pide usuario y contraseña y los valida con el backend.
 */
public class LoginActivity extends BaseActionBarActivity implements IUIpdateActivity,
		View.OnClickListener {

	private EditText user;

	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		enableBackNavigation();
		user = (EditText) findViewById(R.id.user_edit);
		password = (EditText) findViewById(R.id.password_edit);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.forgot_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The forgot button is checked before the connection, so it works offline.
		if (v.getId() == R.id.forgot_btn) {
			InformationDialog.newInstance(getString(R.string.forgot_password))
					.show(getSupportFragmentManager(), "information");
		} else if (!NetworkHelper.isDataOperational(this)) {
			ConnectionErrorDialog.newInstance(getString(R.string.connection_error))
					.show(getSupportFragmentManager(), "connection_error");
		} else {
			// The progress dialog is only built here and passed to the task; both fields are read
			// as plain text, which is empty when nothing was typed.
			ProgressDialog progress = new ProgressDialog(this);
			progress.setMessage(getString(R.string.loading));
			new LoginAsyncTask(this, this, progress, user.getText().toString(),
					password.getText().toString()).execute();
		}
	}

	@Override
	public void updateUI(boolean successful) {
		if (successful) {
			// The flag is stored before finish, so MainActivity's next click check already sees
			// the user as logged in.
			LocalInfo.setUserAuthenticated(this, true);
			finish();
		} else {
			Toast.makeText(this, R.string.wrong_login, Toast.LENGTH_LONG).show();
		}
	}
}
