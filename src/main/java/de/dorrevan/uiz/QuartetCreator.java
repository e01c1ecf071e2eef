/*
 * Rebuilds UizQuartet objects from a Parcel for Android's Parcelable machinery; the untyped
 * interface methods delegate to the typed ones.
 */
package de.dorrevan.uiz;

import android.os.Parcel;
import android.os.Parcelable;

final class QuartetCreator implements Parcelable.Creator {
	
	public UizQuartet createQuartet(Parcel parcel) {
		return new UizQuartet(parcel);
	}

	public UizQuartet[] newQuartetArray(int size) {
		return new UizQuartet[size];
	}

	public Object createFromParcel(Parcel source) {
		return createQuartet(source);
	}

	public Object[] newArray(int size) {
		return newQuartetArray(size);
	}

}
