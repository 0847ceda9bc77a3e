/*
 * Copies the pixels of an activity's window into a new bitmap with PixelCopy and reports success
 * or failure through a callback. The copy result arrives on a temporary HandlerThread, so both
 * callbacks run off the main thread. That thread is shut down once a result or an exception has
 * been handled.
 */
package com.ixlatix.app.screenshot.share.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class PixelCopyCapture {

    public interface CaptureCallback {
        void onCaptureSucceeded(@NonNull Bitmap image);

        void onCaptureFailed();
    }

    // 使用PixelCopy截取窗口
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void captureWindow(Activity activity, CaptureCallback captureCallback) {
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        // A decor view with zero width or height has not been laid out, and a bitmap cannot be
        // created with a zero dimension, so the capture fails at once.
        if (width == 0 || height == 0) {
            captureCallback.onCaptureFailed();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        try {
            PixelCopy.request(activity.getWindow(), bitmap, copyResult -> {
                onPixelCopyFinished(captureCallback, bitmap, handlerThread, copyResult);
            }, new Handler(handlerThread.getLooper()));

        } catch (Exception exception) {
            exception.printStackTrace();
            // When the request throws, no result callback will come, so the thread is stopped here
            // instead.
            handlerThread.quitSafely();
            captureCallback.onCaptureFailed();
        }
    }

    private static void onPixelCopyFinished(
            CaptureCallback captureCallback,
            Bitmap bitmap,
            HandlerThread handlerThread,
            int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            captureCallback.onCaptureSucceeded(bitmap);
        } else {
            captureCallback.onCaptureFailed();
        }
        handlerThread.quitSafely();
    }
}
