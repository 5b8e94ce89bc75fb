package com.google.android.gms.safetynet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.safetynet.BaseSafetyNetCallbacks;
import com.google.android.gms.internal.safetynet.ISafetyNetService;
import com.google.android.gms.internal.safetynet.SafetyNetApiCall;
import com.google.android.gms.internal.safetynet.SafetyNetApiImpl;
import com.google.android.gms.internal.safetynet.SafetyNetClientImpl;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the Play services client library: the SafetyNet client, which runs its calls
 * through this app's SafetyNet client (com.google.android.gms.internal.safetynet) on a
 * connection of its own.
 */
public class SafetyNetClient {
    // How often the service may look the uri up again; this client asks for no particular interval.
    private static final int LOOKUP_INTERVAL = 0;

    private final Context context;

    SafetyNetClient(Context context) {
        this.context = context;
    }

    private com.google.android.gms.common.api.GoogleApiClient newApiClient() {
        com.google.android.gms.common.api.GoogleApiClient api = new com.google.android.gms.common.api.GoogleApiClient();
        api.setClient(new SafetyNetClientImpl(context, Looper.getMainLooper(), new com.google.android.gms.common.internal.ClientSettings(),
                api::onConnected, api::onConnectionFailed));
        return api;
    }

    /** Checks the uri for the threat types: the response on a successful check, else an ApiException. */
    public Task<SafetyNetApi.SafeBrowsingResponse> lookupUri(String uri, String apiKey, int... threatTypes) {
        final TaskCompletionSource<SafetyNetApi.SafeBrowsingResponse> task = new TaskCompletionSource<SafetyNetApi.SafeBrowsingResponse>();
        SafetyNetApiImpl.lookupUri(newApiClient(), uri, LOOKUP_INTERVAL, apiKey, threatTypes).setResultCallback(new ResultCallback<SafetyNetApi.SafeBrowsingResult>() {
            @Override
            public void onResult(SafetyNetApi.SafeBrowsingResult result) {
                if (result.getStatus().isSuccess()) {
                    task.setResult(new SafetyNetApi.SafeBrowsingResponse(result));
                } else {
                    task.setException(new ApiException(result.getStatus()));
                }
            }
        });
        return task.getTask();
    }

    /** Initialises Safe Browsing; completes with the status once the service has answered, or the call failed. */
    public Task<Status> initSafeBrowsing() {
        final TaskCompletionSource<Status> task = new TaskCompletionSource<Status>();
        com.google.android.gms.common.api.GoogleApiClient api = newApiClient();
        api.enqueue(new Init(api)).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                task.setResult(status);
            }
        });
        return task.getTask();
    }

    private static final class Init extends SafetyNetApiCall<Status> {
        Init(com.google.android.gms.common.api.GoogleApiClient client) {
            super(client);
        }

        @Override
        protected Status createFailedResult(Status status) {
            return status;
        }

        @Override
        protected void doExecute(com.google.android.gms.common.api.Api.Client client) {
            ((ISafetyNetService) ((SafetyNetClientImpl) client).getService()).initSafeBrowsing(new BaseSafetyNetCallbacks() {
                @Override
                public void onInitSafeBrowsing(Status status) {
                    Init.this.setResult(status);
                }
            });
        }
    }
}
