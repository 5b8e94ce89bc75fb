/*
 * Connects to the SafetyNet service through the GmsClient base and sends URL lookups to it. The
 * overrides supply the base with the start action, the descriptor and a way to wrap the bound
 * binder. lookupUri fills in a missing API key from the app's manifest meta-data, converts the
 * threat list to an array and calls the service through getService(), so it needs a connected
 * client.
 */
package com.google.android.gms.internal.safetynet;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.List;

/**
 * Brokers communication with the SafetyNet service.
 */
public final class SafetyNetClientImpl extends com.google.android.gms.common.internal.GmsClient {
    /**
     * Used to reach the PackageManager and the package name when reading manifest meta-data.
     */
    private final Context context;

    public SafetyNetClientImpl(Context context, Looper looper,
                      com.google.android.gms.common.internal.ClientSettings clientSettings,
                      com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connected, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener disconnected) {
        super(context, looper, 45, clientSettings, connected, disconnected);
        this.context = context;
    }

  @Override
  protected final IInterface createServiceInterface(IBinder binder) {
    com.google.android.gms.internal.safetynet.ISafetyNetService service;
      
      if (binder == null) {
        return null;
      }

      // A service object living in this process is used directly; a remote binder is wrapped in
      // SafetyNetServiceProxy.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.safetynet.internal.ISafetyNetService");
      if ((localInterface instanceof com.google.android.gms.internal.safetynet.ISafetyNetService)) {
        service = (com.google.android.gms.internal.safetynet.ISafetyNetService) localInterface;
      } else {
        service = new com.google.android.gms.internal.safetynet.SafetyNetServiceProxy(binder);
      }
      return service;
  }
  
  @Override
  public final int getMinApkVersion()
  {
    return 12200000;
  }
  
  
  @Override
  protected final String getStartServiceAction()
  {
    return "com.google.android.gms.safetynet.service.START";
  }
  
  @Override
  protected final String getServiceDescriptor()
  {
    return "com.google.android.gms.safetynet.internal.ISafetyNetService";
  }

    /**
     * Read a <meta-data> entry from the application's AndroidManifest.xml with the specified name.
     */
    protected final String readMetaData(String name) {
        // Any step can come up empty: no PackageManager, an unknown package, no ApplicationInfo,
        // no meta-data Bundle or no entry. Each of these cases returns null.
        PackageManager pm = this.context.getPackageManager();
        if (pm == null) return null;

        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ex) {
            return null;
        }
        if (appInfo == null) return null;

        Bundle bundle = appInfo.metaData;
        if (bundle == null) return null;

        // The cast expects a string value; a meta-data entry of another type, such as an integer,
        // would throw ClassCastException.
        return (String) bundle.get(name);
    }

  public final void lookupUri(com.google.android.gms.internal.safetynet.ISafetyNetCallbacks callbacks,
                                    List<Integer> threatList,
                                    int lookupInterval,
                                    String uri,
                                    String apiKey) {
    String localApiKey = apiKey;

    // Only a null key is replaced, so an empty string is sent as it is. If the manifest has no
    // entry, the key stays null.
    if (localApiKey == null) {
      localApiKey = readMetaData("com.google.android.safetynet.API_KEY");
    }

    // Unboxes each element in list order, so [5, 2] becomes {5, 2}; a null element would throw
    // NullPointerException.
    int[] threatTypes = new int[threatList.size()];
    for(int i = 0; i < threatList.size(); i++)
    {
      threatTypes[i] = threatList.get(i);
    }

      ((com.google.android.gms.internal.safetynet.ISafetyNetService)this.getService()).lookupUri(callbacks, localApiKey, threatTypes,
              lookupInterval, uri);
    
  }
}
