/*
 * Presents a form for a trailing take-profit order on a held futures position, covering the
 * callback (a proportion or a price distance), the quantity, an optional activation price and the
 * trigger price type. setContractData must run first, because until symbol and holdPosition are
 * set createInputState returns null and no validation happens. Every edit, slider move, chip or
 * picker choice goes through notifyInputChanged. It builds a TrailingTakeProfitInput, shows the
 * per-field errors from TrailingTakeProfitCalculator.validateInput, then calls the registered
 * listener. Quantity state is split across the quantity input's text, its tag and the slider
 * progress; a tag containing "%" means the quantity is derived from the slider percentage of
 * maxVolume.
 */
package com.ixlatix.app.futures

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callback3.ClickDebounceListener
import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import builder.BottomDialogBuilder
import app.popup.AutoSizePopup
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.LayoutFuturesTrailingTakeProfitBinding
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog
import com.ixlatix.uicomponents.input.NumberInputView
import com.ixlatix.uicomponents.widget.SliderBar
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils
import com.warkiz.widget.SeekParams
import views.setVisible

class FuturesTrailingTakeProfitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pairs a display label with the integer code stored in backTypeIndex or trendIndex; the code,
     * not the list position, identifies the choice.
     */
    private data class Option(val text: String, val value: Int)

    private val binding: LayoutFuturesTrailingTakeProfitBinding =
        LayoutFuturesTrailingTakeProfitBinding.inflate(LayoutInflater.from(context), this)

    private val calculator = TrailingTakeProfitCalculator()

    private var symbol: FuturesMarketSymbolEntity? = null
    private var holdPosition: FuturesHoldPositionEntity? = null
    private var ticker: FuturesTickerEntity? = null
    /**
     * Upper bound for the quantity, computed by FuturesCalculator from the held volume and last
     * price. It stays empty until recalculateMaxVolume runs with both symbol and position set.
     * Typed quantities are clamped to it and slider percentages are taken of it.
     */
    private var maxVolume: String = ""
    // 1 = proportion, 2 = price distance
    private var backTypeIndex = 1
    // 1 = last price, 2 = fair price, 3 = index price
    private var trendIndex = 1
    /**
     * Runs after the field errors have been refreshed, so whoever listens sees the current
     * validation state.
     */
    private var inputChangedListener: Runnable? = null

    /**
     * A getter, so the labels are fetched from ResourceStrings on every access.
     */
    private val backTypeList: List<Option>
        get() = listOf(
            Option(ResourceStrings.getString("ob_common_proportion"), 1),
            Option(ResourceStrings.getString("ob_common_price_distance"), 2),
        )

    /**
     * Codes 1 to 3 match the trendIndex values described above.
     */
    private val trendList: List<Option>
        get() = listOf(
            Option(ResourceStrings.getString("ob_trade_last_price"), 1),
            Option(ResourceStrings.getString("ob_fair_price"), 2),
            Option(ResourceStrings.getString("ob_contract_index_price"), 3),
        )

    /**
     * Labels and check state are set before bindListeners, so these setup calls fire none of the
     * change listeners below.
     */
    init {
        binding.firstLabelText.setTextFromKey("ob_contract_callback_rate")
        binding.fifthLabelText.setTextFromKey("ob_contract_active_price_type")
        binding.underlineCheckBox.setText(ResourceStrings.getString("ob_contract_active_price"))
        binding.underlineCheckBox.setChecked(false)
        binding.thirdLabelText.setTextFromKey("ob_common_number")
        binding.thirdNumberInput.setHint(ResourceStrings.getString("ob_common_number"))
        binding.thirdNumberInput.setEndText(ResourceStrings.getString("ob_common_all"))
        binding.firstNumberInput.setHint(ResourceStrings.getString("ob_common_proportion"))
        binding.secondNumberInput.setHint(ResourceStrings.getString("ob_contract_active_price"))
        setupQuickChip(binding.firstRadioButton, "1")
        setupQuickChip(binding.secondRadioButton, "5")
        setupQuickChip(binding.thirdRadioButton, "10")
        bindListeners()
    }


    fun setOnInputChanged(listener: Runnable?) {
        inputChangedListener = listener
    }

    /**
     * Resets both pickers to their first option, then rebuilds the form for the new contract.
     * Order matters here. applyBackTypeMode needs symbol set. recalculateMaxVolume must run before
     * applyProgress so that the approximate quantity shown for 100% uses the new maxVolume.
     */
    fun setContractData(
        data: FuturesMarketSymbolEntity,
        position: FuturesHoldPositionEntity,
        ticker: FuturesTickerEntity?
    ) {
        symbol = data
        holdPosition = position
        this.ticker = ticker
        backTypeIndex = 1
        trendIndex = 1
        binding.secondLabelText.text = findOptionText(backTypeList, backTypeIndex)
        binding.fourthLabelText.text = findOptionText(trendList, trendIndex)
        applyBackTypeMode()
        binding.thirdNumberInput.setScale(data.quantityScale)
        binding.secondNumberInput.setScale(data.priceScale)
        recalculateMaxVolume()
        binding.sliderBar.setProgress(100f)
        // Fills the quantity text directly so it shows 100% of the freshly computed maximum.
        applyProgress(100)
        clearInputs()
        notifyInputChanged()
    }

    /**
     * The last price feeds maxVolume, so a ticker change can move the cap. A percent-based
     * quantity picks this up when it is read, since resolveVolumeValue recomputes it from the
     * current maxVolume.
     */
    fun setTicker(ticker: FuturesTickerEntity?) {
        this.ticker = ticker
        recalculateMaxVolume()
        refreshInputs()
        notifyInputChanged()
    }

    /**
     * Returns false while contract data has not been set.
     */
    fun canSubmit(): Boolean {
        val input = createInputState() ?: return false
        return calculator.canSubmit(input)
    }

    /**
     * quantityInput is resolved through the tag, so a slider percentage arrives as a concrete
     * quantity; positionMode is read from the application on every call.
     */
    fun createInputState(): TrailingTakeProfitInput? {
        val currentSymbol = symbol ?: return null
        val currentHold = holdPosition ?: return null
        return TrailingTakeProfitInput(
            symbol = currentSymbol,
            ticker = ticker,
            position = currentHold,
            positionMode = MyApplication.getApp().getContractPositionMode(),
            backType = backTypeIndex,
            callbackInput = binding.firstNumberInput.getTextValue(),
            quantityInput = resolveVolumeValue(),
            enableActivePrice = binding.underlineCheckBox.isChecked,
            activePriceInput = binding.secondNumberInput.getTextValue(),
            trend = trendIndex,
        )
    }

    private fun bindListeners() {
        // Both toggle directions clear the activation price; unchecking also hides the field and
        // clears its error.
        binding.underlineCheckBox.setOnCheckedChangeListener(object : UnderlineCheckBoxView.CheckChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                binding.secondNumberInput.setText("")
                binding.secondNumberInput.setVisible(isChecked)
                if (!isChecked) {
                    binding.secondNumberInput.showError(false)
                }
                notifyInputChanged()
            }
        })
        binding.underlineCheckBox.setOnTextClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                showActivePriceDialog()
            }
        })
        // The chips only track the value in proportion mode; typing "5" checks the 5 chip and
        // unchecks the others.
        binding.firstNumberInput.addWatcher(object : NumberInputView.TextChangeAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (backTypeIndex == 1) {
                    updateQuickChips(s?.toString() ?: "")
                }
                notifyInputChanged()
            }
        })
        binding.thirdNumberInput.setEndViewClickedListener { view -> resetToMax(view) }
        binding.thirdNumberInput.setOnFocusListener({ view, hasFocus ->
            onEditFocusChanged(view, hasFocus)
        })
        // Keeps the typed quantity within maxVolume. For example, with a max of "2.5", typing "3"
        // replaces the text with "2.5" and moves the cursor to the end. The early return skips
        // notifying, because that setText fires this watcher again with the clamped value.
        binding.thirdNumberInput.addWatcher(object : NumberInputView.TextChangeAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only user typing resets the slider to 0. applyProgress clears focus before
                // writing its percent text, so its own setText does not land here.
                if (binding.thirdNumberInput.getEditText().isFocused) {
                    binding.sliderBar.setProgress(0f)
                }
                val value = s?.toString() ?: ""
                if (DecimalUtils.compare(value, maxVolume) > 0) {
                    binding.thirdNumberInput.setText(maxVolume)
                    binding.thirdNumberInput.getEditText().setSelection(
                        binding.thirdNumberInput.getTextValue().length
                    )
                    return
                }
                // The raw value becomes the quantity that resolveVolumeValue returns;
                // applyProgress overwrites this tag straight after its own setText.
                binding.thirdNumberInput.setTag(value)
                notifyInputChanged()
            }
        })
        binding.sliderBar.setOnSeekChangeListener(object : SliderBar.OnSeekChangeAdapter() {
            override fun onProgressChanged(seekParams: SeekParams) {
                applyProgress(seekParams.progress)
                notifyInputChanged()
            }
        })
        binding.secondNumberInput.addWatcher(object : NumberInputView.TextChangeAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                notifyInputChanged()
            }
        })
        // These labels open popups showing the current option list.
        binding.secondLabelText.setOnClickListener { v -> showBackTypePicker(v) }
        binding.fourthLabelText.setOnClickListener { v -> showTrendPicker(v) }
    }

    /**
     * Focusing a quantity field that shows a slider percentage empties it and zeroes the slider,
     * so the user starts from a plain number.
     */
    private fun onEditFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus || !binding.thirdNumberInput.getTextValue().contains("%")) {
            return
        }
        binding.sliderBar.setProgress(0f)
        binding.thirdNumberInput.setText("")
        binding.thirdNumberInput.setTag("")
    }

    /**
     * The "All" end button puts the slider at 100% but stores maxVolume as plain text and tag, so
     * resolveVolumeValue returns it directly instead of recomputing a percentage.
     */
    private fun resetToMax(view: View) {
        binding.sliderBar.setProgress(100f)
        binding.thirdNumberInput.setText(maxVolume)
        binding.thirdNumberInput.setTag(maxVolume)
        binding.thirdNumberInput.getEditText().setSelection(
            binding.thirdNumberInput.getTextValue().length
        )
        notifyInputChanged()
    }

    private fun notifyInputChanged() {
        refreshInputs()
        inputChangedListener?.run()
    }

    /**
     * Picking the type already active does nothing. Otherwise applyBackTypeMode clears the
     * callback input, so a value entered as a proportion is never read as a price distance.
     */
    private fun showBackTypePicker(anchor: View) {
        showOptionPopup(anchor, backTypeList, backTypeIndex, Gravity.END) { option ->
            if (backTypeIndex == option.value) {
                return@showOptionPopup
            }
            backTypeIndex = option.value
            binding.secondLabelText.text = option.text
            applyBackTypeMode()
            notifyInputChanged()
        }
    }

    /**
     * Unlike the back-type picker, reselecting the current trend still revalidates.
     */
    private fun showTrendPicker(anchor: View) {
        showOptionPopup(anchor, trendList, trendIndex, Gravity.START) { option ->
            trendIndex = option.value
            binding.fourthLabelText.text = option.text
            notifyInputChanged()
        }
    }

    /**
     * Does nothing until a symbol is set. Proportion mode uses one decimal, a "%" suffix and
     * visible quick chips. Price distance mode uses the symbol's priceScale and priceUnit, with
     * the quote coin as suffix and the chips hidden. Both modes clear the text, uncheck the chips
     * and clear the error.
     */
    private fun applyBackTypeMode() {
        val currentSymbol = symbol ?: return
        val proportionMode = backTypeIndex == 1
        if (proportionMode) {
            binding.firstNumberInput.setHint(
                ResourceStrings.getString("ob_common_proportion")
            )
            binding.firstNumberInput.setScale(1)
            binding.firstNumberInput.setProgress("")
        } else {
            binding.firstNumberInput.setHint(
                ResourceStrings.getString("ob_common_price_distance")
            )
            binding.firstNumberInput.setScale(currentSymbol.priceScale)
            binding.firstNumberInput.setProgress(currentSymbol.priceUnit)
        }
        binding.firstNumberInput.setText("")
        binding.firstNumberInput.setEndText(getVolumeSuffix(currentSymbol, proportionMode))
        binding.secondNumberInput.setEndText(currentSymbol.quoteCoinName)
        binding.firstRadioButton.setVisible(proportionMode)
        binding.secondRadioButton.setVisible(proportionMode)
        binding.thirdRadioButton.setVisible(proportionMode)
        updateQuickChips("")
        binding.firstNumberInput.showError(false)
    }

    /**
     * At most one chip ends up checked; any other value, including an empty string, leaves all
     * three unchecked.
     */
    private fun updateQuickChips(text: String) {
        binding.firstRadioButton.setChecked(DecimalUtils.compare(text, "1") == 0)
        binding.secondRadioButton.setChecked(DecimalUtils.compare(text, "5") == 0)
        binding.thirdRadioButton.setChecked(DecimalUtils.compare(text, "10") == 0)
    }

    /**
     * With no contract data all errors are cleared. The activation price error shows only while
     * its checkbox is checked, even if the calculator reports one.
     */
    private fun refreshInputs() {
        val input = createInputState()
        if (input == null) {
            clearInputs()
            return
        }
        val errors = calculator.validateInput(input)
        binding.firstNumberInput.showError(
            errors.callbackError != null,
            errors.callbackError
        )
        binding.thirdNumberInput.showError(
            errors.quantityError != null,
            errors.quantityError
        )
        if (binding.underlineCheckBox.isChecked) {
            binding.secondNumberInput.showError(
                errors.activePriceError != null,
                errors.activePriceError
            )
        } else {
            binding.secondNumberInput.showError(false)
        }
    }

    private fun clearInputs() {
        binding.firstNumberInput.showError(false)
        binding.thirdNumberInput.showError(false)
        binding.secondNumberInput.showError(false)
    }

    /**
     * At progress 0, a percent text is cleared and the field focused for typing, while a typed
     * number is kept. Any other progress writes the formatted percent and an approximate quantity,
     * such as progress 50 with maxVolume "3" giving about 1.5. The tag keeps only the formatted
     * percent part, which resolveVolumeValue recognises by its "%".
     */
    private fun applyProgress(progress: Int) {
        if (progress == 0) {
            if (binding.thirdNumberInput.getTextValue().contains("%")) {
                binding.thirdNumberInput.setText("")
                binding.thirdNumberInput.setTag("")
                binding.thirdNumberInput.getEditText().requestFocus()
            }
            return
        }
        binding.thirdNumberInput.clearFocus()
        val percentText = PercentUtils.formatPercent(progress.toString())
        binding.thirdNumberInput.setText(
            percentText + "(≈" + quantityFromProgress(progress) + ")"
        )
        binding.thirdNumberInput.setTag(percentText)
    }

    /**
     * Takes progress/100 of maxVolume and truncates rather than rounds to the symbol's
     * quantityScale, or 0 without a symbol. For example, progress 33 of "7" is 2.31, which becomes
     * 2.3 at scale 1. A blank product is returned unchanged.
     */
    private fun quantityFromProgress(progress: Int): String {
        val percent = DecimalUtils.divide(progress.toString(), "100")
        var quantity = DecimalUtils.multiplyStripped(maxVolume, percent)
        if (!TextUtil.isBlankOrNull(quantity)) {
            val currentSymbol = symbol
            quantity = DecimalUtils.truncateStripped(
                quantity,
                currentSymbol?.quantityScale ?: 0
            )
        }
        return quantity
    }

    /**
     * The slider's current progress is re-read here, so the quantity follows the latest maxVolume.
     * A missing tag yields "".
     */
    private fun resolveVolumeValue(): String {
        val tag = binding.thirdNumberInput.getTag()?.toString() ?: ""
        if (tag.contains("%")) {
            return quantityFromProgress(binding.sliderBar.getProgress())
        }
        return tag
    }

    /**
     * Needs both symbol and position; without a ticker an empty price is passed to the
     * calculation. The result is shown in numericalText with the margin coin as suffix.
     */
    private fun recalculateMaxVolume() {
        val input = symbol ?: return
        val currentHold = holdPosition ?: return
        val price = ticker?.lastPrice ?: ""
        maxVolume = FuturesCalculator.formatOrderVolumeUp(input, currentHold.holdVol, price)
        bindMaxSettingVol(binding.numericalText, maxVolume, input)
    }

    private fun getVolumeSuffix(
        data: FuturesMarketSymbolEntity,
        proportionMode: Boolean
    ): String {
        return if (proportionMode) "%" else data.quoteCoinName
    }

    private fun bindMaxSettingVol(
        textView: NumericalTextView,
        value: String,
        data: FuturesMarketSymbolEntity
    ) {
        textView.setPrefix(ResourceStrings.getString("ob_common_max") + ": ")
        textView.setValue(value)
        textView.setSuffix(ContractDataCache.getMarginCoin(data))
    }

    /**
     * Checking a chip writes its raw number into the callback input. That input's watcher then
     * re-syncs the chips and notifies; unchecking does nothing.
     */
    private fun setupQuickChip(checkBox: RadioButton, value: String) {
        checkBox.tag = value
        checkBox.text = PercentUtils.formatPercent(value)
        checkBox.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.firstNumberInput.setText(value)
                binding.firstNumberInput.getEditText().setSelection(
                    binding.firstNumberInput.getInputText().length
                )
            }
        }
    }

    /**
     * When this view is not hosted in a fragment, findFragment throws IllegalStateException and no
     * dialog is shown.
     */
    private fun showActivePriceDialog() {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(this)
        } catch (e: IllegalStateException) {
            null
        } ?: return
        val builder = BottomDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_contract_active_price"))
            .setTitleMode(1)
            .setBottomActionMode(1)
            .setPositive(ResourceStrings.getString("ob_i_ready_know"))
        builder.args.putString(
            "arg_message",
            ResourceStrings.getString("ob_contract_active_price_desc")
        )
        SimpleBottomDialog.show(fragment.childFragmentManager, builder)
    }

    /**
     * An empty option list shows nothing. The current choice is passed to setSelectedIndex as the
     * option's value code. A clicked position is mapped back by list index, and a position outside
     * the list is ignored without dismissing the popup.
     */
    private fun showOptionPopup(
        anchor: View,
        options: List<Option>,
        selectedValue: Int,
        gravity: Int,
        onSelected: (Option) -> Unit,
    ) {
        if (options.isEmpty()) {
            return
        }
        val items = ArrayList<AutoSizePopup.AutoSizeItem>(options.size)
        options.forEach { option ->
            items.add(AutoSizePopup.AutoSizeItem(option.text, option.value))
        }
        val popup = AutoSizePopup(anchor, items, PopupWindow.OnDismissListener { })
        popup.setGravity(gravity)
        popup.setSelectedIndex(selectedValue)
        popup.setOnItemClickListener({ pos ->
            val option = options.getOrNull(pos) ?: return@setOnItemClickListener
            popup.dismiss()
            onSelected(option)
        })
        popup.show()
    }

    /**
     * Returns an empty string when no option carries the value.
     */
    private fun findOptionText(options: List<Option>, value: Int): String {
        return options.firstOrNull { it.value == value }?.text ?: ""
    }

    companion object
}
