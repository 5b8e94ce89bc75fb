package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services client library: the data of a SafetyNet call this app doesn't make; it carries nothing. */
public class zzd implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<zzd> CREATOR = new Parcelable.Creator<zzd>() {
        @Override
        public zzd createFromParcel(Parcel in) {
            return new zzd();
        }

        @Override
        public zzd[] newArray(int size) {
            return new zzd[size];
        }
    };
}
