/*
 * Renders a share poster for a copy-trade lead position by filling a view binding with avatar,
 * nickname, follower counts, symbol tags, fair and entry prices, a profit or ROI figure and a
 * timestamp from a CopyTradeLeadShareInfo. Data comes from shareViewModel flows that are collected
 * while the fragment is started. The shareData collector rebinds everything, while the
 * showWatermark, showRoi and showProfit collectors each refresh only their own part. The binding
 * is created in inflateContent and cleared in onDestroyView, and getBinding throws when it is
 * null.
 */
package com.ixlatix.app.share

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.FragmentShareCopyTradeCurrentLeadBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.widget.dialog.share.CopyTradeLeadShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import com.bumptech.glide.Glide
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors
import com.ixlatix.client.R
import views.setVisible

class CopyTradeCurrentLeadShareFragment : BaseShareFragment() {
    /**
     * Every bind method reads this through getBinding, so all of them must run only between
     * inflateContent and onDestroyView.
     */
    private var binding: FragmentShareCopyTradeCurrentLeadBinding? = null
    private val getBinding
        get() = binding!!

    /**
     * Picks the text color from the sign of a numeric string: "3.2" gives colorFor(true), "-0.5"
     * gives colorFor(false), and "0" falls back to the textWhite theme color. Callers pass only
     * values already checked as numeric.
     */
    private fun pnlColor(value: String): Int {
        val sign = DecimalUtils.signum(value)
        return when {
            sign > 0 -> colorFor(true)
            sign < 0 -> colorFor(false)
            else -> ThemeColors.getAttrColor(requireContext(), com.ixlatix.client.R.attr.textWhite)
        }
    }

    private fun bindAvatar(
        avatar: String?,
        isTopTrader: Boolean,
    ) {
        // Glide ties the load to this fragment's lifecycle and shows the placeholder until the
        // image from Api.getImageUrl is ready.
        Glide
            .with(this)
            .load(Api.getImageUrl(avatar))
            .placeholder(R.drawable.placeholder_header_64dp)
            .into(getBinding.h)
        // top trader 标识仅在 top trader 时显示
        setVisible(getBinding.w, isTopTrader)
        setVisible(getBinding.g, isTopTrader)
    }

