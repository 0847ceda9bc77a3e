/*
 * Bottom sheet that lets the user change K-line chart options and reports each change to its host
 * as a fragment result instead of calling the host directly. onViewCreated reads the symbol id and
 * the futures flag from the arguments, then sets labels, seeds every control from the key-value
 * cache or the preference store, and only after that attaches listeners; futures and spot each get
 * their own block of order checkboxes. Each handler stores the new value first, then emits a
 * Bundle under "settingsDialogEvent" whose "settingsType" names the change, sometimes with
 * "checkboxValue". Several actions call dismiss(), and onDismiss emits "dialog_dismiss", so the
 * host sees the action event first and the dismiss event after it.
 */
package com.ixlatix.app.kline.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.analytics.AnalyticsFacade
import app.analytics.ThemeMapper
import app.callback3.ClickDebounceListener
import app.context.AppContext
import app.theme.ThemeManager
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import app.util.PreferenceStore
import builder.BottomDialogBuilder
import com.alibaba.fastjson.JSONObject
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.kline.KChartSettingActivity
import com.ixlatix.app.kline.settings.dialog.KlineOrderHistoryDialog
import com.ixlatix.app.kline.settings.view.SpotOpenOrdersChildCheckboxView
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.KLineIntervals
import com.ixlatix.app.utils.RequestThrottler
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogKLineSettingsBinding
import com.ixlatix.client.databinding.ItemFeatureIconWithTextBinding
import com.ixlatix.mvp.ui.widget.dialog.KLineCountdownTimerTipsDialog
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.CheckBoxView
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView
import views.ViewVisibility

/**
 * k 线设置弹窗
 */
class KLineSettingsDialog : BaseBottomDialogV2() {
    /**
     * Set in getContentView and cleared in onDestroyView; viewBinding throws if it is read outside
     * that window.
     */
    private var binding: DialogKLineSettingsBinding? = null
    private val viewBinding: DialogKLineSettingsBinding
        get() = binding!!

    /**
     * Symbol id from the "ID" argument, or empty when it is missing; the spot checkbox view and
     * the theme analytics use it.
     */
    private var settingsId: String = ""
    /**
     * Chooses which order-checkbox block is shown and wired, and whether the open-price section
     * can be hidden.
     */
    private var isFutures = false


    companion object {

        //标的 id
        @JvmStatic
        fun newInstance(
            id: String,
            isFutures: Boolean,
            isVisibleDrawing: Boolean
        ): KLineSettingsDialog {
            // The arguments start from the builder's bundle (title mode 1, bottom action mode 0),
            // and the three keys read later in onViewCreated and restoreState are added to it.
            return KLineSettingsDialog().apply {
                arguments = BottomDialogBuilder().setTitleMode(1).setBottomActionMode(0).args.apply {
                    putString("ID", id)
                    putBoolean("isFutures", isFutures)
                    putBoolean("isVisibleDrawing", isVisibleDrawing)
                }
            }
        }
    }

    /**
     * Result key handed to the base class; the settings events themselves go out under
     * "settingsDialogEvent".
     */
    override fun getResultKey(): String {
        return "KLineSettingsDialog"
    }

    override fun getContentView(): View {
        // Inflated with no parent; the base class places the returned root.
        binding = DialogKLineSettingsBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read before any binding step because restoreState and the checkbox
        // setup depend on isFutures and settingsId.
        settingsId = requireArguments().getString("ID") ?: ""
        isFutures = requireArguments().getBoolean("isFutures", false)
        bindFeatureItems()
        bindTextLabels()
        // restoreState runs before setupClickListeners, so seeding checkboxes and radios cannot
        // reach the handlers that persist values, emit events and dismiss.
        restoreState()
        setupClickListeners()
        setupThemeButtons()
        if (isFutures) {
            setupFuturesCheckboxes()
        } else {
            setupSpotCheckboxes()
        }
    }

