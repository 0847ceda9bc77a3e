/*
 * Tracks an input session that starts when an EditText inside inputScope gains focus, and ends
 * when the soft keyboard closes, when focus leaves the scope, or when the page is left. When the
 * session ends, the sticky app bar returns to the offset it had at the start, or to 0 if the
 * sticky header was released in the meantime. A global focus listener, active while root is
 * attached, drives handleFocusChange. beginSession adds a global layout listener so that
 * onLayoutChanged can detect the keyboard hiding from the visible-frame height. Every offset
 * change goes through scrollStickyTo, which turns absolute targets into deltas and keeps at most
 * one animator.
 */
package appbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.PathInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixlatix.app.R
import com.ixlatix.uicomponents.input.InputTextView
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 统一处理软键盘弹出/收起时的 sticky 滚动。
 *
 * 行为：
 *   1. [inputScope] 内的 [EditText]（含 [InputTextView] 中的输入框）获焦点时，
 *      视为进入"输入会话"。
 *   2. 会话期间焦点在 [inputScope] 内的 EditText 间切换时不结束会话，每次延时把对应输入框滚到可视区。
 *   3. 会话结束时把滚动位置恢复到进入会话时的偏移（[startOffset]）；若期间 sticky 被释放，则收起到 0。
 *   4. 键盘的隐藏/显示由根布局全局布局变化 + 可视区域高度判定驱动。
 */
