package com.google.android.gms.safetynet.service;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the Play services app's SafetyNet service, with the Safe Browsing server behind
 * it, for a host that has neither: the binder that a bind of
 * "com.google.android.gms.safetynet.service.START" gives. It answers the calls that
 * com.google.android.gms.internal.safetynet.SafetyNetServiceProxy makes (3: lookup, 12: init)
 * on the callbacks binder, with the codes that its SafetyNetCallbacksStub reads (3: status and
 * data, 11: status). A uri whose host is in its list of (host, threat type) matches each listed type that was asked for; a
 * lookup without an API key fails.
 */
public class SafetyNetServiceStandIn extends Binder {
    private static final String SERVICE = "com.google.android.gms.safetynet.internal.ISafetyNetService";
    private static final String CALLBACKS = "com.google.android.gms.safetynet.internal.ISafetyNetCallbacks";

    private final List<Pair<String, Integer>> threats;

    public SafetyNetServiceStandIn(List<Pair<String, Integer>> threats) {
        this.threats = threats;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 3 && code != 12) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SERVICE);
        IBinder callbacks = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken(CALLBACKS);
        if (code == 12) {
            answer.writeInt(1);
            new Status(CommonStatusCodes.SUCCESS).writeToParcel(answer, 0);
            callbacks.transact(11, answer, null, FLAG_ONEWAY);
        } else {
            String apiKey = data.readString();
            int[] threatTypes = data.createIntArray();
            data.readInt(); // the lookup interval: every lookup here is made afresh
            String uri = data.readString();
            answer.writeInt(1);
            if (TextUtils.isEmpty(apiKey)) {
                new Status(CommonStatusCodes.DEVELOPER_ERROR).writeToParcel(answer, 0);
                answer.writeInt(0);
            } else {
                new Status(CommonStatusCodes.SUCCESS).writeToParcel(answer, 0);
                answer.writeInt(1);
                new SafeBrowsingData(verdict(uri, threatTypes), System.currentTimeMillis(), null)
                        .writeToParcel(answer, 0);
            }
            callbacks.transact(3, answer, null, FLAG_ONEWAY);
        }
        answer.recycle();
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    private String verdict(String uri, int[] threatTypes) {
        String host = Uri.parse(uri).getHost();
        JSONArray matches = new JSONArray();
        try {
            for (Pair<String, Integer> threat : threats) {
                for (int type : threatTypes) {
                    if (threat.first.equalsIgnoreCase(host) && threat.second == type) {
                        matches.put(new JSONObject().put("threat_type", String.valueOf(type)));
                    }
                }
            }
            return new JSONObject().put("matches", matches).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
