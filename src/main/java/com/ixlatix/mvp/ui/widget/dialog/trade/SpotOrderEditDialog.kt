/*
 * Lets the user change the price and quantity of an open spot order in a bottom dialog, using the
 * order, balances, last price and scales from an OrderData that newInstance puts into the
 * arguments. Each input change checks the entered values against the available balance and updates
 * whether titleView is enabled. A titleView click first checks the price against the last price,
 * then either returns the edit at once as a fragment result or opens SpotOrderEditConfirmDialog.
 * Results from that dialog and from the price tip arrive through listeners set in onCreate, which
 * close or re-show this dialog.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.util.UiUtils
import builder.BottomDialogBuilder
import com.ixlatix.app.spot.trade.SpotTradeAnalytics
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogSpotOrderEditBinding
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity
import com.ixlatix.mvp.model.entity.transaction.BalanceEntity
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.input.NumberInputView
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.StringUtils
import kotlinx.parcelize.parcelableCreator

// ========================================
// 现货订单编辑弹窗 BottomDialogV2
// ========================================
class SpotOrderEditDialog : BaseBottomDialogV2() {

    /**
     * Everything the dialog needs from the caller, carried through the arguments Bundle with a
     * hand-written Parcelable.
     */
    data class OrderData(
        val openOrderEntity: OpenOrderEntity,
        val balance: List<BalanceEntity>?,
        val closePrice: String?,
        val priceScale: Int?,
        val quantityScale: Int,
        val avgBuyPriceUsdt: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The fields are written in a fixed order that createFromParcel reads back in the same
         * order, so adding or reordering a field means changing both methods together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(openOrderEntity)
            // Null and empty lists differ: a 0 flag means null, while a 1 flag is followed by the
            // size and then each entry.
            if (balance == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(balance.size); balance.forEach { it.writeToParcel(dest, flags) } }
            dest.writeString(closePrice)
            // The nullable Int also gets a presence flag, so null is not confused with a real
            // scale of 0.
            if (priceScale == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(priceScale) }
            dest.writeInt(quantityScale)
            dest.writeString(avgBuyPriceUsdt)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OrderData> {
                override fun createFromParcel(source: Parcel): OrderData {
                    val oe = source.readSerializable() as OpenOrderEntity
                    val balance = if (source.readInt() == 0) null else ArrayList<BalanceEntity>().apply {
                        repeat(source.readInt()) { add(parcelableCreator<BalanceEntity>().createFromParcel(source)) }
                    }
                    // Kotlin evaluates arguments left to right, so the reads here run as
                    // closePrice, priceScale flag and value, quantityScale, then avgBuyPriceUsdt,
                    // which matches the write order.
                    return OrderData(oe, balance, source.readString(), if (source.readInt() == 0) null else source.readInt(), source.readInt(), source.readString())
                }
                override fun newArray(size: Int): Array<OrderData?> = arrayOfNulls(size)
            }
        }
    }

    private var _binding: DialogSpotOrderEditBinding? = null
    /**
     * Valid only between getContentView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Set once in onCreate; every later access uses !! on the assumption that onCreate found valid
     * data.
     */
    private var orderData: OrderData? = null

    companion object {
        fun newInstance(orderData: OrderData): SpotOrderEditDialog {
            return SpotOrderEditDialog().apply {
                // The builder's Bundle carries the title and action settings, and the order data
                // goes into that same Bundle so both reach the base class and onCreate.
                val bundle = BottomDialogBuilder()
                    .setTitleMode(1)
                    .setTitle(ResourceStrings.getString("ob_edit_order"))
                    .setBottomActionMode(2)
                    .setPositive(ResourceStrings.getString("ob_common_confirm"))
                    .build()
                bundle.putParcelable("key_order_data", orderData)
                arguments = bundle
            }
        }
    }

    override fun getContentView(): View {
        _binding = DialogSpotOrderEditBinding.inflate(LayoutInflater.from(requireContext()), getContentContainer(), false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the dialog is restored after recreation, it is closed instead of rebuilt.
        if (savedInstanceState != null && isAdded) {
            dismissAllowingStateLoss()
            return
        }
        // 从 arguments 获取数据
        orderData = requireArguments().let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key_order_data", OrderData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("key_order_data") as? OrderData
            }
        }
        // A missing or wrongly typed argument closes the dialog before any listener is set.
        if (orderData == null) {
            dismissAllowingStateLoss()
            return
        }

        // 监听价格防误触提示确认事件
        parentFragmentManager.setFragmentResultListener("price_tip_confirm", this) { _, _ ->
            showConfirmDialog()
        }
        // 监听价格防误触提示取消事件
        parentFragmentManager.setFragmentResultListener("price_tip_cancel", this) { _, _ ->
            dismissAllowingStateLoss()
        }
        // 监听确认弹窗提交完成事件
        parentFragmentManager.setFragmentResultListener("spot_order_edit_confirm_submitted", this) { _, _ ->
            dismissAllowingStateLoss()
        }
        // 监听确认弹窗关闭事件
        parentFragmentManager.setFragmentResultListener("spot_order_edit_confirm_closed", this) { _, _ ->
            Log.d("SpotOrderEditDialog", "setFragmentResultListener KEY_CONFIRM_CLOSED: ")
            // Each listener is registered with this fragment as lifecycle owner, so it stays
            // active only while the dialog is alive.
            dismissAllowingStateLoss()
        }
        // 监听确认弹窗返回事件
        parentFragmentManager.setFragmentResultListener("spot_order_edit_confirm_backed", this) { _, _ ->
            Log.d("SpotOrderEditDialog", "setFragmentResultListener KEY_CONFIRM_BACKED: ")
            // Going back from the confirm dialog shows this dialog's window again, leaving the
            // edited values in place.
            dialog?.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.totalLabel.text = ResourceStrings.getString("ob_spot_export_filter_pairs")
        // These labels show the pair's slash name and the last price from OrderData.
        binding.feeLabel.text = MarketListManager.getInstance().getSlashName(orderData!!.openOrderEntity.symbol)
        binding.priceLabel.text = ResourceStrings.getString("ob_common_latest_price")
        binding.quantityLabel.text = AmountFormatter.formatDefault(closePrice)

        // 价格输入框
        binding.quantityInput.apply {
            // quantityInput is the price field: title, market unit, the order price and
            // priceScale, falling back to 4 decimals.
            setTitle(ResourceStrings.getString("ob_common_price"))
            setEndText(orderData!!.openOrderEntity.market)
            setText(DecimalUtils.stripTrailingZeros(orderData!!.openOrderEntity.price))
            setScale(orderData!!.priceScale ?: 4)
            getEditText().textDirection = View.TEXT_DIRECTION_LTR
            addWatcher(object : NumberInputView.TextChangeAdapter() {
                override fun afterTextChanged(s: CharSequence?) {
                    // The approximate valuation of the typed price is recalculated on every change
                    // and shows "--" when the field is empty.
                    binding.amountLabel.text = if (!s.isNullOrEmpty())
                        "≈" + TextUtil.formatValuationAmount(orderData!!.openOrderEntity.market, s.toString())
                    else "--"
                    // Validation runs on each change and may also show or clear the error on
                    // priceInput.
                    setConfirmEnabled(isInputValid())
                }
            })
        }
        // The initial valuation comes from the order's own price, because setText above may run
        // before the watcher is attached.
        orderData!!.openOrderEntity.price?.let { price ->
            if (price.isNotEmpty()) {
                binding.amountLabel.text = StringUtils.wrapLtr("≈" + TextUtil.formatValuationAmount(orderData!!.openOrderEntity.market, price))
            }
        }
        // 数量输入框
        binding.priceInput.apply {
            // priceInput is the quantity field, scaled by quantityScale and labelled with the
            // traded currency.
            setTitle(ResourceStrings.getString("ob_common_quantity"))
            setEndText(orderData!!.openOrderEntity.displayAliasOrCurrency)
            setText(DecimalUtils.stripTrailingZeros(orderData!!.openOrderEntity.quantity))
            setScale(orderData!!.quantityScale)
            getEditText().textDirection = View.TEXT_DIRECTION_LTR
            addWatcher(object : NumberInputView.TextChangeAdapter() {
                override fun afterTextChanged(s: CharSequence?) {
                    setConfirmEnabled(isInputValid())
                }
            })
        }

        titleView?.setOnClickListener {
            UiUtils.hideKeyboard(requireContext(), it)
            // A price-tip hit stops here, and the flow continues later through the
            // price_tip_confirm listener.
            if (!checkPriceTip()) return@setOnClickListener
            // 检查是否需要二次确认（大额订单必须确认，用户开关只影响普通订单）
            val needSecondConfirm = CacheManager.getKeyValueCache().getBoolean("SF_SPOT_ORDER_EDIT_CONFIRM_SWITCH", true)
            val isLarge = isLargeOrder()
            // The cached switch defaults to true. A second confirmation is skipped only when the
            // switch is off and the order is not large, so large orders always go to confirmation.
            if (!needSecondConfirm && !isLarge) {
                submitEdit()
                return@setOnClickListener
            }
            showConfirmDialog()
        }
        // Sets the first enabled state from the prefilled values before the user types anything.
        setConfirmEnabled(isInputValid())
    }

    /**
     * 判断是否为大额订单
     */

    private fun isLargeOrder(): Boolean {
        // The total is price × quantity, as computed by getTotalAmount.
        val totalAmount = getTotalAmount()
        return SpotPositionUtils.isLargeOrder(totalAmount, orderData!!.openOrderEntity.market)
    }

    /** 显示二次确认弹窗 */
    private fun showConfirmDialog() {
        // If no slash name is known, the raw symbol is used with underscores turned into slashes.
        val symbol = MarketListManager.getInstance().getSlashName(orderData!!.openOrderEntity.symbol)
            ?: orderData!!.openOrderEntity.symbol?.replace("_", "/")
        val confirmData = SpotOrderEditConfirmDialog.ConfirmData(
            orderId = orderData!!.openOrderEntity.id,
            symbolDisplay = symbol,
            lastPrice = closePrice,
            price = priceText,
            amount = quantityText,
            total = getTotalAmount(),
            market = orderData!!.openOrderEntity.market,
            currency = orderData!!.openOrderEntity.currency,
            tradeType = orderData!!.openOrderEntity.tradeType,
            avgBuyPriceUsdt = orderData!!.avgBuyPriceUsdt,
            isLargeOrder = isLargeOrder()
        )
        // The confirm dialog reports back through the spot_order_edit_confirm_* results registered
        // in onCreate.
        SpotOrderEditConfirmDialog.show(parentFragmentManager, confirmData)
        // 埋点：改单确认弹窗展示
        SpotTradeAnalytics.trackOrderModifyConfirmShow(if (isLargeOrder()) "大额订单改单确认" else "委托修改确认")
    }

    /** 提交编辑（传递给 Fragment 返回结果） */
    private fun submitEdit() {
        val result = Bundle().apply {
            putString("id", orderData!!.openOrderEntity.id)
            putString("price", priceText)
            putString("quantity", quantityText)
        }
        // The caller gets the order id and the new price and quantity as trimmed strings under
        // order_edit_dialog.
        setFragmentResult("order_edit_dialog", result)
        dismissAllowingStateLoss()
    }

    /** 价格防误触提示，返回 false 表示已拦截 */
    private fun checkPriceTip(): Boolean {
        val closePriceVal = closePrice
        // Without a last price, no tip is possible and the flow continues.
        if (closePriceVal.isNullOrEmpty()) return true
        // For a "1" order the tip fires when price ≥ close × 1.1; otherwise it fires when price ≤
        // close × 0.9. For example, with close 100 a price of 110 warns on the "1" path and a
        // price of 90 warns on the other path.
        val tip = if ("1" == orderData!!.openOrderEntity.tradeType) {
            val max = DecimalUtils.multiply(closePriceVal, "1.1")
            if (DecimalUtils.compare(priceText, max) >= 0) ResourceStrings.getString("ob_transaction_buy_warn_hint") else null
        } else {
            val min = DecimalUtils.multiply(closePriceVal, "0.9")
            if (DecimalUtils.compare(priceText, min) <= 0) ResourceStrings.getString("ob_transaction_sell_warn_hint") else null
        }
        if (tip.isNullOrEmpty()) return true
        // 回传价格提示
        val result = Bundle().apply { putString("price_tip_msg", tip) }
        // The parent shows the tip and answers with price_tip_confirm or price_tip_cancel.
        setFragmentResult("order_edit_price_tip", result)
        return false
    }

    /** 当前主按钮启用条件 */
    private fun isInputValid(): Boolean {
        val priceStr = priceText
        val quantityStr = quantityText
        // Empty, zero or negative values fail before any balance check, and the balance checks
        // also show or clear the field error.
        if (priceStr.isEmpty() || quantityStr.isEmpty()) return false
        if (DecimalUtils.signum(priceStr) <= 0) return false
        if (DecimalUtils.signum(quantityStr) <= 0) return false
        return if ("1" == orderData!!.openOrderEntity.tradeType) checkBuyLimit() else checkSellLimit()
    }

    private fun checkBuyLimit(): Boolean {
        val symbolEntity = MarketListManager.getInstance().getSymbolEntity(orderData!!.openOrderEntity.symbol)
        // Funds already locked by the order (amount + fee) plus the market balance, less the fee
        // rate, are divided by the price. For example, 50 + 0.1 + 49.9 = 100, then × (1 − 0.002) =
        // 99.8, then ÷ price 10 gives 9.98 at scale 2.
        val buyFeeRate = symbolEntity?.buyFeeRate ?: "0"
        val available = orderData!!.balance?.firstOrNull { it.currency == orderData!!.openOrderEntity.market }?.getAvailable()
        val total = DecimalUtils.sum(orderData!!.openOrderEntity.amount, orderData!!.openOrderEntity.fee, available)
        val totalAmount = DecimalUtils.multiply(total, DecimalUtils.subtract("1", buyFeeRate))
        val maxQuantity = DecimalUtils.divide(totalAmount, priceText, orderData!!.quantityScale)
        if (DecimalUtils.compare(maxQuantity, quantityText) < 0) {
            binding.priceInput.showError(true, ResourceStrings.formatString("ob_cur_max_buy", AmountFormatter.formatDefault(maxQuantity) + " " + orderData!!.openOrderEntity.currency))
            return false
        }
        // Clearing the error here matters, because the same field may still show an earlier
        // failure.
        binding.priceInput.showError(false, "")
        return true
    }

    private fun checkSellLimit(): Boolean {
        // The maximum is the available currency balance plus the order's unfilled part, truncated
        // to quantityScale. For example, available 3 + (5 − 2) gives 6.
        val available = orderData!!.balance?.firstOrNull { it.currency == orderData!!.openOrderEntity.currency }?.getAvailable()
        val unfilled = DecimalUtils.subtract(orderData!!.openOrderEntity.quantity, orderData!!.openOrderEntity.dealQuantity)
        val total = DecimalUtils.addTruncated(available, unfilled, orderData!!.quantityScale)
        if (DecimalUtils.compare(total, quantityText) < 0) {
            binding.priceInput.showError(true, ResourceStrings.formatString("ob_cur_max_sell", AmountFormatter.formatDefault(total) + " " + orderData!!.openOrderEntity.currency))
            return false
        }
        binding.priceInput.showError(false, "")
        return true
    }

    /**
     * The product is truncated to priceScale, or to 8 decimals when priceScale is null. For
     * example, 10 × 9.98 gives 99.8.
     */
    private fun getTotalAmount(): String = DecimalUtils.multiplyTruncated(priceText, quantityText, orderData!!.priceScale ?: 8)

    private fun setConfirmEnabled(isBizValid: Boolean) {
        // Both raw fields must be non-empty and the business check must pass.
        titleView?.isEnabled = binding.quantityInput.getInputText().isNotEmpty()
                && binding.priceInput.getInputText().isNotEmpty() && isBizValid
    }

    /**
     * Read through binding, so these getters are valid only while the view exists; note that
     * quantityText reads priceInput and priceText reads quantityInput.
     */
    private val quantityText: String get() = binding.priceInput.getTextValueTrim()
    private val priceText: String get() = binding.quantityInput.getTextValueTrim()
    private val closePrice: String? get() = orderData!!.closePrice

}
