/*
 * Shows the earn-account summary on the assets screen. It has four amount rows, a valuation line
 * with a currency symbol, and a two-page pager of flexible and fixed earning lists, all fed by
 * flows of the activity-scoped AssetsViewModel. Collectors never write amounts straight to the
 * screen. They store each formatted value in the tag of its TextView, then call refreshEarnAmounts
 * or updateBalances, which show either those tags or "*****" masks depending on hideAssetsFlow.
 * Because the tags hold the last real values, toggling the hide state re-renders at once without
 * fetching again. Refreshes start from onResume, pull-to-refresh and observeViewModel, and the
 * loading LiveData ends the pull-to-refresh spinner.
 */
package com.ixlatix.mvp.ui.fragment.assets

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.navigation.FlutterNavigator
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import app.ui.helpers.setTextFromKey
import app.urls.SupportUrls
import builder.BottomDialogBuilder
import com.ixlatix.app.assets.AssetsViewModel
import com.ixlatix.app.assets.earn.EarnAssetSnapDialog
import com.ixlatix.app.assets.earn.TotalAccumulatedEarningsActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentAssetsEarnBinding
import com.ixlatix.component.base.lifecycle.launchWhenCreated
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProcessing
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProfit
import com.ixlatix.mvp.model.entity.assets.ProcessingAssets
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog
import com.jess.arms.mvp.IPresenter
import com.ixlatix.utilslib.DecimalUtils
import app.di5.AppComponent
import views.ViewVisibility
import kotlinx.coroutines.flow.collect

