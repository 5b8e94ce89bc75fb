package com.google.android.gms.safetynet;

import java.util.List;

/** Stand-in for the Play services client library: the Safe Browsing API and its results. */
public interface SafetyNetApi {

    /** The result of a Safe Browsing check: its status and the threats found. */
    interface SafeBrowsingResult extends com.google.android.gms.common.api.Result {
        List<SafeBrowsingThreat> getDetectedThreats();
    }

    /** The answer of a successful Safe Browsing check. */
    class SafeBrowsingResponse {
        private final SafeBrowsingResult result;

        SafeBrowsingResponse(SafeBrowsingResult result) {
            this.result = result;
        }

        /** The threats found; empty for none. */
        public List<SafeBrowsingThreat> getDetectedThreats() {
            return result.getDetectedThreats();
        }
    }
}
