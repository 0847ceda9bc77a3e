/*
 * Rating prompt gated by a switch whose getter always returns false. showIfEnabled therefore
 * returns at its first check and never creates or shows the dialog.
 */
package com.ixlatix.mvp.ui.widget.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class GotoRatingDialogFragment : DialogFragment() {

    companion object {

        /**
         * 开关，当前始终关闭
         */
        private val isEnabled: Boolean
            get() = false

        /**
         * 如果开关开启才显示
         */
        @JvmStatic
        fun showIfEnabled(fragmentManager: FragmentManager, immediate: Boolean) {
            if (!isEnabled) return
            val tag = "GotoRatingDialogFragment"
            // Only reached if the switch is on; it then avoids showing a second copy under the
            // same tag.
            if (fragmentManager.findFragmentByTag(tag) != null) return

            GotoRatingDialogFragment().show(fragmentManager, tag)
        }
    }
}
