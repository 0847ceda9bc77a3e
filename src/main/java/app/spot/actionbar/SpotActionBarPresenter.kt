/*
 * Drives the spot trading page's action bar: it wires throttled clicks on the bar's views to
 * dialogs and navigation, and it pushes symbol, price, notice and favorite state from the host
 * fragment back into those views. Feature-menu taps come back as a fragment result keyed by the
 * dialog's tag and are routed to one handler. Favorite and recurring-strategy state arrive through
 * LiveData observed against the fragment. Setup runs once from the constructor. After release()
 * drops the binding, every view update becomes a no-op.
 */
package app.spot.actionbar

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import app.callback3.ClickDebounceListener
import app.guide.GuideHelper
import app.navigation.FlutterNavigator
import app.rx.RxView
import app.theme.ThemeColors
import app.urls.SupportUrls
import com.ixlatix.app.VideoActivity
import com.ixlatix.app.assets.pnlanalyze.SpotPnlAnalysisV2Activity
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.contract.address.ContractAddressBottomDialog
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.market.MarketFavoriteActions
import com.ixlatix.app.spot.trade.SpotRecurringStrategyViewModel
import com.ixlatix.app.spot.trade.SpotViewModel
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.RewardCenterLauncher
import com.ixlatix.app.utils.SchemeNavigator
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutSpotExchangeActionbarBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment
import com.ixlatix.mvp.ui.widget.dialog.SwitchSymbolBottomDialog
import com.ixlatix.mvp.ui.widget.dialog.topdialog.FeaturesWithFavoritesDialog
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog
import config.ConfigProvider
import toast.ToastHelper
import views.ViewVisibility
import java.util.concurrent.TimeUnit

/**
 * 现货交易页Action Bar UI管理器
 */
