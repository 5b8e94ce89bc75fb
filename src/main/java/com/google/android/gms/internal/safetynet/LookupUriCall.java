/*
 * Holds one URL lookup's arguments from SafetyNetApiImpl.lookupUri until the API client runs it,
 * then hands them with the callbacks to SafetyNetClientImpl.
 */
package com.google.android.gms.internal.safetynet;

import java.util.ArrayList;
import java.util.List;

final class LookupUriCall extends SafetyNetApiImpl.SafeBrowsingCall {
  private final String apiKey;
  private final int[] threatTypes;
  private final int lookupInterval;
  private final String uri;

  /**
   * The argument order differs from both SafetyNetApiImpl.lookupUri and the client's lookupUri.
   * Because uri and apiKey are both Strings, a swap still compiles.
   */
  LookupUriCall(com.google.android.gms.common.api.GoogleApiClient client,
                     int[] threatTypes,
                     int lookupInterval,
                     String uri,
                     String apiKey) {
    super(client);
    this.threatTypes = threatTypes;
    this.lookupInterval = lookupInterval;
    this.uri = uri;
    this.apiKey = apiKey;
  }

  @Override
  protected final void doExecute(com.google.android.gms.common.api.Api.Client apiClient) {
    SafetyNetClientImpl client = (SafetyNetClientImpl) apiClient;
    
    List<Integer> types = new ArrayList<Integer>();
    for (int i : this.threatTypes) { 
      types.add(i);
    }
    client.lookupUri(this.callbacks, types, this.lookupInterval, this.uri, this.apiKey);
  }
}
