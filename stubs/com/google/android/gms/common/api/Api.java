package com.google.android.gms.common.api;

/** Stand-in for the Play services client library: an API's parts. */
public final class Api {
    private Api() {}

    /** A client of a Play services service. */
    public interface Client {
        void connect();
    }
}
