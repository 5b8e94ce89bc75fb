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
 * app. It binds the action {@link #i()} in that app's package and makes the service's
 * interface from the binder with {@link #a(IBinder)}.
 */
public abstract class l implements com.google.android.gms.common.api.a.b {
    private final Context context;
    private final com.google.android.gms.common.api.f.a connected;
    private final com.google.android.gms.common.api.f.b failed;
    private volatile IInterface service;

    public l(Context context, Looper looper, int serviceId, g clientSettings,
             com.google.android.gms.common.api.f.a connected, com.google.android.gms.common.api.f.b failed) {
        this.context = context;
        this.connected = connected;
        this.failed = failed;
    }

    /** The service's interface on its binder, or null for none. */
    protected abstract IInterface a(IBinder binder);

    /** The lowest Play services version the client works with. */
    public abstract int g();

    /** The action that the service is bound by. */
    protected abstract String i();

    /** The service's interface descriptor. */
    protected abstract String l();

    /** The connected service's interface. */
    public final IInterface w() {
        return service;
    }

    @Override
    public void connect() {
        Intent intent = new Intent(i()).setPackage(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = a(binder);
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
