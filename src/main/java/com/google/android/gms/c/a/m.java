package com.google.android.gms.c.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;

final class m extends e {
  private final k.a a;

  m(k.a operation) {
    super();
    this.a = operation;
  }

  @Override
  public final void a(Status status, SafeBrowsingData safeBrowsingData) {
    a.b(new k.b(status, safeBrowsingData));
  }
}
