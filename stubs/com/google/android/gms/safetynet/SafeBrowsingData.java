package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services client library: the data of a Safe Browsing check, as it crosses a binder. */
public class SafeBrowsingData implements Parcelable {
    private final String metadata;
    private final long lastUpdateTimeMs;
    private final byte[] state;

    /**
     * @param metadata  the verdict as JSON: {"matches":[{"threat_type":"5"}, ...]}
     * @param checkedAt when the check was made, in ms
     * @param state     the service's own state, if any
     */
    public SafeBrowsingData(String metadata, long checkedAt, byte[] state) {
        this.metadata = metadata;
        this.lastUpdateTimeMs = checkedAt;
        this.state = state;
    }

    public String getMetadata() {
        return metadata;
    }

    public long getLastUpdateTimeMs() {
        return lastUpdateTimeMs;
    }

    public byte[] getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(metadata);
        out.writeLong(lastUpdateTimeMs);
        out.writeByteArray(state);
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
