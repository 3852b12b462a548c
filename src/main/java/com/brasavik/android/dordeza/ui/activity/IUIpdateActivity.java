package com.brasavik.android.dordeza.ui.activity;

/**
 * Clase IUIpdateActivity. Pantalla a la que una tarea en segundo plano avisa al terminar.
 */
public interface IUIpdateActivity {

	/**
	 * successful is false when the background work failed.
	 */
	void updateUI(boolean successful);
}
