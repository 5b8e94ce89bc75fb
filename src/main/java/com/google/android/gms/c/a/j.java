package com.google.android.gms.c.a;

import android.os.IBinder;
import android.os.Parcel;

public final class j extends a implements i {
    j(IBinder binder) {
        super(binder, "com.google.android.gms.safetynet.internal.ISafetyNetService");
    }

    @Override
    public final void a(g callbacks) {
        int transactionCode = 12;
        Parcel transaction = this.a();
        c.a(transaction, callbacks);
        this.a(transactionCode, transaction);
    }

    @Override
    public final void a(g callbacks,
                                      String apiKey,
                                      int[] threatTypes,
                                      int lookupInterval,
                                      String uri) {
        int transactionCode = 3;
        Parcel transaction = this.a();
        c.a(transaction, callbacks);
        transaction.writeString(apiKey);
        transaction.writeIntArray(threatTypes);
        transaction.writeInt(lookupInterval);
        transaction.writeString(uri);
        this.a(transactionCode, transaction);
    }
}
