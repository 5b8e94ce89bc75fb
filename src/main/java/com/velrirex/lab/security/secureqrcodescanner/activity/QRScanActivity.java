/*
 * Runs a camera scanner view and sends each non-null decoded text as a broadcast to
 * ForegroundAppReceiver, then closes. onCreate binds the scanner and makes this activity its
 * delegate. onStart opens the camera and starts recognition with the scan frame shown, onStop
 * closes the camera, and onDestroy releases the scanner. onClick maps layout view ids directly to
 * scanner controls.
 */
package com.velrirex.lab.security.secureqrcodescanner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.velrirex.lab.security.secureqrcodescanner.R;
import com.velrirex.lab.security.secureqrcodescanner.receiver.ForegroundAppReceiver;

/*
Scan QR Code and broadcast the result
 */
public class QRScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private static final String logTag = QRScanActivity.class.getSimpleName();

    /**
     * Application context used to address and send the result broadcast.
     */
    private Context appContext;

    private QRCodeView scannerView;

    /**
     * A 200 millisecond vibration as feedback when a code is decoded.
     */
    private void vibrate(){
        Vibrator vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The scanner calls this with the decoded text. Logging, the toast and the vibration all
        // happen before the null check.
        Log.i(logTag, "result as:" + result);
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        vibrate();
        // Only a non-null result is sent. The intent names the receiver class explicitly, and the
        // extra key is the same string DetailActivity reads from its intent.
        if(result != null){
            Intent intent = new Intent();
            intent.setClass(appContext, ForegroundAppReceiver.class);
            intent.setAction("com.velrirex.lab.security.secureqrcodescanner.SECURIY_LAUNCHER");
            intent.putExtra("com.velrirex.security.EXTRA_RESULT_NAME", result);
            appContext.sendBroadcast(intent);
            // The scanner closes after sending, so another scan needs a new QRScanActivity, such
            // as the one DetailActivity's rescan starts.
            finish();
        }else {
            Log.i(logTag, "result is null, no need to send broadcast!!!");
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera open failures are only logged; the activity stays open without a preview.
        Log.e(logTag, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each case maps one view id to one scanner call, and unknown ids do nothing. start_preview
     * and stop_preview make the same camera calls as onStart and onStop.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_spot:
                scannerView.startSpot();
                break;
            case R.id.stop_spot:
                scannerView.stopSpot();
                break;
            case R.id.start_spot_showrect:
                scannerView.startSpotAndShowRect();
                break;
            case R.id.stop_spot_hiddenrect:
                scannerView.stopSpotAndHiddenRect();
                break;
            case R.id.show_rect:
                scannerView.showScanRect();
                break;
            case R.id.hidden_rect:
                scannerView.hiddenScanRect();
                break;
            case R.id.start_preview:
                scannerView.startCamera();
                break;
            case R.id.stop_preview:
                scannerView.stopCamera();
                break;
            case R.id.open_flashlight:
                scannerView.openFlashlight();
                break;
            case R.id.close_flashlight:
                scannerView.closeFlashlight();
                break;
            case R.id.scan_barcode:
                scannerView.changeToScanBarcodeStyle();
                break;
            case R.id.scan_qrcode:
                scannerView.changeToScanQRCodeStyle();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appContext = getApplicationContext();

        // The layout's ZBarView is the scanner; setting this as delegate routes scan callbacks here.
        scannerView = findViewById(R.id.zbarview);
        scannerView.setDelegate(this);
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before super.onDestroy().
        scannerView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen repeats startCamera() and
        // startSpotAndShowRect(); onStop calls stopCamera(),
        // the same call as stop_preview.
        scannerView.startCamera();
        scannerView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is closed before super.onStop() and opened again in onStart.
        scannerView.stopCamera();
        super.onStop();
    }


}
