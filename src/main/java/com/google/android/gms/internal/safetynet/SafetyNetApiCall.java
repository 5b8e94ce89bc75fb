package com.google.android.gms.internal.safetynet;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

/**
 * Base of a SafetyNet call: queued on the API client, run on its connected service client
 * ({@code doExecute(Api.Client)}), and finished by the service's callback through
 * {@code setResult(R)}.
 */
public abstract class SafetyNetApiCall<R extends Result> extends PendingResult<R> {

    public SafetyNetApiCall(com.google.android.gms.common.api.GoogleApiClient client) {
        super();
    }
}
