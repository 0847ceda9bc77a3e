package com.bravirel.utolibs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares photos for upload.
 */
public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * Scales the photo down so its longer side is at most 1280 px and saves it over the file as
     * JPEG. A file that can't be read is left as it is.
     */
    public static void processImage(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            ok = false;
            e.printStackTrace();
        }
        if (!ok || !tmp.renameTo(file)) {
            tmp.delete();
        }
    }
}
