/*
 * Sends SafetyNet requests to a remote service binder. Each method writes the interface token and
 * its arguments into a Parcel and makes a blocking transaction through BaseProxy. BaseProxy
 * rethrows an exception reported in the reply and wraps a RemoteException in a RuntimeException.
 */
package com.google.android.gms.internal.safetynet;

import android.os.IBinder;
import android.os.Parcel;

public final class SafetyNetServiceProxy extends BaseProxy implements ISafetyNetService {
    SafetyNetServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.safetynet.internal.ISafetyNetService");
    }

    @Override
    public final void initSafeBrowsing(ISafetyNetCallbacks callbacks) {
        int transactionCode = 12;
        Parcel transaction = this.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(transaction, callbacks);
        this.transactAndReadExceptionReturnVoid(transactionCode, transaction);
    }

    @Override
    public final void lookupUri(ISafetyNetCallbacks callbacks,
                                      String apiKey,
                                      int[] threatTypes,
                                      int lookupInterval,
                                      String uri) {
        int transactionCode = 3;
        Parcel transaction = this.obtainAndWriteInterfaceToken();
        // Fields are written in a fixed order: callbacks binder, key, threat array (length, then
        // values), interval, uri. A null key or uri is written as a null string.
        Codecs.writeStrongBinder(transaction, callbacks);
        transaction.writeString(apiKey);
        transaction.writeIntArray(threatTypes);
        transaction.writeInt(lookupInterval);
        transaction.writeString(uri);
        this.transactAndReadExceptionReturnVoid(transactionCode, transaction);
    }
}
