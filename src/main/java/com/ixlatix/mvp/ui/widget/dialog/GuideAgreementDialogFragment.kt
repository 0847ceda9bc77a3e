/*
 * Non-cancelable center dialog that shows the policy agreement with agree and disagree buttons.
 * Each button posts a boolean under "GuideAgreementDialogFragment.is_agree" to the parent fragment
 * manager, with request key "GuideAgreementDialogFragment". The click handlers here only post that
 * result. onViewCreated sets the texts and then builds the policy paragraph. In that paragraph the
 * terms and privacy names become tappable links that open WebActivity, and the support email is
 * styled but not tappable.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.DialogGuideAgreementBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import app.ui.helpers.setTextFromKey
import app.urls.SupportUrls

/**
 * 引导协议弹窗
 */
class GuideAgreementDialogFragment : BaseCenterDialog() {

    private var binding: DialogGuideAgreementBinding? = null

    /**
     * Both buttons with action mode 2. Arguments are set at construction, so they hold however the
     * dialog is created.
     */
    init {
        applyArguments(
            MessageDialogBuilder()
                .setNegative(ResourceStrings.getString("ob_common_disagree"))
                .setPositive(ResourceStrings.getString("ob_common_agree"))
                .setActionMode(2)
                .build()
        )
    }

    companion object {

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val tag = "GuideAgreementDialogFragment"
            if (fragmentManager.findFragmentByTag(tag) != null) return

            // showNow commits at once, so the tag guard above sees this dialog on any later call.
            GuideAgreementDialogFragment().showNow(fragmentManager, tag)
        }

    }

    override fun getContentView(): View {
        binding = DialogGuideAgreementBinding.inflate(LayoutInflater.from(requireContext()))
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps do nothing, so the dialog can only be answered with one of
        // the two buttons.
        isCancelable = false
        binding!!.apply {
            secondText.setTextFromKey("ob_common_tips")
            // setupPolicyText below replaces this text. This key text stays visible only if that
            // step throws before assigning.
            firstText.setTextFromKey("ob_launch_policy_content")
        }

        getNegativeButton().setOnClickListener { onDisagreeClicked() }
        getPositiveButton().setOnClickListener { onAgreeClicked() }
        setupPolicyText()
    }

    private fun onAgreeClicked() {
        // The listener must be registered on this same parent fragment manager and key. It gets
        // true here and false from onDisagreeClicked.
        parentFragmentManager.setFragmentResult(
            "GuideAgreementDialogFragment",
            Bundle().apply {
                putBoolean("GuideAgreementDialogFragment.is_agree", true)
            }
        )
    }

    private fun onDisagreeClicked() {
        parentFragmentManager.setFragmentResult(
            "GuideAgreementDialogFragment",
            Bundle().apply {
                putBoolean("GuideAgreementDialogFragment.is_agree", false)
            }
        )
    }

    private fun setupPolicyText() {
        val textView = binding!!.firstText
        val userPolicy = ResourceStrings.getString("ob_common_swift_new_security_policy_link_user")
        val privacyPolicy =
            ResourceStrings.getString("ob_common_swift_new_security_policy_link_privacy")
        val supportEmail = ResourceStrings.getString("ob_common_email_servive")

        val fullText = ResourceStrings.formatString(
            "ob_common_swift_new_security_policy_content_v2",
            userPolicy,
            privacyPolicy,
            supportEmail
        )
        val spannableString = SpannableStringBuilder(fullText)
        // indexOf finds the first occurrence. For example, if fullText is "Read Terms and Privacy"
        // and userPolicy is "Terms", the span covers 5 to 10. If a string is missing, indexOf
        // returns -1 and setSpan throws. The catch below then leaves the text as set in
        // onViewCreated.
        val startIndex = fullText.indexOf(userPolicy)
        val endIndex = startIndex + userPolicy.length
        val startIndex2 = fullText.indexOf(privacyPolicy)
        val endIndex2 = startIndex2 + privacyPolicy.length
        val email_start = fullText.indexOf(supportEmail)
        val email_end = fullText.indexOf(supportEmail) + supportEmail.length

        try {
            // context?.let turns a tap after detaching into a no-op instead of a crash.
            val termsClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.let { WebActivity.start(it, userPolicy, SupportUrls.termsUrl()) }
                }

                // super is not called, so the span applies neither link color nor underline. The
                // look comes from the TextAppearanceSpan added below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }

            val privacyClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.let {
                        WebActivity.start(it, privacyPolicy, SupportUrls.privacyPolicyUrl())
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }

            spannableString.setSpan(
                termsClickableSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                privacyClickableSpan,
                startIndex2,
                endIndex2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The same style is applied to both links and to the email. The email gets no
            // ClickableSpan, so it only looks different.
            spannableString.setSpan(
                TextAppearanceSpan(
                    requireContext(),
                    com.ixlatix.uicomponents.R.style.TextSecondaryMediumSize
                ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                TextAppearanceSpan(
                    requireContext(),
                    com.ixlatix.uicomponents.R.style.TextSecondaryMediumSize
                ), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                TextAppearanceSpan(
                    requireContext(),
                    com.ixlatix.uicomponents.R.style.TextSecondaryMediumSize
                ), email_start, email_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
            // A transparent highlight hides the background that otherwise flashes over a tapped
            // link.
            textView.highlightColor =
                ContextCompat.getColor(requireContext(), android.R.color.transparent)
            // Without LinkMovementMethod, taps never reach the ClickableSpans.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
