/*
 * Confirmation sheet shown before a flash close of a futures position. newInstance packs the
 * confirm summary, the position, the order parameters and a ticker into the arguments; onCreate
 * unpacks the summary and the position. onViewCreated fills the labels, computes an estimated PnL
 * from the cached last ticker and reports that the popup was shown. refreshPnl is public and
 * rereads the cached ticker on every call, updating the PnL text, its colour and, in special
 * margin mode, the quantity. Clicking the title view writes the confirmed quantity into the order
 * parameters and returns the arguments bundle, marked with action code 1, as a fragment result.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.common.util.ContractDataCache
import app.common.util.ContractTradeUtils
import app.common.util.FuturesCalculator
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArgs
import app.util.UiUtils
import builder.BottomDialogBuilder
import com.ixlatix.app.futures.FuturesTrackingHelper
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogFuturesFastCloseConfirmBinding
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.utilslib.DecimalUtils
import views.setVisible
import views.show

/**
 * 闪电平仓二次确认对话框。
 */
class FuturesFlashCloseConfirmDialog : FuturesAnalyticsBottomDialog() {

    /**
     * 指数价偏离提示是否已显示，避免重复触发。
     */
    private var indexDeviateTipShown: Boolean = false

    /**
     * confirmInfo and holdPosition are both set once in onCreate; if either is null,
     * bindConfirmInfo and refreshPnl leave the view untouched.
     */
    private var confirmInfo: TransactionConfirmInfo? = null

    private var holdPosition: FuturesHoldPositionEntity? = null

    private var binding: DialogFuturesFastCloseConfirmBinding? = null
    private val mBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getContentView(): View {
        binding = DialogFuturesFastCloseConfirmBinding.inflate(LayoutInflater.from(requireContext()), getContentContainer(), false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // getParcelable with a class argument exists from API 33 on; older releases use the
        // untyped call with a safe cast, so a wrong type gives null.
        confirmInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("confirm_info", TransactionConfirmInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("confirm_info") as? TransactionConfirmInfo
        }
        holdPosition = requireArguments().getSerializable("hold_position") as? FuturesHoldPositionEntity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindConfirmInfo()
        bindCloseButton()
        requestHoldPosition()
    }

    private fun bindCloseButton() {
        // The title view is the confirm control. The order parameters are updated before the
        // result is sent. The result is the arguments bundle itself, so the receiver finds
        // confirm_info, hold_position and limit_entrust_params in it next to result_action_code 1.
        titleView?.setOnClickListener {
            applyUnitQuantity(
                requireArguments().let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("limit_entrust_params", FuturesLimitEntrustParamsEntity::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable("limit_entrust_params") as? FuturesLimitEntrustParamsEntity
                    }
                }
            )
            reportOnce("Confirm")
            val bundle = requireArguments()
            bundle.putInt("result_action_code", 1)
            parentFragmentManager.setFragmentResult("FuturesFlashCloseConfirmDialog", bundle)

            dismissAllowingStateLoss()
        }
    }

    /**
     * 用确认信息中的数量回填 unitQuantity。
     */
    private fun applyUnitQuantity(entity: FuturesLimitEntrustParamsEntity?) {
        val quantity = confirmInfo?.quantity
        // A null entity does nothing, and a blank quantity or the "--" placeholder leaves
        // unitQuantity as it was.
        if (entity != null && !quantity.isNullOrBlank() && quantity != "--") {
            entity.unitQuantity = quantity
        }
    }

