/*
 * Asks the user to confirm a futures debt repayment using the current quote in
 * `FuturesAssetModeViewModel.prePayDebt`. Each bound quote shows the payment, debt and conversion
 * price and starts a countdown toward the quote's `effectiveTime`. When time runs out, a warning
 * is shown and the positive button becomes a requote action. The `priceExpired` flag links the
 * parts: binding a quote clears it, expiry sets it, and `onRepayClicked` reads it to choose
 * between refreshing the quote and confirming the repayment.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import builder.BottomDialogBuilder
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.GlobalIconCache
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogFuturesRepayConfirmBinding
import com.ixlatix.mvp.model.entity.contract.FuturesPrePayDebtInfo
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractTradeUtils
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import com.bumptech.glide.Glide
import views.setVisible

/**
 * 合约还款确认弹窗。
 *
 * 展示预计支付金额、预计还款金额与兑换价格，并在报价有效期内倒计时；
 * 报价过期后提示重新报价。
 */

class FuturesRepayConfirmDialog : BaseBottomDialogV2() {

    private var binding: DialogFuturesRepayConfirmBinding? = null
    /**
     * Only one timer runs at a time. It is cancelled before a new one starts, on expiry and in
     * `onDestroyView`.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Cleared on every new quote and set when the quote expires, so a repay click always acts on
     * the latest state.
     */
    private var priceExpired = false

    private val viewModel: FuturesAssetModeViewModel by lazy { createViewModel() }

    private fun createViewModel(): FuturesAssetModeViewModel {
        return ViewModelProvider(requireActivity()).get(FuturesAssetModeViewModel::class.java)
    }

    companion object {
        fun show(fm: FragmentManager) {
            if (fm.findFragmentByTag("FuturesRepayConfirmDialog") != null) return
            val dialog = FuturesRepayConfirmDialog()
            val builder = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_futures_repayment_select_currency"))
                .setBottomActionMode(1)
                .setNegativeWithCode(ResourceStrings.getString("ob_common_previous_step"))
                .setPositiveWithCode(ResourceStrings.getString("ob_futures_repayment"))
                .setCancelable(true)
            dialog.arguments = builder.getArgs()
            dialog.show(fm, "FuturesRepayConfirmDialog")
        }
    }

    override fun getContentView(): View {
        val binding = DialogFuturesRepayConfirmBinding.inflate(LayoutInflater.from(requireContext()))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down, so no tick or finish callback
        // writes to a view that is being destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.amountText.setTextFromKey("ob_futures_estimated_payment")
        binding!!.valueText.setTextFromKey("ob_futures_estimated_repayment")
        binding!!.titleText.setTextFromKey("ob_futures_price_convert")

        // 底部警告
        binding!!.noticeStatus.setMode("model_warning")
        binding!!.noticeStatus.setTexts(ResourceStrings.getString("ob_futures_price_expired"))

        // 绑定预还款ViewModel，变化时自动刷新
        val data = viewModel.prePayDebt
        // The observer is tied to the view lifecycle, so it stops with the view. Null values are
        // skipped, which leaves the last quote on screen.
        data.observe(viewLifecycleOwner) { info ->
            info ?: return@observe
            bindDebtInfo(info)
        }

        // 首次绑定
        bindDebtInfo(viewModel.prePayDebt.value)

        // 上一步
        messageView?.setTextFromKey("ob_common_previous_step")
        messageView?.bindClick { onPreviousStepClicked(it) }

        // 还款
        titleView?.setTextFromKey("ob_futures_repayment")
        titleView?.bindClick { onRepayClicked(it) }
    }