    //绑定 功能项图标和文案
    private fun bindFeatureItems() {

        // Item four is indicators, three is drawing, two is candle style, five is the in-chart
        // popup setting and one is Y-axis auto scale; the click handlers rely on this same
        // mapping.
        bindFeatureItem(
            viewBinding.featureItemFour,
            "ob_market_indicators_settings",
            R.drawable.ic_k_line_settings_indicator
        )
        bindFeatureItem(
            viewBinding.featureItemThree,
            "ob_chart_draw_type_drawing_tools",
            R.drawable.ic_k_line_settings_drawing
        )
        bindFeatureItem(
            viewBinding.featureItemTwo,
            "ob_kline_candle_style",
            R.drawable.ic_k_line_settings_candle_type
        )
        bindFeatureItem(
            viewBinding.featureItemFive,
            "ob_kline_popup_window_setting",
            R.drawable.ic_k_line_settings_popwindow
        )
        bindFeatureItem(
            viewBinding.featureItemOne,
            "ob_kline_chart_yaxis_auto_scale_icon",
            R.drawable.ic_k_line_settings_auto_scale
        )
        // Each theme radio's label does not follow its view name: themeDarkRadio shows the
        // follow-app text, themeSystemRadio the light text and themeLightRadio the dark text. This
        // matches the id-to-value mapping in setupThemeButtons and updateThemeSelection, so all
        // three places must change together.
        viewBinding.apply {
            themeDarkRadio.setRadioContent(R.drawable.ui_radio_ic_dark,ResourceStrings.getStringByKey("ob_kline_settings_theme_follow_app"))
            themeSystemRadio.setRadioContent(R.drawable.ui_radio_ic_system,ResourceStrings.getStringByKey("ob_kline_theme_light"))
            themeLightRadio.setRadioContent(R.drawable.ui_radio_ic_light,ResourceStrings.getStringByKey("ob_kline_theme_dark"))
        }
    }

    private fun bindTextLabels() {

        viewBinding.apply {
            hintText.setTextFromKey("ob_kline_contract_order_set")
            titleText.setTextFromKey("ob_kline_chart_display")
            footerText.setTextFromKey("ob_kline_theme_setting")
            subtitleText.setTextFromKey("ob_kline_open_price")
            // candlestickToggle is the countdown-timer switch and volumeToggle the
            // price-change-rate switch; linearRadio and candleRadio choose the open price.
            candlestickToggle.setText( ResourceStrings.getStringByKey("ob_kline_countdown_timer"))
            volumeToggle.setText( ResourceStrings.getStringByKey("ob_kline_price_change"))
            linearRadio.setText(ResourceStrings.getStringByKey("ob_k_line_first_trading_price"))
            candleRadio.setText( ResourceStrings.getStringByKey("ob_k_line_last_closing_price"))
        }
    }

    private fun bindFeatureItem(itemBinding: ItemFeatureIconWithTextBinding, textKey:String,iconResId: Int,) {
        itemBinding.textView.setTextFromKey(textKey)
        itemBinding.imageView.setImageResource(iconResId)
    }

