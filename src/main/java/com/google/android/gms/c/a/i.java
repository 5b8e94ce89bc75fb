package com.google.android.gms.c.a;

import android.os.IInterface;

/** @see com.google.android.gms.safetynet.internal.ISafetyNetService */
public interface i extends IInterface {
    
  void a(g callbacks);
  void a(g callbacks,
                      String apiKey,
                      int[] threatTypes,
                      int lookupInterval,
                      String uri);
}
