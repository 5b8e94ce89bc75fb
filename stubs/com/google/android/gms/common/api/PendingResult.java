package com.google.android.gms.common.api;

/**
 * Stand-in for the Play services client library: the pending result of a call that the API
 * client runs once its service client is connected.
 */
public abstract class PendingResult<R extends Result> {

    private R result;
    private ResultCallback<? super R> callback;

    /** Runs the call on the connected service client. */
    protected abstract void doExecute(Api.Client client);

    /** The result of the call when it fails with the status. */
    protected abstract R createFailedResult(Status status);

    final void setFailedResult(Status status) {
        setResult(createFailedResult(status));
    }

    public final void setResult(R result) {
        ResultCallback<? super R> waiting;
        synchronized (this) {
            this.result = result;
            waiting = callback;
        }
        if (waiting != null) {
            waiting.onResult(result);
        }
    }

    /** Hands the result to the callback once it is set. */
    public final void setResultCallback(ResultCallback<? super R> callback) {
        R done;
        synchronized (this) {
            this.callback = callback;
            done = result;
        }
        if (done != null) {
            callback.onResult(done);
        }
    }
}
