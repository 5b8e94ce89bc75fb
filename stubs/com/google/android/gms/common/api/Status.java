package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services client library: the status of a call, as it crosses a binder. */
public final class Status implements k, Parcelable {
    private final int a;

    public Status(int statusCode) {
        this.a = statusCode;
    }

    public int getStatusCode() {
        return a;
    }

    /** Whether the call succeeded. */
    public boolean d() {
        return a <= CommonStatusCodes.SUCCESS;
    }

    @Override
    public Status a() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{" + CommonStatusCodes.getStatusCodeString(a) + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
