/*
 * Declares the two requests sent to the SafetyNet service; each takes the callbacks object through
 * which the service later replies.
 */
package com.google.android.gms.internal.safetynet;

import android.os.IInterface;

/** @see com.google.android.gms.safetynet.internal.ISafetyNetService */
public interface ISafetyNetService extends IInterface {
    
  void initSafeBrowsing(ISafetyNetCallbacks callbacks);
  void lookupUri(ISafetyNetCallbacks callbacks,
                      String apiKey,
                      int[] threatTypes,
                      int lookupInterval,
                      String uri);
}
