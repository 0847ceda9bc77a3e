/*
 * Shows a bottom sheet with a screenshot preview and a row of share targets. The static show puts
 * the bitmap in BitmapCache under a random id and passes only that id in the arguments.
 * onViewCreated takes the bitmap back out, builds the tool row from installed apps and sizes the
 * preview for the current orientation. A tap on a tool runs the share in the fragment's lifecycle
 * scope and then dismisses. onDismiss recycles the bitmap, so the dialog owns it from the moment
 * it takes it from the cache.
 */
package com.ixlatix.app.screenshot.share

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import builder.BottomDialogBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.PackageUtils
import com.ixlatix.client.databinding.DialogScreenshotShareBinding
import com.ixlatix.client.databinding.ItemScreenshotShareToolBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.CancellationException
import util.ext.recycleBitmap
import views.dpToPx

/**
 * 截屏预览分享弹窗：预览图 + 分享工具行。
 */
class ScreenshotShareDialog : BaseBottomDialogV2() {

    /**
     * Non-null only between getContentView and onDestroyView; dialogBinding throws outside that
     * window.
     */
    private var binding: DialogScreenshotShareBinding? = null
    /**
     * Owned by this dialog once taken from the cache; recycled and cleared in onDismiss.
     */
    private var previewBitmap: Bitmap? = null
    /**
     * Blocks a second tap from starting another share while one is still running.
     */
    private var sharing = false
    private var tools = emptyList<ScreenshotShareTool>()

    private val dialogBinding get() = binding!!

    override fun getContentView(): View {
        binding = DialogScreenshotShareBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return dialogBinding.root
    }

    /**
     * Uses the full display height as the sheet's height cap.
     */
    override fun getMaxSheetHeight(): Int = resources.displayMetrics.heightPixels

    override fun onDestroyView() {
        // Detaches the bitmap from the image view before the binding is dropped.
        dialogBinding.shareImage.setImageDrawable(null)
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        previewBitmap?.recycleBitmap()
        previewBitmap = null
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cache entry is removed on take, so an id can be read only once. If the fragment is
        // recreated with the same arguments, take returns null and the dialog closes.
        val bitmapId = arguments?.getString(ARG_BITMAP_ID)
        previewBitmap = bitmapId?.let { BitmapCache.take(it) }
        if (previewBitmap == null) {
            dismissSafely()
            return
        }
        // isToolInstalled calls requireContext, so this must run while the fragment is attached.
        tools = ScreenshotShareToolProvider.getAvailableTools(::isToolInstalled)
        setupTools()
        updateImageSize()
    }

    /**
     * Dismisses only while attached, allows state loss and swallows any exception, so it can be
     * called during setup or after a coroutine ends.
     */
    private fun dismissSafely() {
        runCatching {
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    private fun isToolInstalled(pkg: String): Boolean {
        return PackageUtils.isAppInstalled(requireContext(), pkg)
    }

    private fun setupTools() {
        dialogBinding.shareOptions.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // Each item is 70 by 64 dp, and only items after the first get an 8 dp start margin, so
        // gaps appear only between items.
        tools.forEachIndexed { index, tool ->
            val item = ItemScreenshotShareToolBinding.inflate(inflater, dialogBinding.shareOptions, false)
            item.icon.setImageResource(tool.iconRes)
            item.title.text = ResourceStrings.getString(tool.titleKey)
            val lp = LinearLayout.LayoutParams(
                com.blankj.utilcode.util.SizeUtils.dp2px(70f),
                com.blankj.utilcode.util.SizeUtils.dp2px(64f),
            )
            if (index > 0) lp.marginStart = 8.dpToPx()
            item.root.layoutParams = lp
            item.root.setOnClickListener { onToolClicked(tool) }
            dialogBinding.shareOptions.addView(item.root)
        }
    }

    private fun onToolClicked(tool: ScreenshotShareTool) {
        if (sharing) return
        // The local reference is the one the coroutine uses, even if previewBitmap is later
        // cleared.
        val bitmap = previewBitmap
        if (bitmap == null || bitmap.isRecycled) {
            dismissSafely()
            return
        }
        sharing = true
        lifecycleScope.launch {
            // Share errors are ignored except cancellation, which is rethrown so the coroutine
            // ends with its scope; in that case the dismiss and flag reset below do not run.
            runCatching {
                ScreenshotShareHelper.shareTo(tool.action, bitmap, requireActivity())
            }.onFailure { error ->
                if (error is CancellationException) throw error
            }
            // Every attempt that completes closes the dialog, whether it succeeded or failed.
            dismissSafely()
            sharing = false
        }
    }

    private fun updateImageSize() {
        // Undefined or any other orientation falls back to portrait sizing.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> sizeImageForPortrait()
            Configuration.ORIENTATION_LANDSCAPE -> sizeImageForLandscape()
            else -> sizeImageForPortrait()
        }
    }

    /** 竖屏：预览图宽取屏宽七成，再按截图比例算高 */
    private fun sizeImageForPortrait() {
        val bitmap = previewBitmap ?: return
        dialogBinding.shareImage.setImageBitmap(bitmap)
        // Example: on a screen 1080 px wide, width is 756; a 1080×2400 bitmap has ratio 0.45, so
        // height is 756 / 0.45 = 1680.
        val width = resources.displayMetrics.widthPixels * 0.7f
        val height = width / (bitmap.width.toFloat() / bitmap.height)
        dialogBinding.shareImage.layoutParams.width = width.toInt()
        dialogBinding.shareImage.layoutParams.height = height.toInt()
    }

    /** 横屏：预览图高取屏高一半，再按截图比例算宽 */
    private fun sizeImageForLandscape() {
        val bitmap = previewBitmap ?: return
        dialogBinding.shareImage.setImageBitmap(bitmap)
        // Example: on a screen 1080 px high, height is 540; a 2400×1080 bitmap gives width 2400 /
        // 1080 × 540 = 1200.
        val height = resources.displayMetrics.heightPixels * 0.5f
        val width = bitmap.width.toFloat() / bitmap.height * height
        dialogBinding.shareImage.layoutParams.width = width.toInt()
        dialogBinding.shareImage.layoutParams.height = height.toInt()
    }

    companion object {
        private const val ARG_BITMAP_ID = "bitmap_id"

        fun show(fragmentManager: FragmentManager, previewBitmap: Bitmap) {
            // No dialog can be shown after state is saved, so the bitmap is recycled at once
            // instead of being cached.
            if (fragmentManager.isStateSaved) {
                previewBitmap.recycleBitmap()
                return
            }
            // Only one instance may exist under this tag; a second call recycles its own bitmap
            // and leaves the shown dialog alone.
            if (fragmentManager.findFragmentByTag("ScreenshotShareDialog") != null) {
                previewBitmap.recycleBitmap()
                return
            }
            // Only the id goes into the arguments; the bitmap itself stays in the in-process cache
            // until onViewCreated takes it.
            val bitmapId = UUID.randomUUID().toString()
            BitmapCache.store(bitmapId, previewBitmap)
            ScreenshotShareDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .args
                    .apply { putString(ARG_BITMAP_ID, bitmapId) }
            }.also { dialog ->
                runCatching {
                    dialog.show(fragmentManager, "ScreenshotShareDialog")
                }.onFailure {
                    // If show throws, the cache entry is removed and the bitmap recycled so
                    // nothing stays behind in the cache.
                    BitmapCache.take(bitmapId)
                    previewBitmap.recycleBitmap()
                }
            }
        }
    }
}
