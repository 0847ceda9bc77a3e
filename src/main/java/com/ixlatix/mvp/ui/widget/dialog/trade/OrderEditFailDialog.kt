/*
 * Shows a centered failure dialog after an order edit is rejected. newInstance builds the
 * arguments through MessageDialogBuilder and adds the caller's message under "msg". getContentView
 * inflates the binding, onViewCreated fills the texts, and onDestroyView drops the binding.
 * onViewCreated depends on that order, because it requires the binding that getContentView
 * created.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.os.Bundle
import android.view.View
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogOrderEditFailBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog

class OrderEditFailDialog : BaseCenterDialog() {
    private var binding: DialogOrderEditFailBinding? = null

    companion object {
        /**
         * Callers use this instead of the constructor, because the fragment reads its text from
         * arguments, which survive fragment recreation.
         */
        fun newInstance(msg: String): OrderEditFailDialog {
            val dialog = OrderEditFailDialog()
            dialog.arguments = MessageDialogBuilder()
                .setPositive(ResourceStrings.getString("ob_common_go_it"))
                .setActionMode(3)
                .args.apply {
                    putString("msg", msg)
                }
            return dialog
        }
    }

    override fun getContentView(): View {
        binding = DialogOrderEditFailBinding.inflate(layoutInflater)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.messageText.text = ResourceStrings.getString("ob_edit_order_fail")
        // The caller's message goes into the title view while the body shows the fixed localized
        // text; if the argument is missing, the title is set to null.
        binding.titleText.text = arguments?.getString("msg")
    }
}
