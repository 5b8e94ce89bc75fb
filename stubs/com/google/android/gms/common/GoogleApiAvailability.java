package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Play services client library: Play services are available when their
 * package is installed on the device.
 */
public class GoogleApiAvailability {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** A plain dialog naming the problem; requestCode is kept for a resolution it doesn't offer. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        String problem = errorCode == ConnectionResult.SERVICE_MISSING
                ? "Google Play services are missing on this device."
                : "Google Play services are unavailable (code " + errorCode + ").";
        return new AlertDialog.Builder(activity)
                .setMessage(problem)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
