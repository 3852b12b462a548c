/*
 * Static helpers that pick a storage directory, cache the device size, decode image files at
 * reduced size, run one shared progress dialog and load the app font. Two pieces of static state
 * are shared by all callers: the cached width and height, filled lazily on first request, and the
 * single wait dialog. checkAndPopWaitScreen opens or closes that dialog, and the other dialog
 * methods act only while it is showing.
 */
package com.brasavik.android.dordeza.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.brasavik.android.dordeza.GlobalVar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("deprecation")
public class DordeZaUtil implements GlobalVar{
	
	private static final String TAG = DordeZaUtil.class
            .getSimpleName();
	
	/**
	 * The one wait dialog for the whole app; null means none is currently tracked.
	 */
	private static ProgressDialog dialog;
	/**
	 * Sizes in pixels cached after the first lookup, with height kept as the longer side; 0 means
	 * not yet read.
	 */
	private static long deviceHeight;
	private static long deviceWidth;
	
	

	/**
	 * Creates the storage directory when it is missing; a failed mkdirs is only logged.
	 */
	public void FileLog() {
		File file = new File(getStoragePath());
		if (!file.isDirectory()) {
			file = new File(getStoragePath());
			if (!file.mkdirs()) {
				Log.e(TAG,"Make directory failed.");
			}
		}
	};
	
	/**
	 * Uses MEDIAPATH only when external storage is mounted writable; otherwise STORAGE_DIR is
	 * appended to the system root directory.
	 */
	public static String getStoragePath() {
	  if (isExternalStoragePresent()) {
	    return MEDIAPATH + STORAGE_DIR;
	  }
	  return Environment.getRootDirectory().getAbsolutePath()
	      + STORAGE_DIR;
	}
	
	/**
	 * Same choice as getStoragePath, but it takes the root directory's path as it stands instead
	 * of its absolute form.
	 */
	public static String getStoragePathRelative() {
	  if (isExternalStoragePresent()) {
	    return MEDIAPATH + STORAGE_DIR;
	  }
	  return Environment.getRootDirectory().getPath()
	      + STORAGE_DIR;
	}
	
	/**
	 * Later calls reuse the cached value without reading the Context again.
	 */
	public static long getDeviceHeight(Context ctx) {
		if (deviceHeight > 0) {
			return deviceHeight;
		}
		setDisplayMetrics(ctx);
		return deviceHeight;
	}
	
	public static long getDeviceWidth(Context ctx) {
		if (deviceWidth > 0) {
			return deviceWidth;
		}
		setDisplayMetrics(ctx);
		return deviceWidth;
	}
	
	private static void setDisplayMetrics(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // check for landscape or potrait, so as to set dh and dw properly
        int dh = dm.heightPixels;
        int dw = dm.widthPixels;
        // The shorter side always becomes the width, so 1920x1080 in landscape and 1080x1920 in
        // portrait both give width 1080 and height 1920; a square screen takes the else branch
        // with the same result.
        if (dw < dh) {
            // portrait
            deviceWidth = dw;
            deviceHeight = dh;
        } else {
            // landscape
            deviceWidth = dh;
            deviceHeight = dw;
        }
        Log.d("setDisplayMetrics", "--------------> dh : " + deviceHeight + " | dw " + deviceWidth);
      }
	
	/**
	 * Returns true only for MEDIA_MOUNTED; read-only or absent media counts as unavailable and
	 * logs a warning.
	 */
	private static boolean isExternalStoragePresent() {

	    boolean mExternalStorageAvailable = false;
	    boolean mExternalStorageWriteable = false;
	    String state = Environment.getExternalStorageState();

	    if (Environment.MEDIA_MOUNTED.equals(state)) {
	      // Can read and write the media
	      mExternalStorageAvailable = mExternalStorageWriteable = true;
	    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	      // Can only read the media
	      mExternalStorageAvailable = true;
	      mExternalStorageWriteable = false;
	    } else {
	      // Can't read or write
	      mExternalStorageAvailable = mExternalStorageWriteable = false;
	    }

	    if (!mExternalStorageAvailable || !mExternalStorageWriteable) {
	      Log.w(TAG, "SD card not present");
	    }
	    return (mExternalStorageAvailable && mExternalStorageWriteable);
	  }
	
	/**
	 * The first pass reads only the bounds; the real decode uses a fixed sample size of 4, so a
	 * 4000x3000 file comes back at about 1000x750.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String filename,
	      int reqWidth, int reqHeight) {

	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(filename, options);

	    options.inSampleSize = 4;
	    options.inJustDecodeBounds = false;
	    return BitmapFactory.decodeFile(filename, options);
	  }
	
	public static Bitmap setPic(Uri imagePath, int targetW, int targetH) {
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath.getPath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = 1;
        if (targetW > 0 && targetH > 0) {
          // Integer division, so a 4000x3000 photo for a 500x500 target gives min(8, 6) = 6; a
          // target larger than the photo gives 0, which the decoder treats like 1.
          scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        }

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        return BitmapFactory.decodeFile(imagePath.getPath(), bmOptions);
      }
	
	/**
	 * Splits on commas into a mutable list; String.split drops trailing empty parts, so "a,b,"
	 * gives [a, b].
	 */
	private static List<String> splitString(String string) {
	    String[] partsArray = string.split(",");
	    List<String> partsList = null;
	    if (partsArray != null) {
	      partsList = new ArrayList<String>();
	      Collections.addAll(partsList, partsArray);
	    }
	    return partsList;
	  }
	
	@SuppressWarnings("deprecation")
	private static Display getDisplay(Activity act) {
		return act.getWindowManager().getDefaultDisplay();
	}

	/**
	 * Unlike getDeviceHeight, these deprecated Display getters follow the current orientation and
	 * are read fresh on each call.
	 */
	public static int getScreenHeight(Activity act) {
		return getDisplay(act).getHeight();
	}

	public static int getScreenWidth(Activity act) {
		return getDisplay(act).getWidth();
	}
	
	/**
	 * Acts as a toggle: a showing dialog is dismissed and cleared, and when none is tracked an
	 * indeterminate dialog with an empty title is shown. A dialog that is tracked but not showing
	 * is left as it is.
	 */
	public static void checkAndPopWaitScreen(Context ctx, String message) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } else {
            dialog = ProgressDialog.show(ctx, "",
                    message, true);
        }
    }

    public static void setPopWaitScreenMessage(String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
        }
    }

    public static void dismissPopWaitDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Setting the message for pop screen, which has been called earlier
     * @param message the text message, which has to set to display
     * @param time the time after which dialog has to get dismissed
     */
    public static void setPopWaitScreenMessageAndDismissIn(String message, long time) {

        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
            final ProgressDialog shown = dialog;
            // Only onFinish matters; it runs once, time milliseconds after start, and ticks come
            // every MILLISECONDS_PER_SECOND.
            new CountDownTimer(time, MILLISECONDS_PER_SECOND) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Only the dialog shown when the timer started; one dismissed or replaced
                    // since is left as it is.
                    shown.dismiss();
                    // The reference is cleared only while it still points at this dialog, so one
                    // opened during the countdown stays reachable for dismissPopWaitDialog.
                    if (dialog == shown)
                        dialog = null;
                }
            }.start();
        }
    }
    
    /**
     * True whenever a dialog is tracked, even if it is no longer on screen.
     */
    public static boolean isWaitDialogShowing() {
        return (dialog != null);
    }
    
    public static Typeface getApplicationFontType(Context context) {
       // Each call builds a new Typeface from the asset file.
       return Typeface.createFromAsset(context.getAssets(),  "font/oceansb_.ttf");
    }
    
}
