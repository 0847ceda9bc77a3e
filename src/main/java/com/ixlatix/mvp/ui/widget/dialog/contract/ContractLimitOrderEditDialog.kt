/*
 * A bottom-sheet dialog edits the price and quantity of one existing futures limit order. onCreate
 * reads the order from the arguments. initViews fills the two number inputs from that order and
 * from ContractDataCache. As the user types, the input watchers keep the "can open/close" label,
 * the maxVol cap and marginToBalance up to date. A debounced click on titleView runs
 * clickEditOrder: unchanged input just closes the dialog; otherwise a chain of checks runs, any of
 * which may show a toast or dialog and stop. When every check passes, returnCallback publishes
 * orderId, price and vol as a fragment result.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.fragment.app.setFragmentResult
import builder.BottomDialogBuilder
import app.callback3.ClickDebounceListener
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogContractLimitOrderEditBinding
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.ui.widget.dialog.FuturesPriceIllegalDialog
import com.ixlatix.mvvm.future.FuturesOrderUtils
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.input.NumberInputView
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.common.util.ContractTradeUtils
import app.common.util.FuturesCalculator
import toast.ToastHelper

/** 合约限价委托编辑弹窗 */
class ContractLimitOrderEditDialog private constructor() : BaseBottomDialogV2() {

    /**
     * Set in getContentView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: DialogContractLimitOrderEditBinding? = null
    private val binding get() = _binding!!

    /**
     * Read in onCreate. The entrust getter throws while this is null, so all later methods rely on
     * initViews having dismissed the dialog in that case.
     */
    private var _entrust: FuturesCurrentEntrustEntity? = null
    private val entrust get() = _entrust!!
    /**
     * Looked up from ContractDataCache by the order's symbol in initViews; null leads to dismissal
     * there.
     */
    private var _marketSymbol: FuturesMarketSymbolEntity? = null
    private val marketSymbol get() = _marketSymbol!!
    /**
     * Upper bound for the quantity input, written by openLong or closeLong. It stays null until
     * one of them gets past its early returns, and keeps its old value when a later call returns
     * early.
     */
    private var maxVol: String? = null
    /**
     * Snapshots of both inputs taken after initViews formats them; clickEditOrder compares them by
     * string equality to detect "no change".
     */
    private var oldPriceValue: String? = null
    private var oldVolValue: String? = null
    /**
     * Set once in initViews; refreshAssetDisplay uses it to decide whether a ticker update must
     * recompute the label and margin while a price is typed.
     */
    private var isReversePrice = false
    /**
     * Margin needed for the current inputs, set by calcBalanceLimit. It stays empty for sides
     * where isLongSide is false, so verifyInsufficientLongBalance never compares against it.
     */
    private var marginToBalance = ""