    private fun restoreState() {
        // The drawing item is shown unless the argument is false; a missing key counts as true.
        val drawing = requireArguments().getBoolean("isVisibleDrawing", true)
        ViewVisibility.setVisible(viewBinding.featureItemThree.root, drawing)

        // Exactly one of the two order-checkbox blocks is visible, based on isFutures.
        if (isFutures) {
            viewBinding.futuresOrdersCheckbox.visibility = View.VISIBLE
            viewBinding.spotOrdersCheckbox.visibility = View.GONE
        } else {
            viewBinding.futuresOrdersCheckbox.visibility = View.GONE
            viewBinding.spotOrdersCheckbox.visibility = View.VISIBLE
            viewBinding.spotOrdersCheckbox.setCurrentSymbol(settingsId)
        }

        // With nothing cached, the countdown starts off and the price change rate starts on; these
        // keys are the ones the toggle handlers write.
        viewBinding.candlestickToggle.updateChecked(
            CacheManager.getKeyValueCache().getBoolean("SF_K_LINE_COUNTDOWN_TIMER", false),
            false
        )
        viewBinding.volumeToggle.updateChecked(
            CacheManager.getKeyValueCache().getBoolean("sf_k_line_price_up_down_rate", true),
            false
        )

        // FIRST_TRADING_PRICE selects linear_radio, and any other stored value, including an
        // unknown one, selects candle_radio.
        if (AppConfig.KLineOpenPriceType.FIRST_TRADING_PRICE.value == KLineChartHelper.getOpenPriceType()) {
            viewBinding.themeRadioGroup.setSelectItem(R.id.linear_radio)
        } else {
            viewBinding.themeRadioGroup.setSelectItem(R.id.candle_radio)
        }

        // For futures, the open-price title and radios appear only when the count on the
        // RequestThrottler instance is 0. For spot, their visibility stays as the layout sets it.
        if (isFutures) {
            if (RequestThrottler.getInstance().count == 0) {
                viewBinding.subtitleText.visibility = (View.VISIBLE)
                viewBinding.themeRadioGroup.visibility = (View.VISIBLE)
            } else {
                viewBinding.subtitleText.visibility = (View.GONE)
                viewBinding.themeRadioGroup.visibility = (View.GONE)
            }
        }

        // The theme highlight starts from the cached value, or "follow_app" when nothing is
        // stored.
        updateThemeSelection(CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app"))
    }

    private fun setupClickListeners() {

        //设置仓位回调事件
        childFragmentManager.setFragmentResultListener("request_key_position_changed", viewLifecycleOwner) { _, result ->
            if (result.containsKey("result_key_position_changed")) {
                // A child result that holds "result_key_position_changed" is passed on as
                // "auto_scale_icon_changed". The listener is bound to viewLifecycleOwner, so it
                // goes away with the view.
                emitSettingsResult("auto_scale_icon_changed")
            }
        }

        // These items only emit a jump event and dismiss; the host opens the screen.
        viewBinding.featureItemFour.root.setOnClickListener(View.OnClickListener { v: View? ->
            // 打开指标设置
            emitSettingsResult("jump_indicators")
            dismiss()
        })

        viewBinding.featureItemThree.root.setOnClickListener(View.OnClickListener { v: View? ->
            // 打开绘图工具
            emitSettingsResult("jump_drawing")
            dismiss()
        })

        // The click is debounced. The activity is started from the parent fragment with request
        // code 101, so the result goes back to that fragment; with no parent fragment the sheet
        // just closes.
        viewBinding.featureItemFive.root.bindClick(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                // 打开k线窗口内弹窗设置
                if(parentFragment!=null) {
                    parentFragment!!.startActivityForResult(
                        Intent(
                            requireContext(),
                            KChartSettingActivity::class.java
                        ), 101
                    )
                }
                dismiss()
            }
        })
        // The Y-axis dialog is shown on the activity's fragment manager rather than this dialog's
        // child manager, so it stays open after the dismiss() right after it.
        viewBinding.featureItemOne.root.bindClick(View.OnClickListener { v: View? ->
            // Y 轴自动缩放弹窗
            KLineChartYAxisSettingsDialog.create()
                .show(requireActivity().supportFragmentManager, "KLineChartYAxisSettingsDialog")
            dismiss()
        })

        viewBinding.featureItemTwo.root.setOnClickListener(View.OnClickListener { v: View? ->
            // 显示 K线样式设置
            emitSettingsResult("jump_candle_style")
            dismiss()
        })


