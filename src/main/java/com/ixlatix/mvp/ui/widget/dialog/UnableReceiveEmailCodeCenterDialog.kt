/*
 * Explains to the user why an email verification code may not arrive and links to a help page and
 * to customer service. The title and a single acknowledge button are set in init. The body comes
 * from an inflated binding whose four text views are filled in onViewCreated, and onDestroyView
 * releases that binding. The companion show() does not open a second copy under the same tag.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.AppJumpUtils
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogUnableReceiveEmailCodeBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import app.ui.helpers.setTextFromKey

class UnableReceiveEmailCodeCenterDialog : BaseCenterDialog() {
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val existing = fragmentManager.findFragmentByTag("UnableReceiveEmailCodeCenterDialog")
            if (existing != null) {
                return
            }

            UnableReceiveEmailCodeCenterDialog().show(fragmentManager, "UnableReceiveEmailCodeCenterDialog")
        }
    }

    private var _binding: DialogUnableReceiveEmailCodeBinding? = null

    /**
     * This is valid only between getContentView and onDestroyView; outside that window
     * checkNotNull throws.
     */
    private val binding: DialogUnableReceiveEmailCodeBinding
        get() = checkNotNull(_binding)

    /**
     * Runs on every construction, including when the FragmentManager recreates the dialog through
     * the no-argument constructor, so the title and button are present without callers passing any
     * arguments.
     */
    init {
        applyArguments(
            MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_user_unable_receive_email_code_title"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_then_iknow"))
                .setActionMode(0)
                .getArgs()
        )
    }

    override fun getContentView(): View {
        _binding = DialogUnableReceiveEmailCodeBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so this fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        b.textOne.setTextFromKey("ob_user_unable_receive_email_code_sub_title")
        b.textTwo.setTextFromKey("ob_user_unable_receive_email_code_content")
        b.textThree.setTextFromKey("ob_user_unable_receive_email_code_help")
        b.textThree.setOnClickListener { v -> onHelpClicked(v) }
        b.textFour.setTextFromKey("ob_user_unable_receive_email_code_customer_service")
        b.textFour.setOnClickListener { v -> onCustomerServiceClicked(v) }
    }

    private fun onHelpClicked(v: View) {
        // Here the dialog is dismissed before the help page opens, while the customer-service
        // handler opens first and dismisses afterwards; both rely on requireContext, which needs
        // the fragment to still be attached.
        dismiss()
        AppJumpUtils.openVerifyCodeHelp(requireContext())
    }

    private fun onCustomerServiceClicked(v: View) {
        AppSession.openCustomerService(requireContext())
        dismiss()
    }
}