    companion object {

        /**
         * The constructor is private, so this is the only way to create the dialog; the order
         * travels as a Serializable under the key that onCreate reads.
         */
        fun newInstance(entrust: FuturesCurrentEntrustEntity): ContractLimitOrderEditDialog {
            val dialog = ContractLimitOrderEditDialog()
            val bundle = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_edit_order"))
                .setTitleMode(1)
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs()
            bundle.putSerializable("KEY_LIMIT_ORDER_DATA", entrust)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getContentView(): View {
        _binding = DialogContractLimitOrderEditBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * initViews runs before setupListeners, so the setText calls that seed the inputs do not fire
     * the watchers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the key is missing or holds another type; initViews then
        // dismisses the dialog.
        _entrust = arguments?.getSerializable("KEY_LIMIT_ORDER_DATA") as? FuturesCurrentEntrustEntity
    }

    override fun onDestroyView() {
        // The fields are released with the view; any later call that touches binding, entrust or
        // marketSymbol would throw.
        _binding = null
        _entrust = null
        _marketSymbol = null
        super.onDestroyView()
    }

    private fun initViews() {
        // With a null order, the lookup receives a null symbol.
        _marketSymbol = ContractDataCache.getSymbol(_entrust?.symbol)
        // Both must exist, because every helper below goes through the non-null getters.
        if (_entrust == null || _marketSymbol == null) {
            dismissAllowingStateLoss()
            return
        }
        val currentEntrust = entrust
        val currentSymbol = marketSymbol

        with(binding) {
            fourthFontText.text = ResourceStrings.getString("ob_contract")
            firstFontText.text = ResourceStrings.getString("ob_common_latest_price")
            secondNumberInput.setTitle(ResourceStrings.getString("ob_contract_order_price"))
            
            // The hint flag depends on the contract being reverse, a fixed 0 and the order side.
            isReversePrice = ContractTradeUtils.shouldShowPriceHint(
                currentSymbol.isReverseContract,
                0,
                currentEntrust.side
            )
            val volUnit = ContractDataCache.getMarginCoin(currentSymbol)
            firstNumberInput.setTitle(
                TextUtil.formatWithSpaceParens(
                    ResourceStrings.getString("ob_common_quantity"),
                    volUnit
                )
            )
            
            // The span starts at the end of symbolName, so only the text that joinWithSpace
            // appends is shown at 12dp. For example, with symbolName "BTC USDT" (8 chars), indices
            // 8 to the end shrink.
            val symbolName = currentEntrust.symbolDisplayName().replace("_", " ")
            val symbolType = ResourceStrings.getString("ob_contract_perpetual")
            val fullSymbolName = TextUtil.joinWithSpace(symbolName, symbolType)
            val spannable = SpannableStringBuilder(fullSymbolName)
            val start = symbolName.length
            val end = fullSymbolName.length
            val sizeSpan = AbsoluteSizeSpan(12, true)
            spannable.setSpan(sizeSpan, start, end, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            fifthFontText.text = spannable

            // The ticker may be missing; a null lastPrice is passed straight to the formatter.
            val ticker = ContractDataCache.getTicker(currentEntrust.symbol)
            val lastPrice = ticker?.lastPrice
            secondFontText.text = AmountFormatter.formatDefault(lastPrice)
            
            // The input's decimal limit is the smaller of priceScale and the decimal places of
            // priceUnit. For example, priceScale 4 with a one-decimal priceUnit allows 1 decimal.
            val priceDecimal = minOf(currentSymbol.priceScale, DecimalUtils.decimalPlaces(currentSymbol.priceUnit))
            secondNumberInput.applyScale(priceDecimal)
            secondNumberInput.setText(currentEntrust.price)
            
            // The stored vol is converted at the order's price into the unit the input shows, then
            // limited to quantityScale.
            val volume = FuturesCalculator.formatOrderVolumeUp(currentSymbol, currentEntrust.vol, currentEntrust.price)
            firstNumberInput.applyScale(currentSymbol.quantityScale)
            firstNumberInput.setText(volume)
            
            // Snapshots are read back through getTextValue after applyScale and setText, so they
            // match what the inputs return later.
            oldPriceValue = secondNumberInput.getTextValue()
            oldVolValue = firstNumberInput.getTextValue()
            // Fills the label and maxVol before calcBalanceLimit reads the price.
            refreshMakeOrderAndCanCloseLabel()
            calcBalanceLimit()
        }
    }

    private fun setupListeners() {
        with(binding) {
            // A price change moves maxVol and the margin requirement, so the label and
            // marginToBalance are recomputed along with the button state.
            secondNumberInput.addWatcher(object : NumberInputView.TextChangeAdapter() {
                override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
                    updateButtonStatus()
                    refreshMakeOrderAndCanCloseLabel()
                    calcBalanceLimit()
                }
            })
            
            firstNumberInput.addWatcher(object : NumberInputView.TextChangeAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The label is not refreshed here because openLong and closeLong depend on the
                    // price, not the quantity. Over-limit input is replaced with maxVol and the
                    // rest of the watcher is skipped.
                    val inputVolume = s.toString()
                    // The entered volume may not exceed the current maximum
                    if (DecimalUtils.compare(inputVolume, maxVol) > 0) {
                        firstNumberInput.setTextWithSelection(maxVol)
                        return
                    }
                    updateButtonStatus()
                    calcBalanceLimit()
                }
            })
        }

        // titleView may be absent, in which case no confirm action is wired.
        titleView?.let { view ->
            view.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    clickEditOrder()
                }
            })
        }
    }

    /**
     * The checks run in a fixed order: volume limits, TP/SL direction, balance, price bounds, then
     * TP/SL proximity. The last two open dialogs whose cancel path can call returnCallback on its
     * own.
     */
    private fun clickEditOrder() {
        if (oldPriceValue == binding.secondNumberInput.getTextValue() && 
            oldVolValue == binding.firstNumberInput.getTextValue()
        ) {
            dismissAllowingStateLoss()
            return
        }

        val currentEntrust = entrust
        // The quantity is computed once here and passed to every check, so all of them judge the
        // same converted value.
        val orderVolume = getOrderVolume()
        
        if (verifyMaxVolume(orderVolume)) return
        if (verifyMinVolume(orderVolume)) return
        if (verifyTpOrSlPrice()) return
        if (verifyInsufficientLongBalance()) return
        if (checkOrderValue(orderVolume)) return
        if (checkTpOrSlNearby(orderVolume)) return

        returnCallback(currentEntrust.orderId, orderVolume)
    }

    /**
     * Sides 1 and 3 show the open-side label, 2 and 4 the close-side label. Any other side leaves
     * the label and maxVol untouched.
     */
    private fun refreshMakeOrderAndCanCloseLabel() {
        when (entrust.side) {
            1 -> openLong(true)
            2 -> closeLong(false)
            3 -> openLong(false)
            4 -> closeLong(true)
        }
    }

    /**
     * When the price input is empty, the label follows the last price directly. When a price is
     * typed, the label and margin are recomputed only for orders flagged by isReversePrice.
     */
    fun refreshAssetDisplay() {
        val ticker = ContractDataCache.getTicker(entrust.symbol)
        ticker?.let {
            binding.secondFontText.text = AmountFormatter.formatDefault(it.lastPrice)
            if (TextUtils.isEmpty(binding.secondNumberInput.getTextValue())) {
                val side = entrust.side
                if (ContractTradeUtils.isLongSide(side)) {
                    val isSideLong = side == 1
                    openLong(isSideLong)
                    calcBalanceLimit()
                } else if (FuturesCalculator.isSpecialMarginMode(marketSymbol)) {
                    val isSideLong = side == 4
                    closeLong(isSideLong)
                }
            } else if (isReversePrice) {
                refreshMakeOrderAndCanCloseLabel()
                calcBalanceLimit()
            }
        }
    }

    /**
     * Only sides for which isLongSide is true are refreshed; other sides are left as they are.
     */
    fun checkPriceNearby() {
        val side = entrust.side
        if (ContractTradeUtils.isLongSide(side)) {
            val isSideLong = side == 1
            openLong(isSideLong)
        }
    }

    /**
     * Blank input is returned unchanged. Otherwise, unless the symbol is in contract units, the
     * typed amount is converted at getTextPrice and truncated to volScale.
     */
    private fun getOrderVolume(): String {
        var inputText = binding.firstNumberInput.getTextValue()
        if (!TextUtil.isBlankOrNull(inputText) && !ContractDataCache.isContractUnit(marketSymbol)) {
            val volScale = marketSymbol.volScale
            val vol = FuturesCalculator.calcMarginCurrency(
                marketSymbol,
                inputText,
                ContractDataCache.getUnitType(marketSymbol.isReverseContract),
                getTextPrice()
            )
            inputText = DecimalUtils.truncateStripped(vol, volScale)
        }
        return inputText
    }

    /**
     * The price is read from the input at call time, so a price that checkOrderValue's dialog
     * replaced is the one that gets sent.
     */
    private fun returnCallback(orderId: String?, volume: String) {
        val result = Bundle().apply {
            putString("orderId", orderId)
            putString("price", binding.secondNumberInput.getTextValue())
            putString("vol", volume)
        }
        setFragmentResult("limit_order_edit_dialog", result)
        dismissAllowingStateLoss()
    }

    /**
     * For isLongSide sides, the cap is min(maxOrderVol, calcMaxCloseVol). For example, maxOrderVol
     * 50, hold cap 80 and volume 60 gives the max-order toast for 50. With maxOrderVol 100, hold
     * cap 80 and volume 90, the risk-limit toast is shown instead. Other sides check only
     * maxOrderVol.
     */
    private fun verifyMaxVolume(volume: String): Boolean {
        val isLongSide = ContractTradeUtils.isLongSide(entrust.side)
        val maxPriceValue = getTextPrice()
        val maxOrderVol = FuturesOrderUtils.getMaxOrderVol(marketSymbol, 0, maxPriceValue)
        if (isLongSide) {
            val currentSymbol = entrust.symbol
            val isPair = ContractTradeUtils.isPairType(entrust.side)
            val holdVol = calcMaxCloseVol(ContractDataCache.getHoldingPosition(currentSymbol, isPair))
            val maxVol = DecimalUtils.min(maxOrderVol, holdVol)
            if (DecimalUtils.compare(volume, maxVol) > 0) {
                if (DecimalUtils.compare(maxOrderVol, holdVol) < 0) {
                    showMaxVolTip(maxOrderVol, entrust.side)
                    return true
                }
                val maxRiskVolume = ContractDataCache.getMaxRiskLimitVol(
                    marketSymbol, entrust.leverage, binding.secondNumberInput.getTextValue(), ContractTradeUtils.isPairType(entrust.side)
                )
                val maxBalanceText = formatMaximumShowText(maxRiskVolume, binding.secondNumberInput.getTextValue(), entrust.leverage)
                ToastHelper.showError(
                    ResourceStrings.formatString("ob_contract_reached_max_position_limit_tip_2", maxBalanceText)
                )
                return true
            }
        } else {
            if (DecimalUtils.compare(volume, maxOrderVol) > 0) {
                showMaxVolTip(maxOrderVol, entrust.side)
                return true
            }
        }
        return false
    }

    /**
     * Confirm is enabled only when both price and quantity are strictly positive.
     */
    private fun updateButtonStatus() {
        val priceValue = binding.secondNumberInput.getTextValue()
        val volValue = binding.firstNumberInput.getTextValue()
        val titleView = this.titleView
        titleView?.isEnabled = DecimalUtils.signum(priceValue) > 0 && DecimalUtils.signum(volValue) > 0
    }

    /**
     * Anything strictly below the symbol's minVol is rejected; equal passes.
     */
    private fun verifyMinVolume(volume: String): Boolean {
        if (DecimalUtils.compare(volume, marketSymbol.minVol) < 0) {
            showMinOrderTip()
            return true
        }
        return false
    }

    /**
     * The order's own margin is added to the available balance before comparing with
     * marginToBalance. When short, the dialog publishes "KEY_INSUFFICIENT_BALANCE" with the symbol
     * and stays open.
     */
    private fun verifyInsufficientLongBalance(): Boolean {
        if (ContractTradeUtils.isLongSide(entrust.side)) {
            val balanceText = FuturesCalculator.getAvailableBalanceText(marketSymbol)
            val totalBalance = DecimalUtils.addTwo(balanceText, entrust.orderMargin)
            if (!TextUtil.isBlankOrNull(marginToBalance) && 
                !TextUtils.isEmpty(totalBalance) && 
                DecimalUtils.compare(totalBalance, marginToBalance) < 0
            ) {
                val bundle = Bundle().apply { putString("KEY_SYMBOL", entrust.symbol) }
                setFragmentResult("KEY_INSUFFICIENT_BALANCE", bundle)
                return true
            }
        }
        return false
    }

    /**
     * Only sides for which isLongSide is true are checked. For side 1, take-profit must be
     * strictly above and stop-loss strictly below the input price; other such sides invert this.
     * For example, side 1 at price 100 with take-profit 100 is rejected.
     */
    private fun verifyTpOrSlPrice(): Boolean {
        val inputPrice = binding.secondNumberInput.getTextValue()
        if (ContractTradeUtils.isLongSide(entrust.side)) {
            if (!TextUtils.isEmpty(entrust.takeProfitPrice) && (if (entrust.side == 1)
                    DecimalUtils.compare(entrust.takeProfitPrice, inputPrice) <= 0
                else
                    DecimalUtils.compare(entrust.takeProfitPrice, inputPrice) >= 0)
            ) {
                ToastHelper.showError(
                    ContractTradeUtils.getPriceErrorMessage(entrust.side == 1, true, 0, entrust.profitTrend)
                )
                return true
            }
            if (!TextUtils.isEmpty(entrust.stopLossPrice) && (if (entrust.side == 1)
                    DecimalUtils.compare(entrust.stopLossPrice, inputPrice) >= 0
                else
                    DecimalUtils.compare(entrust.stopLossPrice, inputPrice) <= 0)
            ) {
                ToastHelper.showError(
                    ContractTradeUtils.getPriceErrorMessage(entrust.side == 1, false, 0, entrust.lossTrend)
                )
                return true
            }
        }
        return false
    }

    /**
     * The band is ±0.3% of the input price, exclusive. For example, price 1000 gives 997 to 1003,
     * so take-profit 1001 opens the dialog, while 997 or 1003 pass. Its cancel path still submits
     * the original volume.
     */
    private fun checkTpOrSlNearby(volume: String): Boolean {
        val inputPrice = binding.secondNumberInput.getTextValue()
        val nearbyRate = "0.003"
        val multiplicandValue = DecimalUtils.multiplyStripped(inputPrice, nearbyRate)
        val minPriceValue = DecimalUtils.subtract(inputPrice, multiplicandValue)
        val maxPriceValue = DecimalUtils.addTwo(inputPrice, multiplicandValue)
        if (!TextUtils.isEmpty(entrust.takeProfitPrice)) {
            if (DecimalUtils.compare(
                    entrust.takeProfitPrice, minPriceValue
                ) > 0 && DecimalUtils.compare(entrust.takeProfitPrice, maxPriceValue) < 0
            ) {
                showContractPriceIllegalDialog(volume)
                return true
            }
        }

        if (!TextUtils.isEmpty(entrust.stopLossPrice)) {
            if (DecimalUtils.compare(
                    entrust.stopLossPrice, minPriceValue
                ) > 0 && DecimalUtils.compare(entrust.stopLossPrice, maxPriceValue) < 0
            ) {
                showContractPriceIllegalDialog(volume)
                return true
            }
        }
        return false
    }

    /**
     * Without a ticker, the check passes. Sides 1 and 2 are bounded above by maxBidPrice; all
     * other sides are bounded below by minAskPrice.
     */
    private fun checkOrderValue(volume: String): Boolean {
        val ticker = ContractDataCache.getTicker(entrust.symbol) ?: return false
        
        val side = entrust.side
        if (side == 1 || side == 2) {
            val maxBidText = binding.secondNumberInput.getTextValue()
            if (DecimalUtils.compare(maxBidText, ticker.maxBidPrice) > 0) {
                val maxBidPriceOfBN = formatMaxBidPriceOfBN(marketSymbol, ticker.maxBidPrice)
                val dialog = FuturesPriceIllegalDialog(
                    ResourceStrings.formatString("ob_order_price_greater_tips", maxBidPriceOfBN)
                )
                dialog.setSymbolEntity(marketSymbol)
                dialog.setListener(object : FuturesPriceIllegalDialog.ConfirmCancelListener {
                    override fun onConfirm() { dialog.dismiss() }
                    override fun onCancel() {
                        dialog.dismiss()
                        // Writing the rounded bound into the input fires the price watcher, so the
                        // label and margin follow before the proximity recheck and submit.
                        binding.secondNumberInput.setText(maxBidPriceOfBN)
                        if (!checkTpOrSlNearby(volume)) {
                            returnCallback(entrust.orderId, volume)
                        }
                    }
                })
                // This dialog is added through the activity's fragment manager with a
                // state-loss-tolerant commit, while showContractPriceIllegalDialog uses
                // childFragmentManager.
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                ft.add(dialog, "MaxBidPriceIllegalDialog")
                ft.commitAllowingStateLoss()
                return true
            }
        } else {
            val minPriceText = binding.secondNumberInput.getTextValue()
            if (DecimalUtils.compare(minPriceText, ticker.minAskPrice) < 0) {
                val minAskPriceOfBN = formatMinAskPriceOfBN(marketSymbol, ticker.minAskPrice)
                val dialog = FuturesPriceIllegalDialog(
                    ResourceStrings.formatString("ob_order_price_lower_tips", minAskPriceOfBN)
                )
                dialog.setSymbolEntity(marketSymbol)
                dialog.setListener(object : FuturesPriceIllegalDialog.ConfirmCancelListener {
                    override fun onConfirm() { dialog.dismiss() }
                    override fun onCancel() {
                        dialog.dismiss()
                        binding.secondNumberInput.setText(minAskPriceOfBN)
                        if (!checkTpOrSlNearby(volume)) {
                            returnCallback(entrust.orderId, volume)
                        }
                    }
                })
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                ft.add(dialog, "MinAskPriceIllegalDialog")
                ft.commitAllowingStateLoss()
                return true
            }
        }
        return false
    }

    /**
     * minVol is converted at the current input price so that the toast shows it in the quantity
     * input's unit.
     */
    private fun showMinOrderTip() {
        val volUnit = ContractDataCache.getMarginCoin(marketSymbol)
        ToastHelper.showError(
            ResourceStrings.formatString(
                "ob_contract_minimum_order_tips_desc", 
                AmountFormatter.formatPlain(
                    DecimalUtils.stripTrailingZeros(
                        FuturesCalculator.formatClosableVolume(marketSymbol, marketSymbol.minVol, binding.secondNumberInput.getTextValue())
                    )
                ), 
                volUnit
            )
        )
    }

    private fun showContractPriceIllegalDialog(originalVol: String) {
        val dialog = FuturesPriceIllegalDialog(ResourceStrings.getString("ob_contract_price_nearby"))
        dialog.setListener(object : FuturesPriceIllegalDialog.ConfirmCancelListener {
            override fun onConfirm() { dialog.dismiss() }
            override fun onCancel() {
                dialog.dismiss()
                returnCallback(entrust.orderId, originalVol)
            }
        })
        dialog.show(childFragmentManager, "ContractPriceIllegalDialog")
    }

    /**
     * USDT-unit symbols show a value from calcSafePriceRange using contractSize, labelled "USDT".
     * Other symbols show a volume in the margin coin. The open or close wording follows
     * isLongSide.
     */
    private fun showMaxVolTip(maxOrderVol: String, side: Int) {
        val tipText: String
        if (ContractDataCache.isUsdtUnit(marketSymbol)) {
            val maxPrice = FuturesCalculator.calcSafePriceRange(
                1, maxOrderVol, binding.secondNumberInput.getTextValue(), marketSymbol.contractSize
            )
            val formatPrice = DecimalUtils.formatGrouped(maxPrice)
            tipText = if (ContractTradeUtils.isLongSide(side)) {
                ResourceStrings.formatString(
                    "ob_open_pos_for_more_than_max_tips", 
                    formatPrice, 
                    "USDT"
                )
            } else {
                ResourceStrings.formatString(
                    "ob_close_pos_for_more_than_max_tips", 
                    formatPrice, 
                    "USDT"
                )
            }
        } else {
            val volUnit = ContractDataCache.getMarginCoin(marketSymbol)
            val volIntoMargin = FuturesCalculator.formatOrderVolume(marketSymbol, maxOrderVol, binding.secondNumberInput.getTextValue())
            val formatMargin = DecimalUtils.formatGrouped(volIntoMargin)
            tipText = if (ContractTradeUtils.isLongSide(side)) {
                ResourceStrings.formatString(
                    "ob_open_pos_for_more_than_max_tips", 
                    formatMargin, 
                    volUnit
                )
            } else {
                ResourceStrings.formatString(
                    "ob_close_pos_for_more_than_max_tips", 
                    formatMargin, 
                    volUnit
                )
            }
        }
        ToastHelper.showError(tipText)
    }

    /**
     * The method returns early only in the special margin mode without a ticker. When no position
     * is held, it shows "--" and leaves maxVol at its previous value.
     */
    private fun closeLong(isSideLong: Boolean) {
        val ticker = ContractDataCache.getTicker(entrust.symbol)
        if (FuturesCalculator.isSpecialMarginMode(marketSymbol) && ticker == null) return
        
        val holdPositionEntity = ContractDataCache.getHoldingPosition(
            marketSymbol.symbol, isSideLong
        )

        val formatHoldPositionText = if (holdPositionEntity != null) {
            val holdPositionMargin = FuturesCalculator.formatOrderVolume(marketSymbol, holdPositionEntity.holdVol, getTextPrice())
            maxVol = holdPositionMargin
            TextUtil.joinWithSpace(
                AmountFormatter.formatPlain(
                    DecimalUtils.truncateStripped(holdPositionMargin, marketSymbol.quantityScale)
                ),
                ContractDataCache.getMarginCoin(marketSymbol)
            )
        } else {
            TextUtil.joinWithSpace("--", ContractDataCache.getMarginCoin(marketSymbol))
        }

        val text = if (isSideLong) ResourceStrings.getString("ob_contarct_can_close_long")
                   else ResourceStrings.getString("ob_contarct_can_close_short")
        binding.thirdFontText.text = TextUtil.formatWithColon(text, formatHoldPositionText)
    }

    /**
     * For isLongSide sides, the cap is risk limit − held volume − max(0, remaining order volume on
     * this side − this order's vol). For example, 1000 − 300 − max(0, 250 − 100) = 550. Other
     * sides return Int.MAX_VALUE as text, so min() in verifyMaxVolume picks maxOrderVol.
     */
    private fun calcMaxCloseVol(holdPositionEntity: FuturesHoldPositionEntity?): String {
        return if (ContractTradeUtils.isLongSide(entrust.side)) {
            val priceValue = getTextPrice()
            val riskPriceAll = ContractDataCache.getMaxRiskLimitVol(
                marketSymbol,
                entrust.leverage,
                priceValue,
                entrust.side == 1
            )
            val holdPosition = holdPositionEntity?.holdVol ?: "0"
            val preclosePosition = ContractDataCache.calcRemainingVolBySide(
                marketSymbol.symbol, entrust.side
            )
            val deltaPosition = DecimalUtils.max(
                DecimalUtils.zeroValue,
                DecimalUtils.subtract(
                    preclosePosition, entrust.vol
                )
            )
            DecimalUtils.subtract(
                DecimalUtils.subtract(
                    riskPriceAll, holdPosition
                ),
                deltaPosition
            )
        } else Int.MAX_VALUE.toString()
    }

    /**
     * The method returns without updating anything if the ticker or the settle-coin assets are
     * missing. The order's own margin is added to the available balance, because editing reuses
     * it.
     */
    private fun openLong(isSideLong: Boolean) {
        val ticker = ContractDataCache.getTicker(entrust.symbol)
        val availableBalance = ContractDataCache.getAssets(
            marketSymbol.settleCoin
        )
        if (ticker == null || availableBalance == null) return

        val withdrawableBalance = FuturesCalculator.formatAvailableBalance(
            availableBalance.availableBalance, marketSymbol
        )
        val accrueBalance = DecimalUtils.addTwo(
            withdrawableBalance, entrust.orderMargin
        )

        val maxAmount = buildMaximumShowText(
            accrueBalance,
            getTextPrice2(),
            entrust.side,
            entrust.side == 1
        )
        val volIntoMargin = FuturesCalculator.formatOrderVolume(marketSymbol, maxAmount, getTextPrice())

        maxVol = volIntoMargin
        val formatMargin = AmountFormatter.formatPlain(
            DecimalUtils.truncateStripped(volIntoMargin, marketSymbol.quantityScale)
        )
        val formatMarginText = TextUtil.joinWithSpace(
            formatMargin,
            ContractDataCache.getMarginCoin(marketSymbol)
        )

        val text = if (isSideLong) ResourceStrings.getString("ob_contarct_can_make_long")
                   else ResourceStrings.getString("ob_contarct_can_make_short")
        binding.thirdFontText.text = TextUtil.formatWithColon(text, formatMarginText)
    }

    /**
     * Empty input falls back to the last price only when a ticker exists; otherwise the empty text
     * is returned.
     */
    private fun getTextPrice(): String {
        var price = binding.secondNumberInput.getTextValue()
        val ticker = ContractDataCache.getTicker(entrust.symbol) ?: return price
        if (TextUtils.isEmpty(price)) {
            price = ticker.lastPrice
        }
        return price
    }

    /**
     * For symbols not limited by volume with unit type 2, the raw risk-limit volume is shown;
     * otherwise the quantity is converted at the given price.
     */
    private fun formatMaximumShowText(quantity: String, price: String, leverage: Int): String {
        val maxVolume = if (!marketSymbol.isRiskLimitByVolume &&
            ContractDataCache.getUnitType(marketSymbol.isReverseContract) == 2
        ) {
            marketSymbol.getMaxRiskLimitVol(leverage, ContractTradeUtils.isPairType(entrust.side))
        } else {
            FuturesCalculator.formatOrderVolume(marketSymbol, quantity, price)
        }
        return TextUtil.joinWithSpace(
            DecimalUtils.formatGrouped(maxVolume),
            ContractDataCache.getMarginCoin(marketSymbol)
        )
    }

    /**
     * Result = min(volume affordable from the balance, remaining risk room − other pending volume
     * on this side). For example, affordable 400, limit 1000, held 300, pending 250 and order vol
     * 100 give min(400, 700 − 150) = 400.
     */
    private fun buildMaximumShowText(netWorthBalance: String, price: String, side: Int, isLong: Boolean): String {
        val maxOpenVol = FuturesCalculator.calcCloseAmount(
            side, marketSymbol, netWorthBalance, price, entrust.leverage.toString()
        )
        var maxRiskLimitVol = marketSymbol.getMaxRiskLimitVol(entrust.leverage, isLong)
        if (!marketSymbol.isRiskLimitByVolume) {
            // For symbols not limited by volume, the limit is converted with unit type 2 at the
            // given price before holdings are subtracted.
            maxRiskLimitVol = FuturesCalculator.calcMarginCurrency(marketSymbol, maxRiskLimitVol, 2, price)
        }
        val holdPositionEntity = ContractDataCache.getHoldingPosition(marketSymbol.symbol, isLong)
        val remainRiskVol = if (holdPositionEntity != null) {
            DecimalUtils.subtract(maxRiskLimitVol, holdPositionEntity.holdVol)
        } else {
            maxRiskLimitVol
        }
        val entrustVolume = ContractDataCache.calcRemainingVolBySide(marketSymbol.symbol, side)
        return DecimalUtils.min(
            maxOpenVol,
            DecimalUtils.subtract(
                remainRiskVol,
                DecimalUtils.max(
                    DecimalUtils.zeroValue,
                    DecimalUtils.subtract(entrustVolume, entrust.vol)
                )
            )
        )
    }

    /**
     * Divides by priceUnit to a whole quotient q and returns priceUnit × q, so the bound lands on
     * a price step.
     */
    private fun formatMaxBidPriceOfBN(symbolEntity: FuturesMarketSymbolEntity, maxBidPrice: String): String {
        val divideInteger = DecimalUtils.divideScaled(maxBidPrice, symbolEntity.priceUnit, 0)
        return DecimalUtils.multiplyStripped(symbolEntity.priceUnit, divideInteger)
    }

    /**
     * Uses the same whole quotient plus one step, so the result is priceUnit × (q + 1).
     */
    private fun formatMinAskPriceOfBN(symbolEntity: FuturesMarketSymbolEntity, minAskPrice: String): String {
        val divideInteger = DecimalUtils.divideScaled(minAskPrice, symbolEntity.priceUnit, 0)
        val newAskPrice = DecimalUtils.addTwo(divideInteger, DecimalUtils.oneValue)
        return DecimalUtils.multiplyStripped(symbolEntity.priceUnit, newAskPrice)
    }

    /**
     * Only sides for which isLongSide is true set marginToBalance; on other sides it keeps its
     * previous value.
     */
    private fun calcBalanceLimit() {
        if (!ContractTradeUtils.isLongSide(entrust.side)) return

        val priceValue = getTextPrice2()
        val volValue = binding.firstNumberInput.getTextValue()
        marginToBalance = FuturesCalculator.calcMarginBuffer(entrust.side, marketSymbol, priceValue, volValue, entrust.leverage.toString())
    }

    /**
     * Unlike getTextPrice, a typed price is passed through adjustPrice. The symbol is re-read from
     * the cache and assumed present.
     */
    private fun getTextPrice2(): String {
        val priceValue = binding.secondNumberInput.getTextValue()
        val ticker = ContractDataCache.getTicker(entrust.symbol) ?: return priceValue
        return if (TextUtils.isEmpty(priceValue)) ticker.lastPrice
               else ContractTradeUtils.adjustPrice(ticker, ContractDataCache.getSymbol(entrust.symbol)!!.isReverseContract, 0, priceValue, entrust.side)
    }

}