        // The tip dialog opens on the fragment manager that holds this sheet.
        viewBinding.candlestickToggle.setOnTipClickListener { v: View? -> KLineCountdownTimerTipsDialog.show(requireFragmentManager()) }
        viewBinding.candlestickToggle.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(checkBoxView: View, checked: Boolean) {
                // Writes the same key restoreState reads, before the host is told.
                CacheManager.getKeyValueCache().putBoolean("SF_K_LINE_COUNTDOWN_TIMER", checked)
                emitCheckboxResult("countdown_checkbox_changed", checked)
            }
        })

        viewBinding.volumeToggle.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(checkBoxView: View, checked: Boolean) {
                // Stored under the key restoreState reads, with a default of true there.
                CacheManager.getKeyValueCache().putBoolean("sf_k_line_price_up_down_rate", checked)
                emitCheckboxResult("price_up_down_rate_checkbox_changed", checked)
            }
        })



        // Every selection writes the open-price type to PreferenceStore, emits
        // "opening_price_changed" and closes the sheet. For example, picking candle_radio stores
        // LAST_CLOSING_PRICE's value.
        viewBinding.themeRadioGroup.setOnSelectedChangeListener(object: RadioGroupView.OnSelectedChangeListener{
            override fun onSelectedChanged(group: RadioGroupView, selectedItemId: Int) {
                val openPriceType = if (selectedItemId == R.id.linear_radio) {
                    AppConfig.KLineOpenPriceType.FIRST_TRADING_PRICE
                } else {
                    AppConfig.KLineOpenPriceType.LAST_CLOSING_PRICE
                }
                PreferenceStore.putString(
                    requireContext(),
                    "sf_k_line_open_price_settings", openPriceType.value
                )
                emitSettingsResult("opening_price_changed")
                dismiss()
            }
        })

    }

    /**
     * One listener serves all three spot checkboxes and dispatches on the view id; ids it does not
     * match are ignored.
     */
    private fun setupSpotCheckboxes() {

        val listener: CheckBoxView.CheckedChangeListener = object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(checkBoxView: View, checked: Boolean) {
                when (checkBoxView!!.id) {
                    R.id.spot_open_order_checkbox -> {
                        // Spot order flags are kept in PreferenceStore.
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_SPOT_OPEN_ORDER", checked)
                       emitCheckboxResult("spot_open_order_checkbox_changed", checked)
                    }

                    R.id.spot_history_order_checkbox -> {
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_SPOT_HISTORY_ORDER", checked)
                         emitCheckboxResult("spot_history_order_checkbox_changed", checked)
                    }

                    R.id.spot_position_line_checkbox -> {
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_SPOT_POSITION_LINE", checked)
                        emitCheckboxResult("spot_position_line_checkbox_changed", checked)

                    }
                }
            }
        }

        // Per-type open-order children are stored through KLineIntervals.setSpotOpenOrder, and the
        // event carries no checkbox value, so the host has to read the state itself.
        val openOrderListener = object : SpotOpenOrdersChildCheckboxView.OnCheckboxChangedListener {
            override fun onCheckedChanged(orderType: Int, checked: Boolean) {
                KLineIntervals.setSpotOpenOrder(orderType, checked)
                emitSettingsResult( "spot_open_order_children_checkbox_changed")
            }
        }
        viewBinding.spotOrdersCheckbox.setCheckedListeners(listener, openOrderListener)
        // The history tip opens on the child manager through showIfAbsent.
        viewBinding.spotOrdersCheckbox.setOrderHistoryTipClickListener { v: View? ->
            KlineOrderHistoryDialog.showIfAbsent(childFragmentManager)
        }
    }

    /**
     * One listener serves every futures checkbox and dispatches on the view id; any other id falls
     * into the empty else.
     */
    private fun setupFuturesCheckboxes() {

        val listener = object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(checkBoxView: View, checked: Boolean) {
                when (checkBoxView!!.id) {
                    R.id.trailing_tp_checkbox -> {
                        // The first six futures flags go to PreferenceStore, while liquidation,
                        // quick order, break-even and estimated liquidation price go to the
                        // CacheManager key-value cache. A reader must use the same store as the
                        // writer for each key.
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_TRAILING_TP", checked)
                        emitCheckboxResult("futures_trailing_tp_checkbox_changed", checked)
                    }

                    R.id.trigger_order_checkbox -> {
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_PLAN_ORDER", checked)
                        emitCheckboxResult("futures_trigger_order_checkbox_changed", checked)

                    }

                    R.id.history_order_checkbox -> {
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_HISTORY_ORDER", checked)
                        emitCheckboxResult("futures_history_order_checkbox_changed", checked)
                        //显示合约历史委托提示
                        if (checked) {
                            // The tip appears only when the box is turned on, after the value is
                            // saved and emitted.
                            SimpleCenterDialog.showMessage(
                                this@KLineSettingsDialog.childFragmentManager,
                                ResourceStrings.getStringByKey("ob_common_tips"),
                                ResourceStrings.getStringByKey("ob_kline_contract_order_history_tip"),
                                ResourceStrings.getStringByKey("ob_common_iknow")
                            )
                        }
                    }

                    R.id.position_order_checkbox -> {
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_POSITION_ORDER", checked)
                        emitCheckboxResult("futures_position_order_checkbox_changed", checked)

                    }

                    R.id.open_order_checkbox -> {
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_OPEN_ORDER", checked)
                        emitCheckboxResult("futures_open_order_checkbox_changed", checked)

                    }

                    R.id.stop_limit_order_checkbox -> {
                        PreferenceStore.saveBoolean(requireContext(), "SF_K_LINE_STOP_LIMIT_ORDER", checked)
                        emitCheckboxResult("futures_stop_limit_order_checkbox_changed", checked)
                    }

                    R.id.liquidation_order_checkbox -> {
                        CacheManager.getKeyValueCache().putBoolean("SF_K_LINE_LIQUIDATION_ORDER", checked)
                        emitCheckboxResult("futures_liquidation_order_checkbox_changed", checked)
                        // As with history orders, the liquidation tip appears only when the box is
                        // turned on.
                        if(checked){
                            SimpleCenterDialog.showMessage(
                                childFragmentManager,
                                ResourceStrings.getStringByKey("ob_common_tips"),
                                ResourceStrings.getStringByKey("ob_kline_contract_liquidation_order_displayed_tips"),
                                ResourceStrings.getStringByKey("ob_common_iknow")
                            )
                        }
                    }

                    R.id.quick_order_checkbox -> {
                        CacheManager.getKeyValueCache().putBoolean("SF_K_LINE_QUICK_ORDER", checked)
                        emitCheckboxResult("futures_quick_order_checkbox_changed", checked)
                    }
                    R.id.break_even_price_checkbox -> {
                        CacheManager.getKeyValueCache().putBoolean("sf_k_line_break_even_price", checked)
                        emitCheckboxResult("futures_break_even_price_checkbox_changed", checked)
                    }
                    R.id.est_liq_price_checkbox -> {
                        CacheManager.getKeyValueCache().putBoolean("sf_k_line_est_liq_price", checked)
                        emitCheckboxResult("futures_est_liq_price_checkbox_changed", checked)
                    }
                    else -> {}
                }
            }
        }
        val checkboxView = viewBinding.futuresOrdersCheckbox
        checkboxView.setOnCheckboxChangedListener(listener)

        //强平委托显示规则
        checkboxView.setLiqQuestionClickListener { v: View -> showLiquidationRules(v) }
    }

    private fun showLiquidationRules(view: View) {
        // The rules dialog's show skips opening when one with its tag already exists on this child
        // manager.
        LiquidationDisplayedRulesDialog.show(this.childFragmentManager)
    }

    private fun setupThemeButtons() {
        // Tapping the radio that is already selected does nothing, so there is no write, event or
        // dismiss.
        val themeClickListener = View.OnClickListener { v: View ->
            if (v.isSelected) return@OnClickListener

            // themeDarkRadio gives "follow_app", themeSystemRadio gives "light", and any other id
            // (themeLightRadio) gives "dark".
            val selectedTheme = when (v.id) {
                R.id.theme_dark_radio -> "follow_app"
                R.id.theme_system_radio -> "light"
                else -> "dark"
            }
            // The old value is read before the overwrite because the recreate decision and the
            // analytics both need it.
            val oldTheme=CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app")
            updateThemeSelection(selectedTheme)
            CacheManager.getKeyValueCache().putString("sf_kline_theme_settings_type", selectedTheme)

            // 追踪主题切换
            trackThemeChange(selectedTheme)

            // K线 绑定 App 主题,
            val updateKlineTheme  = when (selectedTheme) {
                "follow_app" -> ThemeManager.isApplicationDarkMode(AppContext.getContext()) == ("dark" == oldTheme).not()
                "light" -> ThemeManager.isContextDarkMode(requireContext())||"dark" == oldTheme // App 跟随 主题变化,需要重建
                "dark" -> ThemeManager.isContextDarkMode(requireContext()).not()||"light" == oldTheme
                else -> false
            }
            // The flag is true when the chart's dark state has to change. For follow_app it
            // compares app dark mode with "old value is not dark": with old "dark" and the app
            // dark, true == false gives false, and with old "light" and the app dark, true == true
            // gives true. For light it is true when the context is dark or the old value was
            // "dark". For dark it is true when the context is light or the old value was "light".
            if (updateKlineTheme) {
                emitSettingsResult("theme_changed")
            }
            // Recorded after the decision so that the old value, the new value and the recreate
            // flag all reach analytics.
            trackThemeSelect(oldTheme,selectedTheme,updateKlineTheme)
            dismiss()
        }

        viewBinding.themeDarkRadio.setOnClickListener(themeClickListener)
        viewBinding.themeSystemRadio.setOnClickListener(themeClickListener)
        viewBinding.themeLightRadio.setOnClickListener(themeClickListener)
    }

    /**
     * Sends the ThemeMapper label of the newly chosen value.
     */
    private fun trackThemeChange(theme: String) {
        val params = AnalyticsBusinessEventParams()
        params.eventName = "K线主题模式切换"
        params.type = ThemeMapper.themeLabel(theme)
        AnalyticsFacade.track("App_Kline_Theme_Change", params)
    }

    /**
     * customInfo is a JSON string with the market type, previous and new theme, the recreate flag
     * and the app's current dark or light mode.
     */
    private fun trackThemeSelect(oldTheme:String,theme: String?,  updateTheme: Boolean) {
        val params = AnalyticsBusinessEventParams()
        params.eventName = "K线主题选项点击"
        params.symbol = settingsId

        val map = JSONObject()
        map.put("type", if (this.isFutures) "futures" else "spot")
        map.put("previousTheme", oldTheme)
        map.put("newTheme", theme)
        map.put("needRecreate", updateTheme)
        map.put("appTheme", if(ThemeManager.isApplicationDarkMode(AppContext.getContext())) "dark" else "light")
        params.customInfo = map.toString()

        AnalyticsFacade.track("App_Kline_Theme_Select", params)
    }

    /**
     * All three radios are cleared and one is selected. "follow_app" maps to themeDarkRadio,
     * "dark" to themeLightRadio, and anything else, including "light" and null, to
     * themeSystemRadio, the same mapping setupThemeButtons uses.
     */
    private fun updateThemeSelection(selectedTheme: String?) {
        val getSelectRadio: (String?) -> View? = { theme ->
            when (theme) {
                "follow_app" -> viewBinding.themeDarkRadio
                "dark" -> viewBinding.themeLightRadio
                else -> viewBinding.themeSystemRadio
            }
        }
        viewBinding.themeDarkRadio.isSelected=false
        viewBinding.themeSystemRadio.isSelected=false
        viewBinding.themeLightRadio.isSelected=false
        getSelectRadio(selectedTheme)?.apply {
            isSelected = true
        }
    }

    /**
     * Both emitters use the request key "settingsDialogEvent", so the host tells events apart by
     * "settingsType"; checkbox events also carry "checkboxValue".
     */
    private fun emitCheckboxResult(type: String, checked: Boolean) {
        val result = Bundle().apply {
            putString("settingsType", type)
            putBoolean("checkboxValue", checked)
        }
        setFragmentResult("settingsDialogEvent", result)
    }

    private fun emitSettingsResult(type: String) {
        val result = Bundle().apply {
            putString("settingsType", type)
        }
        setFragmentResult("settingsDialogEvent", result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree reference; any later viewBinding access throws.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // 发布关闭事件
        emitSettingsResult("dialog_dismiss")
        super.onDismiss(dialog)
    }
}
