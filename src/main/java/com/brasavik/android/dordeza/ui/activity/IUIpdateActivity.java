package com.brasavik.android.dordeza.ui.activity;

/**
 * A screen that a background task tells when it has finished.
 */
public interface IUIpdateActivity {

	void updateUI(boolean sucessfull);
}
