/*
 * Settings screen for the SAR indicator, with two number inputs for the initial and maximum values
 * and two colour rows. The view model's LiveData drives the views: onCreate registers the
 * observers, then calls loadSarValues. A colour chosen in the base popup is written straight into
 * the colour LiveData, and its observer then tints the swatch. Confirm sends both numbers to
 * saveSar and leaves the screen; reset calls resetSar and stays. Line width is ignored.
 */
package com.ixlatix.mvvm.kline.indicator

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.ActivitySarSettingBinding
import com.ixlatix.uicomponents.input.NumberInputView
import app.theme.ThemeManager
import app.indicator2.SarIndicatorViewModel
import java.math.BigDecimal

class SARSettingActivity : BaseIndicatorSettingActivity<SarIndicatorViewModel, ActivitySarSettingBinding>() {

    companion object {
        /**
         * integerPartLength is 1, so maxValue works out to 9 + 1 + 1 = 11; both inputs get the
         * same pair through applyScale.
         */
        private const val integerPartLength = 1
        private const val minValue = 9
        private const val maxValue = minValue + integerPartLength + 1

        /**
         * Puts tradeType under "trade_type"; a null tradeType is stored as a null extra.
         */
        fun createIntent(context: Context, tradeType: String?): Intent {
            return Intent(context, SARSettingActivity::class.java).apply {
                putExtra("trade_type", tradeType)
            }
        }
    }

    override fun getThemeStyle(): Int = AppSession.getKlineThemeType()

    override fun isLightTheme(): Boolean = ThemeManager.isContextDarkMode(this)

    override fun supportsScreenshotShare() = true

    override fun getIndicatorName(): String = "SAR"

    // 根据点击位置更新对应线条颜色
    override fun setIndicatorColor(color: String, clickPosition: Int) {
        // Position 0 is the first colour row and sets the up colour; any other position, including
        // 1, sets the down colour.
        when (clickPosition) {
            0 -> viewModel.upColorLiveData.value = color
            else -> viewModel.downColorLiveData.value = color
        }
    }

    // SAR 不支持线宽设置
    override fun setIndicatorWidth(width: String, clickPosition: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Each number observer writes the value's toString into its input.
        viewModel.accelerationFactorLiveData
                .observe(this) { value ->
                    binding.numberInputFirst.setStandardTextValue(value.toString())
                }

        viewModel.maxAccelerationFactorLiveData
                .observe(this) { value ->
                    binding.numberInputSecond.setStandardTextValue(value.toString())
                }

        // Color.parseColor throws on a colour string it cannot parse, so these LiveData values
        // must hold parseable colours.
        viewModel.upColorLiveData
                .observe(this) { value ->
                    binding.imageFirst.drawable.mutate().setTint(Color.parseColor(value))
                }

        viewModel.downColorLiveData.observe(this) { value ->
            binding.imageSecond.drawable.mutate().setTint(Color.parseColor(value))
        }

        viewModel.loadSarValues()
    }

    // 限制输入值不超过 1，并根据两个输入框是否为空更新确认按钮状态
    private fun NumberInputView.attachValueLimiter() {
        addWatcher(object : NumberInputView.TextChangeAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both inputs are read, not only the one that changed, so an edit in either input
                // re-checks whether confirm is enabled.
                val accelerationFactor = binding.numberInputFirst.getTextValueTrim()
                val maxValue = binding.numberInputSecond.getTextValueTrim()
                binding.buttonFirst.isEnabled = accelerationFactor.isNotEmpty() && maxValue.isNotEmpty()

                val text = s?.toString()?.trim()

                // Empty text stops here after the button update, so confirm stays disabled while
                // either input is empty.
                if (text.isNullOrEmpty()) return

                val int = text.toDoubleOrNull()

                // For example, "1.5" is replaced by "1" and the cursor moves to the end. Text that
                // does not parse as a number gives null and is left unchanged.
                if (int != null && int > 1) {
                    this@attachValueLimiter.setStandardTextValue("1")
                    getEditText().setSelection(this@attachValueLimiter.getTextValue().length)
                }
            }
        })
    }

    private fun setupViews() {
        setToolbarTitle("SAR")

        binding.textFourth.text = ResourceStrings.getString("ob_kline_indicators_initial")
        binding.textSixth.text = ResourceStrings.getString("ob_kline_indicators_max")

        binding.numberInputFirst.applyScale(minValue, maxValue)
        binding.numberInputFirst.setIntegerPartLength(integerPartLength)

        binding.numberInputSecond.applyScale(minValue, maxValue)
        binding.numberInputSecond.setIntegerPartLength(integerPartLength)

        // The limiter is attached to both inputs, so each watcher updates the shared confirm
        // button.
        binding.numberInputFirst.attachValueLimiter()
        binding.numberInputSecond.attachValueLimiter()

        binding.textFifth.text = ResourceStrings.getString("ob_kline_boll_line_name_title")
        binding.textThird.text = ResourceStrings.getString("ob_kline_ma_indicator_title_color")

        binding.textFirst.text = ResourceStrings.getString("ob_kline_sar_line_color1")
        binding.textSecond.text = ResourceStrings.getString("ob_kline_sar_line_color2")

        binding.buttonSecond
            .apply {
                text = com.ixlatix.app.utils.ResourceStrings.getString("ob_user_reset")
            }
            .setOnClickListener { view -> onResetClick(view) }

        binding.buttonFirst
            .apply {
                text = com.ixlatix.app.utils.ResourceStrings.getString("ob_common_confirm")
            }
            .setOnClickListener { view -> onConfirmClick(view) }

        // Each row opens the colour popup under itself; positions 0 and 1 line up with
        // setIndicatorColor.
        binding.layoutFirst.setOnClickListener { view -> showColor1Picker(view) }
        binding.layoutSecond.setOnClickListener { view -> showColor2Picker(view) }
    }

    // 颜色选择弹窗方法
    private fun showColor1Picker(view: View) {
        // A null colour becomes "", which matches no swatch, so none is highlighted.
        showColorPopup(view,
                viewModel.upColorLiveData.value ?: "", 0)
    }

    private fun showColor2Picker(view: View) {
        showColorPopup(view,
                viewModel.downColorLiveData.value ?: "", 1)
    }

    /**
     * Unlike confirm, reset keeps the screen open and only clears input focus afterwards.
     */
    private fun onResetClick(view: View) {
        viewModel.resetSar()
        clearInputFocus()
    }

    private fun onConfirmClick(view: View) {
        // The guard checks untrimmed text, but BigDecimal gets trimmed text and throws
        // NumberFormatException if that text is not numeric. toPlainString avoids exponent form,
        // so 1E-7 becomes "0.0000001".
        if (binding.numberInputFirst.getTextValue().isEmpty() || binding.numberInputSecond.getTextValue().isEmpty()) return
        viewModel.saveSar(
            BigDecimal(binding.numberInputFirst.getTextValueTrim()).toPlainString(),
            BigDecimal(binding.numberInputSecond.getTextValueTrim()).toPlainString(),
        )
        // Closes the screen after saving through the back dispatcher, so any registered back
        // callbacks still run.
        onBackPressedDispatcher.onBackPressed()
    }

    // 清除输入框焦点
    private fun clearInputFocus() {
        binding.numberInputFirst.clearFocus()
        binding.numberInputSecond.clearFocus()
    }
}
