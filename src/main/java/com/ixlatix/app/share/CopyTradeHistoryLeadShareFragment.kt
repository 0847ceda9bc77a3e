/*
 * Fills a share poster for a closed copy-trade lead position from the shared view model's state.
 * The binding is created in inflateContent and cleared in onDestroyView, and every render method
 * reads it through getBinding. While the fragment is started, four flows are collected: a new
 * shareData payload triggers a full refreshInfo, two toggles show or hide views i and e, and
 * showProfit re-renders only the value in view r from the latest payload. refreshInfo reads the
 * toggles' current values itself, so the first render matches them without waiting for a toggle to
 * emit.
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
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentShareCopyTradeHistoryLeadBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.widget.dialog.share.CopyTradeLeadShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import com.bumptech.glide.Glide
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import app.ui.helpers.setTextFromKey
import app.common.util.ContractDataCache
import app.theme.ThemeColors
import views.setVisibleOrGone

class CopyTradeHistoryLeadShareFragment : BaseShareFragment() {

    private var binding: FragmentShareCopyTradeHistoryLeadBinding? = null

    /**
     * Throws on the !! if called before inflateContent or after onDestroyView.
     */
    private fun getBinding(): FragmentShareCopyTradeHistoryLeadBinding = binding!!

    companion object {

        /**
         * Stores the path under the key "arg_image_path"; nothing in this class reads it back.
         */
        fun newInstance(imagePath: String): CopyTradeHistoryLeadShareFragment {
            return CopyTradeHistoryLeadShareFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_image_path", imagePath)
                }
            }
        }
    }

    /**
     * Sets the binding that every other method depends on being non-null.
     */
    override fun inflateContent(parent: ViewGroup) {
        binding = FragmentShareCopyTradeHistoryLeadBinding
            .inflate(LayoutInflater.from(requireContext()), parent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = getBinding()
        b.m.setTextFromKey("ob_contract_positon_close_price")
        b.p.setTextFromKey("ob_contract_positon_entry_price")

        // View r shows either ROI or profit, so both need a leading plus sign on positive values.
        b.r.setNeedPositiveSign(true)
        b.r.setScale(2)

        // The scale of 2 holds only until bindContractHeader replaces it with the symbol's price
        // scale.
        b.l.setPrefix("$")
        b.l.setScale(2)
        b.o.setPrefix("$")
        b.o.setScale(2)

        val m = shareViewModel
        launchWhenStarted {
            m.shareData.collectLatest {
                // Skips emissions that arrive once the fragment is no longer attached, since
                // rendering needs the binding and a context.
                if (!isAdded) return@collectLatest
                // Payloads of any other type are ignored, leaving the last rendered poster in
                // place.
                val payload = it as? CopyTradeLeadShareInfo ?: return@collectLatest
                refreshInfo(payload)
            }
        }

        launchWhenStarted {
            m.showWatermark.collectLatest { show ->
                if (!isAdded) return@collectLatest
                getBinding().i.setVisibleOrGone(show)
            }
        }

        launchWhenStarted {
            m.showRoi.collectLatest { show ->
                if (!isAdded) return@collectLatest
                getBinding().e.setVisibleOrGone(show)
            }
        }

        launchWhenStarted {
            m.showProfit.collectLatest {
                if (!isAdded) return@collectLatest
                // showProfit carries no data, so the current payload is read from shareData. If
                // none has arrived yet, nothing is drawn, and the later refreshInfo applies the
                // toggle anyway.
                val payload = m.shareData.value as? CopyTradeLeadShareInfo ?: return@collectLatest
                refreshRoi(payload)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later getBinding call throws.
        binding = null
    }

    private fun refreshInfo(data: CopyTradeLeadShareInfo) {
        val b = getBinding()
        bindAvatar(data.avatar, data.topTrader)
        // A null or blank nickname shows as "--".
        b.t.setText(data.nickname?.takeIf { it.isNotBlank() } ?: "--")
        b.u.setTextFromKey(
            if (data.topTrader) "ob_contract_copy_trade_share_poster_tag_trader_top"
            else "ob_futures_copy_trade_home_role_trader"
        )
        // Followers and limit go into view q as one string whose two halves are coloured
        // differently.
        bindFollowers(data.followers, data.followersLimit)
        b.i.setVisibleOrGone(shareViewModel.showWatermark.value)
        bindContractHeader(data)
        bindPrices(data)
        refreshRoi(data)
        b.e.setVisibleOrGone(shareViewModel.showRoi.value)
        bindCloseTime(data)
    }

    // Shows either the profit with its currency or the ROI percentage, depending on the toggle.
    private fun refreshRoi(data: CopyTradeLeadShareInfo) {
        if (shareViewModel.showProfit.value) {
            bindPnlValue(getBinding().r, data.pnl, data.currency)
        } else {
            bindRoiValue(getBinding().r, data.roi)
        }
    }

    private fun bindAvatar(avatarUrl: String?, topTrader: Boolean) {
        Glide.with(this).load(Api.getImageUrl(avatarUrl))
            .placeholder(R.drawable.user_icon_default_avatar).into(getBinding().h)
        getBinding().w.setVisibleOrGone(topTrader)
        getBinding().g.setVisibleOrGone(topTrader)
    }

    private fun bindFollowers(followers: Int?, followersLimit: Int?) {
        val followersText = followers?.toString() ?: "--"
        val limitText = followersLimit?.toString() ?: "--"
        val text = "$followersText / $limitText"
        // For followers 12 and no limit the text is "12 / --". Characters 0 to 2 get the primary
        // colour, and the rest, from " / ", gets the secondary colour.
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite)),
            0,
            followersText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textSecondary)),
            followersText.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        getBinding().q.text = spannable
    }

    private fun bindContractHeader(data: CopyTradeLeadShareInfo) {
        // An unknown or missing symbol leaves the name null and falls back to a price scale of 4
        // below.
        val symbolEntity = data.contractSymbol?.let(ContractDataCache::getSymbol)
        getBinding().v.text = symbolEntity?.displayName
        // Position type 1 maps to long and 2 to short. Any other value, like a null leverage,
        // shows "--". A leverage of 10 becomes "10X".
        val tags = arrayOf(
            ResourceStrings.getString("ob_contract_perpetual"),
            when (data.positionType) {
                1 -> ResourceStrings.getString("ob_contarct_long")
                2 -> ResourceStrings.getString("ob_common_short")
                else -> "--"
            },
            data.leverage?.let { TextUtil.concat(it.toString(), "X") } ?: "--",
            ResourceStrings.getString("ob_contract_copy_trade_share_poster_closed")
        )
        // joinBidi keeps the " | " separated tags in order in right-to-left layouts.
        getBinding().s.text = TextUtil.joinBidi(" | ", *tags)
        val scale = symbolEntity?.priceScale ?: 4
        getBinding().l.setScale(scale)
        getBinding().o.setScale(scale)
    }

    private fun bindRoiValue(textView: NumericalTextView, roiValue: String?) {
        // A non-numeric or blank ROI shows "--" in the neutral colour instead of a signed
        // percentage.
        textView.setNeedPositiveSign(true)
        if (roiValue.isNullOrBlank() || !DecimalUtils.isNumeric(roiValue)) {
            textView.text = "--"
            textView.setTextColor(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite))
            return
        }
        // Percent mode is switched on here because bindPnlValue switches it off on the same view.
        textView.setTextColor(colorForValue(roiValue))
        textView.setShowAsPercent(true)
        textView.setValueWithSuffix(roiValue, "", true)
    }

    private fun bindPnlValue(textView: NumericalTextView, pnlValue: String?, currency: String?) {
        textView.setNeedPositiveSign(true)
        // Turned off explicitly because view r may still be in percent mode from an earlier ROI
        // render.
        textView.setShowAsPercent(false)
        if (pnlValue.isNullOrBlank() || !DecimalUtils.isNumeric(pnlValue)) {
            textView.text = "--"
            textView.setTextColor(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite))
            return
        }
        // The unit's colour argument keeps the currency white while the number takes the sign
        // colour.
        textView.setTextColor(colorForValue(pnlValue))
        textView.setValueWithSuffix(pnlValue, "", true)
        // appendUnit works on the text that setValueWithSuffix just produced, so
        // formatting must come first. Invalid values return earlier and never get a unit.
        textView.text = appendUnit(
            textView.text.toString(),
            currency,
            true,
            ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite)
        )
    }

    private fun bindPrices(data: CopyTradeLeadShareInfo) {
        val b = getBinding()
        // Sets the same labels again as onViewCreated, so each refresh re-applies them.
        b.m.setTextFromKey("ob_contract_positon_close_price")
        bindPriceValue(b.l, data.closeAvgPrice)
        b.p.setTextFromKey("ob_contract_positon_entry_price")
        bindPriceValue(b.o, data.openAvgPrice)
    }

    /**
     * Prices get no sign or colour, only the scale set in bindContractHeader. Invalid values show
     * "--".
     */
    private fun bindPriceValue(textView: NumericalTextView, priceValue: String?) {
        if (priceValue.isNullOrBlank() || !DecimalUtils.isNumeric(priceValue)) {
            textView.text = "--"
            return
        }
        textView.setValueWithSuffix(priceValue, "", true)
    }

    private fun bindCloseTime(data: CopyTradeLeadShareInfo) {
        val format = DateUtils.createSimpleDateFormat("yyyy-MM-dd HH:mm")
        // A missing close time falls back to the current time instead of leaving the field empty.
        val time = data.closeTime ?: System.currentTimeMillis()
        getBinding().n.text = TextUtil.concat(
            ResourceStrings.getString("ob_contract_positon_close_time"),
            " ",
            TextUtil.wrapLtr(format.format(Date(time)))
        )
    }

    /**
     * Gives positive values the colour from colorFor(true) and negative values the colour from
     * colorFor(false). Zero, for example "0.00", gets the neutral text colour.
     */
    private fun colorForValue(value: String): Int {
        val signum = DecimalUtils.signum(value)
        return when {
            signum > 0 -> colorFor(true)
            signum < 0 -> colorFor(false)
            else -> ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite)
        }
    }
}