    // 绑定预还款信息
    // ==================================================================
    @SuppressLint("SetTextI18n")
    private fun bindDebtInfo(info: FuturesPrePayDebtInfo?) {
        // Guards against calls made after the dialog has been detached or its view destroyed.
        if (!isAdded || view == null) return
        info ?: return

        priceExpired = false

        // 加载币种图标
        loadCurrencyIcon(binding!!.iconInfo, info.payCurrency)
        loadCurrencyIcon(binding!!.iconAlert, info.currency)

        // 中间信息
        binding!!.feeText.text = TextUtil.joinWithSpace(
            AmountFormatter.formatWithFlag(DecimalUtils.truncate(info.payAmount, 8), true),
            GlobalIconCache.getFullName(info.payCurrency)
        )

        binding!!.actionText.text = TextUtil.joinWithSpace(
            AmountFormatter.formatWithFlag(DecimalUtils.truncate(info.debtAmount, 8), true),
            GlobalIconCache.getFullName(info.currency)
        )

        binding!!.subtitleText.text = AmountFormatter.formatWithFlag(DecimalUtils.truncate(info.price, 8), true) + " " +
                GlobalIconCache.getFullName("USDT") + " ≈ 1 " +
                GlobalIconCache.getFullName(info.payCurrency)

        binding!!.noticeStatus.setVisible(false)
        binding!!.totalText.setVisible(true)

        titleView?.setTextFromKey("ob_futures_repayment")

        // 倒计时
        startCountdown(info.effectiveTime)
    }

    /**
     * A null currency is passed through to `getIconUrl`. The coin placeholder shows until the
     * image loads.
     */
    private fun loadCurrencyIcon(imageView: ImageView, currency: String?) {
        Glide.with(requireContext())
            .load(ContractTradeUtils.getIconUrl(currency))
            .placeholder(R.mipmap.icon_coin_solid)
            .circleCrop()
            .into(imageView)
    }

    private fun startCountdown(effectiveTime: Long?) {
        countDownTimer?.cancel()
        // A missing or non-positive `effectiveTime` treats the quote as already expired, with no
        // countdown.
        if (effectiveTime == null || effectiveTime <= 0) {
            showPriceRequote()
            return
        }
        // The current time is the device clock plus the app's `timestamp` value. For example, if
        // `effectiveTime - now` is 29,500 ms, the label first shows 29 and then updates about once
        // per second.
        val now = System.currentTimeMillis() + MyApplication.getApp().timestamp
        val remainingMillis = effectiveTime - now
        if (remainingMillis <= 0) {
            showPriceRequote()
            return
        }
        // 显示剩余秒数
        showCountdown((remainingMillis / 1000).toInt())
        countDownTimer = object : CountDownTimer(remainingMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded && view != null) {
                    showCountdown((millisUntilFinished / 1000).toInt())
                }
            }
            override fun onFinish() {
                // `showPriceRequote` checks that the dialog is still attached, so a finish that
                // arrives late does nothing.
                showPriceRequote()
            }
        }.start()
    }

    private fun showCountdown(seconds: Int) {
        // Uses safe calls because this can run from a timer callback after the binding has been
        // cleared.
        binding?.totalText?.text = ResourceStrings.formatString("ob_futures_price_refresh_countdown", seconds.toString())
    }

    private fun showPriceRequote() {
        if (!isAdded || view == null) return
        // Setting this flag makes the next repay click request a fresh quote instead of confirming
        // a stale one.
        priceExpired = true
        countDownTimer?.cancel()
        countDownTimer = null
        binding?.totalText?.setVisible(false)
        binding?.noticeStatus?.setVisible(true)
        titleView?.setTextFromKey("ob_futures_price_requote")
    }

    /** 还款：报价已过期时重新获取报价，否则关闭并确认还款 */
    private fun onRepayClicked(view: View) {
        // On an expired quote the dialog stays open. If the ViewModel then updates `prePayDebt`,
        // the observer rebinds and restarts the countdown.
        if (priceExpired) {
            viewModel.refreshPrePayDebt(parentFragmentManager)
            return
        }
        // The repayment is confirmed only while the quote is still within its validity window.
        dismiss()
        viewModel.confirmRepay(parentFragmentManager)
    }

    /** 上一步 → 返回币种选择 */
    private fun onPreviousStepClicked(view: View) {
        // Dismisses this dialog and asks the ViewModel to show the currency selection step again.
        dismiss()
        viewModel.showRepayCurrencySelect(parentFragmentManager)
    }
}
