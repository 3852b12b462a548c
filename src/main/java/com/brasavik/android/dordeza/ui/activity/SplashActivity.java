package com.brasavik.android.dordeza.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dordeza.app.android.R;
import com.brasavik.android.dordeza.async.BannerAsyncTask;
import com.brasavik.android.dordeza.async.OfficesAsyncTask;
import com.brasavik.android.dordeza.async.ProvidersAsyncTask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Clase SplashActivity
 */
public class SplashActivity extends Activity implements IUIpdateActivity {

	/* Constantes */
	private static final long SPLASH_LENGTH = 3000;

	/* Privados */
	private Timer timer;
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		init();
		// The timer starts only after the three loading tasks are launched, so the main screen
		// opens after SPLASH_LENGTH (3000 ms) whether or not they have finished.
		timer = new Timer();
		timer.schedule(new MyTimer(),SPLASH_LENGTH);
	}
	
	/**
	 * Metodo para inicializar el splash
	 */
	public void init(){
		// The splash passes itself as the delegate, so BannerAsyncTask reports to updateUI here,
		// which does nothing with the result.
		BannerAsyncTask bannerAsyncTask = new BannerAsyncTask(this, this);
		bannerAsyncTask.execute();
		OfficesAsyncTask officesAsyncTask = new OfficesAsyncTask(this); 
		officesAsyncTask.execute();
		ProvidersAsyncTask providersAsyncTask = new ProvidersAsyncTask(this);
		providersAsyncTask.execute();
	}

	/**
	 *  Metodo para lanzar la pantalla principal y cerrar el splash
	 */
	private void startApp() {
		// Lanzamos la pantalla principal
		startActivity(new Intent(this,MainActivity.class));
		finish();
	}
	
	/**
	 * Clase para gestionar el timer
	 *
	 */
	class MyTimer extends TimerTask {
		/* (non-Javadoc)
		 * @see java.util.TimerTask#run()
		 */
		@Override
		public void run() {
			// Runs on the Timer's own background thread, not the UI thread, so startApp launches
			// the main screen and finishes the splash from there.
			startApp();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left before its time opens no main screen.
		timer.cancel();
	}

	@Override
	public void updateUI(boolean successful) {
		
	}
}
