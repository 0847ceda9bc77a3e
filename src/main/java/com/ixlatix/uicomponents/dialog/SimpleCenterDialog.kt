/*
 * Shows a centered message dialog whose text, gravity and positive button color come from its
 * argument bundle. Link spans in the message are clickable. The content comes from getContentView,
 * which creates the binding; onViewCreated then fills it in and attaches LayoutHeightLimiter, so
 * tall messages are capped at 70% of the screen. Showing through the companion replaces any dialog
 * already shown under the class-name tag. The same tag is also the result key.
 */
package com.ixlatix.uicomponents.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.theme.ThemeColors
import builder.MessageDialogBuilder
import com.ixlatix.uicomponents.databinding.DialogSimpleCenterBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import views.DimenUtils

open class SimpleCenterDialog: BaseCenterDialog() {

    private var _binding: DialogSimpleCenterBinding? = null
    /**
     * Valid only between getContentView and onDestroy; outside that span the !! throws.
     */
    private val binding get() = _binding!!

    override fun getResultKey(): String {
        return TAG
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Inflated without a parent, so the base dialog decides where the root is placed.
     */
    override fun getContentView(): View {
        _binding = DialogSimpleCenterBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        return _binding!!.root
    }

    override fun getContentTopMargin(): Int {
        return DimenUtils.dpToPx(16)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.tvContent.text = arguments?.getCharSequence(
            "arg_message"
        )
        // getInt yields 0 when the key is absent, so Gravity.START only applies when there are no
        // arguments at all. CENTER_VERTICAL is always added.
        binding.tvContent.gravity = (
                arguments?.getInt(
                "arg_message_gravity"
            ) ?: Gravity.START
            ) or Gravity.CENTER_VERTICAL
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // 0 means no color was given, and the positive button keeps its default color.
        val textColorId = requireArguments().getInt("arg_positive_text_color_id", 0)
        if (textColorId != 0) {
            getPositiveButton().setTextColor(
                ThemeColors.getColor(requireContext(), textColorId)
            )
        }
        // The limiter removes itself on its first call, so the height cap is checked once for each
        // created view.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutHeightLimiter(
                binding,
                this
            )
        )
    }

    companion object {

        @JvmField
        val TAG = SimpleCenterDialog::class.java.simpleName

        /** The key under which the dialog's button results arrive: its tag. */
        @JvmField
        val REQUEST_KEY = TAG

        /**
         * Show simple center dialog.
         *
         * @param arguments: The bundle built by [MessageDialogBuilder].
         * */
        @JvmStatic
        fun showBundle(
            fragmentManager: FragmentManager,
            arguments: Bundle
        ) {
            val tag = TAG
            // Any dialog already shown under this tag is dismissed and replaced, whereas
            // SimpleBottomListDialogV2.show keeps the existing one.
            val savedInstance = fragmentManager.findFragmentByTag(tag)
            val dialog = savedInstance as? SimpleCenterDialog
            dialog?.dismissAllowingStateLoss()

            val newDialog = SimpleCenterDialog()
            // The given bundle goes to applyArguments rather than straight into arguments, so the
            // base dialog handles it.
            newDialog.applyArguments(arguments)
            newDialog.show(
                fragmentManager,
                tag
            )
        }

        /**
         * Shortcut method to show SimpleCenterDialog.
         *
         * @param positiveText: The text of the positive button.
         * */
        @JvmStatic
        fun showMessage(
            fm: FragmentManager,
            title: String,
            content: CharSequence,
            positiveText: String
        ) {
            // Here the dialog is always cancelable.
            showMessageCancelable(
                fm,
                title,
                content,
                positiveText
            )
        }

        @JvmStatic
        fun showMessageCancelable(
            fragmentManager: FragmentManager,
            title: String,
            content: CharSequence,
            positiveText: String,
            isCancel: Boolean = true
        ) {
            // The builder produces the bundle that showBundle hands on to the new dialog.
            val args = MessageDialogBuilder()
                .setTitle(title)
                .setMessage(content)
                .setPositiveWithCode(positiveText)
                .setCancelable(isCancel)
                .getArgs()
            showBundle(
                fragmentManager,
                args
            )
        }
    }

}
