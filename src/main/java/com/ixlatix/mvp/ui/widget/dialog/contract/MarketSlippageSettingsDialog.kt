/*
 * Lets the user enter a maximum market-order slippage percent for one futures contract. It reads
 * the contract symbol, an upper bound and a starting value from the arguments that newInstance
 * sets. onViewCreated stores those arguments and then runs setupViews, which configures the input,
 * fills in the starting value and attaches textWatcher. Each edit passes through textWatcher,
 * which clamps the value into the range from 0.01 to rawMaxSlippage and then calls updateWarning
 * to show or hide the low-slippage notice. A click on titleView posts the entered value to the
 * parent fragment manager and closes the dialog.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import builder.BottomDialogBuilder
import app.callback3.ClickDebounceListener
import app.callback3.SimpleTextWatcher
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogMarketSlippageSettingsBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils
import app.device.FeeConfig
import app.ui.helpers.setTextFromKey
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 合约市价单最大上浮（滑点）百分比输入弹窗（底部弹窗样式）。
 */
class MarketSlippageSettingsDialog : BaseBottomDialogV2() {

    /**
     * Both lateinit strings are set in onViewCreated, and that must happen before setupViews reads
     * them.
     */
    private lateinit var contractSymbol: String
    /**
     * This is the upper bound for clamping and for the warning check. It falls back to
     * FeeConfig.FEE_RATE when the argument is absent, and it is parsed with BigDecimal for the
     * hint, so it has to be a plain decimal string.
     */
    private lateinit var rawMaxSlippage: String
    private var initialMaxSlippage: String? = null
    private var binding: DialogMarketSlippageSettingsBinding? = null
    /**
     * This flag is true only while textWatcher writes a clamped value back into the field. Any
     * afterTextChanged fired by that write then returns early instead of clamping again.
     */
    private var updatingText = false

    /**
     * This is valid only between getContentView and onDestroyView, because binding!! throws
     * outside that window.
     */
    private val viewBinding: DialogMarketSlippageSettingsBinding get() = binding!!

    override fun getContentView(): View {
        binding = DialogMarketSlippageSettingsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contractSymbol = requireArguments().getString("arg_futures_contract_symbol").orEmpty()
        this.contractSymbol = contractSymbol
        this.rawMaxSlippage = requireArguments()
            .getString("arg_raw_server_max_market_slippage_percent") ?: FeeConfig.FEE_RATE
        this.initialMaxSlippage = requireArguments()
            .getString("arg_initial_max_market_slippage_percent")
        setupViews()
    }

