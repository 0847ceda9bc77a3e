/*
 * Runs a settings screen for the BOLL indicator that edits its numeric parameters and its line
 * styles. onCreate reads configName and tradeType from the intent and hands them to the view model
 * before asking it for data. It then feeds the view model's params LiveData into one list adapter
 * and its style LiveData into another. Typed values are written straight into the params items,
 * and every edit re-checks whether the confirm button is enabled. Confirm saves both current lists
 * through the view model and goes back, while reset clears input focus and asks the view model to
 * restore its values.
 */
package com.ixlatix.mvvm.kline.indicator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.callback3.ClickDebounceListener
import app.indicator2.KlineIndicatorViewModel
import app.params.ParamsItem
import com.ixlatix.app.utils.ResourceStrings
import binding.BindingListAdapter
import com.ixlatix.client.databinding.ActivityBollSettingBinding
import com.ixlatix.client.databinding.ItemBollParamsSettingBinding
import indicator.settings.BollStyleAdapter
import com.ixlatix.uicomponents.edit.v2.NumberInputTextV2
import com.ixlatix.uicomponents.edit.v2.NumberInputView4V2
import com.ixlatix.utilslib.DecimalUtils

class BOLLSettingsActivity : BaseIndicatorSettingActivity<KlineIndicatorViewModel, ActivityBollSettingBinding>() {

    /**
     * Both adapters are only assigned when configName is present, so any code that uses them must
     * run after that branch of onCreate.
     */
    private lateinit var indicatorAdapter: IndicatorAdapter
    private lateinit var colorAdapter: BollStyleAdapter

    private val colorPickerListener: BollStyleAdapter.IndicatorClickListener by lazy {
        ColorPickerListener(this)
    }

    /**
     * One shared watcher; each ParamInputListener forwards to it after storing its value, so every
     * edit re-evaluates the confirm button.
     */
    private val inputWatcher: NumberInputTextV2.TextChangeListener by lazy {
        ConfigInputListener(this)
    }

    /**
     * Returns the symbol that onCreate set from configName.
     */
    override fun getIndicatorName(): String = viewModel.getSymbol()

    /**
     * Applies the chosen color to the style row at clickPosition in the style adapter.
     */
    override fun setIndicatorColor(color: String, clickPosition: Int) {
        colorAdapter.setColor(color, clickPosition)
    }

