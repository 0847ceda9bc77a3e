package app.belbenex

import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.guide.fragment.GuideFragment as GuideController
import app.guide.tooltip.GuideTooltip
import app.permission.PermissionRequestFactory
import app.theme.ThemeColors
import app.ui.guide.CompactGuideTipView
import com.ixlatix.app.R
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.guide.model.GuideBuilder

/**
 * Mini K 线向导
 * 点击关闭按钮后消失并标记已展示。
 */
object BelbeNexGuide {

    /**
     * The single guide shared by show, dismiss and isShowing; null when nothing is shown.
     */
    private var controller: GuideController? = null

    /**
     * 隐藏向导框
     * 调用后移除向导浮层控制器。
     */
    fun dismiss() {
        controller?.destroy()
        // Clearing after remove makes repeated dismiss calls no-ops and makes isShowing return
        // false.
        controller = null
    }

    /**
     * 当前是否正在显示
     */
    fun isShowing(): Boolean = controller?.isShowing() ?: false

    /**
     * Whether the guide was closed once; the close tap stores it.
     */
    fun isShown(): Boolean =
        CacheManager.getKeyValueCache().getBoolean("sf_boolean_mini_kline_guide_is_show", false)

    // region 内部类

    /**
     * Mini K 线向导步骤
     * @param tip 提示 View
     */
    class BelbeNexGuideStep(tip: CompactGuideTipView) :
        GuideTooltip(tip, Gravity.BOTTOM) {

        /**
         * 定位时将 GuideTooltip 锚定到挖孔元素，避免默认居中。
         * RTL: leftMargin = highLightRectF.left (tip 从挖孔元素左侧开始)
         * LTR: leftMargin = highLightRectF.right - tip 宽度 (tip 右边与挖孔元素右边对齐)
         */
        override fun onPositioned(
            marginInfo: GuideTooltip.MarginInfo,
            parent: ViewGroup,
            tipView: View,
            highLightRectF: RectF
        ) {
            if (ThemeColors.isRtl(parent)) {
                marginInfo.leftMargin = highLightRectF.left.toInt()
            } else {
                // The cast relies on the tip always being the CompactGuideTipView passed to the
                // constructor. Example: highlight right 1000, tip width 300, so leftMargin is 700
                // and the tip's right edge meets the highlight's right edge.
                val tipWidth = (tipView as CompactGuideTipView).showWidth
                marginInfo.leftMargin = (highLightRectF.right - tipWidth).toInt()
            }
        }

        companion object {
            private fun onCloseClick(v: View) {
                // The close tap first persists that the guide was shown, then removes the overlay.
                CacheManager.getKeyValueCache().putBoolean("sf_boolean_mini_kline_guide_is_show", true)
                dismiss()
            }
        }

        /**
         * Only the close icon dismisses the guide, because show builds the page with
         * setAutoDismiss(false).
         */
        override fun configureView(view: View, controller: GuideController) {
            view.findViewById<View>(R.id.img_close)!!
                .setOnClickListener { v -> onCloseClick(v) }
        }
    }

    // endregion

    // region 公共 API

    /**
     * 显示 Mini K 线向导。
     *
     * @param hostContext 当前 Activity（同时作为 root 和上下文）
     * @param holeView    挖孔 highlight 目标（mini K 线容器 View）
     */
    fun show(hostContext: FragmentActivity, holeView: View) {
        // Each show replaces the stored controller, and the overlay is anchored to the activity
        // content view.
        controller = PermissionRequestFactory.forActivity(hostContext)
            .setTag("BelbeNexGuide")
            .setAutoShow(true)
            .setContainer(hostContext.findViewById(android.R.id.content))
            .build()

        val tip = CompactGuideTipView.create(
            hostContext,
            Gravity.TOP or Gravity.END,
            hostContext.resources.getDimension(2131165384).toInt(),
            ResourceStrings.getString("ob_trading_kline_position_guide"),
            "",
            ResourceStrings.getString("ob_common_known"),
            false
        )

        val step = BelbeNexGuideStep(tip)

        // The only page added is the one at index 0.
        controller?.with(
            GuideBuilder.create()
                .setAutoDismiss(false)
                .addDefaultHighLight(holeView, step)
        )?.show(0)
    }

    // endregion
}
