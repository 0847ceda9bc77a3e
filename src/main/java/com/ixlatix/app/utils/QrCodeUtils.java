/*
 * Renders text as a square QR code bitmap with ZXing. The content is encoded into a BitMatrix,
 * each cell becomes an opaque black or white ARGB pixel, and the pixels are copied into a new
 * Bitmap. Two shortcuts fix the size at 500 pixels, one of them with margin 0.
 */
package com.ixlatix.app.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    public static Bitmap createQrBitmap(String content) {
        return encodeQrBitmap(content, 500, 0);
    }

    public static Bitmap createQrBitmapWithMargin(String content, int margin) {
        return encodeQrBitmap(content, 500, margin);
    }

    public static Bitmap encodeQrBitmap(String content, int widthPixels, int marginPixels) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // Content is encoded as UTF-8; the margin is passed as the string form of the int.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, String.valueOf(marginPixels));
            BitMatrix bitMatrix = new QRCodeWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    widthPixels,
                    widthPixels,
                    hints);
            // Holds one int per pixel in row-major order: at 500 that is 250,000 entries, and the
            // pixel at row 2, column 3 sits at index 2*500+3 = 1003.
            int[] pixels = new int[widthPixels * widthPixels];
            for (int row = 0; row < widthPixels; row++) {
                for (int col = 0; col < widthPixels; col++) {
                    // BitMatrix.get takes x before y, hence col before row.
                    if (bitMatrix.get(col, row)) {
                        // -16777216 is 0xFF000000, opaque black (Color.BLACK); -1 is 0xFFFFFFFF,
                        // opaque white.
                        pixels[row * widthPixels + col] = -16777216;
                    } else {
                        pixels[row * widthPixels + col] = -1;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPixels, widthPixels, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPixels, 0, 0, widthPixels, widthPixels);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Only WriterException is caught and turned into null, so callers must handle a null
            // bitmap.
            return null;
        }
    }
}
