package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services client library: a client of a service in the Play services
 * app. It binds the action {@link #getStartServiceAction()} in that app's package and makes the
 * service's interface from the binder with {@link #createServiceInterface(IBinder)}.
 */
public abstract class GmsClient implements com.google.android.gms.common.api.Api.Client {
    private final Context context;
    private final com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connected;
    private final com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failed;
    private volatile IInterface service;

    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
             com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connected, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failed) {
        this.context = context;
        this.connected = connected;
        this.failed = failed;
    }

    /** The service's interface on its binder, or null for none. */
    protected abstract IInterface createServiceInterface(IBinder binder);

    /** The lowest Play services version the client works with. */
    public abstract int getMinApkVersion();

    /** The action that the service is bound by. */
    protected abstract String getStartServiceAction();

    /** The service's interface descriptor. */
    protected abstract String getServiceDescriptor();

    /** The connected service's interface. */
    public final IInterface getService() {
        return service;
    }

    @Override
    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = createServiceInterface(binder);
                if (service == null) {
                    failed.onConnectionFailed(new Status(CommonStatusCodes.API_NOT_CONNECTED));
                } else {
                    connected.onConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            failed.onConnectionFailed(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }
    }
}
