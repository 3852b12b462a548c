/*
 * Fetches offices through DordeZaService.getOffices on a worker thread. An optional progress
 * dialog brackets the work, shown in onPreExecute and dismissed in onPostExecute on the UI thread,
 * and an optional callback then receives the outcome. Each constructor sets at most one of them.
 */
package com.brasavik.android.dordeza.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brasavik.android.dordeza.service.DordeZaService;
import com.brasavik.android.dordeza.ui.activity.IUIpdateActivity;

/**
 * Background fetch of offices through DordeZaService with optional dialog and UI callback.
 */
public class OfficesAsyncTask extends AsyncTask<Void, Void, Boolean>{
	
	private Context context;
	
	private ProgressDialog progress;
	
	private IUIpdateActivity iUpdateActivity;
	
	public OfficesAsyncTask(Context context, ProgressDialog progress) {
		this.context = context;
		this.progress = progress;
	}
	
	public OfficesAsyncTask(Context context, IUIpdateActivity iUpdateActivity) {
		this.context = context;
		this.iUpdateActivity = iUpdateActivity;
	}
	
	public OfficesAsyncTask(Context context) {
		this.context = context;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return DordeZaService.getOffices(context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(progress!=null) progress.show();
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if(progress!=null) progress.dismiss();
		// Both branches call updateUI with true when a callback exists: a false result is mapped
		// to true, and a true one passes through.
		if(!result && iUpdateActivity!=null)
			iUpdateActivity.updateUI(true);
		else if(iUpdateActivity!=null)	
			iUpdateActivity.updateUI(result);
	}
}
