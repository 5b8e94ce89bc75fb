package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services client library: the data of a SafetyNet call this app doesn't make; it carries nothing. */
public class zza implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<zza> CREATOR = new Parcelable.Creator<zza>() {
        @Override
        public zza createFromParcel(Parcel in) {
            return new zza();
        }

        @Override
        public zza[] newArray(int size) {
            return new zza[size];
        }
    };
}
