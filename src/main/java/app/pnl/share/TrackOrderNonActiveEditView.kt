/*
 * Provides the edit form for a trailing order that has not activated yet. setData reads the
 * order's symbol from ContractDataCache and fills the callback value (as a percentage or a price
 * distance), the quantity, the active price and two spinners. It records the starting text of each
 * input and only then attaches listeners. Each later edit runs updateConfirmButton. On submit,
 * hasChanges compares the current inputs with the recorded text. Unchanged input is reported as
 * onOperateResult(null, false). Otherwise the quantity is normalized and range-checked, the active
 * price of a trailing take-profit order is validated, and a TrackOrderRequestEntity is passed to
 * onOperateResult(result, true).
 */
package app.pnl.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback3.ClickDebounceListener
import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import app.ui.helpers.setTextFromKey
import app.util.UiUtils
import com.ixlatix.app.MyApplication
import com.ixlatix.app.futures.TrailingTakeProfitCalculator
import com.ixlatix.app.futures.TrailingTakeProfitInput
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.TrackOrderNonActiveEditBinding
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.mvvm.future.FuturesOrderUtils
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity
import com.ixlatix.uicomponents.edit.v2.NumberInputTextV2
import com.ixlatix.uicomponents.input.NumberInputView
import com.ixlatix.uicomponents.widget.CheckBoxView
import com.ixlatix.uicomponents.widget.SpinnerView
import com.ixlatix.uicomponents.widget.SpinnerView.ItemBean
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils
import kotlin.math.min
import toast.ToastHelper
import views.setVisible

class TrackOrderNonActiveEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * onConfirm fires on every debounced submit click, before any validation. onTipClick comes
     * from the checkbox tip. onOperateResult receives either null with false when nothing changed,
     * or the built request with true.
     */
    interface ActiveOperateCallback {
        fun onConfirm()
        fun onTipClick()
        fun onOperateResult(data: TrackOrderRequestEntity?, isDataChanged: Boolean)
    }

    private val binding = TrackOrderNonActiveEditBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var trackOrder: FuturesUserTrackOrderEntity? = null
    private var symbolEntity: FuturesMarketSymbolEntity? = null
    /**
     * 1 is the proportion mode and 2 is the price distance mode, matching the values in
     * getTrackOrderTypeList and the isBackValueRate mapping in bindEntity.
     */
    private var trackOrderType = 1
    /**
     * Holds the value of the selected price-source spinner item (1, 2 or 3 from
     * getActivatePriceType), starting from the order's own trend.
     */
    private var trend = 1
    private var callback: ActiveOperateCallback? = null
    /**
     * These hold the input texts as they stood right after setData filled them. hasChanges
     * compares them with plain string equality, so any difference in text counts as an edit.
     */
    private var savedBackValue: String? = null
    private var savedQuantity: String? = null
    private var savedActivePrice: String? = null

    init {
        initViews()
    }

    /**
     * The radio tags "1" and "5" match the values the radio listeners write into
     * secondNumberInput. The checkbox starts checked, so the active price input is shown and
     * required by default.
     */
    private fun initViews() = binding.run {
        firstLabel.setTextFromKey("ob_contract_callback_rate")
        firstRadio.tag = "1"
        firstRadio.setText(PercentUtils.formatPercent("1"))
        secondRadio.tag = "5"
        secondRadio.setText(PercentUtils.formatPercent("5"))
        secondLabel.setTextFromKey("ob_contract_active_price_type")
        checkBox.setText(ResourceStrings.getString("ob_contract_active_price"))
        checkBox.setChecked(true)
        numberInput.setHint(ResourceStrings.getString("ob_common_number"))
        firstNumberInput.setHint(ResourceStrings.getString("ob_contract_active_price"))
        submitButton.setTextFromKey("ob_common_confirm")
        // theme attribute resolved to the input background
        secondNumberInput.setBackgroundResource(UiUtils.getThemeAttrResourceIdAlt(context, com.ixlatix.client.R.attr.fillInputBoxBg))
        firstNumberInput.setBackgroundResource(UiUtils.getThemeAttrResourceIdAlt(context, com.ixlatix.client.R.attr.fillInputBoxBg))
    }

    /**
     * Rate mode allows one decimal place and has no step. Distance mode takes its scale and step
     * from the symbol, so symbolEntity must already be set. The input is always cleared, so
     * switching type in the spinner discards the typed value. The radios appear only in rate mode.
     */
    private fun refreshInputMode() {
        val isRateMode = trackOrderType == 1
        if (isRateMode) {
            binding.secondNumberInput.setHint(ResourceStrings.getString("ob_common_proportion"))
            binding.secondNumberInput.setScale(1)
            binding.secondNumberInput.setProgress("")
        } else {
            binding.secondNumberInput.setHint(ResourceStrings.getString("ob_common_price_distance"))
            binding.secondNumberInput.setScale(symbolEntity!!.priceScale)
            binding.secondNumberInput.setProgress(symbolEntity!!.priceUnit)
        }
        binding.secondNumberInput.setText("")
        binding.firstRadio.visibility = if (isRateMode) VISIBLE else GONE
        binding.secondRadio.visibility = if (isRateMode) VISIBLE else GONE
    }

    /**
     * Runs at the end of setData. The values setData writes into the inputs are therefore not yet
     * seen by these listeners, and the confirm button is first evaluated on the user's first edit.
     */
    private fun bindListeners() {
        binding.checkBox.setOnCheckedChangeListener(object :CheckBoxView.CheckedChangeListener{
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                binding.firstNumberInput.setVisible(isChecked)
                updateConfirmButton()
            }

        })
        binding.checkBox.setOnTipClickListener(object :ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                callback?.onTipClick()
            }
        })
        binding.secondNumberInput.addTextListener(object : NumberInputTextV2.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(charSequence: CharSequence?) {}

            // In rate mode, every keystroke re-syncs the 1% and 5% radios with the typed value
            // before the button state is refreshed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (trackOrderType == 1) {
                    updateRateCheckboxes(s.toString())
                }
                updateConfirmButton()
            }
        })

        // Checking a radio writes its value and puts the cursor after that single character. The
        // text listener above then re-syncs both radios and refreshes the button.
        binding.firstRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.secondNumberInput.setText("1")
                binding.secondNumberInput.setSelection(1)
            }
        }
        binding.secondRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.secondNumberInput.setText("5")
                binding.secondNumberInput.setSelection(1)
            }
        }
        binding.numberInput.addWatcher(object : NumberInputView.TextChangeAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmButton()
            }
        })
        binding.firstNumberInput.addTextListener(object : NumberInputTextV2.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(charSequence: CharSequence?) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateConfirmButton()
            }
        })
        // onConfirm is notified first, whether or not submitOrder goes on to produce a result.
        binding.submitButton.setOnClickListener (object :ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                callback?.onConfirm()
                submitOrder()
            }
        })
    }

    /**
     * trackOrder is stored before the symbol lookup. If the symbol is not cached, the method
     * returns with the views unfilled and no listeners bound. The active price scale is the
     * smaller of priceScale and the decimal places of priceUnit. For example, priceScale 4 with a
     * two-decimal priceUnit gives 2.
     */
    fun setData(data: FuturesUserTrackOrderEntity) {
        trackOrder = data
        data?.let {
            symbolEntity = ContractDataCache.getSymbol(data.symbol)
            if (symbolEntity == null) return
            val scale = min(
                symbolEntity!!.priceScale,
                DecimalUtils.decimalPlaces(symbolEntity!!.priceUnit)
            )

            bindEntity(data)

            trend = data.trend
            // The price-source spinner is preselected with the order's trend. A new pick updates
            // trend and re-evaluates the button.
            binding.secondSpinner.updateData(getActivatePriceType(), trend)
            binding.secondSpinner.setPopupListener(object :SpinnerView.PopupListener{
                override fun onItemSelected(item: SpinnerView.ItemBean) {
                    trend = item.value
                    updateConfirmButton()
                }

            })

            binding.numberInput.setTitle(
                TextUtil.formatWithSpaceParens(
                    ResourceStrings.getString("ob_common_quantity"),
                    ContractDataCache.getMarginCoin(symbolEntity)
                )
            )
            // The starting quantity is derived from the order volume at its active price. It is
            // read back from the input after setText so that savedQuantity matches the input's own
            // formatting.
            val volume = FuturesCalculator.formatOrderVolumeUp(symbolEntity, data.vol, data.activePrice)
            binding.numberInput.applyScale(symbolEntity!!.quantityScale)
            binding.numberInput.setText(volume)
            savedQuantity = binding.numberInput.getTextValue()

            binding.firstNumberInput.setProgress(symbolEntity!!.priceUnit)
            binding.firstNumberInput.setScale(scale)
            binding.firstNumberInput.setText(data.activePrice)
            savedActivePrice = binding.firstNumberInput.textValue

            bindListeners()
        }
    }

    /**
     * refreshInputMode runs before the value is written because it clears the input. A rate is
     * shown as a percentage. For example, a backValue of 0.05 is multiplied by 100 and shown as 5,
     * which also checks the second radio.
     */
    private fun bindEntity(data: FuturesUserTrackOrderEntity) {
        trackOrderType = if (data.isBackValueRate) 1 else 2
        refreshInputMode()
        if (data.isBackValueRate) {
            val value: String = AmountFormatter.formatDefault(DecimalUtils.multiplyStripped(data.backValue, "100"))
            binding.secondNumberInput.setText(value)
            updateRateCheckboxes(binding.secondNumberInput.textValue)
        } else {
            binding.secondNumberInput.setText(data.backValue)
        }
        // The value is captured after formatting, so hasChanges compares displayed text with
        // displayed text.
        savedBackValue = binding.secondNumberInput.textValue

        // The type spinner starts on the mode derived from isBackValueRate. Changing it resets the
        // callback input through refreshInputMode.
        binding.firstSpinner.updateData(getTrackOrderTypeList(), trackOrderType)
        binding.firstSpinner.setPopupListener(object :SpinnerView.PopupListener{
            override fun onItemSelected(item: SpinnerView.ItemBean) {
                trackOrderType = item.value
                refreshInputMode()
            }

        })
    }

    /**
     * The button requires a positive callback value and a positive quantity. While the checkbox is
     * checked, it also requires a positive active price.
     */
    private fun updateConfirmButton() {
        val rateText = binding.secondNumberInput.textValue
        val quantityText = binding.numberInput.getTextValue()
        val activePriceText = binding.firstNumberInput.textValue
        binding.submitButton.isEnabled =if (binding.checkBox.isChecked) {
                DecimalUtils.signum(rateText) > 0 && DecimalUtils.signum(quantityText) > 0 && DecimalUtils.signum(activePriceText) > 0
            } else {
                DecimalUtils.signum(rateText) > 0 && DecimalUtils.signum(quantityText) > 0
            }
    }

    /**
     * Ignores an empty price. Otherwise it forces the active price option on, fills the price and
     * refreshes the button state.
     */
    fun setActivePrice(price: String) {
        if (price.isEmpty()) return
        binding.checkBox.setChecked(true)
        binding.firstNumberInput.setText(price)
        updateConfirmButton()
    }

    /**
     * A request is built only when something changed, the quantity passes handleInvalidQuantity
     * and, for a trailing take-profit order, the active price passes validation.
     */
    private fun submitOrder() {
        if (!hasChanges()) {
            callback?.onOperateResult(null, false)
            return
        }

        val order = trackOrder ?: return
        // The quantity is normalized against getLatestPrice, which is the active price while the
        // checkbox is checked.
        val quantityVol = FuturesOrderUtils.normalizeAmount(binding.numberInput.getTextValue(),symbolEntity!!,getLatestPrice(order))

        // handleInvalidQuantity returns true after showing a tip, so a request is built only when
        // it returns false.
        if (!handleInvalidQuantity(quantityVol)) {
            // This reverses the percentage display from bindEntity. For example, an entered 5 is
            // sent as 5 / 100 = 0.05. A price distance is sent as typed.
            val rate = if (trackOrderType == 1) {
                DecimalUtils.divide(binding.secondNumberInput.textValue, "100")
            } else {
                binding.secondNumberInput.textValue
            }
            val activePrice = if (binding.checkBox.isChecked) {
                binding.firstNumberInput.textValue
            } else {
                null
            }

            // The check runs only when a holding position is cached for the order's symbol and
            // side. Without a position, trailingTpError is null and submission continues.
            if (order.isTrailingTakeProfit && !activePrice.isNullOrEmpty()) {
                val holdPosition = ContractDataCache.getHoldingPosition(order.symbol, order.isLong)
                val trailingTpError = holdPosition
                    ?.let {
                        TrailingTakeProfitCalculator().validateActivePrice(
                            TrailingTakeProfitInput(
                                symbol = symbolEntity!!,
                                ticker = ContractDataCache.getTicker(order.symbol),
                                position = it,
                                positionMode = MyApplication.getApp().contractPositionMode,
                                backType = trackOrderType,
                                callbackInput = binding.secondNumberInput.textValue,
                                quantityInput = binding.numberInput.getTextValue(),
                                enableActivePrice = true,
                                activePriceInput = activePrice,
                                trend = trend
                            )
                        )
                    }
                if (!trailingTpError.isNullOrEmpty()) {
                    ToastHelper.showError(trailingTpError)
                    return
                }
            }

            // rate, trackOrderType, trend and activePrice come from the inputs. The symbol and id
            // come from the original order.
            val result = TrackOrderRequestEntity(
                order.symbol,
                order.id,
                rate,
                trackOrderType,
                quantityVol,
                trend,
                activePrice
            )
            callback?.onOperateResult(result, true)
        }
    }

    /**
     * Returns true when the quantity is invalid and false when it may be submitted. The branches
     * are checked in order: above the max volume shows a tip and returns true; in ratio quantity
     * mode the result of checkMinOrderVol is returned directly, so the minVol check below is
     * skipped; below the symbol's minVol shows a tip and returns true.
     */
    private fun handleInvalidQuantity(quantityVol: String): Boolean {
        val order = trackOrder ?: return false
        val maxVol = FuturesOrderUtils.getMaxOrderVol(symbolEntity!!, 5, getLatestPrice(order))
        val latestPrice = getLatestPrice(order)
        when {
            DecimalUtils.compare(quantityVol, maxVol) > 0 -> {
                FuturesOrderUtils.showMaxVolTip(symbolEntity!!, maxVol, order.side,latestPrice)
                return true
            }
            MyApplication.getApp().isRatioQuantityMode -> {
                return FuturesOrderUtils.checkMinOrderVol(quantityVol, latestPrice, symbolEntity!!)
            }
            DecimalUtils.compare(quantityVol, symbolEntity!!.minVol) < 0 -> {
                FuturesOrderUtils.showMinVolTip(symbolEntity!!, latestPrice)
                return true
            }
        }
        return false
    }

    private fun updateRateCheckboxes(text: String) {
        binding.firstRadio.isChecked = DecimalUtils.compare(text, "1") == 0
        binding.secondRadio.isChecked = DecimalUtils.compare(text, "5") == 0
    }

    /**
     * An unchecked active price always counts as a change. The type is compared with
     * order.backType and the trend with order.trend. The three texts are compared with the values
     * saved in setData and bindEntity.
     */
    private fun hasChanges(): Boolean {
        val order = trackOrder ?: return false
        if (!binding.checkBox.isChecked) return true
        if (trackOrderType != order.backType) return true
        if (savedBackValue != binding.secondNumberInput.textValue) return true
        if (savedQuantity != binding.numberInput.getTextValue()) return true
        if (trend != order.trend) return true
        if (savedActivePrice != binding.firstNumberInput.textValue) return true
        return false
    }

    /**
     * This is the reference price for normalizing and limiting the quantity. It is the typed
     * active price while the checkbox is checked. Otherwise it is the ticker's last price, falling
     * back to the active price input's text when no ticker is cached.
     */
    private fun getLatestPrice(order: FuturesUserTrackOrderEntity): String {
        return if (binding.checkBox.isChecked) {
            binding.firstNumberInput.textValue
        } else {
            ContractDataCache.getTicker(order.symbol)?.lastPrice ?: binding.firstNumberInput.textValue
        }
    }

    /**
     * The item values 1, 2 and 3 are what trend stores and what is sent in the request.
     */
    private fun getActivatePriceType(): List<ItemBean> {
        val lastPrice = ItemBean(ResourceStrings.getString("ob_trade_last_price"), 1)
        val fairPrice = ItemBean(ResourceStrings.getString("ob_fair_price"), 2)
        val indexPrice = ItemBean(ResourceStrings.getString("ob_contract_index_price"), 3)
        return ArrayList<ItemBean>().apply {
            add(lastPrice)
            add(fairPrice)
            add(indexPrice)
        }
    }

    /**
     * The item values 1 and 2 are the values of trackOrderType.
     */
    private fun getTrackOrderTypeList(): List<ItemBean> {
        val firstType = ItemBean(ResourceStrings.getString("ob_common_proportion"), 1)
        val secondType = ItemBean(ResourceStrings.getString("ob_common_price_distance"), 2)
        return ArrayList<ItemBean>().apply {
            add(firstType)
            add(secondType)
        }
    }

    /**
     * May be called before or after setData. Listeners read callback at click time and do nothing
     * while it is null.
     */
    fun setOperateCallback(callback: ActiveOperateCallback) {
        this.callback = callback
    }
}
