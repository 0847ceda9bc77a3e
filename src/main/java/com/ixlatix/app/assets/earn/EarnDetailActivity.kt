/*
 * Shows one earn holding described by an EarnDetailParams read from the launching intent: its
 * icon, total amount, today's and cumulative income, the top annual rate, and redeem and subscribe
 * buttons. onCreate sets up the toolbar, then resolves params, then fills the views, and that
 * order matters because bindContent reads params. The two buttons open web pages chosen by the
 * redeemType and subscribeType strings in params.
 */
package com.ixlatix.app.assets.earn

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityEarnDetailBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel
import com.ixlatix.mvp.model.api.Api
import app.ui.helpers.bindClick as setOnDebouncedClickListener
import app.ui.helpers.setTextFromKey
import com.bumptech.glide.Glide
import app.urls.SupportUrls
import com.ixlatix.client.R

class EarnDetailActivity : StatusBarBindingActivity<BaseViewModel, ActivityEarnDetailBinding>() {

    private var params: EarnDetailParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolbar()
        bindParams()
        bindContent()
    }

    private fun bindToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.title = ResourceStrings.getString("ob_my_assets")
        binding.toolbar.setNavigationOnClickListener {
            finishOnNavigate(this, it)
        }
    }

    private fun bindParams() {
        // Uses the typed getParcelableExtra on Android 13 (TIRAMISU) and later, and the deprecated
        // one with a safe cast below that. A missing or wrongly typed extra falls back to a USDT
        // params whose redeem and subscribe types default to "fixed", so params is non-null after
        // this call.
        params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_params", EarnDetailParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra_params") as? EarnDetailParams
        } ?: EarnDetailParams(currency = "USDT")
    }

    private fun bindContent() {
        val binding = this.binding
        // Api.getImageUrl is applied only when currencyIcon is present; the placeholder shows
        // while the image loads, and the image is cropped to a circle.
        Glide.with(this)
            .load(params?.currencyIcon?.let(Api::getImageUrl))
            .placeholder(R.drawable.placeholder_circle_item_30dp)
            .transforms(CircleCrop())
            .into(binding.iconImage)

        binding.amountText.text = params?.currency ?: "USDT"
        binding.noteText.setTextFromKey("ob_common_total_amount")
        // Null and empty strings both show "--", and a missing currency shows "USDT"; for example,
        // todayEarning "" with currency "BTC" reads "-- BTC".
        binding.valueText.text = params?.totalAmount?.takeIf { it.isNotEmpty() } ?: "--"
        binding.labelText.text = params?.currency ?: "USDT"

        binding.statusText.setTextFromKey("ob_assets_earn_today_income")
        binding.dateText.text = "${params?.todayEarning?.takeIf { it.isNotEmpty() } ?: "--"} ${params?.currency ?: "USDT"}"
        binding.rateText.setTextFromKey("ob_assets_earn_est_year_profit")
        // Only a non-empty rate gets the percent sign: "8.5" shows "8.5%", while null or "" shows
        // "--" with no sign.
        binding.earnedText.text = params?.rateMax?.takeIf { it.isNotEmpty() }?.let { "$it%" } ?: "--"
        binding.periodText.setTextFromKey("ob_assets_earn_est_year_profit_max")

        binding.titleText.setTextFromKey("ob_assets_earn_total_income")
        binding.subtitleText.text = "${params?.cumulativeEarnings?.takeIf { it.isNotEmpty() } ?: "--"} ${params?.currency ?: "USDT"}"

        binding.primaryButton.setTextFromKey("ob_assets_earn_redeem")
        binding.primaryButton.setOnDebouncedClickListener {
            openRedeemPage(this, it)
        }

        binding.secondaryButton.setTextFromKey("ob_assets_earn_subscribe")
        binding.secondaryButton.setOnDebouncedClickListener {
            openSubscribePage(this, it)
        }
    }

    companion object {

        /**
         * These helpers live in the companion, so they reach the activity's private params through
         * the activity passed in.
         */
        private fun finishOnNavigate(activity: EarnDetailActivity, view: View) {
            activity.finish()
        }

        private fun openRedeemPage(activity: EarnDetailActivity, view: View) {
            // Only "fixed" and "flexible" open a page; any other redeemType makes the button do
            // nothing.
            when (activity.params?.redeemType) {
                "fixed" -> {
                    WebActivity.start(activity.context, null, SupportUrls.earnFixedRedeemUrl())
                }

                "flexible" -> {
                    WebActivity.start(activity.context, null, SupportUrls.earnFlexibleRedeemUrl())
                }
            }
        }

        private fun openSubscribePage(activity: EarnDetailActivity, view: View) {
            val currency = activity.params?.currency ?: "USDT"
            // "fixed" opens the fixed subscribe page and "defi" opens the flexible one, both for
            // the currency or "USDT"; any other subscribeType opens nothing.
            if (activity.params?.subscribeType == "fixed") {
                WebActivity.start(activity.context, null, SupportUrls.earnFixedSubscribeUrl(currency))
            } else if (activity.params?.subscribeType == "defi") {
                WebActivity.start(activity.context, null, SupportUrls.earnFlexibleSubscribeUrl(currency))
            }
        }
    }
}
