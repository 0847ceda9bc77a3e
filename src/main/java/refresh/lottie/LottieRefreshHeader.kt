/*
 * Pull-to-refresh header that drives a looping Lottie animation from the refresh layout's
 * callbacks. While dragging, onMoving fades the view in and scrubs the first half of the
 * animation. onStartAnimator then plays from that point, and on the first repeat it widens
 * playback back to frame 0. onFinish stops playback, the None state rewinds everything for the
 * next pull, and detaching cancels and clears listeners.
 */
package refresh.lottie

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import kotlin.math.min
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout

@SuppressLint("RestrictedApi")
class LottieRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Inflates with this FrameLayout as root and looks up the animation view. The !! throws if the
     * layout lacks that id.
     */
    private val animationView: LottieAnimationView =
        LayoutInflater.from(context).inflate(R.layout.layout_lottie_header, this).findViewById<LottieAnimationView>(R.id.lottieAnimationView)!!

    init {
        // Infinite repeat keeps the animation looping for as long as refreshing lasts. Alpha 0
        // hides it until a pull begins.
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.alpha = 0f
    }

    // Stops the animation and re-attaches the current drawable.
    private fun resetAnimation() {
        animationView.cancelAnimation()
        // Drops the one-shot repeat listener from onStartAnimator, so it cannot fire on a later
        // playback.
        animationView.removeAllAnimatorListeners()
        val drawable = animationView.drawable
        animationView.setImageDrawable(null)
        drawable ?: return
        animationView.setImageDrawable(drawable)
    }

    override fun getView(): LottieRefreshHeader = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

        // On the first repeat, the lower bound is reset to 0 so later loops play the whole
        // animation. The listener is then removed. removeAllAnimatorListeners clears every
        // listener on the view, not just this one.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                animationView.setMinProgress(0f)
                animationView.removeAllAnimatorListeners()
            }
        })
        // Starting from the drag's current progress avoids a jump back to frame 0 when refreshing
        // begins.
        animationView.setMinProgress(animationView.progress)
        animationView.playAnimation()
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // percent can exceed 1 on over-pull, so it is clamped. percent 0.6 gives alpha 0.6 and
        // progress 0.3. percent 1.5 gives alpha 1 and progress 0.5, so dragging never passes the
        // midpoint.
        val alpha = min(1f, percent)
        animationView.alpha = alpha

        val progress = alpha / 2
        animationView.progress = progress
    }

    override fun onDetachedFromWindow() {
        resetAnimation()
        super.onDetachedFromWindow()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // Clears frame, progress and the min bound set in onStartAnimator, so the next pull
            // scrubs from the start.
            RefreshState.None -> {
                animationView.frame = 0
                animationView.progress = 0f
                animationView.setMinProgress(0f)
            }
            RefreshState.PullDownToRefresh -> {
                animationView.visibility = VISIBLE
            }
            RefreshState.ReleaseToRefresh -> {
                animationView.visibility = VISIBLE

            }
            // Hidden on finish. The pull states make it visible again on the next drag.
            RefreshState.RefreshFinish -> {
                animationView.visibility = GONE
            }
            else -> {}
        }
    }

    /**
     * Returning 0 asks the layout for no extra delay before it closes the header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animationView.pauseAnimation()
        animationView.cancelAnimation()
        return 0
    }
}
