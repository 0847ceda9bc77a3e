/*
 * Bottom dialog that shows a fixed tip about spot order history, with a title and a confirm
 * button. showIfAbsent builds the arguments through BottomDialogBuilder, adds the tip text under
 * ARG_CONTENT and shows the dialog under TAG. onViewCreated then reads that text back into the
 * layout.
 */
package com.ixlatix.app.kline.settings.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogKlineOrderHistoryBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class KlineOrderHistoryDialog : BaseBottomDialogV2() {

    private var _binding: DialogKlineOrderHistoryBinding? = null
    /**
     * Valid only between getContentView and onDestroy. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun getContentView(): View {
        _binding = DialogKlineOrderHistoryBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding so the destroyed fragment holds no view references.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no ARG_CONTENT entry, the text view is set to null and
        // shows nothing.
        binding.historyText.text = arguments?.getString(ARG_CONTENT)
    }

    companion object {
        private const val ARG_CONTENT = "arg_content"
        private const val TAG = "KlineOrderHistoryDialog"

        fun showIfAbsent(fragmentManager: FragmentManager): Boolean {
            val existing = fragmentManager.findFragmentByTag(TAG)
            // Returns false without showing anything when a fragment with the same tag is already
            // present, so repeated calls do not stack dialogs.
            if (existing != null) return false
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(1)
                .setCancelable(true)
                .args
            // The text is added after the builder produces its args, so it travels in the same
            // bundle as the title and button settings.
            args.putString(ARG_CONTENT, ResourceStrings.getString("ob_kline_spot_history_order_display_tips"))
            val dialog = KlineOrderHistoryDialog()
            dialog.setArguments(args)
            dialog.show(fragmentManager, TAG)
            return true
        }
    }
}
