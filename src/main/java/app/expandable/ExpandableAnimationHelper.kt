/*
 * Extension that sets an Animator's interpolator from an ExpandableAnimation style. NORMAL gives
 * linear timing, ACCELERATE speeds up, BOUNCE bounces at the end and OVERSHOOT passes the target,
 * then settles. Each call creates a fresh interpolator instance.
 */
package app.expandable

import android.animation.Animator
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import com.ixlatix.uicomponents.expandablelayout.ExpandableAnimation

// 展开/收起动画工具，用于将自定义动画样式映射为插值器。
fun Animator.applyInterpolator(liftAnimation: ExpandableAnimation) {
    when (liftAnimation) {
        ExpandableAnimation.NORMAL -> setInterpolator(LinearInterpolator())
        ExpandableAnimation.ACCELERATE -> setInterpolator(AccelerateInterpolator())
        ExpandableAnimation.BOUNCE -> setInterpolator(BounceInterpolator())
        ExpandableAnimation.OVERSHOOT -> setInterpolator(OvershootInterpolator())
    }
}
