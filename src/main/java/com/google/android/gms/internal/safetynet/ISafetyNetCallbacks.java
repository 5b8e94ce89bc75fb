/*
 * Declares the replies the SafetyNet service can send back to a caller. SafetyNetCallbacksStub
 * turns each incoming transaction code into one of these calls, BaseSafetyNetCallbacks makes all
 * of them throw, and SafeBrowsingCallbacks overrides only onSafeBrowsingData.
 */
package com.google.android.gms.internal.safetynet;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;
import com.google.android.gms.safetynet.zzh;

/**
 * @see com.google.android.gms.safetynet.internal.ISafetyNetCallbacks
 */
public interface ISafetyNetCallbacks extends IInterface {
  public void onInitSafeBrowsing(Status status);
  public void a(String message);
  
  public void onSafeBrowsingData(Status status, SafeBrowsingData data);
  
  public void a(Status status, zza data);
  
  public void a(Status status, zzd data);
  public void a(Status status, zzf data);
  public void a(Status status, zzh data);
  /**
   * Any Status argument may arrive null, because the stub decodes it behind a null flag.
   */
  public void a(Status status, boolean b);
  
  public void b(Status status, boolean b);
}
