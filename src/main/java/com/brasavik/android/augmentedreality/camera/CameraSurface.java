/*
 * Shows the camera preview on a SurfaceView and ties the camera's lifetime to the surface's.
 * getInstance keeps one view per Context and builds a new one when the context changes. The holder
 * callbacks mark the surface ready, open the camera and start the preview on each size change, and
 * release the camera when the surface is destroyed. resumeCamera restarts the preview only while a
 * surface exists.
 */
package com.brasavik.android.augmentedreality.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera's preview, one surface per screen that asks for it.
 */
@SuppressWarnings("deprecation")
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {

	private static final String TAG = "CameraSurface";

	private static CameraSurface instance;

	private Camera camera;

	private boolean surfaceReady;

	public static CameraSurface getInstance(Context context) {
		// The contexts are compared by identity, so a new activity gets a fresh view and the
		// static field lets go of the old one.
		if (instance == null || instance.getContext() != context)
			instance = new CameraSurface(context);
		return instance;
	}

	private CameraSurface(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	/**
	 * @return whether the screen is in portrait orientation
	 */
	public boolean isCameraOrientationPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void resumeCamera() {
		if (surfaceReady)
			startPreview();
	}

	private void startPreview() {
		try {
			if (camera == null)
				camera = Camera.open();
			if (camera == null)
				return;
			// 90 degrees turns the preview upright in portrait; landscape keeps 0.
			camera.setDisplayOrientation(isCameraOrientationPortrait() ? 90 : 0);
			camera.setPreviewDisplay(getHolder());
			camera.startPreview();
		} catch (Exception e) {
			Log.e(TAG, "camera not available", e);
			// Any failure in opening or attaching releases the camera, so the next startPreview
			// opens it again from scratch.
			releaseCamera();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		// The surface is gone, so the preview is stopped and the camera handed back before
		// anything else can draw to it.
		releaseCamera();
	}
}