    private fun bindConfirmInfo() {
        val info = confirmInfo ?: return
        val holdPosition = holdPosition ?: return
        mBinding.apply {
            // 合约名称
            text11.text = info.contractName
            // 市价
            text5.setTextFromKey("ob_contarct_market_price")
            // 平仓数量
            val entity = ContractDataCache.getSymbol(holdPosition.symbol)
            // If the symbol is not cached, the quantity and PnL texts keep what the layout gave
            // them.
            if (entity != null) {
                text8.text = TextUtil.joinWithSpace(AmountFormatter.formatPlain(info.quantity), ContractDataCache.getMarginCoin(entity))
                // The PnL starts as "--" plus the settle coin; refreshPnl replaces it only when
                // the cached ticker matches the position symbol.
                text1.text = TextUtil.joinWithSpace("--", entity.settleCoin) // 预估盈亏占位
            }
            // 杠杆倍数
            text3.text = info.leverage
            // 预估盈亏
            text2.setTextFromKey("ob_est_pnl_tip")
            // 数量上限提示
            text9.setVisible(info.isShowQuantityLimitTip)
            if (info.isShowQuantityLimitTip) {
                text9.setTextFromKeyWithArgs("ob_contract_single_max_vol_tip", info.contractName, info.quantity)
            }

            // 合约
            text12.setTextFromKey("ob_contract")
            // 价格
            text7.setTextFromKey("ob_common_price")
            // 数量
            text10.setTextFromKey("ob_common_number")
            // 杠杆倍数
            text4.setTextFromKey("ob_order_leverage")

            // 刷新此时盈亏
            refreshPnl()
        }
    }

    /**
     * 刷新预估盈亏。
     */
    fun refreshPnl() {
        val info = confirmInfo ?: return
        val holdPosition = holdPosition ?: return

        // Only a cached last ticker for the same symbol is used; otherwise the PnL keeps its
        // previous text, such as the "--" placeholder.
        val lastTicker = ContractDataCache.getLastTicker()
        if (lastTicker != null && lastTicker.symbol == holdPosition.symbol) {
            val entity = ContractDataCache.getSymbol(holdPosition.symbol) ?: return
            // binding is checked here rather than read through mBinding because this public method
            // may run while no view exists.
            val binding = binding ?: return

            // 指数价偏离：满足触发条件时显示提示文案（仅触发一次）
            if (!indexDeviateTipShown && isDeviatePriceReached(lastTicker)) {
                indexDeviateTipShown = true
                binding.text6.setTextFromKey("ob_contract_index_price_deviate_tips")
                binding.text6.show()
            }

            // 预估盈亏
            val realClosePrice = ContractTradeUtils.resolveDisplayPrice(lastTicker, lastTicker.lastPrice, holdPosition.isLongPosition, true)
            // realClosePrice is the price derived from the ticker for closing a long or a short
            // position; the PnL is computed for the vol from the summary.
            val pnl = formatEstPnl(entity, holdPosition, realClosePrice, info.vol)
            val pnlView = binding.text1
            // The colour comes from the formatted string, so "--" stays in the primary text colour
            // and "+12.34" gets the up colour.
            pnlView.setTextColor(getPnlColor(pnl))
            pnlView.text = TextUtil.joinWithSpace(AmountFormatter.formatPlain(pnl), entity.settleCoin)
            // 按最新价重算数量
            if (FuturesCalculator.isSpecialMarginMode(entity)) {
                val marginBalance = FuturesCalculator.formatOrderVolume(entity, info.vol, lastTicker.lastPrice)
                binding.text8.text = TextUtil.joinWithSpace(AmountFormatter.formatPlain(marginBalance), ContractDataCache.getMarginCoin(entity))
            }

        }
    }

    /**
     * 指数价偏离是否达到触发条件。
     */
    private fun isDeviatePriceReached(ticker: FuturesTickerEntity): Boolean {
        val holdPosition = holdPosition ?: return false
        // Long positions pass side type 4 and short ones 2 to isPriceDeviated, together with the
        // symbol's marketOrderPriceLimitRate1.
        val closeSideType = if (holdPosition.isLongPosition) {
            4
        } else {
            2
        }
        val rate = ContractDataCache.getSymbol(holdPosition.symbol)?.marketOrderPriceLimitRate1 ?: ""
        return ContractDataCache.isPriceDeviated(closeSideType, ticker, rate)
    }

