/*
 * Shows the about screen. onCreate makes the toolbar the action bar, with a back action that
 * finishes the screen. It labels three setting rows from resource string keys, makes this activity
 * their shared click listener and prints the version name. onClick dispatches on the clicked
 * view's id: the first row opens PlatformIntroductionActivity, and the second and third open
 * WebActivity on the privacy policy and terms URLs, using the row's own label as the page title.
 */
package com.ixlatix.app.usercenter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextFormatter
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityAboutBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel
import app.urls.SupportUrls

/**
 * 关于我们
 */
class AboutUsActivity : StatusBarBindingActivity<BaseViewModel, ActivityAboutBinding>(), View.OnClickListener {

    /**
     * Only the first row goes through this wrapper; the two web rows start their screen with
     * WebActivity.start.
     */
    private fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * SetTextI18n is suppressed for the concatenated version text set at the end of onCreate.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            toolbar.run {
                setSupportActionBar(this)
                setNavigationOnClickListener { finish() }
                setTitle(ResourceStrings.getString("ob_common_about_us"))
            }
            firstSetting.run {
                setLabel(ResourceStrings.getString("ob_common_platform_introduction"))
                // All three rows share this activity as listener, so onClick can tell them apart
                // only by view id.
                setOnClickListener(this@AboutUsActivity)
            }
            thirdSetting.run {
                setLabel(ResourceStrings.getString("ob_common_swift_new_security_policy_link_user"))
                setOnClickListener(this@AboutUsActivity)
            }
            secondSetting.run {
                setLabel(ResourceStrings.getString("ob_common_swift_new_security_policy_link_privacy"))
                setOnClickListener(this@AboutUsActivity)
            }
            // The prefix has no space, so a version name of 1.2.3 shows as Version1.2.3.
            versionText.text = "Version${TextFormatter.versionName()}"
        }
    }

    override fun onClick(v: View) {
        // Ids not listed fall to the empty else branch, so other clicks do nothing.
        when (v.id) {
            R.id.first_setting -> {
                launchIntent(Intent(this, PlatformIntroductionActivity::class.java))
            }
            R.id.second_setting -> {
                // The title uses the same string key as this row's label, so the page heading
                // matches the tapped row.
                WebActivity.start(
                    this,
                    ResourceStrings.getString("ob_common_swift_new_security_policy_link_privacy"),
                    SupportUrls.privacyPolicyUrl()
                )
            }
            R.id.third_setting -> {
                WebActivity.start(
                    getActivity(),
                    ResourceStrings.getString("ob_common_swift_new_security_policy_link_user"),
                    SupportUrls.termsUrl()
                )
            }
            else -> {}
        }
    }

}
