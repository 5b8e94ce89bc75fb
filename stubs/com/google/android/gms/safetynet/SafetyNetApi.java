package com.google.android.gms.safetynet;

import java.util.List;

/** Stand-in for the Play services client library: the SafetyNet API's results. */
public interface SafetyNetApi {

    /** The answer of a successful Safe Browsing check. */
    class SafeBrowsingResponse {
        private final c.b a;

        SafeBrowsingResponse(c.b result) {
            this.a = result;
        }

        /** The threats found; empty for none. */
        public List<a> b() {
            return a.b();
        }
    }
}
