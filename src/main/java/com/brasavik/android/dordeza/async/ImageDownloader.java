package com.brasavik.android.dordeza.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image and sets it on the given view; the view keeps what it shows when the
 * download fails.
 */
public class ImageDownloader extends AsyncTask<Void, Void, Bitmap> {

	private static final String TAG = ImageDownloader.class.getSimpleName();

	private String url;

	private ImageView view;

	public ImageDownloader(String url, ImageView view) {
		this.url = url;
		this.view = view;
	}

	/**
	 * Runs off the main thread. Any failure, including a stream that can't be decoded, yields
	 * null.
	 */
	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// The stream is closed even when decoding throws.
				in.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "download " + url, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		// Runs on the main thread. A null result leaves the view showing what it had.
		if (result != null)
			view.setImageBitmap(result);
	}
}
