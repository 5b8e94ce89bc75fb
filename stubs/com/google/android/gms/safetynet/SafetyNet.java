package com.google.android.gms.safetynet;

import android.content.Context;

/** Stand-in for the Play services client library: the entry point of the SafetyNet API. */
public final class SafetyNet {
    private SafetyNet() {}

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
