package com.google.android.gms.common;

/** Stand-in for the Play services client library: the availability codes that this app reads. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {}
}
