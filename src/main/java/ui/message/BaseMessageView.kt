/*
 * Shows a banner as a separate top-gravity window through WindowManager and animates it in and
 * out. show() attaches the view once, and can play a sound or vibrate depending on the ringer
 * mode. The slide-in animator moves the window's y parameter from just above the top edge down to
 * targetY over 600 ms. Three seconds later a 400 ms fade-and-shrink runs, and its end removes the
 * window. Animators are built on first use and restarted on later shows. Subclasses add their
 * content into parentLayout.
 */
package ui.message

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewBaseMessageBinding
import com.warkiz.widget.SizeUtils
import app.util.UiUtils

abstract class BaseMessageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Main-thread handler for the delayed auto-dismiss and the post-animation removal;
     * dismissWithAnim clears all of its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The animators are created on first use and reused afterwards, so their durations, targets
     * and listeners are fixed from the first show.
     */
    private var slideAnimator: ValueAnimator? = null
    private var dismissAnimator: AnimatorSet? = null
    private var alphaAnimator: ObjectAnimator? = null
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null

    private var binding = ViewBaseMessageBinding.inflate(LayoutInflater.from(context), this)
    private var windowManager: WindowManager? = null
    /**
     * Created once and kept, so the window type and targetY chosen on the first show also apply to
     * every later show; the slide updates its y.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Final window y, in pixels, that the slide-in animation reaches.
     */
    private var targetY = 0f

    val parentLayout: ConstraintLayout
        get() = binding.rootLayout

    /**
     * Measures with no size limits and falls back to the dp_36 dimension when that gives 0, so the
     * slide always starts above the top edge; a 120 px measure starts it at -120.
     */
    private fun getViewHeight(): Int {
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return measuredHeight.takeIf { it > 0 } ?: resources.getDimensionPixelSize(R.dimen.dp_36)
    }

    private fun addToWindow(context: Context) {
        windowManager = windowManager ?: (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        layoutParams = layoutParams ?: WindowManager.LayoutParams().apply {
            // Without overlay permission the view is attached as an application panel
            type = if (Settings.canDrawOverlays(context)) {
                // With overlay permission the target is dp_52 minus the status bar height; for
                // example 156 px and 72 px give a targetY of 84.
                targetY = resources.getDimension(R.dimen.dp_52) - UiUtils.getStatusBarHeight(context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            } else {
                targetY = resources.getDimension(R.dimen.dp_52)
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            }
            // Width is the display width less 8 dp; with Gravity.TOP only y is animated.
            width = UiUtils.getDisplayWidth(context) - SizeUtils.dp2px(context, 8f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSLUCENT
            // NO_LIMITS lets the window sit partly off-screen at the negative start y, and
            // NOT_FOCUSABLE leaves key input with the window underneath.
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.TOP
        }

        windowManager!!.addView(this, layoutParams)
        startSlideIn()
    }

    /**
     * Silent mode does nothing, vibrate mode vibrates once for 500 ms, and normal mode plays
     * soundUri as a ringtone; any exception is printed so a failed alert does not undo the show.
     */
    private fun playAlert(context: Context, soundUri: Uri) {
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            when (audioManager.ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> return
                AudioManager.RINGER_MODE_VIBRATE -> (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrate(500)
                    }
                }

                AudioManager.RINGER_MODE_NORMAL -> {
                    RingtoneManager.getRingtone(context.applicationContext, soundUri).apply {
                        play()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exceptions, such as the view no longer being attached, are printed and ignored.
     */
    private fun removeFromWindow(view: View) {
        try {
            windowManager?.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes the fade and shrink, so the next show starts fully opaque at full size.
     */
    private fun resetTransform() {
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
    }

    /**
     * Returns early while the view is still attached. Sound is requested only when withSound is
     * true and the URI is non-null; by default it is the default notification sound.
     */
    fun show(withSound: Boolean, soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) {
        if (parent != null) return
        try {
            addToWindow(context)
            if (withSound && soundUri != null) {
                playAlert(context, soundUri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On later calls the cached animator restarts with its first start value, so a later change in
     * height does not move the start point.
     */
    private fun startSlideIn() {
        slideAnimator?.let {
            it.start()
        } ?: ValueAnimator.ofFloat(-getViewHeight() * 1f, targetY).apply {
            duration = 600
            addUpdateListener { animator ->
                updateYPosition(this@BaseMessageView, animator)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Starts the automatic dismissal 3000 ms after the view has settled;
                    // dismissWithAnim drops this callback.
                    handler.postDelayed({
                        startDismissAnimation()
                    }, 3000)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.also {
            slideAnimator = it
        }.start()
    }

    /**
     * Fades alpha from 1 to 0 and scales both axes from 1 to 0.9 together over 400 ms; the end
     * then removes the window through dismiss().
     */
    private fun startDismissAnimation() {
        dismissAnimator?.let {
            it.start()
        } ?: run {
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
                duration = 400
            }
            scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.9f).apply {
                duration = 400
            }
            scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.9f).apply {
                duration = 400
            }
            AnimatorSet().apply {
                play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Posting runs dismiss() after the animation's end callback has returned,
                        // not from inside it.
                        handler.post {
                            dismiss()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
        }.also {
            dismissAnimator = it
        }.start()
    }

    /**
     * Ignored while the slide-in runs. During the dismiss animation, a non-animated request
     * cancels it, and the cancelled set's end callback still posts dismiss(). Otherwise it drops
     * the pending auto-dismiss, then either animates or removes at once.
     */
    open fun dismissWithAnim(withAnim: Boolean) {
        if (slideAnimator?.isRunning == true) return
        if (dismissAnimator?.isRunning == true) {
            if (!withAnim) dismissAnimator?.cancel()
            return
        }
        handler.removeCallbacksAndMessages(null)
        if (withAnim) {
            startDismissAnimation()
        } else {
            removeFromWindow(this)
            resetTransform()
        }
    }

    fun dismiss() = dismissWithAnim(false)

    companion object {
        // Sets y to the animated value truncated to an int and pushes it to the window; if the
        // update throws, the slide is cancelled instead of crashing.
        private fun updateYPosition(view: BaseMessageView, animator: ValueAnimator) {
            view.layoutParams?.y = (animator.animatedValue as Float).toInt()
            try {
                view.windowManager?.updateViewLayout(view, view.layoutParams)
            } catch (e: Exception) {
                animator.cancel()
            }
        }
    }
}
