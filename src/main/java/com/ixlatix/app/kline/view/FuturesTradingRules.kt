/*
 * Shows a futures contract's trading rules as label and value rows, plus an optional icon. Labels
 * are filled from translation keys once, when the view is built. Each call to setModel then copies
 * the model's strings into the value fields. The icon is hidden when there is no icon value;
 * otherwise it is shown and loaded by Glide. Field pairs follow the layout's numbering, with each
 * label one below its value: for example, text9 labels text10.
 */
package com.ixlatix.app.kline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.kline.model.FuturesTradingRulesModel
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewFuturesTradingRulesBinding
import com.ixlatix.mvp.model.api.Api
import com.bumptech.glide.Glide
import views.ViewVisibility

class FuturesTradingRules @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true adds the layout's views as children of this
     * LinearLayout. The binding is declared above init, so it is ready before initLabels runs.
     */
    private val binding = ViewFuturesTradingRulesBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initLabels()
    }

    private fun initLabels() {
        // 绑定对应的key
        binding.text9.setTextFromKey("ob_contract_margin_ratio")
        binding.text13.setTextFromKey("ob_contarct_perpaper")
        binding.text7.setTextFromKey("ob_contract_minimum_order_amount")
        binding.text3.setTextFromKey("ob_contract_maximum_single_market_or_limit_order_quantity")
        binding.text17.setTextFromKey("ob_contract_tick_size")
        binding.text11.setTextFromKey("ob_contract_limit_order_price_cap_or_price_floor_ratio")
        binding.text5.setTextFromKey("ob_contract_maximum_open_orders")
        binding.text15.setTextFromKey("ob_contract_price_protection_threshold")
    }

    fun setModel(model: FuturesTradingRulesModel?) {
        // A null model returns early, so the values and icon from any earlier call stay on screen.
        if (model == null) return

        binding.text1.text = model.currency
        binding.text2.text = model.futureType
        binding.text10.text = model.leverageMultiplier
        binding.text14.text = model.futuresSize
        binding.text8.text = model.miniOrderAmt
        binding.text4.text = model.limitOrderQty
        binding.text18.text = model.tickSize
        binding.text12.text = model.priceCap
        binding.text6.text = model.maxOpenOrders
        binding.text16.text = model.threshold

        binding.icon.apply {
            // Hiding the view when there is no icon stops an earlier model's image from staying
            // visible.
            if (model.icon.isNullOrEmpty()) {
                ViewVisibility.hide(this)
            } else {
                ViewVisibility.show(this)
                // Inside apply, context is the icon view's own context. The placeholder shows
                // until the load finishes.
                Glide.with(context)
                    .load(Api.getImageUrl(model.icon))
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_default_logo)
                    .into(binding.icon)
            }
        }


    }
}
