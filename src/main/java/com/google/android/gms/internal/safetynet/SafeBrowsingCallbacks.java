/*
 * Completes a SafeBrowsingCall when the service answers a lookup, turning the reply's status and
 * data into the call's result.
 */
package com.google.android.gms.internal.safetynet;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;

final class SafeBrowsingCallbacks extends BaseSafetyNetCallbacks {
  private final SafetyNetApiImpl.SafeBrowsingCall operation;

  SafeBrowsingCallbacks(SafetyNetApiImpl.SafeBrowsingCall operation) {
    super();
    this.operation = operation;
  }

  @Override
  public final void onSafeBrowsingData(Status status, SafeBrowsingData safeBrowsingData) {
    // If the status is a success but the data is null, the result's status becomes INTERNAL_ERROR.
    operation.setResult(new SafetyNetApiImpl.SafeBrowsingResultImpl(status, safeBrowsingData));
  }
}
