/*
 * Shows a bottom dialog for editing an existing plan order and, on confirm, hands a
 * PlanOrderRequestEntity to the parent through a fragment result. The order arrives as a
 * serializable argument set by create and is read in onCreate. onViewCreated fills the inputs from
 * the order and from cached symbol and ticker data, records the filled values as a baseline, and
 * then attaches watchers that keep the confirm view's enabled state current. On confirm,
 * submitOrder compares the inputs with the baseline, normalizes and validates the quantity, and
 * builds the request. It then either finishes at once or goes through a warning dialog whose
 * positive result, caught by the listener registered in onCreate, finishes with the same request;
 * orders flagged isExistTpSl only allow the quantity to change.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResult
import builder.BottomDialogBuilder
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogContractPlanOrderEditBinding
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity
import com.ixlatix.mvvm.future.FuturesOrderUtils
import com.ixlatix.mvvm.future.entity.PlanOrderRequestEntity
import com.ixlatix.uicomponents.dialog.CommonWarningData
import com.ixlatix.uicomponents.dialog.CommonWarningDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.input.NumberInputView
import com.ixlatix.uicomponents.widget.CheckBoxView
import com.ixlatix.uicomponents.widget.SpinnerView
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import app.callback3.ClickDebounceListener
import app.ui.helpers.setTextFromKey
import com.ixlatix.client.R

/**
 * 计划委托修改对话框
 */