    private fun setFollowers(
        followers: Int?,
        followersLimit: Int?,
    ) {
        // A missing count shows as "--", so null followers with a limit of 120 renders "-- / 120".
        val followersText = followers?.toString() ?: "--"
        val followersLimitText = followersLimit?.toString() ?: "--"
        // 格式：「当前跟随者数量」/「最大可跟随者数量」
        val separator = " / "
        val text = followersText + separator + followersLimitText
        // The first span covers only the current count, and the second runs from there to the end,
        // so the separator and the limit take the secondary color. Splitting at
        // followersText.length keeps this right for any number of digits; for example, "12 / 50"
        // splits at index 2.
        val span = SpannableString(text)
        val followerColor = ThemeColors.getAttrColor(requireContext(), com.ixlatix.client.R.attr.textWhite)
        val limitColor = ThemeColors.getAttrColor(requireContext(), com.ixlatix.client.R.attr.textSecondary)
        span.setSpan(
            ForegroundColorSpan(followerColor),
            0,
            followersText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        span.setSpan(
            ForegroundColorSpan(limitColor),
            followersText.length,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        getBinding.q.text = span
    }

    private fun bindSymbol(info: CopyTradeLeadShareInfo) {
        val contractSymbol = info.contractSymbol
        // symbolDetail is null when contractSymbol is null or the cache has no entry. In that case
        // the display name is set to null and the price scale falls back to 4.
        val symbolDetail = contractSymbol?.let { ContractDataCache.getSymbol(it) }
        getBinding.v.text = symbolDetail?.displayName

        val tag1 = ResourceStrings.getString("ob_contract_perpetual")
        // positionType 1 and 2 choose the long and short labels; any other value, including null,
        // shows "--".
        val tag2 =
            when (info.positionType) {
                1 -> ResourceStrings.getString("ob_contarct_long")
                2 -> ResourceStrings.getString("ob_common_short")
                else -> "--"
            }
        // A leverage of 10 becomes "10X", and a null leverage shows "--".
        val tag3 =
            info.leverage
                ?.toString()
                ?.let { TextUtil.concat(it, "X") }
                ?: "--"
        val copyTradeOpening =
            ResourceStrings.getString(
                "ob_contract_copy_trade_share_poster_opening",
            )
        val symbolTagText = TextUtil.joinBidi(" | ", tag1, tag2, tag3, copyTradeOpening)
        getBinding.s.text = symbolTagText
        // This replaces the scale of 2 set in onViewCreated on both price views. bindInfo calls
        // bindSymbol before bindPrices, so the symbol's scale is in place before the prices are
        // formatted.
        val priceScale = symbolDetail?.priceScale ?: 4
        getBinding.o.scale = priceScale
        getBinding.m.scale = priceScale
    }

    private fun setPnlValue(
        textView: NumericalTextView,
        value: String?,
        currency: String?,
    ) {
        // Both setPnlValue and setRoiValue write to the same view r, so showAsPercent is reset
        // here to stop a profit from being formatted as a percent.
        textView.needPositiveSign = true
        textView.showAsPercent = false
        // A null, blank or non-numeric value shows "--" in the neutral textWhite color.
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) {
            textView.text = "--"
            textView.setTextColor(
                ThemeColors.getAttrColor(
                    requireContext(),
                    com.ixlatix.client.R.attr.textWhite,
                ),
            )
        } else {
            textView.setTextColor(pnlColor(value))
            textView.setValueWithSuffix(value, "", true)
            // The formatted number is read back and passed to appendUnit with the currency, so the
            // unit is added after the sign and scale have been applied.
            textView.text =
                appendUnit(
                    textView.text.toString(),
                    currency,
                    true,
                    ThemeColors.getAttrColor(requireContext(), com.ixlatix.client.R.attr.textWhite),
                )
        }
    }

    private fun bindPnl(info: CopyTradeLeadShareInfo) {
        // The figure in r comes from the current showProfit value. This runs on every data bind
        // and again each time showProfit changes.
        when (shareViewModel.showProfit.value) {
            true -> {
                setPnlValue(getBinding.r, info.pnl, info.currency)
            }

            false -> {
                setRoiValue(getBinding.r, info.roi)
            }
        }
    }

    private fun setRoiValue(
        textView: NumericalTextView,
        value: String?,
    ) {
        textView.needPositiveSign = true
        // showAsPercent is turned on only on the numeric path, before the value is set, and no
        // currency is appended.
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) {
            textView.text = "--"
            textView.setTextColor(
                ThemeColors.getAttrColor(
                    requireContext(),
                    com.ixlatix.client.R.attr.textWhite,
                ),
            )
        } else {
            textView.setTextColor(pnlColor(value))
            textView.showAsPercent = true
            textView.setValueWithSuffix(value, "", true)
        }
    }

    /**
     * Binds the whole poster from one info object in a single pass. The watermark and ROI
     * visibility read the current flag values, so a new data item respects toggles made earlier.
     */
    private fun bindInfo(info: CopyTradeLeadShareInfo) {
        bindAvatar(info.avatar, info.topTrader)
        // A null or blank nickname shows "--".
        getBinding.t.text = info.nickname?.takeIf { it.isNotBlank() } ?: "--"
        getBinding.u.setTextFromKey(
            if (info.topTrader) "ob_contract_copy_trade_share_poster_tag_trader_top" else "ob_futures_copy_trade_home_role_trader",
        )
        setFollowers(info.followers, info.followersLimit)
        setVisible(getBinding.i, shareViewModel.showWatermark.value)

        bindSymbol(info)
        bindPrices(info)
        bindPnl(info)
        setVisible(getBinding.e, shareViewModel.showRoi.value)

        bindTimestamp()
    }

