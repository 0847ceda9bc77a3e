/*
 * Drives the home screen's asset summary block: it shows a skeleton until an overview entity
 * arrives, then a label with the currency and, when the label is selected, the total and its
 * approximate fiat value. Entities come from the view model's overviewFlow and are kept in the
 * label's tag, so onResume and label taps can redraw from there. The label's selected state is the
 * show/hide switch. Tapping the label flips that state, rebinds the values, runs a bounds-and-fade
 * transition (through the parent if it implements AssetsTransitionHost) and re-anchors the primary
 * value with a ConstraintSet.
 */
package com.ixlatix.app.home.assets

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.SchemeNavigator
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeAssetsBlockBinding
import com.ixlatix.mvp.model.entity.assets.AssetItemHeadCustomEntity
import kotlinx.coroutines.flow.collectLatest
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import app.navigation.FlutterNavigator
import views.ViewVisibility

/**
 * 首页 Assets Block
 *
 */
class HomeAssetsBlockFragment : BaseBindingFragment<HomeAssetsBlockViewModel, FragmentHomeAssetsBlockBinding>() {

    /**
     * True from a transition's start until its end or cancel; onOverviewClick ignores taps while
     * it is set, so two toggles never overlap.
     */
    private var animating: Boolean = false

    override fun onResume() {
        super.onResume()
        // Without a token, cached asset data is cleared and the skeleton shown; with one, a fetch
        // starts and the last entity kept in the label tag is redrawn at once instead of waiting
        // for the fetch.
        if (!AppSession.hasUserToken()) {
            viewModel.clearAssets()

            // The selected state is reread from AppSession before showAssetInfo, because
            // showAssetInfo reads it to decide whether values are visible.
            binding.label.isSelected = AppSession.isRemindEnabled()

            //show skeleton
            showAssetInfo(null)
        } else {
            viewModel.fetchAssets()

            binding.label.isSelected = AppSession.isRemindEnabled()
            showAssetInfo(binding.label.tag as? AssetItemHeadCustomEntity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // A result from UnitCoinListFragment triggers a refetch so the shown values follow the
        // newly chosen unit.
        parentFragmentManager.setFragmentResultListener("UnitCoinListFragment", viewLifecycleOwner, this::onUnitCoinResult)
        launchWhenStarted {
            viewModel.overviewFlow.collectLatest {
                // Each emitted entity is stored in the label tag so later redraws and label taps
                // can use it without a new emission.
                binding.label.tag = it
                showAssetInfo(it)
            }
        }

        launchWhenStarted {
            // On logout the repository data is cleared even if onResume does not run again.
            GlobalEvent.logoutEvent.collectLatest {
                viewModel.clearAssets()
            }
        }
    }

    private fun onUnitCoinResult(requestKey: String, result: Bundle) {
        // Only the presence of a non-null string under this key matters; the string itself is not
        // read here.
        result.getString("UnitCoinListFragmentselected_unit")?.let {
            viewModel.fetchAssets()
        }
    }

    private fun bindAssetInfo(assetInfo: AssetItemHeadCustomEntity?) {
        if (assetInfo == null) {
            return
        }

        val binding = binding
        // The secondary value is overwritten only when total is non-empty, so an empty total keeps
        // whatever was shown before.
        if (!TextUtils.isEmpty(assetInfo.total)) {
            binding.secondaryValue.setValueWithMode(assetInfo.total, true)
        }
        // The primary value is first reset to the approximate format around "--", so a fiatConvert
        // of "--" or empty keeps the dashes instead of leaving an old amount; a real amount then
        // replaces them.
        binding.primaryValue.text = String.format(ValuationHelper.getInstance().approxSymbolFormat, "--")
        if (!TextUtils.isEmpty(assetInfo.fiatConvert) && "--" != assetInfo.fiatConvert) {
            binding.primaryValue.setFormatAndValueWithMode(ValuationHelper.getInstance().approxSymbolFormat, assetInfo.fiatConvert, true)
        }
    }

    private fun toggleAssetsValue(show: Boolean) {
        val transitionSet = createVisibilityTransition(show)

        // 获取 Parent Fragment 并请求 Transition
        ((parentFragment as? AssetsTransitionHost) ?: run {
            TransitionManager.beginDelayedTransition(binding.root, transitionSet)
            null
        })?.beginTransition(binding.root, transitionSet)

        // 执行视图状态修改
        ViewVisibility.setVisible(binding.secondaryGroup, show)

        applyValueConstraints(show)
    }

    private fun showAssetInfo(assetInfo: AssetItemHeadCustomEntity?) {
        val binding = binding
        // Null means no data yet: skeleton shown, content and values hidden and reset to dashes.
        if (assetInfo == null) {
            ViewVisibility.show(binding.skeleton.skeletonGroup)
            ViewVisibility.hide(binding.group)
            ViewVisibility.hide(binding.secondaryGroup)

            binding.secondaryValue.text = "--"
            binding.primaryValue.text = "--"
        } else {
            ViewVisibility.hide(binding.skeleton.skeletonGroup)
            ViewVisibility.show(binding.group)
            // The primary value is anchored to the secondary value when values show, or to the
            // placeholder mask when they are hidden.
            applyValueConstraints(binding.label.isSelected)
            binding.label.setTextFromKeyWithArg("ob_home_overview_title", assetInfo.currency)

            // Values are bound only when shown, so hidden amounts are not written into the views.
            if (!binding.label.isSelected) {
                ViewVisibility.hide(binding.secondaryGroup)
            } else {
                ViewVisibility.show(binding.secondaryGroup)
                bindAssetInfo(assetInfo)
            }
        }
    }

    /**
     * 根据是否显示资产数值，将主数值与对应视图垂直对齐。
     */
    private fun applyValueConstraints(showAssetsValue: Boolean) {
        val cs = ConstraintSet().apply {
            // Starts from a copy of the root's current constraints, so only the primary value's
            // vertical links change.
            clone(binding.root)

            val anchorId: Int = if (showAssetsValue) {
                R.id.secondary_value
            } else {
                R.id.placeholder_mask
            }
            // Linking both top and bottom to the same anchor centres the primary value vertically
            // on it.
            connect(R.id.primary_value, ConstraintSet.TOP, anchorId, ConstraintSet.TOP)
            connect(R.id.primary_value, ConstraintSet.BOTTOM, anchorId, ConstraintSet.BOTTOM)
        }
        cs.applyTo(binding.root)
    }

    private fun createVisibilityTransition(show: Boolean): TransitionSet {
        return TransitionSet().apply {
            // Bounds change and fade run together over the platform's medium animation time.
            addTransition(ChangeBounds())
            addTransition(Fade(if (show) Fade.IN else Fade.OUT))
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            interpolator = AccelerateDecelerateInterpolator()
            ordering = TransitionSet.ORDERING_TOGETHER
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    // Both values are forced fully opaque at the start, and the secondary group is
                    // made visible when showing so the fade-in has a visible target.
                    this@HomeAssetsBlockFragment.animating = true
                    val binding = binding
                    val visible = show
                    binding.secondaryValue.alpha = 1f
                    if (visible) {
                        ViewVisibility.show(binding.secondaryGroup)
                    }
                    binding.primaryValue.alpha = 1f
                }

                override fun onTransitionEnd(transition: Transition) {
                    // End and cancel settle the same final state: the group and both values are
                    // visible only when show is true and alpha is restored, so an interrupted
                    // transition leaves no half-faded views.
                    this@HomeAssetsBlockFragment.animating = false
                    val binding = binding
                    val visible = show
                    ViewVisibility.setVisible(binding.secondaryGroup, visible)
                    ViewVisibility.setVisible(binding.secondaryValue, visible)
                    binding.secondaryValue.alpha = 1f
                    ViewVisibility.setVisible(binding.primaryValue, visible)
                    binding.primaryValue.alpha = 1f
                }

                override fun onTransitionCancel(transition: Transition) {
                    // Mirrors onTransitionEnd, so cancelling mid-animation still clears the
                    // animating flag and leaves a consistent state.
                    this@HomeAssetsBlockFragment.animating = false
                    val binding = binding
                    val visible = show
                    ViewVisibility.setVisible(binding.secondaryGroup, visible)
                    ViewVisibility.setVisible(binding.secondaryValue, visible)
                    binding.secondaryValue.alpha = 1f
                    ViewVisibility.setVisible(binding.primaryValue, visible)
                    binding.primaryValue.alpha = 1f
                }

                override fun onTransitionPause(transition: Transition) {}


                override fun onTransitionResume(transition: Transition) {}
            })
        }
    }

    private fun setupListeners() {
        // 所有事件绑定集中在此
        binding.apply {
            // Placeholder text and the saved selected state are set before any data arrives;
            // showAssetInfo overwrites them later.
            label.setTextFromKeyWithArg("ob_home_overview_title", "--")
            label.isSelected = AppSession.isRemindEnabled()
            secondaryValue.text = "--"
            primaryValue.text = "--"
            button.setTextFromKey("ob_common_recharge")

            // [button] 充值
            button.setOnClickListener { v -> onRechargeClick(v) }

            // [second] 跳转资产页面
            secondaryValue.setOnClickListener {
                SchemeNavigator.openAssetsPage(requireActivity())
            }

            // [first] 等同于点击第二个数值
            primaryValue.setOnClickListener { onFiatClick(v = it) }

            // [label] 切换显示隐藏
            label.setOnClickListener { onOverviewClick(v = it) }
        }
    }

    private fun onFiatClick(v: View) {
        // Delegates to the secondary value's click listener, so both values open the assets page.
        binding.secondaryValue.performClick()
    }

    private fun onRechargeClick(v: View) {
        FlutterNavigator.openRechargeCurrencySearch()
    }

    private fun onOverviewClick(v: View) {
        if (this.animating) {
            return
        }
        // The state is flipped before binding, so bindAssetInfo and toggleAssetsValue see the new
        // value; it is then stored through AppSession.setDefaultFlag.
        v.isSelected = !v.isSelected
        bindAssetInfo(v.tag as? AssetItemHeadCustomEntity)

        toggleAssetsValue(v.isSelected)

        //记录当前数据隐藏状态
        AppSession.setDefaultFlag(v.isSelected)
    }

    private val binding: FragmentHomeAssetsBlockBinding
        get() = viewBinding

    private val viewModel: HomeAssetsBlockViewModel
        get() = viewModel2

    /**
     * Implemented by a parent fragment that runs the block's transition itself, for example on a
     * larger root.
     */
    interface AssetsTransitionHost {
        fun beginTransition(assetsRoot: ViewGroup, transition: Transition)
    }

    companion object {

        fun newInstance(): HomeAssetsBlockFragment {
            return HomeAssetsBlockFragment()
        }
    }
}