class SpotActionBarPresenter(
    private var binding: LayoutSpotExchangeActionbarBinding?,
    parentFragment: SpotFragment,
    viewModel: SpotViewModel,
    private val recurringViewModel: SpotRecurringStrategyViewModel
) : SpotPresenter(parentFragment, viewModel) {

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block runs before
     * hasRate below is assigned; none of these three calls reads it.
     */
    init {
        bindClickListeners()
        observeViewModels()
        updateMenuIcon()
    }

    /**
     * Becomes true the first time setPriceRate receives a usable rate and is never set back to
     * false.
     */
    private var hasRate = false

    /**
     * Observing with the fragment as LifecycleOwner delivers values only while it is at least
     * started and removes the observers when it is destroyed.
     */
    private fun observeViewModels() {
        viewModel.favoriteLiveData.observe(fragment) { this.onFavoriteStateChanged(it) }
        recurringViewModel.hasConfigsLiveData.observe(fragment) { this.onRecurringStateChanged(it) }
    }

    private fun onFavoriteStateChanged(isAdd: Boolean) {
        updateFavoriteDialog(isAdd)
    }

    /**
     * The recurring-strategy entry is shown only while hasConfigsLiveData reports true.
     */
    private fun onRecurringStateChanged(isVisible: Boolean) {
        binding?.imageFive?.let { ViewVisibility.setVisible(it, isVisible) }
    }

    /**
     * The request key matches the tag the features dialog is looked up by, and the fragment as
     * owner scopes the listener to its lifecycle.
     */
    private fun registerFeatureResultListener() {
        fragment.childFragmentManager.setFragmentResultListener(
            "FeaturesWithFavoritesDialog",
            fragment
        ) { requestKey: String, result: Bundle ->
            this.handleFeatureResult(
                requestKey,
                result
            )
        }
    }

    private fun handleFeatureResult(requestKey: String, result: Bundle) {
        // Both the registration and this check use the same literal, so renaming one without the
        // other silently drops every menu result.
        if ("FeaturesWithFavoritesDialog" != requestKey) {
            return
        }

        // A favorites change takes precedence: when that string is non-empty, any clicked-feature
        // id in the same bundle is ignored.
        if (!TextUtils.isEmpty(
                result.getString(
                    "result_key_change_favorites"
                )
            )
        ) {
            this.toggleFavorite()
            return
        }

        // A missing id defaults to -1, which matches no branch and does nothing; the ids must stay
        // in step with those built in buildFeatureItems.
        when (
            result.getInt(
                "result_key_feature_clicked",
                -1
            )
        ) {
            R.id.feature_deposit -> this.openDepositPage()
            R.id.feature_order_record -> this.openOrderRecords()
            R.id.feature_settings -> {
                KLineChartHelper.markRedPointClicked("spot_features_item")
                this.openPreferences()
            }

            R.id.feature_beginner_benefits -> WebActivity.startWithConf(
                fragment.requireContext(),
                ResourceStrings.getString("ob_common_beginner_benefits"),
                SupportUrls.rewardCenterUrl(),
                null,
                null
            )

            R.id.feature_novice_tutorial -> this.openNoviceVideo()
            R.id.feature_reward_center -> RewardCenterLauncher.openRewardCenter(
                fragment.requireActivity(),
                true
            )

            // These three entries open only after LoginHelper's callback fires, so the target page
            // is reached once the user is logged in.
            R.id.feature_fee_rate -> LoginHelper.newInstance().loginWithCallback(
                fragment.requireContext()
            ) { this.openFeeDetails() }

            R.id.feature_spot_trade_point -> LoginHelper.newInstance().loginWithCallback(
                fragment.requireContext()
            ) { this.openSpotSymbolPage() }

            R.id.feature_spot_trade_analysis -> LoginHelper.newInstance().loginWithCallback(
                fragment.requireContext()
            ) { this.openPnlAnalysis() }

            else -> {}
        }
    }

    private fun openSpotSymbolPage() {
        FlutterNavigator.openSpotTrading(viewModel.currentSymbol)
    }

    private fun openPnlAnalysis() {
        val intent = Intent(fragment.requireContext(), SpotPnlAnalysisV2Activity::class.java)
        fragment.startActivity(intent)
    }

    private fun openFeeDetails() {
        FlutterNavigator.openRateSetting(fragment.requireContext(), false)
    }

    /**
     * True only when the configured URL is non-null and has at least one character; it decides
     * whether the tutorial entry is listed.
     */
    private fun hasSpotGuid(): Boolean {
        val spotGuid = AppConfigs.getVideoUrl("spotGuid")
        return !(spotGuid == null || spotGuid.isEmpty())
    }

    override fun release() {
        this.binding = null
    }

    /**
     * Mirrors the new state into the features dialog if it is currently attached, found by the
     * same tag used for its results.
     */
    private fun updateFavoriteDialog(isAdd: Boolean) {
        val fragment: Fragment? =
            fragment.childFragmentManager.findFragmentByTag(
                "FeaturesWithFavoritesDialog"
            )
        if (fragment is FeaturesWithFavoritesDialog) {
            fragment.updateFavoriteState(isAdd)
        }
        // Only an addition shows the success prompt, filed under the all-favorites group of the
        // current user; a removal just updates the dialog.
        if (isAdd) {
            val symbol = viewModel.currentSymbol
            if (symbol != null) {
                MarketFavoriteActions.showAddFavoriteSuccess(
                    this.fragment.childFragmentManager, symbol,
                    "SPOT",
                    FavoriteGroup.createAllGroup(
                        UserConfigManager.getCurrentUserId(),
                        "SPOT"
                    ),
                    this.fragment.requireView()
                )
            }
        }
    }

    private fun onRecurringEntryClicked() {
        LoginHelper.newInstance().loginWithCallback(
            fragment.requireContext()
        ) { this.openRecurringEditor() }
    }

    private fun openRecurringEditor() {
        // A null config means nothing to edit, so the tap ends without feedback.
        val config = recurringViewModel.selectConfig()
        if (config == null) return
        FlutterNavigator.openRecurringCreate(config)
    }

    /**
     * imageFour acts as the red dot for the features menu, shown only while KLineChartHelper
     * reports it unseen for that key.
     */
    private fun updateMenuIcon() {
        binding?.imageFour?.let {
            ViewVisibility.setVisible(
                it,
                KLineChartHelper.shouldShowRedPoint("spot_features_menu")
            )
        }
    }

    private fun showContractEntryDialog() {
        // Showing a DialogFragment after the host has saved its state can throw
        // IllegalStateException, so nothing is shown unless the fragment is resumed.
        if (!fragment.isResumed) return
        SimpleConfirmDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_common_tips"))
            .setContentText(ResourceStrings.getString("ob_contract_no_trade_pair_dialog_content"))
            .setContentGravity(Gravity.CENTER)
            .setCancelable(true)
            .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
            .setPositiveListener { dialog: SimpleConfirmDialog? ->
                this.confirmContractEntry(
                    dialog
                )
            }
            .build()
            .show(fragment.childFragmentManager, "contractEntryDialog")
    }

    private fun confirmContractEntry(dialog: SimpleConfirmDialog?) {
        SchemeNavigator.openTradePage(fragment.requireContext(), "")
        dialog?.dismiss()
    }

    /**
     * 显示引导
     */
    fun showGuide() {
        // The guide anchors on the divider and on imageThree, the features-menu button.
        binding?.let { binding ->
            GuideHelper.getInstance().show(fragment, binding.divider, binding.imageThree)
        }
    }

    private fun showFeaturesDialog() {
        // These defaults are shown when marketSymbol is null, so the dialog still opens before the
        // symbol loads.
        var symbolName = "--"
        var isFavorite = false

        viewModel.marketSymbol?.let { symbol ->
            symbolName = TextUtil.joinWithSlash(symbol.getDisplayAliasName(), symbol.market)
            isFavorite = viewModel.isFavorite(symbol.symbol)
        }

        FeaturesWithFavoritesDialog.show(
            fragment.childFragmentManager,
            ResourceStrings.getString("ob_features"),
            buildFeatureItems(),
            symbolName,
            isFavorite
        )
    }

    private fun showHiddenCurrencyDialog() {
        SimpleCenterDialog.showMessageCancelable(
            fragment.childFragmentManager,
            ResourceStrings.getString("ob_common_hidden_currency_popup_tips_title"),
            ResourceStrings.formatString(
                "ob_coin_hidden_currency_popup_tips_content",
                viewModel.currentSymbol
            ),
            ResourceStrings.getString("ob_common_confirm")
        )
    }

    private fun showSwitchSymbolDialog() {
        SwitchSymbolBottomDialog.showWithKey(
            fragment.childFragmentManager,
            AppConfig.CurrencyTradeType.NORMAL.type,
            "trade_spot_page_key"
        )
    }

    private fun openDepositPage() {
        // The coin is chosen before login and captured by the callback, so the page opens for the
        // value seen at tap time.
        val coin = if (viewModel.enabled) viewModel.market else viewModel.currency
        LoginHelper.newInstance().loginWithCallback(
            fragment.requireContext()
        ) { this.openTransferPage(coin) }
    }

    private fun openTransferPage(coin: String) {
        FlutterNavigator.openDepositHome(coin)
    }

    private fun showSymbolInfo() {
        val currency = viewModel.copyMarketSymbol()
        if (currency == null) {
            // symbol 尚未加载完成时给出提示
            ToastHelper.showError(
                ResourceStrings.getString("ob_common_not_loa_pairinfo")
            )
            return
        }
        AppSession.openKLine(fragment.requireActivity(), currency)
    }

    private fun openPreferences() {
        // Only markets exactly equal to USDT or USDC enable the large-order setting; for example
        // "BTC" yields false.
        val showLargeOrderSetting = TextUtils.equals(
            viewModel.market, "USDT"
        ) || TextUtils.equals(viewModel.market, "USDC")
        FlutterNativeRouter.openRouteWithArguments(
            "/spot/preferences",
            mapOf<String, Any?>("showLargeOrderSetting" to showLargeOrderSetting)
        )
    }

    private fun openOrderRecords() {
        val coin = if (viewModel.enabled) viewModel.market else viewModel.currency
        LoginHelper.newInstance().loginWithCallback(
            fragment.context
        ) { this.openSpotRecords(coin) }
    }

    private fun openSpotRecords(recordType: String) {
        FlutterNavigator.openTransfer("-3", recordType)
    }

    private fun openNoviceVideo() {
        val intent = Intent(fragment.activity, VideoActivity::class.java)
        intent.putExtra(
            "novice_type",
            0
        )
        fragment.startActivity(intent)
    }

    fun onContractEntryClicked() {
        showContractEntryDialog()
    }

    private fun toggleFavorite() {
        // Blank or missing symbols are ignored, so no favorite call is made before a symbol is
        // known.
        val currentSymbol = viewModel.currentSymbol
        if (currentSymbol == null || currentSymbol.isBlank()) {
            return
        }

        // The current favorite state decides the direction; the observed favoriteLiveData then
        // drives updateFavoriteDialog.
        if (viewModel.isFavorite(viewModel.currentSymbol.orEmpty())) {
            viewModel.removeFavorite()
        } else {
            viewModel.addFavorite()
        }
    }

    /**
     * Six entries are always present and three depend on configuration, so the list holds six to
     * nine items, in the order the menu shows them.
     */
    private fun buildFeatureItems(): ArrayList<FeaturesWithFavoritesDialog.FeatureItem> {
        val items = ArrayList<FeaturesWithFavoritesDialog.FeatureItem>()

        // 基础现货功能
        items.add(
            FeaturesWithFavoritesDialog.FeatureItem(
                R.id.feature_deposit,
                ResourceStrings.getString("ob_common_recharge"),
                R.drawable.future_ic_deposit
            )
        )
        items.add(
            FeaturesWithFavoritesDialog.FeatureItem(
                R.id.feature_order_record,
                ResourceStrings.getString("ob_transfer"),
                R.drawable.future_ic_transfer
            )
        )
        items.add(
            FeaturesWithFavoritesDialog.FeatureItem(
                R.id.feature_settings,
                ResourceStrings.getString("ob_common_preferences"),
                R.drawable.future_ic_settings
            )
        )

        // 新手教程 - 根据配置动态显示
        if (this.hasSpotGuid()) {
            // Listed only when hasSpotGuid finds a non-empty tutorial URL.
            items.add(
                FeaturesWithFavoritesDialog.FeatureItem(
                    R.id.feature_novice_tutorial,
                    ResourceStrings.getString("ob_contract_newUser_guide"),
                    R.drawable.future_ic_novice
                )
            )
        }

        // 奖励中心 - 需要同时满足全局启用且配置未隐藏奖励两个条件
        if (RewardCenterLauncher.isRewardCenterEnabled() &&
            !ConfigProvider.getInstance(fragment.requireContext()).commonConfig.isHideReward
        ) {
            // Both the global switch and the per-config hide flag are checked, so either one can
            // remove this entry.
            items.add(
                FeaturesWithFavoritesDialog.FeatureItem(
                    R.id.feature_reward_center,
                    ResourceStrings.getString("ob_reward_center"),
                    R.drawable.future_ic_reward_center
                )
            )
        }

        // 新手福利 - 根据配置动态显示
        if (AppConfigs.getCommonConfig().getBeginnerBenefits().isEnable) {
            // This entry reuses the reward-center icon.
            items.add(
                FeaturesWithFavoritesDialog.FeatureItem(
                    R.id.feature_beginner_benefits,
                    ResourceStrings.getString("ob_common_beginner_benefits"),
                    R.drawable.future_ic_reward_center
                )
            )
        }

        // 手续费 - 总是显示
        items.add(
            FeaturesWithFavoritesDialog.FeatureItem(
                R.id.feature_fee_rate,
                ResourceStrings.getString("ob_common_fee_ratio"),
                R.drawable.future_ic_fee_rate, null
            )
        )

        // 交易分析
        items.add(
            FeaturesWithFavoritesDialog.FeatureItem(
                R.id.feature_spot_trade_analysis,
                ResourceStrings.getString("ob_spot_trade_analysis"),
                R.drawable.future_ic_trade_analysis
            )
        )

        // 交易流水
        items.add(
            FeaturesWithFavoritesDialog.FeatureItem(
                R.id.feature_spot_trade_point,
                ResourceStrings.getString("ob_spot_trade_record"),
                R.drawable.future_ic_trade_record
            )
        )

        // A fresh list is built on each open, so configuration changes apply the next time the
        // menu is shown.
        return items
    }

    /**
     * 绑定点击监听器
     */
    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // The binding must be non-null at construction, since this throws otherwise; the listeners
        // below hold the views, not this field.
        val binding = this.binding!!
        // 切换币种
        RxView.clicks(binding.fourthText)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showSwitchSymbolDialog() }

        // 显示隐藏币种弹窗
        RxView.clicks(binding.thirdText)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showHiddenCurrencyDialog() }

        // K线页面跳转
        RxView.clicks(binding.imageTwo)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showSymbolInfo() }

        // throttleFirst passes the first click in each one-second window and drops the rest; taps
        // at 0, 0.4 and 1.2 seconds fire at 0 and 1.2.
        RxView.clicks(binding.imageFive)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onRecurringEntryClicked() }

        // showFeaturesDialog
        RxView.clicks(binding.imageThree)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Marking the key first lets updateMenuIcon read the new state and hide the red
                // dot before the dialog opens.
                KLineChartHelper.markRedPointClicked("spot_features_menu")
                updateMenuIcon()
                showFeaturesDialog()
            }

        // 合约地址弹窗
        binding.imageOne.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                // The contract-address sheet needs the loaded symbol's currency, so taps before it
                // loads do nothing.
                if (viewModel.marketSymbol == null) {
                    return
                }
                val coin = viewModel.marketSymbol?.currency
                ContractAddressBottomDialog.show(
                    fragment.childFragmentManager,
                    coin ?: "",
                    "SPOT"
                )
            }
        })

        // The result listener is registered during setup so that it already exists when the
        // features dialog posts its first result.
        registerFeatureResultListener()
    }

    fun setSymbolTitle(symbol: String?) {
        binding?.let { binding ->
            binding.fourthText.text = ""
            // Dimensions are read in pixels and truncated to Int, which is why the auto-size call
            // below uses COMPLEX_UNIT_PX with a one-pixel step.
            val minTextSize: Int = fragment.resources
                .getDimension(R.dimen.text_size_13).toInt()
            val maxTextSize: Int = fragment.resources
                .getDimension(R.dimen.text_size_16).toInt()
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.fourthText,
                minTextSize,
                maxTextSize,
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
            // Replacing the text discards any ST or CA suffix appended earlier, so those labels
            // must be reapplied after each title change.
            binding.fourthText.text = symbol
        }
    }

    fun setPriceRate(isUp: Boolean, rate: String?) {
        if (this.binding == null) {
            return
        }
        // Values that are null, empty or exactly "--" leave hasRate unchanged.
        if (!hasRate && (rate != null && (!rate.isEmpty() && rate != "--") && !hasRate)) {
            hasRate = true
        }

        binding?.let { binding ->
            binding.firstText?.let { rateView ->
                rateView.text = rate
                // The color comes from ThemeColors for the up or down direction, so it follows the
                // theme.
                rateView.setTextColor(ThemeColors.getPriceColor(fragment.requireContext(), isUp))
            }
        }
    }

    fun setContractButtonVisible(isShow: Boolean) {
        binding?.let { binding ->
            binding.imageOne?.let { btn ->
                ViewVisibility.setVisible(btn, isShow)
            }
        }
    }

    /**
     * Unlike updateFavoriteDialog, this only syncs an open features dialog and never shows the
     * add-favorite prompt.
     */
    fun setFavoriteState(like: Boolean) {
        val fragment: Fragment? =
            fragment.childFragmentManager.findFragmentByTag(
                "FeaturesWithFavoritesDialog"
            )
        if (fragment is FeaturesWithFavoritesDialog) {
            fragment.updateFavoriteState(like)
        }
    }

    fun setNoticeText(hasTradingPair: Boolean, content: String?, symbol: String) {
        binding?.let { binding ->
            if (TextUtils.isEmpty(content)) {
                // Null or empty content hides the notice entirely and leaves its previous click
                // listener in place.
                binding.secondText.visibility = View.GONE
            } else {
                binding.secondText.visibility = View.VISIBLE
                binding.secondText.text = content
                // Each call installs a new listener that captures this call's hasTradingPair and
                // symbol, replacing the one set before.
                binding.secondText.setOnClickListener(object : ClickDebounceListener() {
                    override fun onDebouncedClick(v: View?) {
                        // With a pair, the trade page opens for the given symbol; without one, the
                        // resume-guarded confirmation dialog is shown instead.
                        if (hasTradingPair) {
                            SchemeNavigator.openTradePage(fragment.requireContext(), symbol)
                        } else {
                            this@SpotActionBarPresenter.onContractEntryClicked()
                        }
                    }
                })
            }
        }
    }

    /**
     * 设置隐藏币种提示的可见性
     */
    fun setSubtitleVisible(show: Boolean) {
        binding?.let { binding ->
            binding.thirdText?.let { subtitle ->
                ViewVisibility.setVisible(subtitle, show)
            }
        }
    }

    /**
     * ST and CA labels follow the symbol title set by setSymbolTitle.
     */
    fun showStLabel(show: Boolean) = appendTitleLabel("ST", show)

    fun showCaLabel(show: Boolean) = appendTitleLabel("CA", show)

    private fun appendTitleLabel(label: String, show: Boolean) {
        // Each call with true appends another label, and false changes nothing, so hiding a label
        // takes a fresh setSymbolTitle.
        if (show) binding?.fourthText?.append(" $label")
    }
}
