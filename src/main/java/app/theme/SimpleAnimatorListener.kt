/*
 * Base listener that makes start, cancel and repeat no-ops. Only onAnimationEnd is left abstract
 * for subclasses.
 */
package app.theme

import android.animation.Animator

/** 简易动画监听器基类，子类只需实现 onAnimationEnd。 */
abstract class SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
