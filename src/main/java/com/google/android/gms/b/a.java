package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {

    public static class a_2 extends com.google.android.gms.c.a.BaseStub implements a {

        public static class a_3 extends com.google.android.gms.c.a.BaseProxy implements a {
            a_3(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public a_2() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static a a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof a ? (a) queryLocalInterface : new a_3(iBinder);
        }
    }
}
