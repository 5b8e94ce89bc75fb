/*
 * Decodes callback transactions sent by the SafetyNet service and forwards each one to the
 * matching ISafetyNetCallbacks method, which a subclass implements. BaseStub checks the interface
 * token first and then calls dispatchTransaction; when this returns true, BaseStub writes an empty
 * success reply.
 */
package com.google.android.gms.internal.safetynet;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;
import com.google.android.gms.safetynet.zzh;

/**
 * A class that receives callbacks from the SafetyNet service.
 */
public abstract class SafetyNetCallbacksStub extends BaseStub implements ISafetyNetCallbacks {
    
    public SafetyNetCallbacksStub() {
        super("com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        // Codes without a case, such as 5, 7 or 9, reach default and return false, so BaseStub
        // reports the call as unhandled and writes no reply.
        switch (transactionCode) {
            case 1:
                // Arguments are read in the order the sender wrote them. Each Parcelable is an int
                // flag, where zero means null, followed by its fields when the flag is non-zero.
                // For example, a leading 0 gives a null Status, and the next int is then the
                // payload's flag.
                this.a(
                    Codecs.<Status>createParcelable(data, Status.CREATOR),
                    Codecs.<zza>createParcelable(data, zza.CREATOR));
                break;
            case 2:
                this.a(data.readString());
                break;
            case 3:
                this.onSafeBrowsingData(
                    Codecs.<Status>createParcelable(data, Status.CREATOR),
                    Codecs.<SafeBrowsingData>createParcelable(data, SafeBrowsingData.CREATOR));
                break;
            case 4:
                // The boolean travels as an int, and any non-zero value reads as true.
                this.a(
                    Codecs.<Status>createParcelable(data, Status.CREATOR),
                    Codecs.createBoolean(data));
                break;
            case 6:
                this.a(
                    Codecs.<Status>createParcelable(data, Status.CREATOR),
                    Codecs.<zzf>createParcelable(data, zzf.CREATOR));
                break;
            case 8:
                this.a(
                    Codecs.<Status>createParcelable(data, Status.CREATOR),
                    Codecs.<zzd>createParcelable(data, zzd.CREATOR));
                break;
            case 10:
                this.b(
                    Codecs.<Status>createParcelable(data, Status.CREATOR),
                    Codecs.createBoolean(data));
                break;
            case 11:
                this.onInitSafeBrowsing(Codecs.<Status>createParcelable(data, Status.CREATOR));
                break;
            case 15:
                this.a(
                    Codecs.<Status>createParcelable(data, Status.CREATOR),
                    Codecs.<zzh>createParcelable(data, zzh.CREATOR));
                break;
            default:
                return false;
        }

        return true;
    }
}
