/*
 * Watches a set of screenshot folders for new image files and reports each new screenshot to a
 * callback as a FileProvider content Uri. startWatching creates one FileObserver for each folder
 * that exists, taking the folder list from config or the defaults. Each observer filters created
 * or moved-in files by keyword, image extension, hidden flag and age, and drops recently seen
 * paths. It then waits one second on the main thread, checks that the file still exists and calls
 * the callback. stopWatching stops and discards all observers so that startWatching can build them
 * again.
 */
package app.screenshot

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.ixlatix.app.utils.AppConfigs
import java.io.File
import java.util.concurrent.ConcurrentLinkedDeque

class ScreenshotObserver(
    private val context: Context,
    private val onScreenshotCaptured: (Uri) -> Unit
) {
    /**
     * Holds the absolute paths already reported, capped at the latest 20, so a path that raises
     * more than one event is reported once while it stays here; it is concurrent because
     * FileObserver events arrive off the main thread.
     */
    private val recentPaths = ConcurrentLinkedDeque<String>()

    private val observers = mutableListOf<DirObserver>()
    private var isWatching = false
    private val defaultDirs = mutableListOf(
        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/Screenshots",
        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}/Screenshots",
        "${Environment.getExternalStorageDirectory().absolutePath}/Pictures/Screenshots",
        "${Environment.getExternalStorageDirectory().absolutePath}/DCIM/Screenshots",
        "${Environment.getExternalStorageDirectory().absolutePath}/DCIM/.HWScreenshots"
    )

    private val defaultKeywords = listOf(
        "screenshot","screencapture","screencap","screenshot_","screencapture_","screencap_",
        "screen-shot","screen_capture","screen_shot","screen-shot",
        "screen shot","screen-capture","screen capture","screen_cap","screen-cap","screen cap",
        "screenshots","screenrecorder",
        "截屏","截图","屏幕截图","螢幕截圖"
    )

    /**
     * These getters read the common config on each access; a null or empty folder or keyword list
     * falls back to the defaults, so the keyword list is never empty.
     */
    private val isScreenshotEnabled
        get() = AppConfigs.getCommonConfig().isScreenShotOpenBelowApi34
    private val screenshotDirs
        get() = AppConfigs.getCommonConfig().screenshotDirs?.takeIf { it.isNotEmpty() } ?: defaultDirs
    private val fileNameKeywords
        get() = AppConfigs.getCommonConfig().screenshotFileNameKeywords?.takeIf { it.isNotEmpty() } ?: defaultKeywords

    fun startWatching() {
        // When the feature is disabled this returns before touching isWatching, so a later call
        // can still start once it is enabled.
        if (!isScreenshotEnabled) return
        runCatching {
            // runCatching is inline, so this return leaves startWatching itself, which keeps a
            // second call from adding duplicate observers.
            if (isWatching) return

            screenshotDirs.forEach { dir ->
                val folder = File(dir)
                // Missing folders are skipped and not retried until stopWatching and
                // startWatching run again.
                if (folder.exists() && folder.isDirectory) {
                    DirObserver(dir).also {
                        it.startWatching()
                        observers.add(it)
                    }
                }
            }

            // Set even when no folder existed, so later calls do nothing until stopWatching.
            isWatching = true
        }
    }

    fun stopWatching() {
        runCatching {
            observers.forEach { it.stopWatching() }
            observers.clear()
            isWatching = false
        }
    }

    private inner class DirObserver(private val dir: String) :
        FileObserver(dir, CREATE or MOVED_TO) {
        override fun onEvent(event: Int, path: String?) {
            if (path == null) return
            // Any exception from filtering or scheduling is swallowed here so it does not
            // propagate out of onEvent.
            runCatching { onNewFile(path) }
        }

        private fun onNewFile(path: String) {
            val file = File(dir, path)
            if (!isScreenshot(file)) return

            // Check-then-add on the path: only the first event for a path schedules a
            // notification, and the oldest entry is dropped once the list passes 20.
            if (recentPaths.contains(file.absolutePath)) return
            recentPaths.add(file.absolutePath)
            if (recentPaths.size > 20) {
                recentPaths.removeFirst()
            }

            // The callback runs on the main thread one second after the event; sendUri checks
            // again that the file exists, so a file deleted in that second is never reported.
            Handler(Looper.getMainLooper()).postDelayed({
                notifyDelayed(path)
            }, 1000)
        }

        private fun notifyDelayed(path: String) {
            sendUri(path)
        }

        /**
         * Example: "Screenshot_1.PNG" modified 2 s ago passes, because the lowercased name
         * contains "screenshot" and ends in ".png" and 2000 < 5000 ms; the same file 6 s old
         * fails.
         */
        private fun isScreenshot(file: File): Boolean =
            !file.isHidden && matchesKeyword(file.name) && isRecent(file, 5000)

        private fun matchesKeyword(filename: String): Boolean {
            val name = filename.lowercase()
            val fileNameKeywords = fileNameKeywords
            if (fileNameKeywords.isEmpty()) return false
            return fileNameKeywords.any { name.contains(it) } && (
                    name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                    )
        }

        /**
         * File.lastModified returns 0 for a missing file, which makes the age huge and the result
         * false.
         */
        private fun isRecent(file: File, maxAgeMillis: Long): Boolean =
            System.currentTimeMillis() - file.lastModified() < maxAgeMillis

        private fun sendUri(filename: String) {
            runCatching {
                val file = File(dir,filename)
                if (!file.exists()) return
                // The authority is the package name plus ".fileprovider"; getUriForFile throws if
                // the file lies outside the provider's configured paths, and runCatching then
                // skips the callback.
                val uri = FileProvider.getUriForFile(
                    context, "${context.packageName}.fileprovider", file
                )
                onScreenshotCaptured(uri)
            }
        }
    }
}
