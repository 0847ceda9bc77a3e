package app.ui.transition

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.ixlatix.app.R

/**
 * 控制视图可见性变化时的过渡动画。
 *
 * 核心原理：利用 [TransitionManager] 的 beginDelayedTransition 机制，
 * 通过临时恢复旧可见性 → revert staging → 应用新可见性 → TransitionManager 捕获差异
 * 来实现平滑的入场/退场动画。
 */
object VisibilityTransitioner {

    /**
     * 构建过渡动画集合。
     *
     * ChangeBounds 捕获布局边界的变化（排除 group_left_bottom），
     * group_left_bottom 则使用从底部滑入/滑出的 Slide。
     * 两者同时播放，时长与 config_shortAnimTime 一致。
     */
    private fun createTransition(sceneRoot: ViewGroup): TransitionSet {
        return TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = sceneRoot.resources.getInteger(
                android.R.integer.config_shortAnimTime
            ).toLong()
            interpolator = AccelerateDecelerateInterpolator()

            addTransition(ChangeBounds().apply {
                // Slide below owns this view; excluding it keeps ChangeBounds from animating the
                // same view as well.
                excludeTarget(R.id.group_left_bottom, true)
            })
            addTransition(Slide(Gravity.BOTTOM).apply {
                addTarget(R.id.group_left_bottom)
            })
        }
    }

    /**
     * 在可见性变化前后插入过渡动画。
     *
     * 流程：
     * 1. 记录旧可见性
     * 2. 执行回调应用新可见性（staging 状态）
     * 3. 记录新可见性
     * 4. 若有变化，临时恢复旧值 → endTransitions() → beginDelayedTransition() → 再次应用新值
     *
     * TransitionManager 在 beginDelayedTransition 之后捕获视图差异并自动播放动画。
     *
     * @param sceneRoot     动画场景容器（过渡根节点）
     * @param priceGroup    价格组容器
     * @param leverageTag   杠杆标签视图
     * @param applyVisibility 应用新可见性的回调，由调用方提供
     */
    fun animateVisibilityChange(
        sceneRoot: ViewGroup,
        priceGroup: View,
        leverageTag: View,
        applyVisibility: () -> Unit
    ) {
        // 1. 记录旧可见性
        val oldVisibilities = listOf(priceGroup.visibility, leverageTag.visibility)

        // 2. 执行回调应用新可见性（此时为 staging，尚未触发动画）
        applyVisibility()

        // 3. 记录新可见性
        val newVisibilities = listOf(priceGroup.visibility, leverageTag.visibility)

        // 4. 无变化则跳过动画
        if (oldVisibilities == newVisibilities) return

        // 5. 临时恢复旧可见性 — 让 TransitionManager 捕获 begin 状态
        priceGroup.visibility = oldVisibilities[0]
        // Restoring the old values makes beginDelayedTransition capture them as start values;
        // otherwise start and end match and nothing animates.
        leverageTag.visibility = oldVisibilities[1]
        // Any running transition jumps to its end first, so a quick second change starts from the
        // settled layout.
        TransitionManager.endTransitions(sceneRoot)

        // 6. 开始延迟过渡 — 记录旧状态
        TransitionManager.beginDelayedTransition(sceneRoot, createTransition(sceneRoot))

        // 7. 重新应用新可见性 — 系统捕获 end 状态，自动播放过渡
        priceGroup.visibility = newVisibilities[0]
        // Only these two views are compared and restored; anything else applyVisibility changed is
        // already applied before the transition begins.
        leverageTag.visibility = newVisibilities[1]
    }
}
