/*
 * Shows a bottom sheet that puts a futures position's open average price beside a break-even
 * value, with a maker/taker choice that changes the fee side used. newInstance stores the position
 * in the dialog's arguments. onViewCreated reads it back, resolves the symbol through
 * ContractDataCache, and dismisses the dialog if either is missing. Changes to the radio group and
 * calls to updateHoldPosition both recompute the value through refreshBreakEven. Tapping the title
 * closes the dialog and saves the chosen fee side.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.helpers.setTextFromKey
import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import app.callback3.ClickDebounceListener
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogBreakEvenPriceTipsBinding
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView

class BreakEvenPriceTipsDialog : BaseBottomDialogV2() {
    private lateinit var marketSymbol: FuturesMarketSymbolEntity
    /**
     * Created in getContentView and cleared in onDestroyView, so the non-null assertions below
     * assume the view still exists.
     */
    private var binding: DialogBreakEvenPriceTipsBinding? = null
    private lateinit var holdPosition: FuturesHoldPositionEntity

    override fun getContentView(): View {
        binding = DialogBreakEvenPriceTipsBinding.inflate(LayoutInflater.from(context), null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            dismissAllowingStateLoss()
            return
        }
        val serializable = arguments?.getSerializable("KEY_HOLD_POSITION_ENTITY")
        val position = if (serializable is FuturesHoldPositionEntity) serializable else null
        val symbolEntity = position?.let { ContractDataCache.getSymbol(it.symbol) }

        // The lateinit fields are set only after this check passes, so refreshBreakEven and
        // updateHoldPosition depend on onViewCreated having got this far.
        if (position == null || symbolEntity == null) {
            dismissAllowingStateLoss()
            return
        }
        holdPosition = position
        marketSymbol = symbolEntity

        binding!!.apply {
            val taker = ResourceStrings.getString("ob_contract_role_taker")
            val maker = ResourceStrings.getString("ob_contract_role_maker")
            secondRadioButton.setText(taker)
            firstRadioButton.setText(maker)
            thirdFontText.setTextFromKey("ob_contract_break_even_price_desc")
            firstFontText.text = ResourceStrings.getString("ob_hold_avg_price")
            secondFontText.text = ResourceStrings.getString("ob_contract_break_even_price")
            // Both numbers use the symbol's price scale, so the open price and break-even value
            // show the same number of decimals.
            firstNumericalText.scale = marketSymbol.priceScale
            firstNumericalText.setValueWithMode(holdPosition.fullyScaleOpenAvgPrice, false)
            secondNumericalText.scale = marketSymbol.priceScale
            // The initial choice follows the stored fee method: maker when isFeeCalculateMethodOne
            // is true, otherwise taker.
            radioGroup.setSelectItem(if (FuturesCalculator.isFeeCalculateMethodOne()) R.id.rb_maker else R.id.rb_taker)
            // Runs after the preselection so the first value shown matches the selected fee side.
            refreshBreakEven()
            setupListeners()
        }
    }

    private fun setupListeners() {
        binding!!.radioGroup.setOnSelectedChangeListener { group: RadioGroupView?, selectedId: Int ->
            refreshBreakEven()
        }
        titleView?.setOnClickListener(object : ClickDebounceListener() {
            @SuppressLint("CheckResult")
            override fun onDebouncedClick(view: View) {
                this@BreakEvenPriceTipsDialog.dismiss()
                // Stored as "1" when the maker option is selected, "0" otherwise
                val value = if (binding!!.firstRadioButton.isSelected) "1" else "0"
                // Saves the current choice under the same key each time, so the latest tap
                // replaces the earlier value.
                CacheManager.getKeyValueCache().put("sf_contract_fee_calculate_method", value)
            }
        })
    }

    private fun refreshBreakEven() {
        // Whether the first radio button is selected decides the maker flag; every other state is
        // treated as taker.
        val isMaker = binding!!.firstRadioButton.isSelected
        val closePrice = FuturesCalculator.calcCloseProfitLoss(isMaker, holdPosition, marketSymbol)
        binding!!.secondNumericalText.setValueWithMode(closePrice, false)
    }

    fun updateHoldPosition(holdPositionEntity: FuturesHoldPositionEntity) {
        // A position with a different symbol is ignored, because marketSymbol and its price scale
        // were resolved only for the original symbol.
        if (holdPosition.symbol != holdPositionEntity.symbol) return
        holdPosition = holdPositionEntity
        refreshBreakEven()
        // The open average is redrawn as well, because the new entity may carry a different
        // average price.
        binding!!.firstNumericalText.setValueWithMode(holdPosition.fullyScaleOpenAvgPrice, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(holdPositionEntity: FuturesHoldPositionEntity): BreakEvenPriceTipsDialog {
            val dialog = BreakEvenPriceTipsDialog()
            // Builds the title, the confirm action and the bottom action mode. The position goes
            // into the same bundle under the key that onViewCreated reads.
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_contract_break_even_price_title"))
                .setNegativeWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .args
                .apply {
                    putSerializable("KEY_HOLD_POSITION_ENTITY", holdPositionEntity)
                }
            dialog.arguments = args
            return dialog
        }
    }
}