@SuppressLint("SetTextI18n")
class EarnAccountAssetsFragment : AssetsChildBaseFragment<IPresenter, FragmentAssetsEarnBinding>() {
    /**
     * Scoped to the host activity, so the hide state, selected currency and earn data are shared
     * with sibling fragments under the same activity.
     */
    private val viewModel: AssetsViewModel by activityViewModels<AssetsViewModel>()
    /**
     * Assigned in setupViewPager during onViewCreated; the fragment-result listener dereferences
     * it with !!, relying on that assignment having happened before any result arrives.
     */
    private var vpAdapter: EarnPagerAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
    }

    fun onResume2() {
    }

    fun onNewIntent(intent: Intent?) {
    }

    override fun injectComponent(appComponent: AppComponent?) {
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the session flag on every resume so a hide change made on another screen is
        // picked up; the hideAssetsFlow collector then re-renders both amount areas.
        viewModel.setHideAssets(AppSession.isContextFlagEnabled(requireContext())) //update hide
        viewModel.refreshEarn()
        viewModel.notifyEarnSavingsTabsRefresh()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = fragmentBinding
        registerResultListener()
        // Pull-to-refresh only starts the reload; the spinner is stopped later by the loading
        // observer once it reports false.
        binding.refreshLayout.setOnRefreshListener({ refreshLayout ->
            viewModel.refreshEarn()
            viewModel.notifyEarnSavingsTabsRefresh()
        })
        binding.fourthSubText.setTextFromKey("ob_assets_earn_title")
        // Both the symbol text and the valuation amount open the same unit picker with the same
        // items, differing only in the second argument.
        binding.firstSubText.bindClick({ v: View? -> showUnitDialog(viewModel.assetUnitDisplayItems, 0) })
        binding.fifthAmountText.bindClick({ v: View? -> showUnitDialog(viewModel.assetUnitDisplayItems, 1) })
        binding.secondUnderlineText.setText(ResourceStrings.getString("ob_assets_earn_total_income"))
        binding.secondUnderlineText.bindClick(View.OnClickListener { v: View? ->
            TotalAccumulatedEarningsActivity.Companion.start(
                requireContext()
            )
        })
        binding.secondAmountText.bindClick(View.OnClickListener { v: View? ->
            TotalAccumulatedEarningsActivity.Companion.start(
                requireContext()
            )
        })
        binding.secondLabelText.bindClick(View.OnClickListener { v: View? ->
            TotalAccumulatedEarningsActivity.Companion.start(
                requireContext()
            )
        })
        // "--" and "USDT" are placeholders shown until the collectors store real values in the
        // tags and refreshEarnAmounts replaces them.
        binding.secondAmountText.setText("--")
        binding.secondLabelText.setText("USDT")
        binding.firstUnderlineText.setText(ResourceStrings.getString("ob_assets_earn_current_assets"))
        // All three views of this row open the same snapshot dialog. The dialog reads
        // earnProcessingFlow's value at click time, so before the first emission all three totals
        // passed in are null.
        binding.firstUnderlineText.bindClick(View.OnClickListener { view1 ->
                EarnAssetSnapDialog.Companion.show(
                    getChildFragmentManager(),
                    viewModel.earnProcessingFlow.value?.getSpotHoldingEarnProcessingTotal(),
                    viewModel.earnProcessingFlow.value
                        ?.getSwapHoldingEarnProcessingTotal(),
                    viewModel.earnProcessingFlow.value?.getHoldingEarnProcessingTotal()
                )
            })
        binding.firstAmountText.bindClick(View.OnClickListener { view1 ->
                EarnAssetSnapDialog.Companion.show(
                    getChildFragmentManager(),
                    viewModel.earnProcessingFlow.value?.getSpotHoldingEarnProcessingTotal(),
                    viewModel.earnProcessingFlow.value
                        ?.getSwapHoldingEarnProcessingTotal(),
                    viewModel.earnProcessingFlow.value?.getHoldingEarnProcessingTotal()
                )
            })
        binding.firstLabelText.bindClick(View.OnClickListener { view1 ->
                EarnAssetSnapDialog.Companion.show(
                    getChildFragmentManager(),
                    viewModel.earnProcessingFlow.value?.getSpotHoldingEarnProcessingTotal(),
                    viewModel.earnProcessingFlow.value
                        ?.getSwapHoldingEarnProcessingTotal(),
                    viewModel.earnProcessingFlow.value?.getHoldingEarnProcessingTotal()
                )
            })
        binding.firstAmountText.setText("--")
        binding.firstLabelText.setText("USDT")
        binding.thirdUnderlineText.setText(ResourceStrings.getString("ob_assets_earn_current_earn_assets"))
        // The flexible row's three views share one tip dialog; the last argument becomes the
        // dialog's fragment tag.
        binding.thirdUnderlineText.bindClick(View.OnClickListener { view1 ->
            showEarnTipDialog(
                "ob_assets_earn_current_earn_assets",
                "ob_assets_earn_current_earn_assets_des",
                "FlexibleEarnAssetsTip"
            )
        })
        binding.thirdAmountText.bindClick(View.OnClickListener { view1 ->
            showEarnTipDialog(
                "ob_assets_earn_current_earn_assets",
                "ob_assets_earn_current_earn_assets_des",
                "FlexibleEarnAssetsTip"
            )
        })
        binding.thirdLabelText.bindClick(View.OnClickListener { view1 ->
            showEarnTipDialog(
                "ob_assets_earn_current_earn_assets",
                "ob_assets_earn_current_earn_assets_des",
                "FlexibleEarnAssetsTip"
            )
        })
        binding.thirdAmountText.setText("--")
        binding.thirdLabelText.setText("USDT")
        binding.fourthUnderlineText.setText(ResourceStrings.getString("ob_assets_earn_regular_assets"))
        binding.fourthUnderlineText.bindClick(View.OnClickListener { view1 ->
            showEarnTipDialog(
                "ob_assets_earn_regular_assets",
                "ob_assets_earn_regular_earn_assets_des",
                "FixedEarnAssetsTip"
            )
        })
        binding.fourthAmountText.bindClick(View.OnClickListener { view1 ->
            showEarnTipDialog(
                "ob_assets_earn_regular_assets",
                "ob_assets_earn_regular_earn_assets_des",
                "FixedEarnAssetsTip"
            )
        })
        binding.fourthLabelText.bindClick(View.OnClickListener { view1 ->
            showEarnTipDialog(
                "ob_assets_earn_regular_assets",
                "ob_assets_earn_regular_earn_assets_des",
                "FixedEarnAssetsTip"
            )
        })
        binding.fourthAmountText.setText("--")
        binding.fourthLabelText.setText("USDT")
        binding.thirdButton.setTextFromKey("ob_assets_earn_unlock")
        binding.thirdButton.setOnClickListener { v: View? ->
            WebActivity.start(
                context, null,
                SupportUrls.earnUnlockUrl()
            )
        }
        binding.secondButton.setTextFromKey("ob_assets_earn_record")
        binding.secondButton.setOnClickListener { v: View? ->
            WebActivity.start(
                context, null,
                SupportUrls.earnRecordUrl()
            )
        }
        binding.firstButton.setTextFromKey("ob_assets_earn_subscribe_text")
        binding.firstButton.setOnClickListener { v: View? ->
            FlutterNativeRouter.openRoute("/finance")
        }
        // If auto-earn is on, the user is offered the disable dialog. Otherwise, including when no
        // profit data has arrived yet (null makes the check false), it opens the finance holdings
        // route.
        binding.bottomLayout.setOnClickListener { v: View? ->
            if (viewModel.earnProfitFlow.value?.enableAutoEarn() == true) {
                viewModel.showDisableEarnDialog(true)
            } else {
                FlutterNavigator.openFinanceHold()
            }
        }
        // Opens the earn description page in a web screen, with the close button switched off
        // through the extras bundle.
        binding.leftImage.bindClick(View.OnClickListener { v: View? ->
            val param = Bundle()
            param.putBoolean("extra_is_show_close_button", false)
            WebActivity.startWithConf(
                context, null,
                SupportUrls.earnDescriptionUrl(), null, param
            )
        })
        // Only flips the flow value; the hideAssetsFlow collector does the re-rendering.
        binding.rightImage.setOnClickListener { view1 ->
            viewModel.setHideAssets(
                !viewModel.hideAssetsFlow.value
            )
        }
        // The pager must exist before registerResultListener's callback can run, because that
        // callback uses vpAdapter!!.
        setupViewPager()

        // 骨架屏：允许显示且无 error 时才显示
        val contentContainer = binding.contentContainer
        // The skeleton layout is shown only when the base class allows it and no error is already
        // recorded; a later error hides it through the errorState collector.
        if (isShimmerAllowed() && !viewModel.errorState.value) {
            showShimmerLayout(contentContainer, R.layout.layout_assets_earn_shimmer)
        } else {
            hideShimmer()
        }
        // Runs last, so every view has its placeholder text and listeners before the first
        // collected values arrive.
        observeViewModel()
    }

    private fun registerResultListener() {
        // Listens on the parent manager for the "PricingCoinListFragment" result. With this
        // fragment as lifecycle owner, the result is delivered only while the fragment is at least
        // started. It then reloads the selected currency and asks both pager pages to refresh
        // their lists.
        getParentFragmentManager().setFragmentResultListener(
            "PricingCoinListFragment",
            this
        ) { requestKey: String?, result: Bundle ->
            viewModel.reloadSelectedCurrency()
            vpAdapter!!.notifyChildRefresh()
        }
    }

    private fun refreshEarnAmounts() {
        // Reads the flow's current value instead of taking a parameter, so any collector can call
        // this after updating a tag.
        val hidden: Boolean = viewModel.hideAssetsFlow.value
        if (hidden) {
            showMaskedValues()
        } else {
            showEarnValues()
        }
    }

    /**
     * Renders the valuation area from tags: the symbol from firstSubText, the raw total on
     * sixthAmountText and the converted total on fifthAmountText. When hidden, the mask is passed
     * through the same approximate-ISO format string, so it keeps the surrounding format text.
     */
    private fun updateBalances(hidden: Boolean) {
        val binding = fragmentBinding
        val currentSymbol = binding.firstSubText.getTag() as? String
        binding.firstSubText.setText(currentSymbol)
        if (hidden) {
            binding.sixthAmountText.setText("*****")
            binding.fifthAmountText.setText(
                String.format(
                    ValuationHelper.getInstance().getApproxIsoFormat(),
                    "*****"
                )
            )
        } else {
            // Values come from tags set by the processingAssetsFlow collector; until then the
            // casts yield null.
            binding.sixthAmountText.setValue(binding.sixthAmountText.getTag() as? String)
            binding.fifthAmountText.setFormatAndValueWithMode(
                ValuationHelper.getInstance().getApproxIsoFormat(),
                binding.fifthAmountText.getTag() as? String, true
            )
        }
    }


    private fun showEarnTipDialog(titleKey: String, messageKey: String, tag: String) {
        // Builds a bottom dialog with a title and a single positive button; the message travels in
        // the builder's args under "arg_message".
        val builder =
            BottomDialogBuilder().setTitle(ResourceStrings.getString(titleKey)).setTitleMode(1)
                .setBottomActionMode(1)
                .setPositiveWithCode(ResourceStrings.getString("ob_i_ready_know"))
        builder.getArgs().putString("arg_message", ResourceStrings.getString(messageKey))
        SimpleBottomDialog.Companion.showWithTag(getChildFragmentManager(), builder, tag)
    }

    /**
     * Restores each row from its tag, falling back to "--" when no value has been stored, and
     * shows the unit label that showMaskedValues hid.
     */
    private fun showEarnValues() {
        val binding = fragmentBinding
        binding.secondAmountText.setValue((binding.secondAmountText.getTag() as? String) ?: "--")
        ViewVisibility.show(binding.secondLabelText)
        binding.firstAmountText.setValue((binding.firstAmountText.getTag() as? String) ?: "--")
        ViewVisibility.show(binding.firstLabelText)
        binding.thirdAmountText.setValue((binding.thirdAmountText.getTag() as? String) ?: "--")
        ViewVisibility.show(binding.thirdLabelText)
        binding.fourthAmountText.setValue((binding.fourthAmountText.getTag() as? String) ?: "--")
        ViewVisibility.show(binding.fourthLabelText)
    }

    /**
     * Fetched on every access rather than cached, so it is only usable while the fragment's view
     * exists.
     */
    private val fragmentBinding: FragmentAssetsEarnBinding
        get() = this@EarnAccountAssetsFragment.getBinding()

    /**
     * Picks a single total for the valuation line. A USDT entry wins; otherwise the first entry is
     * used, scaled for its own currency. For example, [BTC "0.5", USDT "120.456"] scales "120.456"
     * for "USDT". [BTC "0.5"] alone scales "0.5" for "BTC". A null or empty list returns null.
     */
    private fun computeUsdtProcessingTotal(): String? {
        val earnRateUsdt = viewModel.earnProcessingFlow.value
        val processingAssets: List<ProcessingAssets?>? =
            earnRateUsdt?.processingAssets
        if (processingAssets != null && !processingAssets.isEmpty()) {
            var usdt: String? = null
            //首先挑选USDT 如果没有，则取第一个渲染数字
            for (`as` in processingAssets) {
                // The loop stops at the first USDT entry, so with duplicate USDT entries only the
                // earliest counts.
                if ("USDT" == `as`!!.currency) {
                    usdt = `as`.total
                    break
                }
            }
            var finalTotal = usdt
            // A USDT entry with a null or empty total is treated as missing, so the first entry is
            // used instead.
            if (TextUtils.isEmpty(usdt) && !processingAssets.isEmpty()) {
                val processingAssets1 = processingAssets.get(0)
                val total =
                    ValuationHelper.getInstance()
                        .convertAmountScale(processingAssets1!!.currency, processingAssets1.total)
                return total
            } else {
                finalTotal = ValuationHelper.getInstance().convertAmountScale("USDT", finalTotal)
                return finalTotal
            }
        }
        return null
    }

    /**
     * Changes only the visible text and labels, leaving the tags intact, so showEarnValues can
     * restore the real numbers later.
     */
    private fun showMaskedValues() {
        val binding = fragmentBinding
        binding.secondAmountText.setText("*****")
        ViewVisibility.hide(binding.secondLabelText)
        binding.fourthAmountText.setText("*****")
        ViewVisibility.hide(binding.fourthLabelText)
        binding.thirdAmountText.setText("*****")
        ViewVisibility.hide(binding.thirdLabelText)
        binding.firstAmountText.setText("*****")
        ViewVisibility.hide(binding.firstLabelText)
    }

    private fun setupViewPager() {
        val binding = fragmentBinding
        vpAdapter = EarnPagerAdapter(this)
        binding.viewPager.setAdapter(vpAdapter)
        // Each page change triggers a new layout pass, so the pager is measured again for the
        // newly selected page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.viewPager.requestLayout()
            }
        })
        // The tab titles come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun observeViewModel() {
        //false 才停止下拉刷新
        viewModel.loading.observe(getViewLifecycleOwner(), { booleanBooleanPair: Pair<Boolean, String> ->
            if (!booleanBooleanPair.first) {
                fragmentBinding.refreshLayout.finishRefresh()
            }
        })
        // Collected from the created state, so an error can hide the skeleton even before start.
        // The isAdded/view check skips emissions after the view is gone.
        launchWhenCreated {
            viewModel.errorState.collect { hasError: Boolean ->
                if (!isAdded() || view == null) return@collect
                if (hasError) hideShimmer()
            }
        }

        launchWhenStarted {
            // The animation is reset on every emission and replayed only when auto-earn is on,
            // with the label key switched to match. The accumulated profit is truncated to 2
            // decimals and stored in the tag, then refreshEarnAmounts decides whether to show it
            // or the mask.
            viewModel.earnProfitFlow.collect { profit: AssetEarnPersonalProfit? ->
                if (profit == null) return@collect
                val binding = fragmentBinding
                binding.animationView.setProgress(0f)
                binding.animationView.cancelAnimation()
                var i = "ob_assets_auto_earn"
                if (profit.enableAutoEarn()) {
                    binding.animationView.playAnimation()
                    i = "ob_assets_auto_earning"
                }
                binding.thirdSubText.setTextFromKey(i)
                binding.secondAmountText.setTag(
                    DecimalUtils.truncateOrDash(
                        profit.totalProfitUsdt,
                        2,
                        true
                    )
                )
                refreshEarnAmounts()
            }
        }

        launchWhenStarted {
            // Selected means amounts are visible. Both render paths run because the valuation area
            // and the four rows are drawn by different methods.
            viewModel.hideAssetsFlow.collect { isHideBalance: Boolean ->
                fragmentBinding.rightImage.setSelected(!isHideBalance)
                updateBalances(isHideBalance)
                refreshEarnAmounts()
            }
        }

        launchWhenStarted {
            // Stores the fixed-term, holding and flexible totals, each truncated to 2 decimals, in
            // the tags of the fourth, first and third rows before a single render.
            viewModel.earnProcessingFlow.collect { profit: AssetEarnPersonalProcessing? ->
                if (profit == null) return@collect
                val binding = fragmentBinding
                binding.fourthAmountText.setTag(
                    DecimalUtils.truncateOrDash(
                        profit.getFixedTermProcessingTotal(),
                        2,
                        true
                    )
                )
                binding.firstAmountText.setTag(
                    DecimalUtils.truncateOrDash(
                        profit.getHoldingEarnProcessingTotal(),
                        2,
                        true
                    )
                )
                binding.thirdAmountText.setTag(
                    DecimalUtils.truncateOrDash(
                        profit.getFlexibleProcessingTotal(),
                        2,
                        true
                    )
                )
                refreshEarnAmounts()
            }
        }

        launchWhenStarted {
            // The converted total is computed from earnProcessingFlow's value at this moment. A
            // later earnProcessingFlow emission on its own does not recompute fifthAmountText's
            // tag; only the next emission of this flow does.
            viewModel.processingAssetsFlow.collect { profit: ProcessingAssets? ->
                val binding = fragmentBinding
                binding.sixthAmountText.setTag(profit!!.total)
                binding.firstSubText.setTag(profit.currency)
                binding.fifthAmountText.setTag(computeUsdtProcessingTotal())
                updateBalances(viewModel.hideAssetsFlow.value)
            }
        }
        // Restores the last chosen currency from the key-value cache before the first refreshEarn,
        // so the first load uses it.
        viewModel.setSelectedCurrency(
            CacheManager.getKeyValueCache().getString(
                "sf_asset_switch_currency"
            )
        )
        viewModel.refreshEarn()
    }

    override fun showError(currency: String?) {
        // A null currency is passed on as an empty string.
        viewModel.selectCurrency(currency ?: "")
    }

    companion object

    /**
     * Pages live in the child fragment manager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
     * the visible page is resumed.
     */
    inner class EarnPagerAdapter(fragment: Fragment) : FragmentStatePagerAdapter(
        fragment.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        /**
         * Hold the most recently created page of each kind for notifyChildRefresh; each stays null
         * until getItem has built that page.
         */
        private var flexibleFragment: FlexibleEarningFragment? = null
        private var fixedFragment: FixedEarningFragment? = null

        /**
         * Skips any page that has not been created yet, so calling it before both pages exist is
         * harmless.
         */
        fun notifyChildRefresh() {
            if (fixedFragment != null) {
                //刷新适配器
                fixedFragment!!.refreshAdapter()
            }
            if (flexibleFragment != null) {
                flexibleFragment!!.notifyAdapterChanged()
            }
        }

        /**
         * A new fragment is built on every call, replacing the stored reference. Position 0 is
         * flexible; every other position falls through to a fixed page.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> {
                    flexibleFragment = FlexibleEarningFragment()
                    return flexibleFragment!!
                }
                1 -> {
                    fixedFragment = FixedEarningFragment()
                    return fixedFragment!!
                }
            }
            fixedFragment = FixedEarningFragment()
            return fixedFragment!!
        }

        /**
         * Any position other than 0 or 1 gets the fixed-earn title, matching getItem's fallback.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return ResourceStrings.getString("ob_assets_earn_flexible_earn")
                1 -> return ResourceStrings.getString("ob_assets_earn_fixed_earn")
            }
            return ResourceStrings.getString("ob_assets_earn_fixed_earn")
        }

        /**
         * With exactly two pages, the fallback branches in getItem and getPageTitle are not
         * reached through normal paging.
         */
        override fun getCount(): Int {
            return 2
        }
    }
}
