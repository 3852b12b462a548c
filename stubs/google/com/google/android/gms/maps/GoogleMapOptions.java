/*
 * Stand-in for Google Maps' GoogleMapOptions: the options that the app sets, as a Parcelable.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleMapOptions implements Parcelable {

	private boolean compassEnabled;

	private boolean zOrderOnTop;

	public GoogleMapOptions compassEnabled(boolean enabled) {
		compassEnabled = enabled;
		return this;
	}

	public GoogleMapOptions zOrderOnTop(boolean onTop) {
		zOrderOnTop = onTop;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(compassEnabled ? 1 : 0);
		out.writeInt(zOrderOnTop ? 1 : 0);
	}

	public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new Parcelable.Creator<GoogleMapOptions>() {
		@Override
		public GoogleMapOptions createFromParcel(Parcel in) {
			return new GoogleMapOptions().compassEnabled(in.readInt() == 1).zOrderOnTop(in.readInt() == 1);
		}

		@Override
		public GoogleMapOptions[] newArray(int size) {
			return new GoogleMapOptions[size];
		}
	};
}
