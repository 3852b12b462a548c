/*
 * Runs a banner fetch through DordeZaService.getBanners off the UI thread and reports its Boolean
 * result. AsyncTask calls onPreExecute, then doInBackground on a worker thread, then onPostExecute
 * on the UI thread, so the optional dialog is shown before the fetch and dismissed after it. The
 * constructor used decides what is attached: a dialog, a callback, or neither, and none of them
 * sets both.
 */
package com.brasavik.android.dordeza.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brasavik.android.dordeza.service.DordeZaService;
import com.brasavik.android.dordeza.ui.activity.IUIpdateActivity;

/**
 * Background fetch of banners through DordeZaService; the Boolean result is passed
 * unchanged to the UI callback when one is set.
 */
public class BannerAsyncTask extends AsyncTask<Void, Void, Boolean>{
	
	private Context context;
	
	private ProgressDialog progress;
	
	private IUIpdateActivity iUpdateActivity;
	
	public BannerAsyncTask(Context context, ProgressDialog progress) {
		this.context = context;
		this.progress = progress;
	}
	
	public BannerAsyncTask(Context context, IUIpdateActivity iUpdateActivity) {
		this.context = context;
		this.iUpdateActivity = iUpdateActivity;
	}
	
	public BannerAsyncTask(Context context) {
		this.context = context;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return DordeZaService.getBanners(context);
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
		if(iUpdateActivity!=null) iUpdateActivity.updateUI(result);

	}
}
