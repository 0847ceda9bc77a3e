/*
 * Renders a shareable card for a DEX position and keeps it in step with the shared view model.
 * onViewCreated sets static labels, aligns their widths and configures the numeric views, then
 * collects four view-model flows while the fragment is started. Each new DexPositionShareInfo
 * fills symbol, address, prices and logos. The showProfit and showPnl flags choose among
 * amount-only, percent-only or both, and the latest shareData is re-bound whenever either flag
 * changes. The view binding exists only between inflateContent and onDestroyView, and every helper
 * dereferences it with !!.
 */
package com.ixlatix.app.share

import android.annotation.SuppressLint
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentDexShareBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.widget.dialog.share.DexPositionShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import app.ui.helpers.setTextFromKey
import com.bumptech.glide.Glide
import views.ViewVisibility

class DexShareFragment : BaseShareFragment() {

    companion object {
        /**
         * Stores the image path in the arguments bundle under "arg_image_path", so it survives the
         * fragment being recreated.
         */
        fun newInstance(imagePath: String): DexShareFragment {
            val fragment = DexShareFragment()
            val args = Bundle()
            args.putString("arg_image_path", imagePath)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only after inflateContent and until onDestroyView, so helpers called outside that
     * window throw on the !! dereference.
     */
    private var binding: FragmentDexShareBinding? = null

    override fun inflateContent(container: ViewGroup) {
        binding = FragmentDexShareBinding.inflate(LayoutInflater.from(requireContext()), container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on inflateContent having set binding before this callback; otherwise the !!
        // throws.
        val b = binding!!

        // 静态文案
        b.tvPriceTag.setTextFromKey("ob_trade_last_price")
        // The label texts must be set before alignValueLabels runs, because it measures whatever
        // text the labels hold at that moment.
        b.tvWebsite.setTextFromKey("ob_hold_avg_price")
        // 两个 value 文本的头部名称宽度对齐
        alignValueLabels()
        // tvTime 显示当前时间
        b.tvTime.text = DateUtils.formatDateTimeDashSeconds(System.currentTimeMillis())

        // The sign and scale settings on these views control the leading "+" that bindSignedAmount
        // later looks for when it inserts "$".
        b.tvWinfo.needPositiveSign = true
        b.tvWinfo.scale = 2
        b.tvWinfoNum.needPositiveSign = true
        b.tvWinfoNum.scale = 2

        b.numberPriceWinfo.setPrefix("$")
        b.tvUtcValue.setPrefix("$")

        val vm = shareViewModel

        launchWhenStarted {
            // Payloads of any other type are skipped, so the card keeps its previous content.
            vm.shareData.collect { data ->
                val d = data as? DexPositionShareInfo ?: return@collect
                bindShareData(d)
            }
        }

        // 开关切换：按新的开关值重新分发绑定
        launchWhenStarted {
            // Both flag collectors choose the same mode as bindByMode: both flags on gives both
            // views, showPnl alone gives percent only, and any other combination gives amount
            // only.
            vm.showProfit.collect { show ->
                val info = vm.shareData.value as? DexPositionShareInfo ?: return@collect
                // When showProfit is off, this shows percent only if showPnl is on, else amount only.
                if (!show && vm.showPnl.value) {
                    bindPercentOnly(info)
                } else if (vm.showPnl.value) {
                    bindBoth(info)
                } else {
                    bindAmountOnly(info)
                }
            }
        }
        launchWhenStarted {
            vm.showPnl.collect { show ->
                val info = vm.shareData.value as? DexPositionShareInfo ?: return@collect
                if (!show) {
                    bindAmountOnly(info)
                } else if (vm.showProfit.value) {
                    bindBoth(info)
                } else {
                    bindPercentOnly(info)
                }
            }
        }

        launchWhenStarted {
            vm.showRoi.collect { visible ->
                ViewVisibility.setVisible(binding!!.groupFs, visible)
            }
        }
    }

    private fun bindShareData(data: DexPositionShareInfo) {
        val b = binding!!

        // 合约名：直接显示原始值
        b.tvTokenTag.text = data.symbol
        // 钱包地址
        b.tvSubmitter.text = TextUtil.ellipsize(data.address, 4)

        bindByMode(data)

        // 价格：截断为 4 位小数
        val priceDec = DecimalUtils.truncateFraction(DecimalUtils.toBigDecimal(data.price).toPlainString(), 4)
        b.numberPriceWinfo.setValueWithSuffix(AmountFormatter.formatDefault(priceDec), "", false)
        // 均价：截断为 4 位小数
        val avgPriceDec = DecimalUtils.truncateFraction(DecimalUtils.toBigDecimal(data.avgPrice).toPlainString(), 4)
        b.tvUtcValue.setValueWithSuffix(AmountFormatter.formatDefault(avgPriceDec), "", false)

        // 币种 logo
        Glide.with(this)
            .load(Api.appendIgnore(data.logo))
            .transform(CircleCrop())
            .placeholder(R.drawable.crossbell_toekn_logo)
            .into(b.ivLogo)

        // 链 logo
        Glide.with(this)
            .load(Api.getImageUrl(data.chainLogo))
            .transform(CircleCrop())
            .placeholder(R.drawable.tradevideo_play)
            .into(b.ivLp)
    }

    /**
     * 两个名称文本的宽度取以下两项中的较大值：
     *   - 最新成交价（tvPriceTag）
     *   - 持仓均价（tvWebsite）
     * 统一设置为这一更大的宽度。
     */
    private fun alignValueLabels() {
        val b = binding!!
        val lastView = b.tvPriceTag
        val avgView = b.tvWebsite
        val lastText = lastView.text?.toString()
        val avgText = avgView.text?.toString()
        val paint = lastView.paint
        val lastPrefixWidth = paint.measureText(lastText)
        val avgPrefixWidth = paint.measureText(avgText)
        // Both texts are measured with tvPriceTag's paint, and the larger width is cut to an Int;
        // for example, widths of 80.6 and 120.3 set both labels to 120 px.
        val targetWidth = maxOf(lastPrefixWidth, avgPrefixWidth).toInt()

        // The params object is reassigned so the view picks up the new width; a changed field
        // alone may not trigger a new layout.
        lastView.layoutParams = lastView.layoutParams.apply { width = targetWidth }
        avgView.layoutParams = avgView.layoutParams.apply { width = targetWidth }
    }

    /**
     * 设置带符号的金额：颜色按正负，保留两位小数；
     * 文本以对应符号开头时，在符号后插入 "$"。
     */
    @SuppressLint("SetTextI18n")
    private fun bindSignedAmount(textView: NumericalTextView, incomeAmount: String?, isPositive: Boolean) {
        // The colour comes from the isPositive flag passed in, not from the sign of the amount.
        textView.setTextColor(colorFor(isPositive))

        // Keeps at most two fraction digits; for example, "-12.3456" becomes "-12.34".
        val amtV = DecimalUtils.truncateFraction(DecimalUtils.toBigDecimal(incomeAmount).toPlainString(), 2)
        textView.setValueWithSuffix(amtV.toString(), "", false)
        val expect = if (isPositive) "+" else "-"
        // "$" is inserted only when the rendered text starts with the expected sign. "-12.34" with
        // isPositive false becomes "-$12.34". If the sign and isPositive disagree, the text is
        // left without "$".
        if (textView.text.startsWith(expect)) {
            textView.text = buildString {
                append(expect)
                append("$")
                append(textView.text.subSequence(1, textView.text.length).toString())
            }
        }
    }

    /**
     * 按 ShareViewModel.showProfit / showPnl 决定绑定方式：
     *   - 两者都开：百分比（tvWinfo）+ 金额（tvWinfoNum）
     *   - 仅 showPnl 开：仅显示百分比
     *   - 其他：仅显示金额
     */
    private fun bindByMode(data: DexPositionShareInfo) {
        val vm = shareViewModel
        val showProfit = vm.showProfit.value
        val showPnl = vm.showPnl.value
        // Called from bindShareData so a fresh payload uses the current flag values.
        if (showProfit && showPnl) {
            bindBoth(data)
        } else if (showPnl) {
            bindPercentOnly(data)
        } else {
            bindAmountOnly(data)
        }
    }

    private fun bindAmountOnly(data: DexPositionShareInfo) {
        val b = binding!!
        // Each mode re-applies the size and width of tvWinfo, because the same view is reused
        // across modes that another mode may have resized.
        ViewVisibility.applyDimens(
            b.tvWinfo,
            requireContext().resources.getDimension(R.dimen.sp_15).toInt(),
            requireContext().resources.getDimension(R.dimen.dp_74).toInt(),
            style = 1
        )
        // A return rate of exactly zero counts as profit for colour and sign.
        val isProfit = DecimalUtils.compare(data.returnRate, DecimalUtils.ZERO) >= 0
        b.tvWinfo.showAsPercent = false
        bindSignedAmount(b.tvWinfo, data.amount, isProfit)
        // tvWinfoNum is shown only by bindBoth. Every other mode hides it.
        ViewVisibility.hide(b.tvWinfoNum)
    }

    private fun bindPercentOnly(data: DexPositionShareInfo) {
        val b = binding!!
        ViewVisibility.applyDimens(
            b.tvWinfo,
            requireContext().resources.getDimension(R.dimen.sp_15).toInt(),
            requireContext().resources.getDimension(R.dimen.dp_74).toInt(),
            style = 1
        )
        b.tvWinfo.showAsPercent = true
        val isProfit = DecimalUtils.compare(data.returnRate, DecimalUtils.ZERO) >= 0
        b.tvWinfo.setTextColor(colorFor(isProfit))
        // An empty return rate shows "--" instead of being passed to the numeric formatter.
        if (TextUtils.isEmpty(data.returnRate)) b.tvWinfo.text = "--" else b.tvWinfo.setValueWithSuffix(data.returnRate, "", false)
        ViewVisibility.hide(b.tvWinfoNum)
    }

    private fun bindBoth(data: DexPositionShareInfo) {
        val b = binding!!
        // One isProfit value, taken from returnRate, colours both the percent and the amount, so
        // both views always share a colour.
        val isProfit = DecimalUtils.compare(data.returnRate, DecimalUtils.ZERO) >= 0

        // tvWinfo 第一个文本：百分比
        ViewVisibility.applyDimens(
            b.tvWinfo,
            requireContext().resources.getDimension(R.dimen.sp_15).toInt(),
            requireContext().resources.getDimension(R.dimen.dp_74).toInt(),
            style = 1
        )
        b.tvWinfo.setTextColor(colorFor(isProfit))
        b.tvWinfo.showAsPercent = true
        b.tvWinfo.setValueWithSuffix(data.returnRate, "", false)

        // tvWinfoNum 第二个文本：绝对值
        ViewVisibility.applyDimens(
            b.tvWinfoNum,
            requireContext().resources.getDimension(R.dimen.sp_15).toInt(),
            requireContext().resources.getDimension(R.dimen.dp_52).toInt(),
            style = 1
        )
        bindSignedAmount(b.tvWinfoNum, data.amount, isProfit)
        b.tvWinfoNum.showAsPercent = false
        // This is the only place tvWinfoNum is made visible again after the other modes hide it.
        ViewVisibility.show(b.tvWinfoNum)
    }


}
