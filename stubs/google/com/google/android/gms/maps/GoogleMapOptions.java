/*
 * Stand-in for Google Maps' GoogleMapOptions: a Parcelable that takes the options the app sets;
 * the stand-in map uses none of them.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleMapOptions implements Parcelable {

	public GoogleMapOptions compassEnabled(boolean enabled) {
		return this;
	}

	public GoogleMapOptions zOrderOnTop(boolean onTop) {
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nothing here; the library parcels every option set.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
	}

	public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new Parcelable.Creator<GoogleMapOptions>() {
		@Override
		public GoogleMapOptions createFromParcel(Parcel in) {
			return new GoogleMapOptions();
		}

		@Override
		public GoogleMapOptions[] newArray(int size) {
			return new GoogleMapOptions[size];
		}
	};
}
