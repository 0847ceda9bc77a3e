/*
 * Shows a warning screen for an address passed in the launch intent and lets the user go back or
 * hand the address to an external app. buildIntent stores the address under "extra_url", and
 * onCreate calls initViews, which reads it back into url, fills the toolbar and texts from
 * resource keys and wires both buttons. The confirm tap passes url to openInBrowser and then
 * closes the screen either way.
 */
package com.ixlatix.app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.callback3.ClickDebounceListener
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityWebSecurityBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel

class WebSecurityCenterActivity :
    StatusBarBindingActivity<BaseViewModel, ActivityWebSecurityBinding>() {

    /**
     * Null until initViews runs, and stays null if the intent lacks the extra; then the website
     * text is empty and confirm only closes the screen.
     */
    var url: String? = null
        private set

    companion object {
        @JvmStatic
        fun buildIntent(context: Context, url: String): Intent =
            Intent(context, WebSecurityCenterActivity::class.java).putExtra(
                "extra_url",
                url
            )
    }

    // Opens the given address in an external app; failures are only logged
    private fun openInBrowser(url: String?) {
        if (url != null) {
            try {
                val uri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initViews() {
        // The key must match the one buildIntent writes.
        url = intent.getStringExtra("extra_url")
        setSupportActionBar(binding.toolbarTop)
        binding.toolbarTop.title = ResourceStrings.getString("ob_web_security_center_title")
        binding.toolbarTop.setNavigationOnClickListener {
            finish()
        }
        binding.txtTitle.setTextFromKey("ob_web_access_warning_tip")
        binding.txtWebsite.text = url
        binding.btnConfirm.setTextFromKey("ob_web_continue_visit_tip")
        binding.btnConfirm.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                openInBrowser(url)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
}
