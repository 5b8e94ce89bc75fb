package com.google.android.gms.internal.safetynet;

import android.text.TextUtils;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The entry point for Safe Browsing checks using the GMS 'SafetyNet' API. */
public class SafetyNetApiImpl implements com.google.android.gms.safetynet.SafetyNetApi {
    private static final String TAG = SafetyNetApiImpl.class.getSimpleName() ;

    /**
     * Solicits a threat check for the specified URI.
     *
     *  @param client   The API client to use for this request.
     *  @param uri      The URI to check for threats.
     *  @param lookupInterval  Passed on to the service together with the request.
     * @param apiKey     Optional, if unset the meta value 'com.google.android.safetynet.API_KEY'
     *                   entry in AndroidManifest.xml will be used.
     * @param threatTypes One or more threat types to look for.
     * @return           The pending result of the check.
     */
    public static com.google.android.gms.common.api.PendingResult<com.google.android.gms.safetynet.SafetyNetApi.SafeBrowsingResult> lookupUri(com.google.android.gms.common.api.GoogleApiClient client,
                                                    String uri,
                                                    int lookupInterval,
                                                    String apiKey,
                                                    int... threatTypes) {
        if (threatTypes.length == 0) {
            throw new IllegalArgumentException("Null threatTypes in lookupUri");
        }

        if (TextUtils.isEmpty(uri)) {
            throw new IllegalArgumentException("Null or empty uri in lookupUri");
        }

        return client.enqueue(new LookupUriCall(client, threatTypes, lookupInterval, uri, apiKey));
    }

    abstract static class SafeBrowsingCall extends SafetyNetApiCall {
        protected ISafetyNetCallbacks callbacks;

        public SafeBrowsingCall(com.google.android.gms.common.api.GoogleApiClient client) {
            super(client);
            this.callbacks = new SafeBrowsingCallbacks(this);
        }

        @Override protected com.google.android.gms.common.api.Result createFailedResult(Status status) {
            return new SafetyNetApiImpl.SafeBrowsingResultImpl(status, null);
        }
    }

    /**
     * An encapsulation of a Safe Browsing check result.
     * It contains the Status of the call and a list of threats if any.
     */
    public static final class SafeBrowsingResultImpl implements com.google.android.gms.safetynet.SafetyNetApi.SafeBrowsingResult {
        // the json string indicating threat types
        private String metadata;
        private long lastUpdateTimeMs;
        private byte[] state;
        // Raw data coming back from the safeBrowsing server
        private final SafeBrowsingData data;
        // Status of the call
        private Status status;

        public SafeBrowsingResultImpl(Status status, SafeBrowsingData result) {
            this.status = status;
            this.data = result;

            this.metadata = null;

            if (this.data != null) {
                this.metadata = this.data.getMetadata();
                this.lastUpdateTimeMs = this.data.getLastUpdateTimeMs();
                this.state = this.data.getState();
            } else if (this.status.isSuccess()) {
                // A successful status without data is replaced by INTERNAL_ERROR
                this.status = new Status(CommonStatusCodes.INTERNAL_ERROR);
            }
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }

        @Override
        public final List<com.google.android.gms.safetynet.SafeBrowsingThreat> getDetectedThreats() {
            List<com.google.android.gms.safetynet.SafeBrowsingThreat> threats = new ArrayList<com.google.android.gms.safetynet.SafeBrowsingThreat>();
            if (metadata == null) {
                return threats;
            }

            JSONArray matches = null;
            try {
                JSONObject jsonResponse = new JSONObject(metadata);
                matches = jsonResponse.getJSONArray("matches");
            } catch (JSONException ex) {
                return threats;
            }

            for (int i = 0; i < matches.length(); i++) {
                try {
                    JSONObject match = matches.getJSONObject(i);
                    int threatType = Integer.parseInt(match.getString("threat_type"));
                    threats.add(new com.google.android.gms.safetynet.SafeBrowsingThreat(threatType));
                } catch (JSONException | NumberFormatException ex) {
                    // entries that can't be parsed are skipped
                }
            }

            return threats;
        }
    }
}
