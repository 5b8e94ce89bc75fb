package com.google.android.gms.common.api;

/** Stand-in for the Play services client library: the result of a call. */
public interface k {
    Status a();
}
