package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services client library: the data of a SafetyNet call this app doesn't make; it carries nothing. */
public class zzh implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<zzh> CREATOR = new Parcelable.Creator<zzh>() {
        @Override
        public zzh createFromParcel(Parcel in) {
            return new zzh();
        }

        @Override
        public zzh[] newArray(int size) {
            return new zzh[size];
        }
    };
}
