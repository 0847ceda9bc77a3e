/*
 * Shows the page after an account freeze: a tip line in which the customer-care name is a tappable
 * link, and a button that also opens customer service. Every path that calls finish on this page
 * first opens the user center home page.
 */
package com.ixlatix.app.account.freeze

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.callback3.ClickDebounceListener
import app.text.span.LinkSpan
import app.util.UiUtils
import com.ixlatix.app.usercenter.UserCenterHomeActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.ViewBindingContentActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityFreezeAccountSuccessBinding
import com.ixlatix.component.base.viewmodel.PageStateViewModel

class FreezeAccountSuccessActivity : ViewBindingContentActivity<PageStateViewModel, ActivityFreezeAccountSuccessBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.showStatus(-1)
        // Without LinkMovementMethod, the link span set in buildTipsText would not receive taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = buildTipsText()
        binding.doneButton.setOnClickListener(object : ClickDebounceListener(){
            override fun onDebouncedClick(v: View) {
                openCustomerCare()
            }
        })
        binding.messageText.text = ResourceStrings.getString("ob_user_freeze_account_success")
        binding.doneButton.text = ResourceStrings.getString("ob_user_contact_customer_care")
    }

    /**
     * Opening the user center before super.finish means back navigation and any other finish call
     * both lead there.
     */
    override fun finish() {
        openUserCenter()
        super.finish()
    }

    private fun openUserCenter() {
        UserCenterHomeActivity.start(this)
    }


    private fun buildTipsText(): CharSequence {
        val servicesName = ResourceStrings.getString("ob_user_customer_care")
        val formatted = ResourceStrings.formatString(
            "ob_user_activate_account_tips",
            servicesName
        )
        val text = SpannableStringBuilder(formatted)
        try {
            // Only the first occurrence is linked. Example: if formatted were "Contact Customer
            // Care now" and servicesName "Customer Care", start is 8 and end is 21; if the name is
            // absent, the plain text is returned.
            val start = formatted.indexOf(servicesName)
            if (start < 0) return text
            val end = start + servicesName.length
            val linkColor = UiUtils.getThemeAttrData(activity, R.attr.ui_text_action_color)
            text.setSpan(object :LinkSpan(linkColor){
                override fun onClick(widget: View) {
                    openCustomerCare()
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return text
    }

    private fun openCustomerCare() {
        AppSession.openCustomerService(this)
    }

}
