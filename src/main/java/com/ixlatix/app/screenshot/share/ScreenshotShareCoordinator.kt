/*
 * Turns screenshot events into share-preview dialogs for one FragmentActivity. On API 34+ it tries
 * the platform screen-capture callback first and falls back to a ScreenshotObserver only if
 * registration fails. Both sources go through scheduleCapture, which debounces events on the
 * main-thread handler. captureScreen then runs one capture at a time in the activity's
 * lifecycleScope. Call start and stop in pairs; release also resets the debounce clock and the
 * observer.
 */
package com.ixlatix.app.screenshot.share

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixlatix.mvvm.repo.TradePreferences
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import app.screenshot.ScreenshotObserver

class ScreenshotShareCoordinator(private val activity: FragmentActivity) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * This stays true from the launch of a capture until its coroutine ends, and while it is true
     * any other capture request is dropped.
     */
    private val capturing = AtomicBoolean(false)
    private var screenshotObserver: ScreenshotObserver? = null
    /**
     * Set when an event is accepted, not when the capture finishes, so an event that the
     * preference check later skips still opens a one-second quiet window.
     */
    private var lastCaptureTime = 0L
    private var screenCaptureCallback: Activity.ScreenCaptureCallback? = null

    fun release() {
        stop()
        // Dropping the observer makes the next start build a new one, and clearing the time lets
        // the first event after that pass the debounce.
        screenshotObserver = null
        lastCaptureTime = 0L
    }

    fun captureNow() {
        // Skips the debounce and the 100 ms delay but still honours the preference and the
        // single-capture flag.
        captureScreen(null)
    }

    fun start() {
        // When the callback registers, or was already registered, no observer is created; if
        // registration fails, the file observer is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && registerScreenCapture()) {
            return
        }
        if (screenshotObserver == null) {
            screenshotObserver = ScreenshotObserver(activity.applicationContext) { scheduleCapture(it) }
        }
        screenshotObserver?.startWatching()
    }

    fun stop() {
        // Clears any delayed capture still waiting, so no preview opens after stop.
        handler.removeCallbacksAndMessages(null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            unregisterScreenCapture()
        }
        screenshotObserver?.stopWatching()
    }

    private fun scheduleCapture(uri: Uri?) {
        val current = System.currentTimeMillis()
        // Example: events at t=0 and t=600 ms mean the second is dropped, while one at t=1200 ms
        // is accepted, because it is 1200 ms after the last accepted event.
        if (current - lastCaptureTime < 1000L) return
        lastCaptureTime = current
        // The 100 ms delay runs on the main looper, and the activity is checked again when it
        // fires, because the activity may have finished in the meantime.
        handler.postDelayed({ if (!activity.isFinishing && !activity.isDestroyed) captureScreen(uri) }, 100L)
    }

    private fun captureScreen(uri: Uri?) {
        if (!TradePreferences.getInstance().isScreenshotShareEnabled()) return
        // The flag is set before the launch, so two quick calls cannot both start a coroutine.
        if (!capturing.compareAndSet(false, true)) return

        activity.lifecycleScope.launch {
            try {
                ScreenshotImageProcessor.captureCurrentScreen(activity, uri)?.let(::showPreviewDialog)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                capturing.set(false)
            }
        }
    }

    private fun showPreviewDialog(previewBitmap: Bitmap) {
        // A recycled bitmap cannot be drawn, so no dialog is opened for it.
        if (previewBitmap.isRecycled) return
        ScreenshotShareDialog.show(activity.supportFragmentManager, previewBitmap)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun registerScreenCapture(): Boolean {
        // Reports success when a callback is already held, so start does not register a second
        // one.
        if (screenCaptureCallback != null) return true
        return runCatching {
            val callback = Activity.ScreenCaptureCallback {
                // Posting through the handler means stop can drop the capture before it runs.
                handler.post { scheduleCapture(null) }
            }
            activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
            screenCaptureCallback = callback
            true
        }.getOrDefault(false)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun unregisterScreenCapture() {
        val callback = screenCaptureCallback ?: return
        // A failing unregister is ignored, and the field is cleared anyway, so the next start
        // registers again.
        runCatching { activity.unregisterScreenCaptureCallback(callback) }
        screenCaptureCallback = null
    }

    companion object
}
