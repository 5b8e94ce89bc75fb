package com.google.android.gms.c.a;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.Result;

/**
 * Base of a SafetyNet call: queued on the API client, run on its connected service client
 * ({@code b(a.b)}), and finished by the service's callback through {@link #b(Result)}.
 */
public abstract class f<R extends Result> extends g<R> {

    public f(com.google.android.gms.common.api.f client) {
        super();
    }

    /** Sets the call's result, as the service's callback reports it. */
    protected final void b(R result) {
        setResult(result);
    }
}
