package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services client library: the API client. It queues calls, connects its
 * service client on the first one, and runs them once that is connected, or fails them.
 */
public class f {

    /** Told when the service client is connected. */
    public interface a {
        void onConnected();
    }

    /** Told when the service client can't connect. */
    public interface b {
        void onConnectionFailed(Status status);
    }

    private final List<g<?>> queue = new ArrayList<g<?>>();
    private com.google.android.gms.common.api.a.b client;
    private boolean connected;
    private Status failure;

    public void setClient(com.google.android.gms.common.api.a.b client) {
        this.client = client;
    }

    /** Queues the call until the connection is settled, the first one connecting; after that runs or fails it at once. */
    public <R extends Result> g<R> a(g<R> call) {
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
            call.fail(failed);
        } else if (run) {
            call.b(client);
        }
        return call;
    }

    public void onConnected() {
        for (g<?> call : settle(true, null)) {
            call.b(client);
        }
    }

    public void onConnectionFailed(Status status) {
        for (g<?> call : settle(false, status)) {
            call.fail(status);
        }
    }

    private synchronized List<g<?>> settle(boolean connected, Status failure) {
        this.connected = connected;
        this.failure = failure;
        List<g<?>> calls = new ArrayList<g<?>>(queue);
        queue.clear();
        return calls;
    }
}
