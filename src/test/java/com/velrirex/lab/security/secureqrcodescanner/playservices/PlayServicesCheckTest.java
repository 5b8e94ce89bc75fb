/*
 * Tests PlayServicesCheck.checkPlayServices on a bare Activity. Without the Play services package
 * it returns false and shows an error dialog. Once the package is installed on the shadow package
 * manager, it returns true and shows no dialog.
 */
package com.velrirex.lab.security.secureqrcodescanner.playservices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesCheckTest {

    @Test
    public void trueWithPlayServicesElseFalseWithTheErrorDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(PlayServicesCheck.checkPlayServices(activity.getApplicationContext(), activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Clearing the recorded dialog lets the final null check concern only the second call.
        ShadowDialog.reset();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(gms);
        assertTrue(PlayServicesCheck.checkPlayServices(activity.getApplicationContext(), activity));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
