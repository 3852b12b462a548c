/*
 * Logs in through DordeZaService.login on a worker thread, using the user and password given at
 * construction and showing an optional dialog meanwhile. The result goes unchanged to updateUI
 * when a callback was supplied; only the five-argument constructor sets one.
 */
package com.brasavik.android.dordeza.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brasavik.android.dordeza.service.DordeZaService;
import com.brasavik.android.dordeza.ui.activity.IUIpdateActivity;

/**
 * Background login through DordeZaService using the stored user and password.
 */
public class LoginAsyncTask extends AsyncTask<Void, Void, Boolean>{
	
	private Context context;
	
	private String user;
	
	private String password;
	
	private ProgressDialog progress;
	
	private IUIpdateActivity iUpdateActivity;
	
	public LoginAsyncTask(Context context, ProgressDialog progress, String user, String password) {
		this.context = context;
		this.progress = progress;
		this.user = user;
		this.password = password;
	}
	
	public LoginAsyncTask(Context context, IUIpdateActivity iUpdateActivity, ProgressDialog progress, String user, String password) {
		this.context = context;
		this.progress = progress;
		this.iUpdateActivity = iUpdateActivity;
		this.user = user;
		this.password = password;
	}
	
	/**
	 * Leaves user, password, dialog and callback null, and doInBackground passes those null
	 * credentials to login as they are.
	 */
	public LoginAsyncTask(Context context) {
		this.context = context;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return DordeZaService.login(user, password, context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shown before the background work starts; onPostExecute dismisses it whatever the login
		// result is.
		if(progress!=null) progress.show();
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if(progress!=null) progress.dismiss();
		if(iUpdateActivity!=null) iUpdateActivity.updateUI(result);

	}
}
