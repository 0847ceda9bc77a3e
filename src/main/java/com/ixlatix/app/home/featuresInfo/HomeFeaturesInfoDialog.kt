/*
 * Bottom sheet that pages through the cards of a features-info response once per response id, each
 * page being a FeaturesInfoFragment in a ViewPager2. Page fragments post result_previous,
 * result_next and result_done to this dialog's child fragment manager, where
 * registerResultListeners turns them into page changes or a dismiss. The highest page reached is
 * kept in viewedCount and sent with the card count and the close method as an analytics event on
 * dismiss; an exposure event is sent once the view is set up.
 */
package com.ixlatix.app.home.featuresInfo

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsFacade
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.client.databinding.DialogHomeFeaturesInfoBinding
import com.ixlatix.mvp.model.entity.home.FeaturesCard
import com.ixlatix.mvp.model.entity.home.FeaturesInfoResponse
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class HomeFeaturesInfoDialog : BaseBottomDialogV2() {
    private var binding: DialogHomeFeaturesInfoBinding? = null

    /**
     * Non-null access to binding, valid only between getContentView and onDestroyView.
     */
    private val binding2: DialogHomeFeaturesInfoBinding
        get() = binding!!

    companion object {
        /**
         * Shows nothing when a dialog with this tag is already attached, when the cached id equals
         * this response's id, or when there are no cards. The id is cached before showing, so the
         * same response is not shown again even if this dialog is closed at once.
         */
        fun show(fragmentManager: FragmentManager, featuresInfo: FeaturesInfoResponse) {
            // 避免重复显示
            if (fragmentManager.findFragmentByTag("HomeFeaturesInfoDialog") != null) return
            val cached = CacheManager.getKeyValueCache().get("sf_show_home_features_info_id")
            if (cached == featuresInfo.id) return

            if (ListUtils.isEmpty(featuresInfo.cards)) return
            CacheManager.getKeyValueCache().put("sf_show_home_features_info_id", featuresInfo.id)

            val dialog = HomeFeaturesInfoDialog()
            val bundle = Bundle()
            bundle.putParcelable("arg_data", featuresInfo)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "HomeFeaturesInfoDialog")
        }
    }

    override fun getHeightRatio(): Float = 0.62F

    override fun getContentView(): View {
        binding = DialogHomeFeaturesInfoBinding.inflate(layoutInflater)
        return binding2.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private lateinit var pagerAdapter: FeaturesCardPagerAdapter
    private lateinit var featuresInfo: FeaturesInfoResponse

    // 埋点用数据
    private var viewedCount: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        val featuresInfo =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(
                "arg_data",
                FeaturesInfoResponse::class.java
            ) else args.getParcelable<Parcelable>("arg_data")) as? FeaturesInfoResponse
        // Without a response there is nothing to page, so the dialog closes before listeners or
        // the adapter are set up.
        if (featuresInfo == null) {
            dismiss()
            return
        }

        this.featuresInfo = featuresInfo
        registerResultListeners()

        val viewPager = binding2.viewPager
        // A FragmentStateAdapter built from this fragment hosts the pages in childFragmentManager,
        // which is the parentFragmentManager each page posts its results to.
        pagerAdapter = FeaturesCardPagerAdapter(this, featuresInfo.cards.orEmpty())
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the highest zero-based page selected, so going back does not lower it;
                // reaching page 3 of 5 and returning to page 1 leaves 2.
                viewedCount = max(viewedCount, position)
            }
        })

        val properties = AnalyticsBusinessEventParams()
        properties.eventName = "App 功能更新弹窗曝光"
        properties.popupId = featuresInfo.id
        AnalyticsFacade.track("App_Feature_Update_Popup_Exposure", properties)
    }

    /**
     * Listeners use this dialog as lifecycle owner, so results are delivered only while it is at
     * least started and the listeners are removed when it is destroyed.
     */
    private fun registerResultListeners() {
        // Previous is clamped to page 0, so a click on the first page leaves it unchanged.
        childFragmentManager.setFragmentResultListener("result_previous", this) { requestKey, bundle ->
            val currentItem = max(0, binding2.viewPager.currentItem - 1)
            binding2.viewPager.currentItem = currentItem
        }
        // Next is clamped to the last page index, itemCount - 1, so an extra click there leaves
        // the page unchanged.
        childFragmentManager.setFragmentResultListener("result_next", this) { requestKey, bundle ->
            val currentItem = min(binding2.viewPager.currentItem + 1, pagerAdapter.itemCount - 1)
            binding2.viewPager.currentItem = currentItem
        }
        // Records the dismiss as a button close with code 102 before dismissing, which
        // notifyDismissResult maps to its method label.
        childFragmentManager.setFragmentResultListener("result_done", this) { requestKey, bundle ->
            setDismissCode(102)
            dismissAllowingStateLoss()
        }
    }

    override fun notifyDismissResult() {
        // Maps the dismiss code to the reported close method; any code other than 100, 101 or 102
        // reports a null method.
        val dismissResult = when (getDismissCode()) {
            100 -> { // 点击弹窗大概之外
                "点击遮罩关闭"
            }

            101 -> { // 下滑关闭
                "下滑关闭"
            }

            102 -> {
                "按钮"
            }

            else -> {
                null
            }
        }

        val properties = AnalyticsBusinessEventParams()
        properties.eventName = "App 功能更新弹窗关闭"
        properties.popupId = featuresInfo.id
        val customInfo = buildJsonObject {
            // viewedCount is zero-based, so it is reported plus one: a user who reached page index
            // 2 of 4 cards gives viewed_count 3 and feature_count 4.
            put("viewed_count", viewedCount + 1)
            put("feature_count", featuresInfo.cards?.size ?: 0)
        }
        properties.customInfo = customInfo.toString()
        properties.method = dismissResult
        AnalyticsFacade.track("App_Feature_Update_Popup_Close", properties)
    }

    private class FeaturesCardPagerAdapter(
        fragment: Fragment,
        private val items: List<FeaturesCard>
    ) : FragmentStateAdapter(fragment) {

        /**
         * Each page gets its card plus its position and the total, which FeaturesInfoFragment uses
         * for its counter and buttons.
         */
        override fun createFragment(position: Int): Fragment {
            return FeaturesInfoFragment.newInstance(items[position], position, itemCount)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
