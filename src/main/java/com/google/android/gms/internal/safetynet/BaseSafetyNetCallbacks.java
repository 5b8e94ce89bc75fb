/*
 * Supplies a default for every ISafetyNetCallbacks method. A subclass of SafetyNetCallbacksStub
 * then needs only to override the replies it expects, and an incoming call to any other method
 * throws out of the stub's dispatch.
 */
package com.google.android.gms.internal.safetynet;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;
import com.google.android.gms.safetynet.zzh;

/**
 * An ISafetyNetCallbacks implementation that throws `UnsupportedOperationException` on every call.
 *
 * Subclasses override only the calls they handle; the ones they don't handle
 * will throw `UnsupportedOperationException` when invoked.
 */
public class BaseSafetyNetCallbacks extends SafetyNetCallbacksStub {
  /**
   * A subclass that expects the reply decoded from code 11 must override this, or receiving it
   * throws.
   */
  @Override public void onInitSafeBrowsing(Status status) {
    throw new UnsupportedOperationException();
  }
  @Override public void onSafeBrowsingData(Status status, SafeBrowsingData data){
    throw new UnsupportedOperationException();
  }
  @Override public void a(Status status, zza data) {
    throw new UnsupportedOperationException();
  }
  @Override public void a(Status status, zzd data) {
    throw new UnsupportedOperationException();
  }
  @Override public void a(Status status, zzf data) {
    throw new UnsupportedOperationException();
  }
  /**
   * Declared final, so no subclass can handle this overload and it throws on every call; the same
   * holds for a(String) and b(Status, boolean) below.
   */
  @Override public final void a(Status status, zzh data) {
    throw new UnsupportedOperationException();
  }
  @Override public void a(Status status, boolean b) {
    throw new UnsupportedOperationException();
  }
  @Override public final void a(String message) {
    throw new UnsupportedOperationException();
  }
  @Override public final void b(Status status, boolean b) {
    throw new UnsupportedOperationException();
  }
}
