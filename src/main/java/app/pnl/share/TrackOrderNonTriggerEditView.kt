/*
 * Provides an edit form for a trailing order in which only the quantity can be changed. setData
 * reads the symbol from ContractDataCache and shows the callback value, its type, the price source
 * and any active price as read-only text. It then fills the quantity input, records its text and
 * attaches listeners. On submit, an unchanged quantity text is reported as onOperateResult(null,
 * false). A changed one is normalized at the trigger price and range-checked, then sent as a
 * request that copies every other field from the original order.
 */
package app.pnl.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback3.ClickDebounceListener
import app.common.util.ContractDataCache
import app.common.util.ContractUiUtils
import app.common.util.FuturesCalculator
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.TrackOrderNonTriggerEditBinding
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.mvvm.future.FuturesOrderUtils
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity
import com.ixlatix.uicomponents.input.NumberInputView
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils

class TrackOrderNonTriggerEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * onConfirm fires on every debounced button click, before submitOrder runs. onCancel comes
     * from the image view click.
     */
    interface TriggerOperateCallback {
        fun onConfirm()
        fun onCancel()
        fun onOperateResult(data: TrackOrderRequestEntity?, isDataChanged: Boolean)
    }

    private val binding = TrackOrderNonTriggerEditBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var trackOrder: FuturesUserTrackOrderEntity? = null
    private var symbolEntity: FuturesMarketSymbolEntity? = null
    private var callback: TriggerOperateCallback? = null
    /**
     * The quantity input's text right after setData filled it. submitOrder compares against it to
     * decide whether anything changed.
     */
    private var savedQuantity: String? = null

    init {
        initViews()
    }

    /**
     * The detail area is disabled so that only the quantity input is interactive.
     */
    private fun initViews() = binding.run {
        thirdText.setTextFromKey("ob_contract_callback_rate")
        sixthText.setTextFromKey("ob_contract_active_price_type")
        secondText.setTextFromKey("ob_contract_active_price")
        button.text = ResourceStrings.getString("ob_common_confirm")
        numberInput.setHint(ResourceStrings.getString("ob_common_number"))
        contentLayout.setEnabled(false)
    }

    /**
     * If the symbol is not cached, the method returns after storing trackOrder, leaving the views
     * unfilled and no listeners bound. A rate is shown as a percentage. For example, a backValue
     * of 0.05 becomes 5 before percent formatting, while a price distance is shown as formatted.
     */
    fun setData(data: FuturesUserTrackOrderEntity) {
        trackOrder = data
        data?.let {
            symbolEntity = ContractDataCache.getSymbol(data.symbol)
            if (symbolEntity == null) return

            binding.fifthText.text = if (data.isBackValueRate) {
                PercentUtils.formatPercent(AmountFormatter.formatDefault(DecimalUtils.multiplyStripped(data.backValue, "100")))
            } else {
                AmountFormatter.formatDefault(data.backValue)
            }
            binding.fourthText.text = if (data.isBackValueRate) {
                ResourceStrings.getString("ob_common_proportion")
            } else {
                ResourceStrings.getString("ob_common_price_distance")
            }

            binding.numberInput.setTitle(
                TextUtil.formatWithSpaceParens(
                    ResourceStrings.getString("ob_common_quantity"),
                    ContractDataCache.getMarginCoin(symbolEntity)
                )
            )
            // Unlike the active-order form, the starting quantity here is derived from the order's
            // triggerPrice.
            val volume = FuturesCalculator.formatOrderVolumeUp(symbolEntity, data.vol, data.triggerPrice)
            binding.numberInput.applyScale(symbolEntity!!.quantityScale)
            binding.numberInput.setText(volume)
            savedQuantity = binding.numberInput.getTextValue()
            binding.seventhText.text = ContractUiUtils.getPriceSourceAltName(data.trend)

            // The active price row is shown, disabled, only when the order has a positive active
            // price.
            if (DecimalUtils.signum(data.activePrice) > 0) {
                binding.layout.visibility = VISIBLE
                binding.layout.isEnabled = false
                binding.firstText.text = AmountFormatter.formatDefault(data.activePrice)
            } else {
                binding.layout.visibility = GONE
            }

            bindListeners()
        }
    }

    /**
     * Runs at the end of setData, after the quantity is filled, so setup does not trigger
     * updateConfirmEnabled.
     */
    private fun bindListeners() {
        binding.numberInput.addWatcher(object : NumberInputView.TextChangeAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmEnabled()
            }
        })
        binding.imageView.setOnClickListener (object :ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                callback?.onCancel()
            }
        })
        binding.button.setOnClickListener (object :ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                callback?.onConfirm()
                submitOrder()
            }
        })
    }

    /**
     * The only input is the quantity, so the button is enabled exactly when its value is positive.
     */
    private fun updateConfirmEnabled() {
        val quantityText = binding.numberInput.getTextValue()
        binding.button.isEnabled = DecimalUtils.signum(quantityText) > 0
    }

    /**
     * The quantity is normalized at the order's triggerPrice before the change check, although it
     * is used only when the text differs.
     */
    private fun submitOrder() {
        val order = trackOrder ?: return
        val quantityVol = FuturesOrderUtils.normalizeAmount(binding.numberInput.getTextValue(),symbolEntity!!,order.triggerPrice)

        // Compares raw input text with savedQuantity, so any textual edit counts as a change even
        // when the amount is equal.
        if (binding.numberInput.getTextValue() != savedQuantity) {
            if (!handleInvalidQuantity(quantityVol)) {
                // Every field except the quantity is copied from the order unchanged. backValue
                // therefore keeps its stored form, with no percentage conversion.
                val result = TrackOrderRequestEntity(
                    order.symbol,
                    order.id,
                    order.backValue,
                    order.backType,
                    quantityVol,
                    order.trend,
                    order.activePrice
                )
                callback?.onOperateResult(result, true)
            }
        } else {
            callback?.onOperateResult(null, false)
        }
    }

    /**
     * Uses the same branch order as the active-order form: above max shows a tip and returns true,
     * ratio mode returns checkMinOrderVol's result, and below minVol shows a tip and returns true.
     * All prices used here are the order's triggerPrice.
     */
    private fun handleInvalidQuantity(quantityVol: String): Boolean {
        val order = trackOrder ?: return false
        val maxVol = FuturesOrderUtils.getMaxOrderVol(symbolEntity!!, 5, getActivePrice())
        when {
            DecimalUtils.compare(quantityVol, maxVol) > 0 -> {
                FuturesOrderUtils.showMaxVolTip(symbolEntity!!, maxVol, order.side,order.triggerPrice)
                return true
            }
            MyApplication.getApp().isRatioQuantityMode -> {
                return FuturesOrderUtils.checkMinOrderVol(quantityVol, order.triggerPrice, symbolEntity!!)
            }
            DecimalUtils.compare(quantityVol, symbolEntity!!.minVol) < 0 -> {
                FuturesOrderUtils.showMinVolTip(symbolEntity!!, order.triggerPrice)
                return true
            }
        }
        return false
    }

    /**
     * Returns the order's triggerPrice, or null before setData has stored an order.
     */
    private fun getActivePrice(): String? {
        return trackOrder?.triggerPrice
    }

    fun setOperateCallback(callback: TriggerOperateCallback) {
        this.callback = callback
    }
}
