/*
 * Runs a live QR-code scanner: a CameraX preview plus frame analysis on the back camera, with each
 * frame decoded by an ML Kit scanner limited to QR codes. onResume binds the camera once and
 * restarts the scan-line animation; binding waits for the camera provider future and only happens
 * while the lifecycle is at least STARTED. Frames are analysed on one background thread. The first
 * decoded code goes to ScanListener and the camera is unbound, which clears started so the next
 * onResume binds again. scanImage runs the same scanner on a picked image, and onDestroy closes
 * the scanner and its executor.
 */
package app.scan2

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

/**
 * The context must also be a LifecycleOwner, because startCamera and bindCamera cast it; any other
 * Context throws ClassCastException at that cast.
 */
class CameraScanner(
    private val context: Context,
    private val capturePreview: PreviewView,
    private val captureScanLine: View,
    private val scanCropView: View,
    private val scanListener: ScanListener,
) : ScanController {
    /**
     * Stays null until the first provider future completes, so stopCamera does nothing before
     * then.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Only FORMAT_QR_CODE is requested, so other symbologies are not returned. Live frames and
     * scanImage share this one client.
     */
    private var barcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build(),
    )
    /**
     * A single thread analyses frames one at a time and in arrival order.
     */
    private var executor = Executors.newSingleThreadExecutor()
    /**
     * Set once onResume has asked for the camera. stopCamera clears it after a result so that a
     * later onResume rebinds.
     */
    private var started = false

    override fun onResume() {
        if (!started) {
            startCamera()
            started = true
        }
        // Posting defers the animation until the view is laid out, so createScanAnimation reads
        // the measured height of scanCropView rather than 0.
        captureScanLine.post {
            captureScanLine.startAnimation(createScanAnimation())
        }
    }

    override fun onPause() {
        // Only the animation stops here; the camera use cases are bound to the lifecycle owner and
        // follow its state.
        captureScanLine.clearAnimation()
    }

    override fun onDestroy() {
        barcodeScanner.close()
        // shutdown lets queued frame work finish but accepts no new tasks.
        executor.shutdown()
    }

    override fun startScanning() {
        // Binds again without changing started.
        startCamera()
    }

    private fun stopCamera() {
        // Unbinding detaches both preview and analysis, so no more frames reach scanFrame.
        cameraProvider?.unbindAll()
        started = false
    }

    private fun startCamera() {
        val owner = context as LifecycleOwner
        // Below STARTED nothing is bound and no error is reported.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val future = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor, so binding and error callbacks happen on the
            // main thread. By then the future is complete, so get() does not block. Failures from
            // either get() or binding go to onScanError.
            future.addListener(
                {
                    try {
                        val provider = future.get()
                        cameraProvider = provider
                        bindCamera(provider)
                    } catch (e: Exception) {
                        scanListener.onScanError(e)
                    }
                },
                ContextCompat.getMainExecutor(context),
            )
        }
    }

    private fun bindCamera(provider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(capturePreview.surfaceProvider)

        val selector = ResolutionSelector.Builder()
            .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
            .build()

        val analysis = ImageAnalysis.Builder()
            .setResolutionSelector(selector)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        analysis.setAnalyzer(executor) { imageProxy ->
            scanFrame(imageProxy)
        }

        // Clearing earlier bindings first keeps repeated startCamera calls from binding the same
        // use cases twice.
        provider.unbindAll()
        provider.bindToLifecycle(
            context as LifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview,
            analysis,
        )
    }

    /**
     * Reading imageProxy.image requires this opt-in.
     */
    @OptIn(ExperimentalGetImage::class)
    private fun scanFrame(imageProxy: ImageProxy) {
        // A frame without an underlying Image is skipped.
        val mediaImage = imageProxy.image ?: return
        try {
            // Passing the rotation lets the detector see the frame upright.
            val inputImage = InputImage.fromMediaImage(
                mediaImage,
                imageProxy.imageInfo.rotationDegrees,
            )
            // Detection is asynchronous; the complete listener closes the proxy after either
            // success or failure, and this releases the next frame.
            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    if (barcodes.isNotEmpty()) {
                        // Only the first detected code is used; a null displayValue is reported as
                        // empty text.
                        val result = barcodes[0].displayValue ?: ""
                        scanListener.onScanResult(result)
                        // Unbinding after a result yields one result per camera start.
                        stopCamera()
                    }
                }
                .addOnCompleteListener { imageProxy.close() }
        } catch (e: Exception) {
            // The proxy is closed here because the complete listener was never attached when setup
            // throws.
            imageProxy.close()
            scanListener.onScanError(e)
        }
    }

    /**
     * Decodes one image from a Uri. Every failure — loading the file, detection failing, or
     * finding no code — is reported as a new Exception carrying errorMsg rather than the cause. A
     * hit also unbinds the live camera.
     */
    override fun scanImage(context: Context, imageUri: Uri, errorMsg: String) {
        try {
            val inputImage = InputImage.fromFilePath(context, imageUri)
            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    if (barcodes.isNotEmpty()) {
                        val result = barcodes[0].displayValue ?: ""
                        scanListener.onScanResult(result)
                        stopCamera()
                    } else {
                        scanListener.onScanError(Exception(errorMsg))
                    }
                }
                .addOnFailureListener { e ->
                    scanListener.onScanError(Exception(errorMsg))
                }
        } catch (e: Exception) {
            e.printStackTrace()
            scanListener.onScanError(Exception(errorMsg))
        }
    }

    /**
     * Moves the line vertically from its start to scanCropView's height minus three bottom
     * margins, in pixels. For example, height 800 and margin 20 end at 740. One pass takes 4.5 s,
     * then it jumps back to the top and repeats forever.
     */
    private fun createScanAnimation(): TranslateAnimation {
        val params = captureScanLine.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = params.bottomMargin
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.ABSOLUTE,
            (scanCropView.measuredHeight - bottomMargin * 3).toFloat(),
        )
        animation.duration = 4500L
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        return animation
    }
}
