package com.google.android.gms.internal.safetynet;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a binder proxy: each call writes the interface token, transacts with the remote
 * binder and reads the exception the reply carries.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A Parcel holding the interface token, ready for the call's arguments. */
    protected final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Transacts the call and reads the reply's exception; both Parcels are recycled. */
    protected final void transactAndReadExceptionReturnVoid(int transactionCode, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactionCode, data, reply, 0);
            reply.readException();
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
