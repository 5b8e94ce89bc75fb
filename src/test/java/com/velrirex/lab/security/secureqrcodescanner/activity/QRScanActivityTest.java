/*
 * Robolectric tests of QRScanActivity, run with a single back camera and the flash feature set in
 * backCamera. start builds the screen and fires surfaceCreated on the preview's holder callbacks,
 * which lets the scanner view open the camera. frame then builds an NV21 preview frame, optionally
 * painting a code into its luminance plane. It pushes the frame through the camera's preview
 * callback and waits for the view's decode task. It returns the latest toast, which the tests take
 * as what was decoded. The camera and scan box are read from the view's private fields by
 * reflection.
 */
package com.velrirex.lab.security.secureqrcodescanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.velrirex.lab.security.secureqrcodescanner.R;
import com.velrirex.lab.security.secureqrcodescanner.service.ResultHandleService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QRScanActivityTest {
    /**
     * Set by start; every helper below reads it, so start must run first.
     */
    private QRScanActivity scanner;

    @Before
    public void backCamera() {
        // Clearing first leaves exactly one camera, id 0, facing back, for each test.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    /** A camera that another app holds: opening it fails. */
    @Implements(Camera.class)
    public static class CameraInUse extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    private void start() {
        scanner = Robolectric.buildActivity(QRScanActivity.class).setup().get();
        // The window shows the camera preview's surface, as a device's does once the screen is up.
        SurfaceView preview = scanner.findViewById(cn.bingoogolapple.qrcode.core.R.id.bgaqrcode_camera_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    private Camera camera() {
        // The view's private mCamera, read by reflection; it stays null when opening failed.
        return ReflectionHelpers.getField(scanner.findViewById(R.id.zbarview), "mCamera");
    }

    /**
     * Feeds the camera a preview frame that shows the code upright on the portrait screen, once
     * spotting has begun, and returns the toast it gave, if any.
     */
    private String frame(String text, BarcodeFormat format) throws Exception {
        // Advancing the main looper's clock by 1.5 s runs tasks posted with delays up to then,
        // before the frame is fed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Camera.Size size = camera().getParameters().getPreviewSize();
        // NV21 holds the full-size Y plane plus interleaved chroma at half that size. For a
        // 640×480 preview that is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 gives mid-grey luminance and neutral chroma, so a null text yields a blank frame
        // with no code.
        java.util.Arrays.fill(nv21, (byte) 128);
        if (text != null) {
            // The sensor's landscape frame holds the code turned a quarter, which the scanner turns back.
            BitMatrix code = new MultiFormatWriter().encode(text, format, size.height, size.width);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    // Frame pixel (x, y) takes code column size.height-1-y, row x. On a 640×480
                    // frame, pixel (0, 0) takes column 479, row 0. Dark modules become 0 and light
                    // ones 255; only the Y plane is written.
                    nv21[y * size.width + x] = code.get(size.height - 1 - y, x) ? 0 : (byte) 255;
                }
            }
        }
        // Resetting here lets a frame that decodes nothing return null rather than an earlier
        // toast.
        ShadowToast.reset();
        shadowOf(camera()).invokePreviewCallback(nv21);
        // mProcessDataTask is read after the callback. When no decoding started, as with spotting
        // stopped, it may be null and the wait is skipped.
        AsyncTask<?, ?, ?> decoding = ReflectionHelpers.getField(scanner.findViewById(R.id.zbarview), "mProcessDataTask");
        for (int i = 0; i < 500 && decoding != null && decoding.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private void click(int id) {
        scanner.findViewById(id).performClick();
    }

    @Test
    public void aDecodedCodeIsToastedVibratedAndHandedToTheResultService() throws Exception {
        start();
        // A blank frame gives no toast and leaves the screen open.
        assertNull("a blank frame gives nothing", frame(null, null));
        assertFalse(scanner.isFinishing());

        assertEquals("https://example.com/q", frame("https://example.com/q", BarcodeFormat.QR_CODE));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // A decode vibrates for 200 ms, starts ResultHandleService with the text as the result
        // extra, and finishes the screen.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ResultHandleService.class.getName(), service.getComponent().getClassName());
        assertEquals("https://example.com/q", service.getStringExtra("com.velrirex.security.EXTRA_RESULT_NAME"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theControlsDriveTheScanner() throws Exception {
        start();
        // Both stop buttons make frames go undecoded, and both start buttons resume decoding.
        click(R.id.stop_spot);
        assertNull(frame("spot", BarcodeFormat.QR_CODE));
        click(R.id.start_spot);
        assertEquals("spot", frame("spot", BarcodeFormat.QR_CODE));
        click(R.id.stop_spot_hiddenrect);
        assertNull(frame("spot", BarcodeFormat.QR_CODE));
        click(R.id.start_spot_showrect);
        assertEquals("spot", frame("spot", BarcodeFormat.QR_CODE));

        // Barcode style decodes CODE_128 but no longer QR codes, until scan_qrcode switches back.
        click(R.id.scan_barcode);
        assertEquals("CODE128-42", frame("CODE128-42", BarcodeFormat.CODE_128));
        assertNull(frame("qr", BarcodeFormat.QR_CODE));
        click(R.id.scan_qrcode);
        assertEquals("qr", frame("qr", BarcodeFormat.QR_CODE));

        // The modes are set on the camera's parameters before the click, and the chosen mode is
        // read back from them.
        shadowOf(camera().getParameters()).setSupportedFlashModes(
                Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF);
        click(R.id.open_flashlight);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());
        click(R.id.close_flashlight);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getParameters().getFlashMode());

        View zbarview = scanner.findViewById(R.id.zbarview);
        View rect = ReflectionHelpers.getField(zbarview, "mScanBoxView");
        click(R.id.hidden_rect);
        assertEquals(View.GONE, rect.getVisibility());
        click(R.id.show_rect);
        assertEquals(View.VISIBLE, rect.getVisibility());

        // The previewing camera is kept before stop_preview so the check reads that one. After
        // start_preview the field is read anew.
        Camera previewing = camera();
        click(R.id.stop_preview);
        assertFalse(shadowOf(previewing).isPreviewing());
        click(R.id.start_preview);
        assertTrue(shadowOf(camera()).isPreviewing());
    }

    @Test
    @Config(shadows = CameraInUse.class)
    public void aCameraThatCantBeOpenedIsLoggedAndTheScreenStays() {
        start();
        // Under CameraInUse no camera is held, an ERROR is logged under QRScanActivity, and the
        // screen does not finish.
        assertNull(camera());
        assertTrue(ShadowLog.getLogsForTag("QRScanActivity").stream().anyMatch(log -> log.type == Log.ERROR));
        assertFalse(scanner.isFinishing());
    }
}
