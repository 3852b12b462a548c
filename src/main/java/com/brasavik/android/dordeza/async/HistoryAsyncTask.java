/*
 * Fetches history through DordeZaService.getHistory on a worker thread, with an optional progress
 * dialog and an optional UI callback. The dialog is shown in onPreExecute and dismissed in
 * onPostExecute, both of which run on the UI thread. Each constructor sets at most one of the two.
 */
package com.brasavik.android.dordeza.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brasavik.android.dordeza.service.DordeZaService;
import com.brasavik.android.dordeza.ui.activity.IUIpdateActivity;

/**
 * Background fetch of history through DordeZaService with optional dialog and UI callback.
 */
public class HistoryAsyncTask extends AsyncTask<Void, Void, Boolean>{
	
	private Context context;
	
	private ProgressDialog progress;
	
	private IUIpdateActivity iUpdateActivity;
	
	public HistoryAsyncTask(Context context, ProgressDialog progress) {
		this.context = context;
		this.progress = progress;
	}
	
	public HistoryAsyncTask(Context context, IUIpdateActivity iUpdateActivity) {
		this.context = context;
		this.iUpdateActivity = iUpdateActivity;
	}
	
	public HistoryAsyncTask(Context context) {
		this.context = context;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return DordeZaService.getHistory(context);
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
		// A false result reaches the callback as true, so whenever a callback is set, updateUI is
		// called with true.
		if(!result && iUpdateActivity!=null)
			iUpdateActivity.updateUI(true);
		else if(iUpdateActivity!=null)	
			iUpdateActivity.updateUI(result);
	}
}
