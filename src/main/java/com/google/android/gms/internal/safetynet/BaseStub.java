package com.google.android.gms.internal.safetynet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a binder stub: checks the interface token of each call and hands the call code on to
 * {@link #dispatchTransaction(int, Parcel, Parcel, int)}.
 */
public class BaseStub extends Binder implements IInterface {

    protected BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        if (!dispatchTransaction(code, data, reply, flags)) {
            return false;
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    /** Handles one call; false for a code this binder doesn't know. */
    protected boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