class ContractPlanOrderEditDialog private constructor() :
    BaseBottomDialogV2() {

    companion object Factory {
        /**
         * Builds the arguments bundle with the builder's title, title mode and positive text, then
         * adds the order to that same bundle under KEY_PLAN_ORDER_DATA; the private constructor
         * leaves this as the way to get an instance carrying arguments.
         */
        fun create(data: FuturesUserPlanOrderEntity): ContractPlanOrderEditDialog {
            val dialog = ContractPlanOrderEditDialog()
            val bundle = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_edit_order"))
                .setTitleMode(2)
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .build()
            bundle.putSerializable(KEY_PLAN_ORDER_DATA, data)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Shared by create, which writes the order, and onCreate, which reads it back.
         */
        private const val KEY_PLAN_ORDER_DATA = "KEY_PLAN_ORDER_DATA"
    }

    private var binding: DialogContractPlanOrderEditBinding? = null
    /**
     * Throws if used before getContentView or after onDestroyView.
     */
    private val requiredBinding: DialogContractPlanOrderEditBinding get() = binding!!

    /**
     * Set in onCreate from the arguments and cleared in onDestroyView; requiredPlanOrder throws
     * while it is null, so methods using it must run between those two points with a valid order.
     */
    private var planOrder: FuturesUserPlanOrderEntity? = null
    private val requiredPlanOrder: FuturesUserPlanOrderEntity get() = planOrder!!
    /**
     * Looked up from ContractDataCache in populateViews; it supplies the price and quantity
     * scales, volume limits and margin coin used by the other methods.
     */
    private var marketSymbol: FuturesMarketSymbolEntity? = null
    private val requiredMarketSymbol: FuturesMarketSymbolEntity get() = marketSymbol!!

    // 保存初始状态用于对比
    private var initialTriggerPrice: String? = null
    /**
     * initialTriggerPrice and initialPrice stay null for isExistTpSl orders, because hasChanges
     * then compares only the quantity; for a market order initialPrice holds the best-price label
     * rather than a number.
     */
    private var initialPrice: String? = null
    private var initialQuantity: String? = null
    /**
     * Reference price type of the trigger: 1, 2 and 3 match the last, fair and index price items
     * from buildTrendItems. It starts from the order's trend and changes only through the spinner.
     */
    private var trend: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument yields null here, which makes populateViews dismiss
        // the dialog.
        planOrder = arguments?.getSerializable(KEY_PLAN_ORDER_DATA) as? FuturesUserPlanOrderEntity
        // Registered on childFragmentManager because CommonWarningDialog is shown there; it
        // receives the user's choice from the trigger-risk warning raised in submitOrder.
        childFragmentManager.setFragmentResultListener(
            "CommonWarningDialogresult_key",
            this
        ) { requestKey, result ->
            onWarningResult(requestKey, result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // populateViews runs before bindListeners, so filling the inputs does not fire the
        // watchers.
        populateViews()
        bindListeners()
    }

    override fun onDestroyView() {
        // After this the required accessors throw, so refreshLastPrice and any late callback must
        // not run once the view is gone.
        binding = null
        planOrder = null
        marketSymbol = null
        super.onDestroyView()
    }

    override fun getContentView(): View {
        // Assigns binding, which every requiredBinding access in populateViews and later depends
        // on.
        binding = DialogContractPlanOrderEditBinding.inflate(LayoutInflater.from(context))
        return requiredBinding.root
    }

    /**
     * 刷新最新价
     */
    fun refreshLastPrice() {
        // Public entry for callers to push a new last price; it needs the view to exist, and when
        // no ticker is cached the previous text is kept.
        val data = ContractDataCache.getTicker(requiredPlanOrder.symbol)
        if (data != null) {
            requiredBinding.fontTextTwo.text = AmountFormatter.formatDefault(data.lastPrice)
        }
    }

    /**
     * 填充视图数据
     */
    private fun populateViews() {
        val order = planOrder
        val symbolEntity = ContractDataCache.getSymbol(order?.symbol)
        this.marketSymbol = symbolEntity
        // If either the order or its cached symbol is missing, the dialog closes without filling
        // anything.
        if (order == null || symbolEntity == null) {
            dismissAllowingStateLoss()
            return
        }
        val binding = requiredBinding
        binding.fontTextFive.setTextFromKey("ob_contract")
        binding.fontTextOne.setTextFromKey("ob_common_latest_price")
        binding.fontTextThree.setTextFromKey("ob_contract_order_price")
        binding.checkBox.setText(ResourceStrings.getString("ob_contarct_market_price"))
        binding.thirdNumberInput.setTitle(ResourceStrings.getString("ob_order_trigger_price"))
        (binding.thirdNumberInput.getCustomEndView() as SpinnerView).setContentTextAppearance(R.style.FontText_Regular_Body2_PrimaryColor)
        binding.secondNumberInput.setHint(ResourceStrings.getString("ob_common_price"))
        binding.firstNumberInput.setHint(ResourceStrings.getString("ob_common_quantity"))
        binding.fontTextFour.setTextFromKey("ob_contract_has_pre_stoploss_can_not_modify_tip")

        // 合约名+Perpetual
        val planOrder = requiredPlanOrder
        // Underscores are removed from the symbol before it is joined with the perpetual label.
        val perpText = TextUtil.joinWithSpace(
            planOrder.symbol.replace("_", ""), ResourceStrings.getString("ob_contract_perpetual")
        )
        val span = SpannableStringBuilder(perpText)
        // The 12dp size (dip flag true) applies from the symbol's length to the end of the joined
        // text.
        span.setSpan(
            AbsoluteSizeSpan(12, true),
            planOrder.symbol.length, perpText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.fontTextSix.text = span

        // 从ticker缓存获取最新价
        val ticker = ContractDataCache.getTicker(planOrder.symbol)
        val lastPrice = ticker?.lastPrice
        // formatDefault receives null when no ticker is cached.
        binding.fontTextTwo.text = AmountFormatter.formatDefault(lastPrice)

        // 数量字段
        fillQuantity(planOrder)

        // 计算保留的小数位数
        val precision = minOf(this.requiredMarketSymbol.priceScale, DecimalUtils.decimalPlaces(this.requiredMarketSymbol.priceUnit))

        trend = planOrder.trend
        // Trigger price, trend and price are shown but locked, and the market checkbox is hidden;
        // no baseline is kept for them because hasChanges and submitOrder take those values
        // straight from planOrder.
        if (planOrder.isExistTpSl) {
            // 已存在止盈止损时，部分字段不可改
            binding.thirdNumberInput.isEnabled = false
            binding.thirdNumberInput.setText(planOrder.triggerPrice)
            val spinnerView = binding.thirdNumberInput.getCustomEndView() as SpinnerView
            spinnerView.updateData(buildTrendItems(), trend)
            spinnerView.setEnabled(false)
            binding.checkBox.visibility = View.GONE
            binding.secondNumberInput.isEnabled = false
            // A market order shows the best-price label instead of a number in the locked price
            // field.
            binding.secondNumberInput.setText(
                if (planOrder.isMarkerPriceOrder) ResourceStrings.getString("ob_contract_place_order_at_best_price") else planOrder.price
            )
            binding.fontTextFour.visibility = View.VISIBLE
        } else {
            binding.thirdNumberInput.isEnabled = true
            binding.secondNumberInput.isEnabled = true
            // precision is the smaller of priceScale and the decimal places of priceUnit, e.g.
            // priceScale 4 with a priceUnit of 2 decimal places gives 2; it is applied to both
            // price inputs before their text is set.
            binding.thirdNumberInput.applyScale(precision)
            binding.thirdNumberInput.setText(planOrder.triggerPrice)
            // Read back after applyScale and setText so the baseline carries the view's own
            // rounding and hasChanges does not see a formatting difference as an edit.
            initialTriggerPrice = binding.thirdNumberInput.getTextValue()
            val spinnerView = binding.thirdNumberInput.getCustomEndView() as SpinnerView
            spinnerView.updateData(buildTrendItems(), trend)
            // Choosing a reference price updates trend and re-checks the confirm state.
            spinnerView.setPopupListener(object : SpinnerView.PopupListener {
                override fun onItemSelected(itemBean: SpinnerView.ItemBean) {
                   setTrend(itemBean.value)
                    onInputChanged()
                }
            })
            binding.secondNumberInput.applyScale(precision)
            // For a market order the price input is disabled and left unfilled, and the baseline
            // is the same best-price label that hasChanges builds while the checkbox is checked,
            // so an untouched market order compares equal.
            if (planOrder.isMarkerPriceOrder) {
                binding.checkBox.setChecked(true)
                binding.secondNumberInput.isEnabled = false
                initialPrice = ResourceStrings.getString("ob_contract_place_order_at_best_price")
            } else {
                binding.checkBox.setChecked(false)
                binding.secondNumberInput.isEnabled = true
                binding.secondNumberInput.setText(planOrder.price)
                initialPrice = binding.secondNumberInput.getTextValue()
            }
        }
    }

    private fun fillQuantity(planOrder: FuturesUserPlanOrderEntity) {
        // Title shows the quantity label with the margin coin in parentheses.
        requiredBinding.firstNumberInput.setTitle(
            TextUtil.formatWithSpaceParens(
                ResourceStrings.getString("ob_common_quantity"),
                ContractDataCache.getMarginCoin(this.requiredMarketSymbol)
            )
        )
        val number = requiredBinding.firstNumberInput
        // The displayed quantity is derived from vol using the trigger price for market orders and
        // the limit price otherwise, the same price getOrderPrice gives for an unedited order.
        val priceForQuantity = if (planOrder.isMarkerPriceOrder) planOrder.triggerPrice else planOrder.price
        val quantity = FuturesCalculator.formatOrderVolumeUp(
            this.requiredMarketSymbol,
            planOrder.vol,
            priceForQuantity
        )
        // Setting the scale first lets the view round the quantity to quantityScale before the
        // baseline is read back below.
        number.applyScale(this.requiredMarketSymbol.quantityScale)
        number.setText(quantity)
        // 记录初始值
        initialQuantity = number.getTextValue()
    }


    private fun bindListeners() {
        // One watcher instance serves all three inputs; text changes, checkbox toggles and spinner
        // choices all end in onInputChanged.
        val watcher = object : NumberInputView.TextChangeAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputChanged()
            }
        }
        val binding = requiredBinding
        binding.checkBox.setOnCheckedChangeListener(CheckListener(binding, this))
        binding.thirdNumberInput.addWatcher(watcher)
        binding.secondNumberInput.addWatcher(watcher)
        binding.firstNumberInput.addWatcher(watcher)
        // Confirmation is wired to titleView through a debounced listener, and
        // updateConfirmEnabled toggles that same view; when titleView is null neither happens.
        titleView?.setOnClickListener(object :
            ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
               onConfirmClick()
            }
        })
    }

    private fun onInputChanged() {
        updateConfirmEnabled()
    }

    private fun setTrend(newTrend: Int) {
        trend = newTrend
    }

    private fun onConfirmClick() {
        submitOrder()
    }

    // ---- 辅助方法 ----

    /**
     * 计算当前委托价格（用于数量计算）
     */
    private fun getOrderPrice(): String {
        // Price used for quantity normalization and volume limits: for isExistTpSl orders the
        // stored trigger price (market) or limit price; otherwise the trigger input when the
        // market checkbox is checked and the price input when not. The input text is returned raw
        // and may be empty.
        val planOrder = requiredPlanOrder
        if (planOrder.isExistTpSl) {
            return if (planOrder.isMarkerPriceOrder) {
                planOrder.triggerPrice
            } else {
                planOrder.price
            }
        } else {
            return if (requiredBinding.checkBox.isChecked) {
                requiredBinding.thirdNumberInput.getTextValue()  // 市价取触发价
            } else {
                requiredBinding.secondNumberInput.getTextValue()
            }
        }
    }

    /**
     * Item values 1, 2 and 3 are the trend codes compared in submitOrder and stored in the
     * request.
     */
    private fun buildTrendItems(): List<SpinnerView.ItemBean> {
        val trendList = mutableListOf<SpinnerView.ItemBean>()
        trendList.add(
            SpinnerView.ItemBean(
                ResourceStrings.getString("ob_trade_last_price"),
                1
            )
        )
        trendList.add(
            SpinnerView.ItemBean(
                ResourceStrings.getString("ob_fair_price"),
                2
            )
        )
        trendList.add(
            SpinnerView.ItemBean(
                ResourceStrings.getString("ob_contract_index_price"),
                3
            )
        )
        return trendList
    }

    /**
     * 验证数量是否有效，返回true表示未通过
     */
    private fun validateQuantity(quantityVol: String): Boolean {
        // The 3 or 2 passed to getMaxOrderVol is chosen by the market checkbox state.
        val planOrderType = if (requiredBinding.checkBox.isChecked)
            3
        else 2

        val maxVol = FuturesOrderUtils.getMaxOrderVol(this.requiredMarketSymbol, planOrderType, getOrderPrice())
        val price = getOrderPrice()

        // Checks run in order and stop at the first failure: above maxVol shows the max tip; in
        // ratio quantity mode the minimum check is left to checkMinOrderVol, whose result is
        // returned as is; otherwise a value below minVol shows the min tip. E.g. maxVol 500,
        // minVol 1: 600 fails on max, 0.5 fails on min, 10 passes.
        return if (DecimalUtils.compare(quantityVol, maxVol) > 0) {
            FuturesOrderUtils.showMaxVolTip(this.requiredMarketSymbol, maxVol, requiredPlanOrder.side, price)
            true
        } else if (MyApplication.getApp().isRatioQuantityMode) {
            FuturesOrderUtils.checkMinOrderVol(quantityVol, price, this.requiredMarketSymbol)
        } else if (DecimalUtils.compare(quantityVol, this.requiredMarketSymbol.minVol) < 0) {
            FuturesOrderUtils.showMinVolTip(this.requiredMarketSymbol, price)
            true
        } else {
            false
        }
    }

    /**
     * 更新确认按钮启用状态
     */
    private fun updateConfirmEnabled() {
        val binding = requiredBinding
        val quantity = binding.firstNumberInput.getTextValue()
        val triggerPrice = binding.thirdNumberInput.getTextValue()
        val price = binding.secondNumberInput.getTextValue()
        val confirmView = titleView ?: return

        val planOrder = requiredPlanOrder
        // For isExistTpSl orders only a positive quantity is needed; otherwise quantity and
        // trigger price must be positive, and price too unless the market checkbox is checked, in
        // which case the price text is not even parsed. E.g. checked, quantity 2, trigger 100
        // enables confirm.
        confirmView.isEnabled = if (planOrder.isExistTpSl) {
            DecimalUtils.parseDouble(quantity) > 0
        } else {
            (binding.checkBox.isChecked || DecimalUtils.parseDouble(price) > 0) &&
            DecimalUtils.parseDouble(quantity) > 0 &&
            DecimalUtils.parseDouble(triggerPrice) > 0
        }
    }

    // ---- 确认提交 ----

    /**
     * 比较输入字段与初始值，有改变才允许提交
     */
    private fun hasChanges(): Boolean {
        val planOrder = requiredPlanOrder
        // Values are compared as strings, so any text difference counts as a change, such as 100
        // versus 100.0; the baselines were read back from the inputs so that view formatting alone
        // does not count.
        if (planOrder.isExistTpSl) {
            return initialQuantity != requiredBinding.firstNumberInput.getTextValue()
        } else {
            if (initialTriggerPrice != requiredBinding.thirdNumberInput.getTextValue()) return true
            if (trend != planOrder.trend) return true
            // Toggling the checkbox counts as a change even when the price text is the same.
            if (requiredBinding.checkBox.isChecked != planOrder.isMarkerPriceOrder) return true
            val currentPrice = if (requiredBinding.checkBox.isChecked)
                ResourceStrings.getString("ob_contract_place_order_at_best_price")
            else
                requiredBinding.secondNumberInput.getTextValue()
            if (initialPrice != currentPrice) return true
            return initialQuantity != requiredBinding.firstNumberInput.getTextValue()
        }
    }

    private fun submitOrder() {
        // Nothing was edited, so the dialog closes without a fragment result and the caller
        // receives nothing.
        if (!hasChanges()) {
            dismissAllowingStateLoss()
            return
        }

        val planOrder = requiredPlanOrder
        // orderPrice feeds normalizeAmount, and validateQuantity reads the same inputs again; if
        // validation fails, the method returns with the dialog still open for correction.
        val orderPrice = getOrderPrice()

        // 数量精度调整
        val quantityVol = FuturesOrderUtils.normalizeAmount(requiredBinding.firstNumberInput.getTextValue(), this.requiredMarketSymbol, orderPrice)
        // 校验数量
        if (validateQuantity(quantityVol)) return

        // 构建触发价格
        val triggerPrice = if (planOrder.isExistTpSl) {
            planOrder.triggerPrice
        } else {
            requiredBinding.thirdNumberInput.getTextValue()
        }

        // 委托价格
        val price = if (planOrder.isExistTpSl) {
            // A null price marks a market order in the request; isExistTpSl orders keep their
            // stored trigger price and price.
            if (planOrder.isMarkerPriceOrder) null else planOrder.price
        } else {
            if (requiredBinding.checkBox.isChecked) null else requiredBinding.secondNumberInput.getTextValue()
        }

        // 委托类型
        val orderType = if (planOrder.isExistTpSl) {
            // isExistTpSl orders keep their own orderType, while editable orders get 5 when the
            // checkbox is checked and 1 otherwise.
            planOrder.orderType
        } else if (requiredBinding.checkBox.isChecked) {
            5
        } else {
            1
        }

        // volType is fixed at 2, and triggerType is copied from the order unchanged.
        val requestEntity = PlanOrderRequestEntity(
            symbol = planOrder.symbol,
            orderId = planOrder.id,
            orderType = orderType,
            triggerPrice = triggerPrice,
            triggerType = planOrder.triggerType,
            trend = trend,
            vol = quantityVol,
            price = price,
            volType = 2
        )

        // 判断是否需要提示触发风险
        if (trend == planOrder.trend && requestEntity.triggerPrice != planOrder.triggerPrice) {
            // The warning applies only when the trend is unchanged and the trigger text differs,
            // which cannot happen for isExistTpSl orders because their trigger is copied from
            // planOrder. Without a cached ticker the request is sent without a warning.
            val ticker = ContractDataCache.getTicker(this.requiredPlanOrder.symbol)
                ?: return finishWithResult(requestEntity)
            // The reference price follows the order's trend: 1 uses the last price, 2 the fair
            // price, and any other value the index price.
            val currentTriggerPrice = when (planOrder.trend) {
                1 -> ticker.lastPrice
                2 -> ticker.fairPrice
                else -> ticker.indexPrice
            }
            // Warns when the old and new triggers sit on opposite sides of the current reference
            // price. E.g. with reference 100: old 95 and new 105 warns, old 95 and new 98 does
            // not, and a new trigger of exactly 100 does not, because both comparisons are strict.
            if ((DecimalUtils.compare(
                    planOrder.triggerPrice,
                    currentTriggerPrice
                ) < 0 && DecimalUtils.compare(
                    requestEntity.triggerPrice,
                    currentTriggerPrice
                ) > 0) ||
                (DecimalUtils.compare(
                    planOrder.triggerPrice,
                    currentTriggerPrice
                ) > 0 && DecimalUtils.compare(
                    requestEntity.triggerPrice,
                    currentTriggerPrice
                ) < 0)
            ) {
                // 触发风险确认对话框
                CommonWarningDialog.show(
                    childFragmentManager,
                    CommonWarningData(
                        ResourceStrings.getString("ob_system_risk_warning_title"),
                        ResourceStrings.formatString(
                            "ob_contract_change_trigger_price_may_trigger_immediately_tip",
                            AmountFormatter.formatPlain(triggerPrice)
                        ),
                        ResourceStrings.getString("ob_common_cancel"),
                        ResourceStrings.getString("ob_common_confirm"),
                        requestEntity
                    )
                )
                // The request travels in the warning data and comes back through onWarningResult
                // if the user confirms; any other choice leaves this dialog open.
                return
            }
        }

        finishWithResult(requestEntity)
    }

    /**
     * Only a positive click carrying a PlanOrderRequestEntity finishes; anything else is ignored
     * and the dialog stays up.
     */
    private fun onWarningResult(requestKey: String, result: Bundle) {
        if ("CommonWarningDialogresult_clicked_positive" ==
            result.getString("CommonWarningDialogresult_clicked")
        ) {
            val requestEntity = result.getSerializable(
                "CommonWarningDialogresult_data"
            ) as? PlanOrderRequestEntity
            if (requestEntity != null) {
                finishWithResult(requestEntity)
            }
        }
    }

    private fun finishWithResult(requestEntity: PlanOrderRequestEntity) {
        // Delivers the request under key plan_order_edit_dialog, bundle key request_entity, to the
        // parent fragment manager, then dismisses.
        setFragmentResult("plan_order_edit_dialog", Bundle().apply {
            putSerializable("request_entity", requestEntity)
        })
        dismissAllowingStateLoss()
    }

    /**
     * Keeps the price input disabled while the market checkbox is checked and re-evaluates the
     * confirm state on every toggle; it holds the binding it was created with.
     */
    private class CheckListener(
        private val binding: DialogContractPlanOrderEditBinding,
        private val dialog: ContractPlanOrderEditDialog
        ) :
        CheckBoxView.CheckedChangeListener {
        override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
            binding.secondNumberInput.isEnabled = !isChecked
            dialog.onInputChanged()
        }
    }
}
