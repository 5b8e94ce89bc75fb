/*
 * Shows a splash screen that fades in while the camera permission is requested, then opens the
 * scanner after a two-second delay. onCreate creates the handler and the launch runnable. onStart
 * asks for the camera permission if it is missing. onResume starts a 2000 ms fade and posts the
 * launch with the same delay, and onPause removes the pending launch. Leaving the screen early
 * therefore cancels the launch, and returning posts it again. Permission results are passed on to
 * EasyPermissions.
 */
package com.velrirex.lab.security.secureqrcodescanner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.velrirex.lab.security.secureqrcodescanner.R;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String logTag = SplashActivity.class.getSimpleName();

    private Context appContext;

    private Handler handler;
    private LaunchScannerRunnable launchTask;

    /**
     * Must run in onCreate, before onResume, which posts launchTask only when both fields are set.
     */
    private void initState(){
        handler = new Handler();
        launchTask = new LaunchScannerRunnable();
    }

    /**
     * request scan-qrcode permissions
     */
    @AfterPermissionGranted(
            value = 1
    )
    private void requestCodeQRCodePermissions() {
        String[] perms = {android.Manifest.permission.CAMERA};
        // Request code 1 matches the @AfterPermissionGranted value, so after a grant
        // EasyPermissions calls this method again; hasPermissions is then true and nothing more is
        // requested.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, appContext.getString(R.string.permission_tips), 1, perms);
        }
    }

    /**
     * Posted by onResume with a 2000 ms delay. It starts the scanner, finishes the splash so Back
     * does not return to it, and then applies the slide transition.
     */
    class LaunchScannerRunnable implements Runnable{

        @Override
        public void run() {
            Intent intent = new Intent(SplashActivity.this, QRScanActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_right_out);
        }

    }

    /**
     * Grant and denial are both ignored here; the scanner launch runs on its timer either way.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        appContext = getApplicationContext();

        initState();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The permission dialog pauses this activity, so the pending launch is removed here and
        // posted again with a fresh 2000 ms delay when onResume runs after the dialog closes.
        if(handler != null && launchTask != null){
            handler.removeCallbacks(launchTask);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes results to EasyPermissions, which calls the callbacks above and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fades from 40% to full opacity over 2000 ms, the same length as the launch delay below.
        AlphaAnimation showAnim = new AlphaAnimation(0.4f, 1.0f);
        showAnim.setDuration(2000);

        LinearLayout rootLayout = findViewById(R.id.splash_layout);
        rootLayout.setAnimation(showAnim);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });

        if(handler != null && launchTask != null) {
            handler.postDelayed(launchTask, 2000);
        }
    }

    @Override
    protected void onStart () {
        super.onStart();
        // Runs on every start, so the request is repeated whenever the splash comes back to the
        // foreground while the permission is still missing.
        requestCodeQRCodePermissions();
    }

}