    override fun setIndicatorWidth(width: String, clickPosition: Int) {
        colorAdapter.setWidth(width, clickPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or empty configName skips all setup and finishes the screen.
        val configName = intent.extras?.getString("configName")
        if (!configName.isNullOrEmpty()) {
            viewModel.setSymbol(configName)
            // An absent tradeType becomes an empty string before it reaches the view model.
            val tradeType = intent?.extras?.getString("tradeType") ?: ""
            viewModel.setTimeframe(tradeType)
            setToolbarTitle(configName)
            // 初始化适配器
            indicatorAdapter = IndicatorAdapter()
            colorAdapter = BollStyleAdapter(colorPickerListener)

            // 设置RecyclerView
            binding.textView2.text = ResourceStrings.getString("ob_kline_boll_line_name_title")
            binding.textView3.text = ResourceStrings.getString("ob_kline_ma_indicator_title_width")
            binding.textView1.text = ResourceStrings.getString("ob_kline_ma_indicator_title_color")
            binding.secondButton.text = ResourceStrings.getString("ob_user_reset")
            binding.firstButton.text = ResourceStrings.getString("ob_common_confirm")
            binding.firstRecyclerView.adapter = indicatorAdapter
            binding.secondRecyclerView.adapter = colorAdapter
            binding.firstRecyclerView.itemAnimator = null // 禁用动画
            binding.secondRecyclerView.itemAnimator = null // 禁用动画

            // 设置点击监听器
            setupClickListeners()

            // 观察LiveData
            viewModel.getParamsLiveData().observe(this) { params ->
                indicatorAdapter.submitList(params) { updateConfirmEnabled() }
            }

            // Styles do not affect the confirm check, so no re-check follows this submit; the
            // params submit re-checks in its commit callback, once the new list is current.
            viewModel.getStyleLiveData().observe(this) { styles ->
                colorAdapter.submitList(styles)
            }

            // 初始化数据
            viewModel.refreshLiveData()
        } else {
            finish()
        }
    }

    private fun setupClickListeners() {
        binding.secondButton.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                // getChildAt returns only attached rows, so off-screen positions yield null and
                // are skipped.
                val count = indicatorAdapter.itemCount
                for (i in 0 until count) { // 清除各输入框的焦点
                    val view = binding.firstRecyclerView.getChildAt(i) ?: continue
                    view.findViewById<NumberInputView4V2>(com.ixlatix.client.R.id.numberInput)
                        ?.getEditText()?.clearFocus()
                }
                viewModel.resetIndicators()
            }
        })

        binding.firstButton.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                // currentList holds the same ParamsItem objects that the input listeners mutate,
                // so the saved values are the typed ones.
                val params = indicatorAdapter.currentList
                val colors = colorAdapter.currentList
                viewModel.saveIndicators(params, colors)
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    // BOLL指标参数适配器
    inner class IndicatorAdapter :
        BindingListAdapter<ItemBollParamsSettingBinding, ParamsItem>() {

        override fun bindItem(binding: ItemBollParamsSettingBinding?, position: Int) {
            binding?.let { binding ->
                val item = getItem(position)
                binding.labelText.text = item.name
                // The listener cached in the view tag is repointed at this item before setText.
                // This way the text change caused by rebinding updates the new item, not the row's
                // previous one.
                binding.numberInput.apply {
                    (tag as? ParamInputListener)?.item = item
                    setText(item.value)
                    val maxValue = item.maxPeriod
                    setProgress("1")
                    // Scale 0 with a length equal to the digit count of maxPeriod; for example, a
                    // maxPeriod of 200 gives a length of 3.
                    setScaleAndLength(0, maxValue.toString().length)
                    // 添加输入监听
                    if (tag !is ParamInputListener) {
                        val listener = ParamInputListener(item, this, this@BOLLSettingsActivity)
                        tag = listener
                        addTextListener(listener)
                    }
                }
            }
        }

        inner class ParamInputListener(
            var item: ParamsItem,
            private val numberInput: NumberInputView4V2,
            private val activity: BOLLSettingsActivity
        ) : NumberInputTextV2.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Stores the input's value into the current item, then re-checks the confirm button
             * through the shared watcher.
             */
            override fun afterTextChanged(text: CharSequence?) {
                item.value = numberInput.getTextValue()
                activity.inputWatcher.afterTextChanged(text)
            }
        }
    }

    /**
     * Routes clicks on a style row's width or fill control to the matching popup on the activity.
     */
    private class ColorPickerListener(
        private val activity: BOLLSettingsActivity
    ) : BollStyleAdapter.IndicatorClickListener {
        override fun onWidthSelected(view: View, typeStr: String, colorPosition: Int, widthPosition: String) {
            activity.showWidthPopup(view, typeStr, colorPosition, widthPosition)
        }

        override fun onFillSelected(view: View, value: String, position: Int) {
            activity.showColorPopup(view, value, position)
        }
    }

    private class ConfigInputListener(
        private val activity: BOLLSettingsActivity
    ) : NumberInputTextV2.TextChangeListener {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(text: CharSequence?) {
            activity.updateConfirmEnabled()
        }
    }

    /**
     * The button is enabled only if every param value is non-empty and greater than zero. For
     * example, values "20" and "0" stop at the second item and disable it. An empty list also
     * leaves it disabled.
     */
    private fun updateConfirmEnabled() {
        var enabled = false
        val params = indicatorAdapter.currentList
        for (i in params.indices) {
            val paramsItem = params[i]
            enabled = !TextUtils.isEmpty(paramsItem.value) && DecimalUtils.compare(paramsItem.value, DecimalUtils.zeroValue) > 0
            if (!enabled) {
                break
            }
        }
        binding.firstButton.setEnabled(enabled)
    }

    companion object {
        /**
         * A null tradeType is stored as-is and read back as an empty string in onCreate.
         */
        fun createIntent(context: Context, configName: String, tradeType: String?): Intent {
            val intent = Intent(context, BOLLSettingsActivity::class.java)
            intent.putExtra("configName", configName)
            intent.putExtra("tradeType", tradeType)
            return intent
        }
    }
}