    /**
     * 上报闪电平仓弹窗展示埋点。
     */
    private fun requestHoldPosition() {
        // Only reports the popup-shown tracking event for the position; nothing is fetched.
        val holdPosition = holdPosition ?: return
        FuturesTrackingHelper.FlashCloseTracker.reportPopupShow(holdPosition)
    }

    private fun formatEstPnl(
        entity: FuturesMarketSymbolEntity,
        holdPosition: FuturesHoldPositionEntity,
        realClosePrice: String,
        positionVolume: String
    ): String {
        // An empty close price gives "--", which getPnlColor shows in the primary text colour.
        if (TextUtils.isEmpty(realClosePrice)) return "--"
        
        // 预估盈亏，按金额精度截取
        val estPnl = DecimalUtils.truncate(
            FuturesCalculator.calcPriceAdjustment(entity, holdPosition, realClosePrice, positionVolume),
            entity.amountScale
        )
        
        // 格式化显示（正数加+号，负数原样，0显示为零值）
        return when (DecimalUtils.compare(estPnl, DecimalUtils.zeroValue)) {
            1 -> "+$estPnl"
            -1 -> estPnl
            else -> DecimalUtils.zeroValue
        }
    }

    private fun getPnlColor(value: String): Int {
        if (value == "--") return UiUtils.getThemeAttrData(context, R.attr.textPrimary)
        // The leading plus added by formatEstPnl is removed before the comparison with zero.
        return when (DecimalUtils.compare(value.removePrefix("+"), DecimalUtils.zeroValue)) {
            -1 -> UiUtils.getThemeAttrData(context, R.attr.downColor)
            1 -> UiUtils.getThemeAttrData(context, R.attr.upColor)
            else -> UiUtils.getThemeAttrData(context, R.attr.textPrimary)
        }
    }

    /**
     * 闪电平仓二次确认弹窗的点击埋点。
     *
     * @param buttonName 按钮名称
     */
    override fun trackClick(buttonName: String) {
        FuturesTrackingHelper.FlashCloseTracker.reportPopupClick(buttonName)
    }

    /**
     * Carries the confirm summary through the arguments Bundle; every field except the flag is a
     * non-null String.
     */
    data class TransactionConfirmInfo(
        val contractName: String,
        val quantity: String,
        val leverage: String,
        val isShowQuantityLimitTip: Boolean,
        val vol: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields must be written in the same order createFromParcel reads them; the Boolean is
         * written as the Int 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contractName)
            dest.writeString(quantity)
            dest.writeString(leverage)
            dest.writeInt(if (isShowQuantityLimitTip) 1 else 0)
            dest.writeString(vol)
        }

        companion object { @JvmField val CREATOR = object : Parcelable.Creator<TransactionConfirmInfo> {
            // Each !! depends on writeToParcel never writing null, which holds because every
            // String field is non-null.
            override fun createFromParcel(parcel: Parcel): TransactionConfirmInfo = TransactionConfirmInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TransactionConfirmInfo?> = arrayOfNulls(size)
        } }
    }

    companion object {
        fun newInstance(
            info: TransactionConfirmInfo,
            entity: FuturesHoldPositionEntity,
            paramsEntity: FuturesLimitEntrustParamsEntity,
            ticker: FuturesTickerEntity,
        ): FuturesFlashCloseConfirmDialog {
            // Unlike the unit dialog, this only builds the instance; the caller shows it and
            // listens for the FuturesFlashCloseConfirmDialog result.
            val args = BottomDialogBuilder().setTitleMode(1).setTitle(ResourceStrings.getString("ob_contract_fast_close_position"))
                .setBottomActionMode(2)
                .setPositiveWithCode(
                    ResourceStrings.getString("ob_common_confirm")
                ).args.apply {
                    putParcelable("confirm_info", info)
                    putSerializable("hold_position", entity)
                    putParcelable("limit_entrust_params", paramsEntity)
                    putSerializable("ticker", ticker)
                }
            return FuturesFlashCloseConfirmDialog().apply {
                arguments = args
            }
        }
    }

}
