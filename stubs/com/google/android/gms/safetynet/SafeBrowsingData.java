package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services client library: the data of a Safe Browsing check, as it crosses a binder. */
public class SafeBrowsingData implements Parcelable {
    private final String a;
    private final long b;
    private final byte[] c;

    /**
     * @param metadata  the verdict as JSON: {"matches":[{"threat_type":"5"}, ...]}
     * @param checkedAt when the check was made, in ms
     * @param state     the service's own state, if any
     */
    public SafeBrowsingData(String metadata, long checkedAt, byte[] state) {
        this.a = metadata;
        this.b = checkedAt;
        this.c = state;
    }

    public String a() {
        return a;
    }

    public long d() {
        return b;
    }

    public byte[] e() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeLong(b);
        out.writeByteArray(c);
    }

    public static final Parcelable.Creator<SafeBrowsingData> CREATOR = new Parcelable.Creator<SafeBrowsingData>() {
        @Override
        public SafeBrowsingData createFromParcel(Parcel in) {
            return new SafeBrowsingData(in.readString(), in.readLong(), in.createByteArray());
        }

        @Override
        public SafeBrowsingData[] newArray(int size) {
            return new SafeBrowsingData[size];
        }
    };
}
