/*
 * Caps the dialog's content container at 70% of the screen height, checking once after the first
 * layout pass and shrinking the container's layout height only when its measured height is larger.
 */
package com.ixlatix.uicomponents.dialog

import android.view.ViewTreeObserver
import com.ixlatix.uicomponents.databinding.DialogSimpleCenterBinding

class LayoutHeightLimiter(
    private val binding: DialogSimpleCenterBinding,
    private val dialog: SimpleCenterDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so that the height change, which causes another layout pass, is not
        // checked again.
        binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // For example, a 2000 px tall display gives a 1400 px cap.
        val wantH = (dialog.resources.displayMetrics.heightPixels * 0.7).toInt()
        if (binding.container.height > wantH) {
            val layoutParams = binding.container.layoutParams
            layoutParams.height = wantH
            binding.container.layoutParams = layoutParams
        }
    }

}
