/*
 * Checks the launcher screen under Robolectric. It asks for the camera permission on resume and,
 * once the permission is granted, opens QRScanActivity two seconds after resume; a pause before
 * then stops this. Choreographer frames are paused, and the main looper is advanced by explicit
 * amounts measured from the recorded resume time.
 */
package com.velrirex.lab.security.secureqrcodescanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import com.velrirex.lab.security.secureqrcodescanner.activity.QRScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Uptime just before resume; idleUntil measures its offsets from this value.
     */
    private long resumedAt;

    /** Starts the manifest's launcher activity up to its resume, as the launcher would. */
    private ActivityController<? extends Activity> launch() throws Exception {
        // The splash fades in over 2 s; frames run as the clock moves, not all at once.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the activity name from the manifest's launcher entry, so the test follows
        // whichever activity is declared there.
        String launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        ActivityController<? extends Activity> splash =
                Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).create().start();
        // Recorded after create and start, so the two-second delay is measured from resume.
        resumedAt = SystemClock.uptimeMillis();
        splash.resume().visible();
        ShadowActivity shadow = shadowOf(splash.get());
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(CAMERA, shadow.getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity. getNextStartedActivity
        // consumes it, so later checks see only new starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        return splash;
    }

    private void idleUntil(long sinceResume) {
        // Advances the looper by the time still left until the target. For example, with resume at
        // 100 and the clock at 100, idleUntil(1999) runs 1999 ms and a following idleUntil(2000)
        // runs 1 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(resumedAt + sinceResume - SystemClock.uptimeMillis()));
    }

    @Test
    public void asksForTheCameraThenOpensTheScannerTwoSecondsAfterResume() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppStub);
        Activity splash = launch().get();
        ShadowActivity shadow = shadowOf(splash);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        splash.onRequestPermissionsResult(1, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        // Granting the permission must not trigger another permission request or any other start.
        assertNull("no second request", shadow.peekNextStartedActivity());

        idleUntil(1999);
        assertNull(shadow.peekNextStartedActivity());
        idleUntil(2000);
        assertEquals(QRScanActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aPauseBeforeTwoSecondsStartsNothing() throws Exception {
        ActivityController<? extends Activity> splash = launch();
        idleUntil(1999);
        // After pausing 1 ms before the deadline and then idling 5 s, nothing may have been
        // started.
        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
