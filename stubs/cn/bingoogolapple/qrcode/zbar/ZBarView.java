/*
 * Decodes preview frames with ZXing's MultiFormatReader over the whole frame, QR only or the
 * listed one-dimensional formats by scan style, where the library's ZBarView uses the native ZBar
 * scanner.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the BGAQRCode library's ZBar scanner view, which no registry serves (its core,
 * QRCodeView, is served): it decodes the camera's preview frames with ZXing.
 */
public class ZBarView extends QRCodeView {
    private static final Map<DecodeHintType, Object> QR_HINTS = hints(BarcodeFormat.QR_CODE);
    private static final Map<DecodeHintType, Object> BARCODE_HINTS = hints(BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static Map<DecodeHintType, Object> hints(BarcodeFormat... formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return Collections.unmodifiableMap(hints);
    }

    /** The text of the code in the frame's luminance, or null for none. */
    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return new MultiFormatReader()
                    .decode(new BinaryBitmap(new HybridBinarizer(source)), getIsScanBarcodeStyle() ? BARCODE_HINTS : QR_HINTS)
                    .getText();
        } catch (ReaderException ex) {
            return null;
        }
    }
}
