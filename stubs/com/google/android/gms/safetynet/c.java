package com.google.android.gms.safetynet;

import java.util.List;

/** Stand-in for the Play services client library: the Safe Browsing API. */
public interface c {

    /** The result of a Safe Browsing check: its status and the threats found. */
    interface b extends com.google.android.gms.common.api.Result {
        List<a> b();
    }
}
