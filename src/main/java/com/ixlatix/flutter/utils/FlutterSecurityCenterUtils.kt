/*
 * Handles the video and image steps of a reset-security-verification flow for calls that arrive
 * over a Flutter MethodChannel. Video capture and image cropping leave the app: they store the
 * caller's result in pendingResult, and onActivityResult finishes them once the host activity
 * forwards the result to it. Uploads run as coroutines kept per scene in jobs. Because this is an
 * object, all of this state is shared by every caller, so only one capture or crop can wait at a
 * time.
 */
package com.ixlatix.flutter.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import com.ixlatix.app.usercenter.security.AccountSecurityUseCase
import com.yalantis.ucrop.UCrop
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * Video and image steps of the reset-security-verification flow. Capture goes through the system
 * camera app; where no device can record, the call answers "not available".
 */
object FlutterSecurityCenterUtils {

    /**
     * These codes tell onActivityResult which flow a result belongs to; any other code leaves the
     * waiting call untouched.
     */
    private const val REQUEST_CAPTURE_VIDEO = 0x5C01
    private const val REQUEST_CROP_IMAGE = 0x5C02
    private const val NOT_AVAILABLE = "NOT_AVAILABLE"

    private var pendingResult: MethodChannel.Result? = null
    private var pendingOutputPath: String? = null
    private var pendingToken: String? = null
    private var pendingPrivateApi: Boolean? = null
    /**
     * Upload jobs by scene, image or video; a new upload of a scene replaces the entry without
     * cancelling the older job.
     */
    private val jobs = HashMap<String, Job>()

    fun extractVideoCover(videoPath: String, coverPath: String, result: MethodChannel.Result) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val frame = retriever.frameAtTime
            // A missing frame and any exception both answer null instead of an error, so the
            // caller cannot tell them apart.
            if (frame == null) {
                result.success(null)
                return
            }
            FileOutputStream(coverPath).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            result.success(coverPath)
        } catch (e: Exception) {
            result.success(null)
        } finally {
            retriever.release()
        }
    }

    fun captureVideo(
        activity: Activity?, outputPath: String, maxDuration: Long?, cameraDevice: String?,
        videoQuality: String?, result: MethodChannel.Result
    ) {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (activity == null || intent.resolveActivity(activity.packageManager) == null) {
            result.error(NOT_AVAILABLE, "video capture is not available", null)
            return
        }
        // Milliseconds become whole seconds, e.g. 15500 becomes 15.
        maxDuration?.let { intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (it / 1000).toInt()) }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, if (videoQuality == "low") 0 else 1)
        if (cameraDevice == "front") intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        // Answers any earlier waiting call with null before this one takes its place.
        replyPending(null)
        pendingResult = result
        pendingOutputPath = outputPath
        activity.startActivityForResult(intent, REQUEST_CAPTURE_VIDEO)
    }

    /** Drops the waiting capture or the running upload of a scene; the waiting call gets null. */
    fun cancelByType(scene: String?) {
        // A null scene cancels every job but leaves it in the map. Each cancelled job answers its
        // call with null through upload's completion handler, and a job that has already finished
        // is not answered again.
        if (scene == null) jobs.values.forEach { it.cancel() } else jobs.remove(scene)?.cancel()
        replyPending(null)
    }

    fun compressVideo(
        context: Context, inputPath: String, outputPath: String, minBytes: Long, maxBytes: Long,
        maxDuration: Long, result: MethodChannel.Result
    ) {
        val input = File(inputPath)
        val retriever = MediaMetadataRetriever()
        val duration = try {
            retriever.setDataSource(inputPath)
            // Unreadable metadata gives a duration of 0, which always passes the duration check,
            // so only the file size then decides.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
        // No encoder here: a video already within the bounds is passed on as it is.
        if (input.length() in minBytes..maxBytes && duration <= maxDuration) {
            // For example, a 20 MB file of 30000 ms with bounds of 1 to 50 MB and 60000 ms is
            // copied, overwriting outputPath; a 60 MB file gets NOT_AVAILABLE.
            input.copyTo(File(outputPath), true)
            result.success(outputPath)
        } else {
            result.error(NOT_AVAILABLE, "video compression is not available", null)
        }
    }

    fun processImage(
        activity: Activity?, path: String, submitAuthToken: String?, isPrivateApi: Boolean?,
        cropImage: Boolean, useCase: AccountSecurityUseCase, result: MethodChannel.Result
    ) {
        // Without cropping, or without an activity to start the crop from, the file at path is
        // uploaded as it is.
        if (!cropImage || activity == null) {
            upload("image", result) { useCase.uploadResetSecurityVerificationPhoto(submitAuthToken, path, isPrivateApi) }
            return
        }
        replyPending(null)
        pendingResult = result
        pendingToken = submitAuthToken
        pendingPrivateApi = isPrivateApi
        FileUploadHelper.startImageCrop(activity, Uri.fromFile(File(path)), REQUEST_CROP_IMAGE)
    }

    fun uploadVideo(
        path: String, submitAuthToken: String?, isPrivateApi: Boolean?,
        useCase: AccountSecurityUseCase, result: MethodChannel.Result
    ) {
        upload("video", result) { useCase.uploadResetSecurityVerificationVideo(submitAuthToken, path, isPrivateApi) }
    }

    fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?, useCase: AccountSecurityUseCase
    ) {
        // No waiting call means the result was already answered or the flow was not started here,
        // so the result is ignored.
        val result = pendingResult ?: return
        when (requestCode) {
            REQUEST_CAPTURE_VIDEO -> {
                val uri = data?.data
                val output = pendingOutputPath
                if (resultCode != Activity.RESULT_OK || uri == null || activity == null || output == null) {
                    replyPending(null)
                    return
                }
                // Cleared before copying so that a later replyPending cannot answer this call a
                // second time.
                pendingResult = null
                activity.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(output).use { input.copyTo(it) }
                }
                result.success(output)
            }
            REQUEST_CROP_IMAGE -> {
                val cropped = if (resultCode == Activity.RESULT_OK && data != null) UCrop.getOutput(data)?.path else null
                if (cropped == null) {
                    replyPending(null)
                    return
                }
                pendingResult = null
                // Copied into locals so the upload keeps these values even if a later processImage
                // overwrites the pending fields.
                val token = pendingToken
                val isPrivateApi = pendingPrivateApi
                upload("image", result) { useCase.uploadResetSecurityVerificationPhoto(token, cropped, isPrivateApi) }
            }
        }
    }

    private fun upload(scene: String, result: MethodChannel.Result, block: suspend () -> String?) {
        val job = CoroutineScope(Dispatchers.Main).launch { result.success(block()) }
        // Cancellation makes block end without reaching success, so this handler gives the call
        // its null answer.
        job.invokeOnCompletion { if (it is CancellationException) result.success(null) }
        jobs[scene] = job
    }

    private fun replyPending(value: Any?) {
        val result = pendingResult ?: return
        pendingResult = null
        result.success(value)
    }
}
