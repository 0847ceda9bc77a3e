/*
 * Keeps a per-tab cache of GIF resources keyed by list position, and writes a watermarked copy of
 * a cached GIF into public DCIM storage. Callers first call setBackgroundMedia or initTabItems to
 * create one slot per media entry. They then hand decoded GifDrawables in through setGifResource
 * and toggle load state with setLoading. saveGifFileWithWaterMark checks the slot, marks it busy,
 * runs the decode, overlay and encode work on an IO thread, and reports start, success or failure
 * to the listener on the main thread.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.SparseArray

import androidx.core.graphics.scale

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity.BackgroundMediaBean

import app.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.gifencoder.AnimatedGifEncoder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import app.log.AppLog

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.lang.ref.WeakReference

class GifMakerHelper(
    private val context: Context,
    gifMakeListener: GifMakeListener,
) {

    companion object

    /**
     * Callbacks for one save run; each carries the list position the save was started for.
     */
    interface GifMakeListener {
        fun onGifSaveStart(position: Int)
        fun onGifSaved(position: Int)
        fun onGifSaveError(position: Int)
    }

    /**
     * 按 tab 各自缓存每个位置的 resource
     */
    private var gifCacheByTab: SparseArray<SparseArray<PositionResourceModel>> =
        SparseArray()

    /**
     * 当前 GIF 所属 tab。
     */
    private var currentTab: Int = 0

    /**
     * Reads the slot map of currentTab; for a tab that was never initialized it returns a new
     * empty SparseArray, so writes through it are not kept in the cache.
     */
    private val currentTabItems: SparseArray<PositionResourceModel>
        get() = gifCacheByTab[currentTab] ?: SparseArray()

    /**
     * Only tabs 0 and 1 get their own slots; any other index, for example 5, shares tab 0's slots.
     */
    private fun toTabKey(tabPosition: Int): Int = when (tabPosition) {
        0 -> 0; 1 -> 1; else -> 0
    }

    /**
     * The listener is held weakly, so the helper does not keep it alive, and callbacks are skipped
     * once it has been collected.
     */
    val listenerRef = WeakReference<GifMakeListener>(gifMakeListener)

    /**
     * The first resource wins: a later call for a position that already holds a GifDrawable leaves
     * the stored one in place.
     */
    fun setGifResource(position: Int, gifResource: GifDrawable) {
        if (currentTabItems[position].resource == null) {
            currentTabItems[position].resource = gifResource
        }
    }

    data class PositionResourceModel(
        val position: Int,
        var resource: GifDrawable? = null,
        var isGifLoadLoading: Boolean = false,
        var isGifMakerLoading: Boolean = false
    )

    /**
     * A position counts as busy while its GIF is loading or while a watermarked copy of it is
     * being written.
     */
    fun isLoading(position: Int): Boolean = currentTabItems[position].isGifLoadLoading || currentTabItems[position].isGifMakerLoading

    @SuppressLint("CheckResult")
    fun setBackgroundMedia(backgroundMedia: List<BackgroundMediaBean>?) {
        initTabItems(0, backgroundMedia)
        // Set again here because initTabItems returns early for null or empty media without
        // touching currentTab.
        currentTab = 0
    }

    @SuppressLint("CheckResult")
    fun saveGifFileWithWaterMark(waterMark: Bitmap, position: Int) {

        // Nothing can be saved before the current tab has slots.
        if (currentTabItems.size() == 0) {
            return
        }

        if (currentTabItems[position].resource == null) {
            AppLog.tag("GifMakerHelper").warn("saveGifFileWithWaterMark : resource == NULL.")
            return
        }

        // Drops the request while the GIF is still loading or while an earlier save for this
        // position is running.
        if (isLoading(position)) return

        // 把 tab 绑定到本次保存
        val tab = currentTab
        // The flag is set on the calling thread before the work is scheduled, so a repeated
        // request hits the isLoading check above. The handlers clear it on the captured tab, so
        // switching tabs during a save still clears this slot.
        gifCacheByTab[tab]?.get(position)?.isGifMakerLoading = true

        AppLog.tag("GifMakerHelper").debug("saveGifFileWithWaterMark START")

        // writeWatermarkedGif runs in doOnNext on the IO scheduler; if it throws, onNext is
        // skipped and onError is delivered on the main thread.
        Observable.just(position)
            .doOnNext {
                writeWatermarkedGif(waterMark, position)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Int> {
                // onSubscribe runs on the subscribing thread, so onGifSaveStart fires before the
                // IO work begins.
                override fun onSubscribe(d: Disposable) {
                    listenerRef.get()?.onGifSaveStart(position)
                }

                override fun onNext(t: Int) {
                    gifCacheByTab[tab]?.get(position)?.isGifMakerLoading = false
                    listenerRef.get()?.onGifSaved(position)
                }

                override fun onError(e: Throwable) {
                    gifCacheByTab[tab]?.get(position)?.isGifMakerLoading = false
                    listenerRef.get()?.onGifSaveError(position)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Creates a new file named from the current millis and the position, such as
     * <millis>_3_result.gif. From Android Q on it inserts a MediaStore image row under DCIM and
     * opens that row's stream; on earlier versions it writes straight to the public DCIM
     * directory. A failure is logged and gives a FilePair whose missing fields stay null.
     */
    private fun openGifOutput(position: Int): FilePair {
        var os: OutputStream? = null
        var uri: Uri? = null
        try {
            val fileName = "${System.currentTimeMillis()}_${position}_result.gif"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                }
                // insert can return null, in which case no stream is opened and os stays null.
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    os = resolver.openOutputStream(uri)
                }
            } else {
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val file = File(path, fileName)
                os = FileOutputStream(file)
                uri = Uri.fromFile(file)
            }
        } catch (e: Exception) {
            AppLog.tag("GifMakerHelper").error("innerSaveGif getFilePair error : %s", e.message)
        }
        return FilePair(os, uri)
    }

    /**
     * Decodes the cached GIF buffer frame by frame, draws the watermark over each frame, and
     * re-encodes the frames with their original delays into the stream from openGifOutput; the
     * file is then announced to the media scanner.
     */
    private fun writeWatermarkedGif(waterMark: Bitmap, position: Int) {
        val target = currentTabItems[position].resource ?: return
        try {
            val pair = openGifOutput(position)
            val outPut = pair.os ?: throw IllegalStateException("getFilePair OS NULL")
            // use closes the output stream even when decoding or encoding throws.
            outPut.use { os ->
                val time = System.currentTimeMillis()
                val gifHandle = GifDecoder(InputSource.DirectByteBufferSource(target.buffer))
                val count = gifHandle.numberOfFrames
                val bitmapPool = Glide.get(context).bitmapPool
                // The first frame is decoded only to learn the canvas size; the watermark is
                // scaled to exactly that size, so it is stretched to the GIF's aspect ratio.
                val firstFrame = gifHandle.frameBitmap(0)
                val width = firstFrame.width
                val height = firstFrame.height
                firstFrame.recycle()
                val bitMark = waterMark.scale(width, height, true)
                val encoder = AnimatedGifEncoder().apply {
                    // A repeat count of 0 makes the GIF loop forever; quality 2 is the encoder's
                    // colour sampling step, where lower values are finer and slower.
                    setRepeat(0)
                    setQuality(2)
                    start(os)
                }
                val paint = Paint().apply { isAntiAlias = true }
                for (index in 0 until count) {
                    val frame = gifHandle.frameBitmap(index)
                    // Each output frame is drawn into a pooled RGB_565 bitmap, which has no alpha
                    // channel, and is returned to Glide's pool after encoding so the frames reuse
                    // memory.
                    val blankBitmap = bitmapPool[frame.width, frame.height, Bitmap.Config.RGB_565]
                    val canvas = Canvas(blankBitmap)
                    // 先画原帧，再叠加水印
                    canvas.drawBitmap(frame, 0f, 0f, paint)
                    canvas.drawBitmap(bitMark, 0f, 0f, paint)
                    // Keeps each frame's original duration in milliseconds.
                    encoder.setDelay(gifHandle.getFrameDuration(index))
                    encoder.addFrame(blankBitmap)
                    frame.recycle()
                    bitmapPool.put(blankBitmap)
                }
                encoder.finish()
                bitMark.recycle()
                // Recycles the caller's watermark bitmap as well, so that bitmap cannot be used
                // after a save.
                waterMark.recycle()
                gifHandle.recycle()
                System.gc()
            }
            if (pair.uri != null) {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = pair.uri
                }
                context.sendBroadcast(intent)
            }
        } catch (e: Exception) {
            AppLog.tag("GifMakerHelper").error("innerSaveGif error : %s", e.message)
            // Rethrown so the Rx chain routes the failure to onError and the listener.
            throw e
        }
    }

    /**
     * Marks whether the GIF at this position is loading; while this is true, saves for it are
     * refused.
     */
    fun setLoading(position: Int, needLoading: Boolean) {
        currentTabItems[position].isGifLoadLoading = needLoading
    }

    /**
     * 若缓存已有该 tab 数据，直接复用；否则新建。
     */
    fun initTabItems(tabPosition: Int, backgroundMedia: List<BackgroundMediaBean>?) {
        // Null or empty media leaves both the cache and the current tab unchanged.
        if (backgroundMedia == null || backgroundMedia.isEmpty()) return
        val key = toTabKey(tabPosition)
        val existing = gifCacheByTab[key]
        // 如果缓存已存在且非空，复用；否则重新初始化
        if (existing == null || existing.size() == 0) {
            // Creates one slot per media index from 0 to size - 1, each with no resource and both
            // flags false.
            val sparse = SparseArray<PositionResourceModel>(backgroundMedia.size)
            for (index in backgroundMedia.indices) {
                sparse.put(index, PositionResourceModel(position = index))
            }
            gifCacheByTab.put(key, sparse)
        }
        // Selects this tab even when its existing slots are reused.
        currentTab = key
    }

    /**
     * Holds the output stream and the Uri of the new file; either can be null when opening failed.
     */
    data class FilePair(val os: OutputStream?, val uri: Uri?)
}

/**
 * Decodes one frame into a new ARGB_8888 bitmap the size of the whole GIF canvas; the caller must
 * recycle it.
 */
private fun GifDecoder.frameBitmap(index: Int): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { seekToFrame(index, it) }
