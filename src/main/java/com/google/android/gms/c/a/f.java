package com.google.android.gms.c.a;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

/**
 * Base of a SafetyNet call: queued on the API client, run on its connected service client
 * ({@code doExecute(Api.Client)}), and finished by the service's callback through {@link #b(Result)}.
 */
public abstract class f<R extends Result> extends PendingResult<R> {

    public f(com.google.android.gms.common.api.GoogleApiClient client) {
        super();
    }

    /** Sets the call's result, as the service's callback reports it. */
    protected final void b(R result) {
        setResult(result);
    }
}
