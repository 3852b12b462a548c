/*
 * Fetches providers through DordeZaService.getProviders off the UI thread. The optional dialog is
 * shown before the call and dismissed once it returns, and the optional callback is notified
 * afterwards on the UI thread. The two-argument constructors set one or the other, and the
 * one-argument constructor sets neither.
 */
package com.brasavik.android.dordeza.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brasavik.android.dordeza.service.DordeZaService;
import com.brasavik.android.dordeza.ui.activity.IUIpdateActivity;

/**
 * Background fetch of providers through DordeZaService with optional dialog and UI
 * callback.
 */
public class ProvidersAsyncTask extends AsyncTask<Void, Void, Boolean>{
	
	private Context context;
	
	private ProgressDialog progress;
	
	private IUIpdateActivity iUpdateActivity;
	
	public ProvidersAsyncTask(Context context, ProgressDialog progress) {
		this.context = context;
		this.progress = progress;
	}
	
	public ProvidersAsyncTask(Context context, IUIpdateActivity iUpdateActivity) {
		this.context = context;
		this.iUpdateActivity = iUpdateActivity;
	}
	
	public ProvidersAsyncTask(Context context) {
		this.context = context;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return DordeZaService.getProviders(context);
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
		// With a callback set, updateUI always receives true here, because a false result is
		// replaced by true before the call.
		if(!result && iUpdateActivity!=null)
			iUpdateActivity.updateUI(true);
		else if(iUpdateActivity!=null)	
			iUpdateActivity.updateUI(result);

	}
}
