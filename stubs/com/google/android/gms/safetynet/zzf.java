package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services client library: the data of a SafetyNet call this app doesn't make; it carries nothing. */
public class zzf implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<zzf> CREATOR = new Parcelable.Creator<zzf>() {
        @Override
        public zzf createFromParcel(Parcel in) {
            return new zzf();
        }

        @Override
        public zzf[] newArray(int size) {
            return new zzf[size];
        }
    };
}
