/*
 * Gives binder access to the IObjectWrapper interface under the descriptor
 * com.google.android.gms.dynamic.IObjectWrapper. Stub registers a local implementation under that
 * descriptor, Proxy wraps a remote binder, and asInterface chooses between them.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    public static class Stub extends com.google.android.gms.internal.safetynet.BaseStub implements IObjectWrapper {

        public static class Proxy extends com.google.android.gms.internal.safetynet.BaseProxy implements IObjectWrapper {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // An in-process binder that already implements IObjectWrapper is returned as itself;
            // any other binder is wrapped in a Proxy.
            return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper) queryLocalInterface : new Proxy(iBinder);
        }
    }
}