    private fun setupViews() {
        viewBinding.tvTitle.setTextFromKey("ob_futures_order_slippage_setting")
        viewBinding.tvContent.setTextFromKey("ob_futures_order_slippage_content")
        viewBinding.etSlippage.setSings("")
        viewBinding.etSlippage.setSingsVisible(false)
        viewBinding.etSlippage.setUnitText("%")
        viewBinding.etSlippage.getUnitView()?.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.dark_blue_60_dc_color
            )
        )
        viewBinding.etSlippage.applyScale(2)
        // The hint shows 0.01 as the minimum and the maximum cut to two places without trailing
        // zeros. For example, "3.456" becomes "3.45" and "5.00" becomes "5".
        viewBinding.etSlippage.setHint(
            ResourceStrings.formatString(
                "ob_futures_slippage_input_hint",
                "0.01",
                BigDecimal(rawMaxSlippage).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            )
        )
        viewBinding.etSlippage.addTextWatcher(textWatcher)
        // The watcher is attached first, so if this write fires it, the starting value is clamped
        // like typed input. A blank or missing starting value is replaced by FeeConfig.FEE_RATE.
        viewBinding.etSlippage.setStandardTextValue(initialMaxSlippage.orEmpty().trim().ifEmpty { FeeConfig.FEE_RATE })
        // This is called directly so the notice matches the starting value even when no edit event
        // follows.
        updateWarning()

        titleView?.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                val value = viewBinding.etSlippage.getTextValue().trim()
                // An empty field posts nothing and leaves the dialog open.
                if (value.isEmpty()) return
                // The symbol travels back with the value, so the listener for this request key can
                // tell which contract the setting belongs to.
                parentFragmentManager.setFragmentResult(
                    "MarketSlippageSettingsDialog_request",
                    bundleOf(
                        "arg_futures_contract_symbol" to contractSymbol,
                        "arg_result_max_market_slippage_percent" to value
                    )
                )
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * For example, with a maximum of "5": 0.05 shows the notice, while 0.1, 0.005, 6, empty text
     * and unparseable text all hide it.
     */
    private fun updateWarning() {
        val noticeStatusView = viewBinding.icon
        val currentValue = viewBinding.etSlippage.getTextValue().trim()

        if (currentValue.isEmpty() || !DecimalUtils.isValidDecimal(currentValue)) {
            noticeStatusView.setVisibility(View.GONE)
            return
        }

        val current = DecimalUtils.toPlain(currentValue)

        // 超过最大值、小于最小值或无效输入时不显示提示
        if (!DecimalUtils.isNumeric(current) || DecimalUtils.compare(current, "0.01") < 0
            || DecimalUtils.compare(current, rawMaxSlippage) > 0) {
            noticeStatusView.setVisibility(View.GONE)
            return
        }

        // 仅当值在 [0.01, 0.1) 区间时显示提示
        if (DecimalUtils.compare(current, "0.1") < 0) {
            noticeStatusView.setVisibility(View.VISIBLE)
            noticeStatusView.setMode("model_warning")
            noticeStatusView.setInfo(ResourceStrings.getString("ob_futures_order_slippage_too_low"))
        } else {
            noticeStatusView.setVisibility(View.GONE)
        }
    }

    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            if (updatingText) return
            val current = viewBinding.etSlippage.getTextValue().trim()
            if (current.isEmpty()) {
                viewBinding.icon.setVisibility(View.GONE)
                return
            }
            // 超出允许范围时修正输入值
            val adjusted = when {
                isValidInput(current) && DecimalUtils.compare(current, "0.01") < 0 -> "0.01"
                DecimalUtils.compare(current, rawMaxSlippage) > 0 -> rawMaxSlippage
                else -> current
            }
            if (adjusted != current) {
                updatingText = true
                try {
                    viewBinding.etSlippage.setStandardTextValue(adjusted)
                    // This moves the cursor to the end of the replaced text.
                    viewBinding.etSlippage.getEditText().setSelection(viewBinding.etSlippage.getEditText().text?.length ?: 0)
                } finally {
                    // The flag is reset in finally so a failed write cannot leave the watcher
                    // switched off for good.
                    updatingText = false
                }
            }
            updateWarning()
        }
    }

    /**
     * This is true only for text that DecimalUtils accepts as a decimal and whose plain form has
     * at least two decimal places.
     */
    private fun isValidInput(raw: String): Boolean {
        if (!DecimalUtils.isValidDecimal(raw)) return false
        val plain = DecimalUtils.toPlain(raw)
        return DecimalUtils.isNumeric(plain) && DecimalUtils.decimalPlaces(plain) >= 2
    }

    override fun onDestroyView() {
        // The watcher is removed before binding is cleared, because viewBinding throws once
        // binding is null.
        viewBinding.etSlippage.removeTextWatcher(textWatcher)
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(
            futuresContractSymbol: String,
            rawServerMaxSlippagePercentForUi: String,
            initialMaxMarketSlippagePercent: String
        ): MarketSlippageSettingsDialog {
            val dialog = MarketSlippageSettingsDialog()
            // This starts from the base dialog's argument bundle and adds three strings under the
            // same keys that onViewCreated reads back.
            val bundle = BottomDialogBuilder().setTitleMode(1).setBottomActionMode(2)
                .setPositive(ResourceStrings.getString("ob_common_confirm")).build()
            bundle.putString("arg_futures_contract_symbol", futuresContractSymbol)
            bundle.putString("arg_raw_server_max_market_slippage_percent", rawServerMaxSlippagePercentForUi)
            bundle.putString("arg_initial_max_market_slippage_percent", initialMaxMarketSlippagePercent)
            dialog.arguments = bundle
            return dialog
        }
    }
}
