/*
 * Builds a bottom dialog pre-filled with an address and carrying the id of the record to mail. The
 * submit button posts that id and the edited address through the parent fragment manager's result
 * API, then leaves closing to the host. newInstance packs the title, address, id, button text and
 * enabled flag into arguments, and getContentView reads them back.
 */
package emaildialog

import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogEmailMeBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

/**
 * Asks where an export file is to be mailed. Submitting posts the record id and the address typed
 * under "RESULT_KEY_EMAIL_CONFIRMED"; the host sends the request and dismisses this dialog.
 */
class EmailMeDialog : BaseBottomDialogV2() {

    /**
     * Released in onDestroyView so the dialog does not hold a dead view tree.
     */
    private var binding: DialogEmailMeBinding? = null

    override fun getContentView(): View {
        // Throws if the dialog was created without arguments, so it is meant to be built through
        // newInstance.
        val args = requireArguments()
        val b = DialogEmailMeBinding.inflate(LayoutInflater.from(requireContext()))
        binding = b
        b.emailInput.setText(args.getString(ARG_KEY_EMAIL))
        b.messageText.text = ResourceStrings.getString("ob_spot_export_email_me")
        // A null buttonText, the default, falls back to the shared confirm label.
        b.submitButton.text = args.getString(ARG_BUTTON_TEXT) ?: ResourceStrings.getString("ob_common_confirm")
        // A missing flag reads as true, so the button is enabled unless newInstance was told
        // otherwise.
        b.submitButton.isEnabled = args.getBoolean(ARG_ENABLED, true)
        b.submitButton.setOnClickListener {
            // Only a listener registered for this key on the parent fragment manager receives it.
            // The id travels through unchanged, and every tap posts again.
            parentFragmentManager.setFragmentResult(
                "RESULT_KEY_EMAIL_CONFIRMED",
                bundleOf(ARG_KEY_ID to args.getString(ARG_KEY_ID), ARG_KEY_EMAIL to b.emailInput.getInputText())
            )
        }
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_KEY_ID = "ARG_KEY_ID"
        private const val ARG_KEY_EMAIL = "ARG_KEY_EMAIL"
        private const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        private const val ARG_ENABLED = "ARG_ENABLED"

        /**
         * The button reads buttonText when given, and stays disabled while enabled is false.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(email: String?, id: String?, buttonText: String? = null, enabled: Boolean = true): EmailMeDialog {
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_spot_export_email_me"))
                .setTitleMode(1)
                .build()
            args.putString(ARG_KEY_EMAIL, email)
            args.putString(ARG_KEY_ID, id)
            // Null is stored as null, which getContentView treats as no custom text.
            args.putString(ARG_BUTTON_TEXT, buttonText)
            args.putBoolean(ARG_ENABLED, enabled)
            return EmailMeDialog().apply { arguments = args }
        }
    }
}
