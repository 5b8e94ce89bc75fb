package com.velrirex.lab.security.secureqrcodescanner.playservices;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesCheck {

    private static final String logTag = PlayServicesCheck.class.getSimpleName();

    /**
     * Checks whether Google Play services are available on the device.
     * If they are not, shows the error dialog for the returned result code.
     */
    public static boolean checkPlayServices(Context appContext, Activity activity) {
        boolean result = false;
        // Request code given to the error dialog; a resolution started from it reports back to the
        // activity with 0.
        int RESOLUTION_REQUEST = 0;
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(appContext);

        if (resultCode == ConnectionResult.SUCCESS) {
            result = true;
            Log.d(logTag, "This phone has available google service inside");
        } else {
            Log.e(logTag, "This phone don't have available google service inside");
            apiAvailability.getErrorDialog(activity, resultCode, RESOLUTION_REQUEST).show();
        }
        // True only for SUCCESS; any other code shows the dialog and returns false.
        return result;
    }
}
