package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services client library: the API client. It queues calls, connects its
 * service client on the first one, and runs them once that is connected, or fails them.
 */
public class GoogleApiClient {

    /** Told when the service client is connected. */
    public interface ConnectionCallbacks {
        void onConnected();
    }

    /** Told when the service client can't connect. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(Status status);
    }

    private final List<PendingResult<?>> queue = new ArrayList<PendingResult<?>>();
    private Api.Client client;
    private boolean connected;
    private Status failure;

    public void setClient(Api.Client client) {
        this.client = client;
    }

    /** Queues the call until the connection is settled, the first one connecting; after that runs or fails it at once. */
    public <R extends Result> PendingResult<R> enqueue(PendingResult<R> call) {
        boolean connect = false;
        boolean run;
        Status failed;
        synchronized (this) {
            run = connected;
            failed = failure;
            if (!run && failed == null) {
                queue.add(call);
                connect = queue.size() == 1;
            }
        }
        if (connect) {
            client.connect();
        } else if (failed != null) {
            call.setFailedResult(failed);
        } else if (run) {
            call.doExecute(client);
        }
        return call;
    }

    public void onConnected() {
        for (PendingResult<?> call : settle(true, null)) {
            call.doExecute(client);
        }
    }

    public void onConnectionFailed(Status status) {
        for (PendingResult<?> call : settle(false, status)) {
            call.setFailedResult(status);
        }
    }

    private synchronized List<PendingResult<?>> settle(boolean connected, Status failure) {
        this.connected = connected;
        this.failure = failure;
        List<PendingResult<?>> calls = new ArrayList<PendingResult<?>>(queue);
        queue.clear();
        return calls;
    }
}
