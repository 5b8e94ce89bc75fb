package com.google.android.gms.c.a;

import java.util.ArrayList;
import java.util.List;

final class l extends k.a {
  private final String f;
  private final int[] c;
  private final int d;
  private final String e;

  l(com.google.android.gms.common.api.GoogleApiClient client,
                     int[] threatTypes,
                     int mode,
                     String uri,
                     String apiKey) {
    super(client);
    this.c = threatTypes;
    this.d = mode;
    this.e = uri;
    this.f = apiKey;
  }

  @Override
  protected final void doExecute(com.google.android.gms.common.api.Api.Client apiClient) {
    n client = (n) apiClient;
    
    List<Integer> types = new ArrayList<Integer>();
    for (int i : this.c) { 
      types.add(i);
    }
    client.a(this.b, types, this.d, this.e, this.f);
  }
}
