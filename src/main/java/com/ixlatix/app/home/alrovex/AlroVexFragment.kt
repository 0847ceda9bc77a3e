/*
 * Hosts a home-screen card that shows popular sectors as a bubble chart, or an empty-state panel
 * when no sectors arrive. The companion's create picks the card style and pixel size per home
 * location and stores them in the fragment arguments. applyCardSize and every later display step
 * read those arguments back. When the view is built, placeholders are shown and the view model's
 * categories flow is collected, replacing them with real sectors or the empty panel. Each onStart
 * asks the view model to sync again, and taps open native-to-Flutter routes after a click event is
 * logged through HotCateAnalytics.
 */
package com.ixlatix.app.home.alrovex

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.context.AppContext
import com.ixlatix.app.home.editable.model.HomeModuleLocation
import com.ixlatix.client.databinding.FragmentAlroVexBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.flow.collectLatest
import app.theme.ThemeColors
import views.DimenUtils
import views.ViewVisibility

class AlroVexFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so view access is valid only
     * inside that window.
     */
    private var binding: FragmentAlroVexBinding? = null

    /**
     * The view model is built through a factory that needs the fragment's context, so it is
     * created lazily on first access.
     */
    private val viewModel: AlroVexViewModel by viewModels { AlroVexViewModelFactory(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlroVexBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the old view hierarchy after it is
        // destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, so the sectors are
        // requested again each time the card becomes visible.
        viewModel.syncData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholders go up before collection starts, so the card is never blank while the first
        // emission is pending.
        setupViews()
        collectState()
    }

    private fun setupViews() {
        applyCardSize(isBigCard())
        getBinding().run {
            titleText.setTextFromKey("ob_home_module_edit_popular_sectors_title")
            titleText.setOnClickListener {
                openSectorList()
            }
            secondIconImage.setOnClickListener {
                openSectorList()
            }
            // A bubble tap logs the click with the sector's name and the card style, then opens
            // the detail route keyed by that sector's id and name.
            bubbleChartView.onBubbleClick = {
                HotCateAnalytics.getInstance().trackCardClick(HotCateAnalytics.ButtonNames.BUBBLE, it.name, if (isBigCard()) HotCateAnalytics.StyleType.LARGE else HotCateAnalytics.StyleType.SMALL)
                FlutterNativeRouter.openRouteWithArguments(
                    "/home/popularSectorsDetail",
                    mapOf(
                        "categoryId" to it.categoryId,
                        "categoryName" to it.name
                    )
                )
            }
        }
        setupGrid()
    }

    private fun applyCardSize(isBigCard: Boolean) {
        // A missing argument falls back to -1, the value of ViewGroup.LayoutParams.MATCH_PARENT,
        // so an unset width or height fills the parent.
        val w = arguments?.getInt(ARG_CARD_WIDTH, -1) ?: -1
        val h = arguments?.getInt(ARG_CARD_HEIGHT, -1) ?: -1
        val root = getBinding().root
        // A freshly inflated root detached from its container may have no layout params, so
        // FrameLayout params are created in that case.
        val lp = root.layoutParams as? ViewGroup.MarginLayoutParams
            ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.width = w
        lp.height = h
        // Centering applies only when the params are FrameLayout params; other margin params keep
        // their own placement.
        if (lp is FrameLayout.LayoutParams) {
            lp.gravity = Gravity.CENTER
        }
        root.layoutParams = lp
    }

    private fun isBigCard(): Boolean {
        // With no arguments, the card is treated as the big style.
        return arguments?.getBoolean(ARG_IS_BIG_CARD, true) ?: true
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): FragmentAlroVexBinding = binding!!

    /**
     * The title and the second icon both call this method, so both log a header click with an
     * empty sector name.
     */
    private fun openSectorList() {
        // 跳转到热门板块列表页
        HotCateAnalytics.getInstance().trackCardClick(HotCateAnalytics.ButtonNames.HEADER, "", if (isBigCard()) HotCateAnalytics.StyleType.LARGE else HotCateAnalytics.StyleType.SMALL)
        FlutterNativeRouter.openRoute("/home/popularSectorsList")
    }

    private fun collectState() {
        with(viewModel) {
            launchWhenStarted {
                // collectLatest cancels the handling of an older list when a newer one arrives, so
                // only the latest list is drawn.
                categories.collectLatest {
                    if (it.isNotEmpty()) {
                        showSectors(it)
                    } else {
                        showEmpty()
                    }
                }
            }
        }
    }

    private fun showSectors(list: List<BubbleSector>) {
        ViewVisibility.setVisible(getBinding().bubbleChartView, true)
        getBinding().bubbleChartView.setSectors(limitSectors(list), isBigCard())
        ViewVisibility.setVisible(getBinding().linearLayout, false)
    }

    private fun showEmpty() {
        ViewVisibility.setVisible(getBinding().linearLayout, true)
        val context = requireContext()
        getBinding().iconImage.setImageResource(ThemeColors.resolveResId(context, com.ixlatix.client.R.attr.picListEmpty))
        getBinding().subtitleText.setTextFromKey("ob_common_no_data")
        ViewVisibility.setVisible(getBinding().bubbleChartView, false)
    }

    private fun setupGrid() {
        ViewVisibility.setVisible(getBinding().bubbleChartView, true)
        // The placeholder count matches the cap used in limitSectors, so real bubbles replace
        // placeholders one for one.
        getBinding().bubbleChartView.showPlaceholders(if (isBigCard()) maxItemCounts.second else maxItemCounts.first, isBigCard())
        ViewVisibility.setVisible(getBinding().linearLayout, false)
    }

    private fun limitSectors(list: List<BubbleSector>): List<BubbleSector> {
        return if (isBigCard()) {
            // For example, a big card given 8 sectors shows subList(0, 5), while a small card
            // given 2 shows both, because minOf keeps the end within the list size.
            list.subList(0, minOf(list.size, maxItemCounts.second))
        } else {
            list.subList(0, minOf(list.size, maxItemCounts.first))
        }
    }

    companion object {
        private const val ARG_IS_BIG_CARD = "is_big_card"
        private const val ARG_CARD_WIDTH = "card_width"
        private const val ARG_CARD_HEIGHT = "card_height"

        /**
         * The first value is the cap for small cards and the second is the cap for big cards.
         */
        private val maxItemCounts = Pair(3, 5)

        fun create(isBigCard: Boolean, target: HomeModuleLocation): AlroVexFragment {
            val width = DimenUtils.dp(194)
            // A big card is a 194dp square. A small card takes its height from a dimension
            // resource.
            val height = if (isBigCard) width else AppContext.getContext().resources.getDimensionPixelSize(2131165581)
            return when (target) {
                // In the editable home, the width fills the parent and the height follows the card
                // style.
                HomeModuleLocation.EditableHome -> newInstance(isBigCard, -1, height)
                // A big widget description fills the width at the chosen height. A small one is a
                // square using the resource height for both sides.
                HomeModuleLocation.WidgetDesc -> if (isBigCard) newInstance(true, widgetHeight = height) else newInstance(false, height, height)
                // In the add-widget location, the card is always big, fills the width and is 194dp
                // tall.
                HomeModuleLocation.AddWidget -> newInstance(true, -1, width)
            }
        }

        /**
         * The -1 defaults are stored as real values, so applyCardSize treats them as match-parent.
         */
        private fun newInstance(isBigCard: Boolean = true, widgetWidth: Int = -1, widgetHeight: Int = -1): AlroVexFragment {
            return AlroVexFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_BIG_CARD, isBigCard)
                    putInt(ARG_CARD_WIDTH, widgetWidth)
                    putInt(ARG_CARD_HEIGHT, widgetHeight)
                }
            }
        }
    }
}