    private fun bindPrices(info: CopyTradeLeadShareInfo) {
        getBinding.p.setTextFromKey("ob_fair_price")
        setPriceValue(getBinding.o, info.fairPrice)
        getBinding.n.setTextFromKey("ob_contract_positon_entry_price")
        setPriceValue(getBinding.m, info.openAvgPrice)
    }

    private fun setPriceValue(
        textView: NumericalTextView,
        value: String?,
    ) {
        // An invalid price shows "--" and leaves the color unchanged. A valid price is formatted
        // with the "$" prefix and the scale already set on the view.
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) {
            textView.text = "--"
        } else {
            textView.setValueWithSuffix(value, "", true)
        }
    }

    /**
     * 设置时间戳显示 (格式: yyyy-MM-dd HH:mm)
     */
    private fun bindTimestamp() {
        // The time is taken when binding happens, not from the info, so every rebind refreshes it.
        val sdf = DateUtils.createSimpleDateFormat("yyyy-MM-dd HH:mm")
        val timeString = sdf.format(Date(System.currentTimeMillis()))
        getBinding.l.text =
            TextUtil.concat(
                ResourceStrings.getString(
                    "ob_contract_share_time_stamp_prfix",
                ),
                " ",
                TextUtil.wrapLtr(timeString),
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // These defaults apply before any data arrives: two decimals and a "$" prefix on the
        // prices. bindSymbol later replaces the price scale.
        getBinding.p.setTextFromKey("ob_fair_price")
        getBinding.n.setTextFromKey("ob_contract_positon_entry_price")

        getBinding.r.needPositiveSign = true
        getBinding.r.scale = 2

        getBinding.o.prefix = "$"
        getBinding.o.scale = 2

        getBinding.m.prefix = "$"
        getBinding.m.scale = 2

        val model = shareViewModel

        // collectLatest cancels a handler still in progress when a newer value arrives, so only
        // the latest share data is bound.
        this.launchWhenStarted {
            model.shareData.collectLatest { data ->
                if (!isAdded) return@collectLatest
                // Other share-data types are ignored, which leaves the last bound poster in place.
                if (data !is CopyTradeLeadShareInfo) return@collectLatest
                bindInfo(data)
            }
        }

        this.launchWhenStarted {
            model.showWatermark.collectLatest { show ->
                if (!isAdded) return@collectLatest
                setVisible(getBinding.i, show)
            }
        }

        this.launchWhenStarted {
            model.showRoi.collectLatest { show ->
                if (!isAdded) return@collectLatest
                setVisible(getBinding.e, show)
            }
        }

        this.launchWhenStarted {
            model.showProfit.collectLatest {
                if (!isAdded) return@collectLatest
                // A showProfit change rebinds only the figure from the latest shareData. Nothing
                // happens until a CopyTradeLeadShareInfo has arrived.
                val data = model.shareData.value as? CopyTradeLeadShareInfo ?: return@collectLatest
                bindPnl(data)
            }
        }
    }

    override fun inflateContent(parentView: ViewGroup) {
        // This is the only place the binding gets a non-null value; every other method depends on
        // it.
        binding = FragmentShareCopyTradeCurrentLeadBinding.inflate(LayoutInflater.from(requireContext()), parentView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws, so any view access must happen before onDestroyView.
        binding = null
    }

    companion object Factory {
        /**
         * The image path is stored in the fragment arguments under "arg_image_path", so it is
         * restored when the fragment is recreated.
         */
        fun newInstance(imagePath: String): CopyTradeCurrentLeadShareFragment =
            CopyTradeCurrentLeadShareFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(
                            "arg_image_path",
                            imagePath,
                        )
                    }
            }
    }
}
