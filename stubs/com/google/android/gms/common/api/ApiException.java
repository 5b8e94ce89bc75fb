package com.google.android.gms.common.api;

/** Stand-in for the Play services client library: a call that ended with a failed status. */
public class ApiException extends Exception {
    private final Status a;

    public ApiException(Status status) {
        super(status.toString());
        this.a = status;
    }

    /** The status code. */
    public int a() {
        return a.getStatusCode();
    }
}
