package com.google.android.gms.c.a;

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
public abstract class h extends b implements g {
    
    public h() {
        super("com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }

    @Override
    protected final boolean a(int transactionCode, Parcel data, Parcel reply, int flags) {
        switch (transactionCode) {
            case 1:
                this.a(
                    c.<Status>a(data, Status.CREATOR),
                    c.<zza>a(data, zza.CREATOR));
                break;
            case 2:
                this.a(data.readString());
                break;
            case 3:
                this.a(
                    c.<Status>a(data, Status.CREATOR),
                    c.<SafeBrowsingData>a(data, SafeBrowsingData.CREATOR));
                break;
            case 4:
                this.a(
                    c.<Status>a(data, Status.CREATOR),
                    c.a(data));
                break;
            case 6:
                this.a(
                    c.<Status>a(data, Status.CREATOR),
                    c.<zzf>a(data, zzf.CREATOR));
                break;
            case 8:
                this.a(
                    c.<Status>a(data, Status.CREATOR),
                    c.<zzd>a(data, zzd.CREATOR));
                break;
            case 10:
                this.b(
                    c.<Status>a(data, Status.CREATOR),
                    c.a(data));
                break;
            case 11:
                this.a(c.<Status>a(data, Status.CREATOR));
                break;
            case 15:
                this.a(
                    c.<Status>a(data, Status.CREATOR),
                    c.<zzh>a(data, zzh.CREATOR));
                break;
            default:
                return false;
        }

        return true;
    }
}