class SoftKeyboardHelper(
        private val root: View,
        private val inputScope: View,
        private val sticky: AppBarStickyHelper,
) {

    // ── 常量 ──
    private val margin = root.resources.getDimensionPixelSize(R.dimen.ui_small_45) // 输入框与 sticky 头部间留白

    // ── 可复用对象（避免每次访问创建）──
    private val location = IntArray(2)
    /**
     * Reused by isKeyboardVisible on every layout pass, so checking the keyboard does not
     * allocate.
     */
    private val visibleFrame = Rect()

    // ── 事件监听器 ──
    private var focusObserver: ViewTreeObserver? = null
    /**
     * Receives every focus change in root's window tree, not only changes inside inputScope;
     * handleFocusChange does the filtering.
     */
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { old, new ->
        handleFocusChange(old, new)
    }
    private var layoutObserver: ViewTreeObserver? = null
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged() }
    private var scrollAnimator: ValueAnimator? = null

    // ── 状态 ──
    private var active = false
    /**
     * Set once the keyboard has been seen in this session. Until then, a layout pass with no
     * keyboard cannot end the session, so the passes that run before the keyboard appears are
     * ignored.
     */
    private var keyboardWasShown = false
    private var focusSwitched = false    // 会话中焦点在输入框间切换，键盘未显示时暂不结束会话
    private var startOffset = 0          // 进入会话时的 sticky 偏移（恢复目标）
    private var pendingRestore = false   // 会话结束时应收起到 0，而非恢复到 startOffset
    /**
     * Non-null only while a restore animation started outside a session is running. beginSession
     * uses it so that startOffset is where that animation will land, not a value from partway
     * through.
     */
    private var pendingTarget: Int? = null // 当前 sticky 动画的目标偏移

    /**
     * Reads focus when it runs, not when posted. If focus moved or left the scope during the
     * delay, it scrolls the field focused at that moment, or does nothing.
     */
    private val focusScrollRunnable = Runnable {
        findFocusedEditText()?.let { scrollToInput(it) }
    }

    /** 根布局全局布局变化：键盘弹出/收起会改变可视高度，由此判断会话是否结束。 */
    private fun onLayoutChanged() {
        // Layout changes outside a session are ignored; the listener is only registered between
        // beginSession and endSession anyway.
        if (!active) return
        if (isKeyboardVisible()) {
            keyboardWasShown = true
            // Seeing the keyboard again clears the switch flag, so the next time the keyboard
            // hides, the session ends.
            focusSwitched = false
        } else if (keyboardWasShown && !focusSwitched) {
            endSession(pageLeave = false)
        }
    }

    /** sticky 被释放（[AppBarStickyHelper.onStickyReleased]）时调用，标记"需收起"。 */
    private fun markRestore() {
        // Stops any running scroll so it does not fight the released sticky. pendingRestore is set
        // only inside a session, so a release outside a session has no later effect.
        cancelScrollAnimation()
        if (active) pendingRestore = true
    }

    /** 绑定事件，须在视图创建后调用。 */
    fun bind() {
        // Replaces any callback already set on sticky; release sets it back to null.
        sticky.onStickyReleased = { markRestore() }
        root.addOnAttachStateChangeListener(attachListener)
        // The attach callback fires only on later attachments, so a root that is already attached
        // registers here directly.
        if (root.isAttachedToWindow) registerFocusListener()
    }

    /** 解绑所有监听器，须在视图销毁时调用，防止泄漏。 */
    fun release() {
        // Tears everything down without calling endSession, so no restore scroll runs. A pending
        // restore or startOffset is left behind but reset by the next beginSession.
        root.removeCallbacks(focusScrollRunnable)
        cancelScrollAnimation()
        active = false
        keyboardWasShown = false
        focusSwitched = false
        sticky.onStickyReleased = null
        root.removeOnAttachStateChangeListener(attachListener)
        unregisterFocusListener()
        unregisterLayoutListener()
    }

    /** 页面离开时调用——收起键盘并结束输入会话。 */
    fun onPageLeave() {
        endSession(pageLeave = true)
    }

    // ────────────── Private ──────────────

    /**
     * 输入会话结束时的唯一收敛出口。
     *
     * @param pageLeave true=离开页面（隐藏键盘、直接滚动），false=焦点丢失或键盘已收起
     */
    private fun endSession(pageLeave: Boolean) {
        // Makes repeated calls no-ops. Because active is cleared first, the focus change that
        // clearFocus may trigger finds no active session and returns early.
        if (!active) return
        active = false
        keyboardWasShown = false
        focusSwitched = false
        root.removeCallbacks(focusScrollRunnable)
        unregisterLayoutListener()

        findFocusedEditText()?.clearFocus()
        if (pageLeave) hideKeyboard()

        // For example, if the sticky was released during the session, the target is 0 even though
        // startOffset might be 120.
        val target = if (pendingRestore) 0 else startOffset
        pendingRestore = false

        // 收起（0）时先重置列表滚动
        if (target == 0) sticky.resetListScroll()

        // 离开页面时直接滚动，不走动画
        scrollStickyTo(target, animated = !pageLeave)
    }

    /** 查找 [inputScope] 内持有焦点的 [EditText]。 */
    private fun findFocusedEditText(): EditText? {
        val f = root.findFocus()
        val edit = if (f is EditText) f else null
        if (edit == null) return null
        // Focused EditTexts outside inputScope count as no focus.
        return if (isInsideScope(edit)) edit else null
    }

    /** 收起键盘，用于离开页面时。 */
    private fun hideKeyboard() {
        // Without a window token (root detached) there is no window to hide the keyboard from, so
        // this returns silently.
        val windowToken = root.windowToken ?: return
        val imm = root.context.getSystemService(InputMethodManager::class.java) ?: return
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun cancelScrollAnimation() {
        scrollAnimator?.cancel()
        scrollAnimator = null
        pendingTarget = null
    }

    private fun registerFocusListener() {
        // Guards against adding the same listener twice.
        if (focusObserver != null) return
        focusObserver = root.viewTreeObserver.also { observer ->
            observer.addOnGlobalFocusChangeListener(focusListener)
        }
    }

    private fun unregisterFocusListener() {
        // A dead ViewTreeObserver throws when used, so removal is skipped for it. The stored
        // observer is the one the listener was added to, which root.viewTreeObserver may no longer
        // return.
        focusObserver?.let { observer ->
            if (observer.isAlive) observer.removeOnGlobalFocusChangeListener(focusListener)
        }
        focusObserver = null
    }

    private fun registerLayoutListener() {
        if (layoutObserver != null) return
        layoutObserver = root.viewTreeObserver.also { observer ->
            observer.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun unregisterLayoutListener() {
        layoutObserver?.let { observer ->
            if (observer.isAlive) observer.removeOnGlobalLayoutListener(layoutListener)
        }
        layoutObserver = null
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            registerFocusListener()
            // After reattaching, the layout listener comes back only if a session is still open.
            if (active) registerLayoutListener()
        }
        override fun onViewDetachedFromWindow(v: View) {
            unregisterFocusListener()
            unregisterLayoutListener()
        }
    }

    /** 判断键盘是否可见（可视区域高度判定，Android 11+ 另查 IME insets）。 */
    private fun isKeyboardVisible(): Boolean {
        val rootView = root.rootView
        root.getWindowVisibleDisplayFrame(visibleFrame)
        // Example: root height 2000 and visible bottom 1400 give 600, which is above 0.15 × 2000 =
        // 300, so the keyboard counts as shown.
        val keypadHeight = rootView.height - visibleFrame.bottom
        if (keypadHeight > rootView.height * 0.15f) return true
        // Below the height threshold, API 30+ still reports visible if the root insets say the IME
        // is showing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                ViewCompat.getRootWindowInsets(root)
                        ?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }

    private fun isInsideScope(view: View): Boolean {
        var current: View? = view
        while (current != null) {
            // Compares identity while walking up the parents; reaching a non-View parent or the
            // top ends the walk with false.
            if (current === inputScope) return true
            current = current.parent as? View
        }
        return false
    }

    /** 输入框外层容器——优先 [InputTextView]，否则回退到 [edit]。 */
    private fun findInputContainer(edit: EditText): View {
        var current: View = edit
        // Returns the nearest InputTextView below inputScope. If none is found, or the parent
        // chain leaves the View tree, it returns the EditText itself.
        while (current !== inputScope) {
            if (current is InputTextView) return current
            current = (current.parent as? View) ?: break
        }
        return edit
    }

    private fun handleFocusChange(oldFocus: View?, newFocus: View?) {
        val newEdit = newFocus as? EditText
        val onInput = newEdit != null && isInsideScope(newEdit)

        // 焦点不在范围内的输入框上：会话中且键盘尚未显示过时结束会话
        if (!onInput) {
            // Focus leaving the inputs ends the session only before the keyboard has appeared;
            // after that, the layout listener decides when it ends.
            if (active && !keyboardWasShown) endSession(pageLeave = false)
            return
        }

        if (!active) {
            beginSession()
        } else {
            // 会话中焦点在输入框间移动 → 标记切换，布局变化时暂不结束会话
            if (oldFocus is EditText && isInsideScope(oldFocus)) {
                // Only a move from one in-scope EditText to another counts as a switch; focus
                // arriving from elsewhere does not set it.
                focusSwitched = true
            }
        }
        // 延时将新输入框滚入可视区
        root.removeCallbacks(focusScrollRunnable)
        // Removing before reposting means rapid focus changes scroll only once, for the field
        // focused 250 ms after the last change.
        root.postDelayed(focusScrollRunnable, 250L)
    }

    /** 开始输入会话，记录起始偏移。 */
    private fun beginSession() {
        active = true
        // 起点键盘可能已开着
        keyboardWasShown = isKeyboardVisible()
        focusSwitched = false
        pendingRestore = false
        startOffset = pendingTarget ?: sticky.scrollOffset  // 正在动画时以动画目标为准
        registerLayoutListener()
    }

    /** 滚动 sticky 到 target；animated=true 走插值动画。 */
    private fun scrollStickyTo(target: Int, animated: Boolean) {
        cancelScrollAnimation()
        val current = sticky.scrollOffset
        // Nothing to do, and nothing to animate, when already at the target.
        if (current == target) return
        if (!animated) {
            // scrollAppBarBy takes a delta, not an absolute offset.
            sticky.scrollAppBarBy(target - current)
            return
        }
        // In-session scrolls leave pendingTarget null, so only restore animations can become a new
        // session's start offset.
        pendingTarget = if (active) null else target
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 100L
            interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
            addUpdateListener { anim ->
                val fraction = anim.animatedValue as Float
                // Interpolates from the fixed start, then scrolls by the difference from the live
                // offset, so outside changes are corrected rather than accumulated. Example:
                // current 100, target 300, fraction 0.5 gives 200; if the offset is now 180, it
                // scrolls by 20.
                val value = current + ((target - current) * fraction).roundToInt()
                sticky.scrollAppBarBy(value - sticky.scrollOffset)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Clears state only if this is still the tracked animator, so an older
                    // animator ending cannot wipe a newer one's target.
                    if (scrollAnimator == animation) {
                        scrollAnimator = null
                        pendingTarget = null
                    }
                }
            })
        }
        animator.start()
        scrollAnimator = animator
    }

    /** 把输入框滚到 sticky 头部下方（留出 [margin]），目标限制在 tabHeight 与 totalScrollRange 之间。 */
    private fun scrollToInput(edit: EditText) {
        val box = findInputContainer(edit)
        // A hidden or unmeasured container has no usable position to scroll to.
        if (!box.isShown || box.height == 0) return

        val curOffset = sticky.scrollOffset
        val tabHeight = sticky.tabHeight
        // 以当前偏移与 tabHeight 中较大者为基线
        val baseline = max(curOffset, tabHeight)
        val wY = getWindowY(box)
        // Algebraically this is curOffset + wY − headerBottomInWindow − margin. Example: offset
        // 50, box top 900, header bottom 300, margin 40 give 610 before clamping.
        val next = baseline + (wY - (baseline - curOffset) -
                sticky.headerBottomInWindow - margin)

        // 清除恢复标记，会话中的推送不会在结束时被收起
        pendingRestore = false

        // The upper clamp is applied first, so if tabHeight exceeds totalScrollRange, tabHeight
        // wins.
        scrollStickyTo(next.coerceAtMost(sticky.totalScrollRange).coerceAtLeast(tabHeight), animated = true)
    }

    /** 取视图在窗口中的 Y 坐标。 */
    private fun getWindowY(view: View): Int {
        view.getLocationInWindow(location)
        // Index 1 is the vertical coordinate in window space.
        return location[1]
    }

    private companion object
}
