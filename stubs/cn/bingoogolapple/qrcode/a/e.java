package cn.bingoogolapple.qrcode.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the BGAQRCode library's scanner view, which no registry serves: it shows the
 * back camera's preview with a scan rect over it and, while spotting, hands each preview frame
 * to {@link #decode} and the text found to the delegate on the main thread.
 */
public abstract class e extends FrameLayout implements Camera.PreviewCallback {

    /** Told of each code found, and of a camera that can't be opened. */
    public interface a {
        void a(String result);

        void b_();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SurfaceView preview;
    private final View scanRect;
    private a delegate;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean spotting;
    private boolean barcodeMode;

    public e(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        addView(preview);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(4, Color.GREEN);
        scanRect = new View(context);
        scanRect.setBackground(frame);
        int side = (int) (240 * getResources().getDisplayMetrics().density);
        addView(scanRect, new LayoutParams(side, side, Gravity.CENTER));
    }

    /** The text of the code in an NV21 frame, or null for none. */
    protected abstract String decode(byte[] nv21, int width, int height, boolean barcode);

    public void setDelegate(a delegate) {
        this.delegate = delegate;
    }

    /** Shows the scan rect. */
    public void a() {
        scanRect.setVisibility(VISIBLE);
    }

    /** Hides the scan rect. */
    public void b() {
        scanRect.setVisibility(GONE);
    }

    /** Opens the back camera and starts its preview; the delegate hears of a camera that can't be opened. */
    public void c() {
        if (camera != null) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(id);
                }
            }
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewDisplay(preview.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception ex) {
            camera = null;
            if (delegate != null) {
                delegate.b_();
            }
        }
    }

    /** Stops the preview and releases the camera. */
    public void d() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Starts spotting codes in the preview. */
    public void e() {
        spotting = true;
    }

    /** Stops spotting codes. */
    public void f() {
        spotting = false;
    }

    /** Stops spotting and hides the scan rect. */
    public void g() {
        f();
        b();
    }

    /** Starts spotting and shows the scan rect. */
    public void h() {
        e();
        a();
    }

    /** Turns the flashlight on. */
    public void i() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    /** Turns the flashlight off. */
    public void j() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    /** Releases the camera and the delegate. */
    public void k() {
        d();
        delegate = null;
    }

    /** Spots barcodes. */
    public void m() {
        barcodeMode = true;
    }

    /** Spots QR codes. */
    public void n() {
        barcodeMode = false;
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (!spotting || delegate == null) {
            return;
        }
        final String result = decode(data, previewSize.width, previewSize.height, barcodeMode);
        if (result != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.a(result);
                    }
                }
            });
        }
    }
}
