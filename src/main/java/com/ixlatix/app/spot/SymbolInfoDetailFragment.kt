/*
 * Fills a coin information panel from a CurrencyDetailEntity and shows only the rows that have
 * data. onViewCreated sets the labels, the listeners and the contract-address adapter, then resets
 * the panel to an empty state. setCurrencyDetail later binds every field, or resets again when
 * given null. Each bind helper treats null, empty and "--" as missing and hides that row, and
 * updateSectionVisibility then hides the section header when none of its rows is visible. The
 * binding exists only between onCreateView and onDestroyView, and every helper reads it with !!,
 * so setCurrencyDetail must be called while the view exists.
 */
package com.ixlatix.app.spot

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.ui.helpers.loadCircleImage
import app.ui.helpers.setLabelText
import app.ui.helpers.setTextFromKey

import com.ixlatix.app.contract.address.ContractAddress
import com.ixlatix.app.contract.address.ContractAddressAdapter
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.UnitFormatter
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentSymbolInfoDetailBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity
import com.ixlatix.mvp.ui.widget.view.CurrencyOfficialLink
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.widget.SymbolsInfoItemView
import com.ixlatix.utilslib.DecimalUtils

import views.hide
import views.show
import views.showIf

import app.callback3.ClickDebounceListener

class SymbolInfoDetailFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var viewBinding: FragmentSymbolInfoDetailBinding? = null
    /**
     * Assigned in setupAdapter; it is read only when contract addresses are shown.
     */
    private lateinit var addressAdapter: ContractAddressAdapter
    /**
     * highViews and lowViews are assigned in setupLabels, and clearViews and setCurrencyDetail
     * read them, so using them before onViewCreated throws.
     */
    private lateinit var highViews: AllTimeViews
    private lateinit var lowViews: AllTimeViews

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSymbolInfoDetailBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupLabels must run before resetDetail, because clearViews and updateSectionVisibility
        // read highViews and lowViews.
        setupLabels()
        setupListeners()
        setupAdapter()

        resetDetail()
    }

    private fun setupLabels() {
        val binding = getViewBinding()
        binding.fontText7.setTextFromKey("ob_kline_info_base_info")
        binding.infoItem6.setLabelText("ob_user_ranking")
        binding.infoItem4.setLabelText("ob_kline_info_market_cap")
        binding.infoItem1.setLabelText("ob_spot_circulate_amount")
        binding.infoItem7.setLabelText("ob_kline_info_total_supply")
        binding.infoItem5.setLabelText("ob_spot_issue_amount")
        binding.underlineText.setTextFromKey("ob_kline_info_circulating_rate")
        binding.fontText1.setTextFromKey("ob_kline_info_all_time_high")
        binding.fontText4.setTextFromKey("ob_kline_info_all_time_low")
        binding.infoItem2.setLabelText("ob_spot_crowdfunding_price")
        binding.infoItem3.setLabelText("ob_spot_issue_time")
        binding.fontText10.setTextFromKey("ob_spot_introduction")
        binding.numericalText.setShowAsPercent(true)
        binding.numericalText.setScale(1)
        binding.fontText8.setTextFromKey("ob_assets_contract_address")
        // AllTimeViews takes its arguments in the order label, value, date, so fontText3 holds the
        // price and fontText2 holds the date.
        highViews = AllTimeViews(binding.fontText1, binding.fontText3, binding.fontText2)
        lowViews = AllTimeViews(binding.fontText4, binding.fontText6, binding.fontText5)
    }

    private fun setupListeners() {
        val binding = getViewBinding()
        // Tapping the circulating-rate label opens a dialog with its explanation text and an
        // acknowledge button.
        binding.underlineText.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                SimpleCenterDialog.showMessage(
                    childFragmentManager,
                    ResourceStrings.getString("ob_kline_info_circulating_rate"),
                    ResourceStrings.getString("ob_kline_info_circulating_rate_explain"),
                    ResourceStrings.getString("ob_i_ready_know")
                )
            }
        })
        binding.officialLink.setOnClickListener(object : CurrencyOfficialLink.OfficialLinkListener {
            override fun onCoinLinkClick(websiteText: String, websiteUrl: String) {
                // Empty URLs and the "--" placeholder open nothing, which matches what valueOrNull
                // treats as missing.
                if (!TextUtils.isEmpty(websiteUrl) && websiteUrl != "--") {
                    WebActivity.start(context, websiteText, websiteUrl)
                }
            }

            // Other links are copied to the clipboard instead of being opened.
            override fun onLinkClick(link: String) {
                ClipboardUtils.copyText(context, link)
            }
        })
    }

    private fun setupAdapter() {
        val contractAddressAdapter = ContractAddressAdapter(requireContext())
        addressAdapter = contractAddressAdapter
        getViewBinding().recyclerView.adapter = contractAddressAdapter
    }

    /**
     * The empty state shows the title as "--" with the default logo, hides every row and the
     * address list, and clears the official links.
     */
    private fun resetDetail() {
        val binding = getViewBinding()
        binding.titleBinding.titleText.text = "--"
        clearViews()
        bindContractAddresses(showContractAddress = false)
        binding.titleBinding.icon.setImageResource(R.drawable.ic_default_crypto_logo)
        binding.officialLink.setData(null)
    }

    /**
     * A null detail resets the panel, so a caller can clear it by passing null.
     */
    @SuppressLint("SetTextI18n")
    fun setCurrencyDetail(
        currencyDetail: CurrencyDetailEntity?,
        displayAlias: String? = null,
    ) {
        if (currencyDetail == null) {
            resetDetail()
            return
        }

        val binding = getViewBinding()
        binding.titleBinding.let { titleBinding ->
            titleBinding.titleText.text = displayAlias.takeUnless { it.isNullOrEmpty() } ?: currencyDetail.coinName
            titleBinding.icon.loadCircleImage(Api.getImageUrl(currencyDetail.icon))
        }

        binding.infoItem6.bindValue(currencyDetail.rank)
        binding.infoItem4.bindValue(currencyDetail.marketCap)
        binding.infoItem1.bindAmount(currencyDetail.circulatingSupply, currencyDetail.nameEn)
        binding.infoItem7.bindAmount(currencyDetail.totalSupply, currencyDetail.nameEn)
        // bindSupply owns both the issue-amount row and the circulating-rate pair, because the
        // rate is shown only for a finite max supply.
        bindSupply(currencyDetail)

        highViews.bindAllTimeValue(
            valueText = currencyDetail.allTimeHigh,
            dateTimestamp = currencyDetail.highTimestamp
        )
        lowViews.bindAllTimeValue(
            valueText = currencyDetail.allTimeLow,
            dateTimestamp = currencyDetail.lowTimestamp
        )
        bindIssuePrice(currencyDetail.issuePrice)
        binding.infoItem3.bindValue(currencyDetail.issueTime)
        binding.officialLink.setData(currencyDetail)
        bindIntroduction(currencyDetail.introduceInfo)
        bindContractAddresses(
            showContractAddress = currencyDetail.isShowContractAddress,
            addresses = currencyDetail.contractAddressList
        )

        // This must run last, because it reads the final visibility of every row bound above.
        updateSectionVisibility()
    }

    private fun clearViews() {
        val binding = getViewBinding()
        binding.infoItem6.hide()
        binding.infoItem4.hide()
        binding.infoItem1.hide()
        binding.infoItem7.hide()
        binding.infoItem5.hide()
        binding.infoItem2.hide()
        binding.infoItem3.hide()
        hideCirculatingRate()
        highViews.hideAllTimeViews()
        lowViews.hideAllTimeViews()
        binding.fontText10.hide()
        binding.fontText9.hide()
        // Hiding all rows also hides the section header through this call.
        updateSectionVisibility()
    }

    private fun bindAmount(view: SymbolsInfoItemView, value: String?, suffix: String?) {
        val amount = value.valueOrNull()
        if (amount == null) {
            view.hide()
            return
        }
        view.show()
        // The amount is formatted by DecimalUtils.formatCompact with 3, then followed by a space
        // and the suffix, which is the coin's nameEn.
        view.setValue("${DecimalUtils.formatCompact(amount, 3)} $suffix")
    }

    private fun bindValue(view: SymbolsInfoItemView, value: String?) {
        val displayValue = value.valueOrNull()
        if (displayValue == null) {
            view.hide()
            return
        }
        view.show()
        view.setValue(displayValue)
    }

    /**
     * On the JVM, this extension compiles to the same signature as bindValue(view, value), so it
     * needs its own JVM name to avoid a clash; bindAmountTo does the same for bindAmount.
     */
    @JvmName("bindValueTo")
    private fun SymbolsInfoItemView.bindValue(value: String?) {
        bindValue(this, value)
    }

    @JvmName("bindAmountTo")
    private fun SymbolsInfoItemView.bindAmount(value: String?, suffix: String?) {
        bindAmount(this, value, suffix)
    }

    private fun bindSupply(currencyDetail: CurrencyDetailEntity) {
        val binding = getViewBinding()
        val maxSupply = currencyDetail.maxSupply
        // There are three cases: an empty or "0" max supply hides the row and the rate; "-1" shows
        // ∞ and hides the rate; any other value, such as "21000000", shows the formatted amount
        // with nameEn and then the rate if one is present.
        if (TextUtils.isEmpty(maxSupply) || maxSupply == "0") {
            binding.infoItem5.hide()
            hideCirculatingRate()
            return
        }

        // A max supply of -1 means the supply is unlimited
        if (maxSupply == "-1") {
            binding.infoItem5.show()
            binding.infoItem5.setValue("\u221E")
            hideCirculatingRate()
            return
        }

        binding.infoItem5.show()
        binding.infoItem5.setValue("${DecimalUtils.formatCompact(maxSupply, 3)} ${currencyDetail.nameEn}")

        // The rate is read only after a finite max supply has been shown, so an unlimited or
        // missing supply never shows a rate.
        val circulatingRate = currencyDetail.circulatingSupplyRate.valueOrNull()
        if (circulatingRate == null) {
            hideCirculatingRate()
            return
        }

        binding.underlineText.show()
        binding.numericalText.show()
        binding.numericalText.setValue(circulatingRate)
    }

    private fun hideCirculatingRate() {
        val binding = getViewBinding()
        binding.underlineText.hide()
        binding.numericalText.hide()
    }

    /**
     * With no value, the label, value and date are all hidden together, which keeps the label in
     * step for updateSectionVisibility.
     */
    private fun AllTimeViews.bindAllTimeValue(valueText: String?, dateTimestamp: Long?) {
        val value = valueText.valueOrNull()
        if (value == null) {
            hideAllTimeViews()
            return
        }

        label.show()
        // this.value is needed because the local val named value shadows the property.
        this.value.show()
        this.value.text = value

        // The date stays hidden without a timestamp, and its text is reset to "" so that no date
        // from an earlier coin remains.
        date.showIf(dateTimestamp != null)
        date.text = dateTimestamp?.let { DateUtils.formatDashDate(it) }.orEmpty()
    }

    private fun AllTimeViews.hideAllTimeViews() {
        label.hide()
        value.hide()
        date.hide()
    }

    private fun bindIssuePrice(value: String?) {
        val binding = getViewBinding()
        val issuePrice = value.valueOrNull()
        if (issuePrice == null) {
            binding.infoItem2.hide()
            return
        }
        binding.infoItem2.show()
        // The price gets a "$" prefix and is formatted by UnitFormatter with an empty unit.
        binding.infoItem2.setValue("$" + UnitFormatter.formatValueWithUnit(issuePrice, ""))
    }

    private fun bindIntroduction(value: String?) {
        val binding = getViewBinding()
        val introduceInfo = value.valueOrNull()
        if (introduceInfo == null) {
            binding.fontText10.hide()
            binding.fontText9.hide()
            return
        }
        binding.fontText10.show()
        binding.fontText9.show()
        binding.fontText9.text = introduceInfo
    }

    /**
     * A null or empty list hides the header and the list just as showContractAddress = false does,
     * so the adapter is reached only with a non-empty list.
     */
    private fun bindContractAddresses(
        showContractAddress: Boolean,
        addresses: List<ContractAddress>? = emptyList()
    ) {
        val binding = getViewBinding()
        if (!showContractAddress || addresses.isNullOrEmpty()) {
            binding.fontText8.hide()
            binding.recyclerView.hide()
            return
        }
        binding.fontText8.show()
        binding.recyclerView.show()
        addressAdapter.submitList(addresses)
    }

    /**
     * The header and firstView show only if at least one listed row is visible. underlineText
     * stands for the circulating rate, and the labels stand for the all-time rows, because all of
     * these hide and show with their rows. The introduction and the contract addresses are not in
     * this list.
     */
    private fun updateSectionVisibility() {
        val binding = getViewBinding()
        val visible = listOf<View>(
            binding.infoItem6,
            binding.infoItem4,
            binding.infoItem1,
            binding.infoItem7,
            binding.infoItem5,
            binding.underlineText,
            highViews.label,
            lowViews.label,
            binding.infoItem2,
            binding.infoItem3,
        ).any { it.visibility == View.VISIBLE }
        binding.fontText7.showIf(visible)
        binding.firstView.showIf(visible)
    }

    // Empty values and the "--" placeholder count as missing
    private fun String?.valueOrNull(): String? {
        if (this.isNullOrEmpty() || this == "--") {
            return null
        }
        return this
    }

    /**
     * This groups the label, price and date of one all-time row so that the high and low rows can
     * share the same helpers.
     */
    private data class AllTimeViews(
        val label: View,
        val value: TextView,
        val date: TextView,
    )

    /**
     * This throws if called before onCreateView or after onDestroyView.
     */
    private fun getViewBinding(): FragmentSymbolInfoDetailBinding {
        return viewBinding!!
    }
}
