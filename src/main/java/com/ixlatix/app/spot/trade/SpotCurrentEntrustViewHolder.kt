/*
 * Binds one open spot order to a row layout. bind picks direction text and colour from the trade
 * type, then fills the symbol, progress ring, order-type tag, quantity, price, trigger condition
 * and creation time. The constructor sets fixed titles and ring styling once, so bind writes only
 * per-order values. Clicks on the symbol, edit icon and cancel button are forwarded to the
 * optional EntrustCallback, and with a null callback those clicks do nothing.
 */
package com.ixlatix.app.spot.trade

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.util.UiUtils
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutSpotCurrentEntrustHolderBinding
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity
import com.ixlatix.utilslib.DecimalUtils
import views.ViewVisibility

class SpotCurrentEntrustViewHolder(
    private val binding: LayoutSpotCurrentEntrustHolderBinding,
    private val callback: EntrustCallback?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Theme primary text colour, used for the tag and ring when the trade type is neither buy nor
     * sell, and for the ring when nothing is filled.
     */
    private val defaultColor: Int

    init {
        defaultColor = UiUtils.getThemeAttrData(itemView.context, R.attr.primary_text)
        val progress = binding.progress
        progress.setTextSize(progress.context.resources.getDimension(R.dimen.middle_circle_text_size).toInt())
        progress.setCircleOutsideColor(UiUtils.getThemeAttrData(progress.context, R.attr.circle_default_color))

        binding.button.setText(ResourceStrings.getString("ob_order_revoke"))
        binding.infoItem2.setTitle(ResourceStrings.getString("ob_order_order_qty"))
        binding.infoItem2.setValueTextDirection(View.TEXT_DIRECTION_LTR)
        binding.infoItem1.setTitle(ResourceStrings.getString("ob_order_delegate_price"))
        binding.infoItem3.setTitle(ResourceStrings.getString("ob_trigger_condition"))
    }

    /**
     * Shows filled over total quantity, for example "0.5 / 2" when the amounts format as 0.5 and
     * 2, with the " / 2" tail drawn in the weak text style.
     */
    private fun bindQuantity(entity: OpenOrderEntity) {
        val quantityText = AmountFormatter.formatDefault(entity.quantity)
        val dealQuantityText = AmountFormatter.formatDefault(entity.dealQuantity)
        val totalSuffix = " / " + quantityText
        val fullText = dealQuantityText + totalSuffix
        val spannable = SpannableStringBuilder(fullText)

        // 弱化显示 " / 总数量" 部分
        val startIndex = fullText.indexOf(totalSuffix)
        // fullText always ends with totalSuffix, so indexOf finds it and startIndex is never -1.
        val endIndex = startIndex + totalSuffix.length

        // If setSpan throws, the exception is printed and the quantity text is still shown, only
        // without the weak styling.
        try {
            spannable.setSpan(
                TextAppearanceSpan(itemView.context, R.style.TradingText_My_Weak),
                startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.infoItem2.setValue(spannable)
    }

    /**
     * Maps order type codes to localized labels. An unknown code is shown as the raw orderType,
     * and a null orderType gives null.
     */
    private fun getOrderTypeText(entity: OpenOrderEntity): String? {
        val key = when (entity.orderType) {
            "1" -> "ob_order_limit_price_of_delegate"
            "2" -> "ob_order_post_only_of_delegate"
            "3" -> "ob_order_ioc_of_delegate"
            "4" -> "ob_order_fok_of_delegate"
            "5" -> "ob_market_price_order"
            "100" -> "ob_sopt_stop_limit"
            "margin_stop_out" -> "ob_margin_order_type_stop_out"
            else -> null
        }
        return if (key != null) ResourceStrings.getString(key) else entity.orderType
    }

    private fun handleSymbolClick(holder: SpotCurrentEntrustViewHolder, entity: OpenOrderEntity, isBuy: Boolean, view: View) {
        // Exchange type is 0 for a buy order and 1 for any other trade type, including an unknown
        // one.
        holder.callback?.onSymbolClick(entity.symbol, if (isBuy) 0 else 1)
    }

    private fun handleEditClick(holder: SpotCurrentEntrustViewHolder, entity: OpenOrderEntity, view: View) {
        holder.callback?.onEditClick(entity)
    }

    private fun handleCancelClick(holder: SpotCurrentEntrustViewHolder, entity: OpenOrderEntity, view: View) {
        holder.callback?.onCancelClick(entity.orderType, entity.id, entity)
    }

    fun bind(entity: OpenOrderEntity?, isLast: Boolean) {
        // With a null entity the row is left untouched and keeps whatever it showed when it was
        // last bound.
        if (entity == null) return

        var directionText = "--"
        var color = defaultColor
        val isBuy = "1" == entity.tradeType

        // Trade type "1" is buy (green) and "2" is sell (red). Any other value keeps "--" and the
        // default colour.
        if ("1" == entity.tradeType) {
            directionText = ResourceStrings.getString("ob_order_direction_of_buy")
            color = UiUtils.getThemeAttrData(itemView.context, R.attr.green)
        } else if ("2" == entity.tradeType) {
            directionText = ResourceStrings.getString("ob_order_direction_of_sell")
            color = UiUtils.getThemeAttrData(itemView.context, R.attr.red)
        }

        binding.apply {
            text2.setText(TextUtil.joinWithSlash(entity.displayAliasOrCurrency, entity.market))
            text2.setOnClickListener { view -> handleSymbolClick(this@SpotCurrentEntrustViewHolder, entity, isBuy, view) }

            ViewVisibility.setVisible(text1, entity.isShowStLabel)

            // Uses dealPercent when it is non-empty; otherwise the fill ratio dealQuantity /
            // quantity is computed with DecimalUtils.
            val percent = if (TextUtils.isEmpty(entity.dealPercent)) {
                DecimalUtils.divide(entity.dealQuantity, entity.quantity)
            } else {
                entity.dealPercent
            }

            progress.progress = TextUtil.parseFloatSafe(percent)
            // The ring takes the direction colour only when some fill is shown. A progress of 0
            // uses the default colour.
            progress.setCircleProgressColor(if (progress.progress > 0.0f) color else defaultColor)

            text4.setText(TextUtil.joinWithSlash(getOrderTypeText(entity), directionText))
            text4.setTextColor(color)
            // Alpha 26 of 255, about 10%, turns the direction colour into a faint background for
            // the tag.
            text4.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 26)))

            ViewVisibility.setVisible(image, entity.isEditEnable)
            image.setOnClickListener { view -> handleEditClick(this@SpotCurrentEntrustViewHolder, entity, view) }
            button.setOnClickListener { view -> handleCancelClick(this@SpotCurrentEntrustViewHolder, entity, view) }

            bindQuantity(entity)
            infoItem1.setValue(AmountFormatter.formatDefault(entity.price))

            // Only order type "100" (stop limit) shows a trigger row. GE puts ≥ and LE puts ≤
            // before the trigger price, and any other trigger type sets no value.
            if ("100" == entity.orderType) {
                ViewVisibility.show(infoItem3)
                val triggerType = entity.triggerType
                if ("GE" == triggerType) {
                    infoItem3.setValue(TextUtil.concat("\u2265", AmountFormatter.formatDefault(entity.triggerPrice)))
                } else if ("LE" == triggerType) {
                    infoItem3.setValue(TextUtil.concat("\u2264", AmountFormatter.formatDefault(entity.triggerPrice)))
                }
            } else {
                ViewVisibility.hide(infoItem3)
            }

            text3.setText(DateUtils.formatDateTimeDashSeconds(entity.createTime))
            // The separator is hidden on the last row only.
            ViewVisibility.setVisible(separator, !isLast)
        }
    }

    /**
     * Receives row actions from bind's click listeners. exchangeType is 0 for a buy and 1
     * otherwise, and every parameter is nullable.
     */
    interface EntrustCallback {
        fun onEditClick(entity: OpenOrderEntity?)
        fun onCancelClick(orderType: String?, id: String?, entity: OpenOrderEntity?)
        fun onSymbolClick(symbol: String?, exchangeType: Int)
    }
}
