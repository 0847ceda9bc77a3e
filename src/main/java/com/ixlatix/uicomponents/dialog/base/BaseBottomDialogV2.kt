/*
 * Hosts a subclass's content view in a Material bottom sheet, with an optional title bar and an
 * optional two-button action row, and reports how the sheet closed as a fragment result on
 * parentFragmentManager under getResultKey. onCreateView inflates the frame. onViewCreated adds
 * the title, content and actions, then binds the buttons from the arguments. Every onStart
 * reapplies the IME mode, height limit, expanded state and hide callback. The close paths write
 * dismissCode before calling dismissAllowingStateLoss, because onDismiss reads it to decide
 * whether to post the generic -2 result.
 */
package com.ixlatix.uicomponents.dialog.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixlatix.uicomponents.databinding.DialogBaseBottomV2Binding
import com.ixlatix.uicomponents.databinding.LayoutDialogTitleBarBinding
import app.core.MessageRelay
import builder.DialogViews
import views.DimenUtils
import views.ViewVisibility

/**
 * BaseBottomDialogV2 - 底部弹窗基类
 *
 * 与父类 [DialogViews.getMessageView]/[DialogViews.getTitleView] 映射：
 * - [getMessageView]：第一按钮（对应 `arg_negative`，常作为左/返回/次要）
 * - [getTitleView]：第二按钮（对应 `arg_positive`，常作为主要）
 */
abstract class BaseBottomDialogV2 : BottomSheetDialogFragment(), DialogViews {

    /**
     * Set only by addTitleBar when arg_title_mode is 1, and cleared in onDestroyView. While it is
     * null, getTitleView2 returns null and setTitle2 does nothing.
     */
    private var titleHolder: DialogTitleBar<*>? = null

    /**
     * Built lazily for each view by obtainBottomAction and cleared in onDestroyView. Its two
     * buttons back messageView and titleView, which stay null while it is null.
     */
    private var bottomAction: DialogAction<*>? = null

    /**
     * 0 until set; 100 means closed by a tap outside the sheet, 101 means the sheet reached
     * STATE_HIDDEN some other way, 102 means a button that posts its own code closed it.
     * Subclasses read it through getDismissCode.
     */
    private var dismissCode = 0

    /**
     * Kept so that setupBottomSheetCallback, which runs on every onStart, can remove the previous
     * callback before adding a new one instead of stacking them.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * True selects SOFT_INPUT_ADJUST_RESIZE plus an ImeTranslationCallback on the sheet in
     * onStart. False selects SOFT_INPUT_ADJUST_NOTHING and removes any IME animation callback.
     */
    protected open fun shouldAdjustResize(): Boolean = true

    companion object {

        /**
         * Dismisses first, then posts the code under getResultKey(); a posted code stands in for
         * the dismissal's -2. A code of -1 dismisses without a result of its own. An absent
         * arg_positive_code reads as 0 and is still posted.
         */
        private fun onPositiveClicked(dialog: BaseBottomDialogV2, arg: Bundle, v: View) {
            val code = arg.getInt("arg_positive_code")
            // Set before dismissing because notifyDismissResult, run from onDismiss, skips its -2
            // result only when it sees 102.
            if (code != -1) dialog.dismissCode = 102
            dialog.dismissAllowingStateLoss()
            if (code == -1) return
            // Unlike notifyDismissResult, this posts a new bundle holding only result_action_code,
            // so none of the original arguments travel with a button result.
            dialog.parentFragmentManager.setFragmentResult(
                dialog.getResultKey(),
                Bundle().apply {
                    putInt("result_action_code", code)
                }
            )
        }

        /**
         * Same flow as onPositiveClicked, for the first button. An arg_negative_code of -1
         * dismisses without posting. Any other value, including 0 when the key is absent, marks
         * 102 and is posted after the dismissal.
         */
        private fun onNegativeClicked(dialog: BaseBottomDialogV2, arg: Bundle, v: View) {
            val code = arg.getInt("arg_negative_code")
            if (code != -1) dialog.dismissCode = 102
            dialog.dismissAllowingStateLoss()
            if (code == -1) return
            dialog.parentFragmentManager.setFragmentResult(
                dialog.getResultKey(),
                Bundle().apply {
                    putInt("result_action_code", code)
                }
            )
        }

        /**
         * Writes 100 before dismissing so that, if the sheet also reports STATE_HIDDEN, the
         * callback in setupBottomSheetCallback keeps 100 instead of overwriting it with 101.
         */
        private fun onTouchOutside(dialog: BaseBottomDialogV2, view: View) {
            // 100：点击外部关闭
            dialog.dismissCode = 100
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Mode 0, which is also the value when the key is absent, returns null. Any other mode is
     * passed to DialogAction once, and that instance is returned until onDestroyView clears it.
     */
    private fun obtainBottomAction(): DialogAction<*>? {
        if (requireArguments().getInt("arg_bottom_action_mode", 0) == 0) return null // NONE：不显示底部按钮区
        return bottomAction ?: DialogAction(
            requireContext(),
            requireArguments().getInt(
                "arg_bottom_action_mode",
                1
            )
        ).also { bottomAction = it }
    }

    fun getContentContainer(): FrameLayout {
        return binding.layoutContent
    }

    protected fun getDismissCode() = dismissCode

    /**
     * Null before the dialog exists. onStart and setSheetDraggable return early in that case.
     */
    open fun getBottomSheetView(): View? = dialog?.findViewById(R.id.design_bottom_sheet)

    /**
     * 最大高度比例（默认 0.9）
     */
    open fun getHeightRatio(): Float = 0.90f

    /**
     * 最大高度
     */
    open fun getMaxSheetHeight(): Int = (resources.displayMetrics.heightPixels * getHeightRatio()).toInt()

    open fun getResultKey(): String = this::class.java.simpleName

    fun getTitleView2(): TextView? = titleHolder?.title

    /**
     * 父类约定：[getTitleView] 映射主要按钮（arg_positive）
     */
    override val titleView: TextView? get() = bottomAction?.secondButton

    /**
     * Writes -2 into the arguments bundle and posts that bundle, so the result also carries every
     * original argument. Nothing is posted without arguments, once detached, or when a button
     * posts its own code.
     */
    open fun notifyDismissResult() {
        if (!isAdded || dismissCode == 102) return
        arguments?.let { arg ->
            parentFragmentManager.setFragmentResult(
                getResultKey(),
                arg.apply {
                    putInt("result_action_code", -2)
                }
            )
        }
    }

    /**
     * Called once per view creation from onViewCreated and added to layoutContent, so it must
     * return a view that has no parent, normally a freshly inflated one.
     */
    abstract fun getContentView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        logCreation()
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ixlatix.uicomponents.R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        _binding = DialogBaseBottomV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding and both holders refer to views of the destroyed hierarchy. Clearing
     * bottomAction makes obtainBottomAction build a new one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        bottomAction = null
        titleHolder = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so the fragment is still added and parentFragmentManager is
        // reachable. A configuration change recreates the dialog, so no result is posted then.
        if (activity?.isChangingConfigurations != true) notifyDismissResult()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val adjustResize = shouldAdjustResize()

        // ===== Window / IME =====
        dialog.window?.setSoftInputMode(
            if (adjustResize) {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            } else {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            }
        )

        val bottomSheet = getBottomSheetView() ?: return

        ViewCompat.setWindowInsetsAnimationCallback(
            bottomSheet, if (!adjustResize) null else ImeTranslationCallback(bottomSheet)
        )

        // expandFullHeight sets the container to MATCH_PARENT, and this check keeps a later
        // onStart from shrinking it back to WRAP_CONTENT.
        if (binding.container.layoutParams.height != MATCH_PARENT) {
            bottomSheet.layoutParams.height = WRAP_CONTENT
            binding.container.layoutParams.height = WRAP_CONTENT
        }

        // ===== BottomSheetBehavior 安全配置 =====
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // maxHeight caps the sheet at getMaxSheetHeight: for example, a 2400 px screen height ×
        // 0.90 gives 2160 px. skipCollapsed together with STATE_EXPANDED opens the sheet straight
        // to full height with no collapsed stop.
        behavior.apply {
            skipCollapsed = true

            // 1. 高度限制（关键）
            maxHeight = getMaxSheetHeight()

            // 2. 默认直接展开，禁止中间态
            state = BottomSheetBehavior.STATE_EXPANDED

            // 3. 无标题栏时禁止拖拽
            if (1 != requireArguments().getInt(
                    "arg_title_mode",
                    1
                )
            ) {
                // onStart never sets this back to true. Only setSheetDraggable can re-enable
                // dragging.
                isDraggable = false
            }

        }
        // Registered after the behavior is configured. Because this runs on every start, it
        // replaces the touch-outside listener and the state callback each time.
        setupBottomSheetCallback()
    }

    private fun logCreation() {
        MessageRelay.show("BaseBottomDialogV2 - " + (this.tag ?: this::class.java.simpleName))
    }

    /**
     * The order matters: addActionView creates bottomAction, and bindButtons relies on messageView
     * and titleView, which stay null until then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        // 添加标题
        addTitleBar(b.layoutTitle)
        // 内容容器
        b.layoutContent.addView(getContentView())
        // 添加action
        addActionView()
        // binding action buttons
        bindButtons()
    }

    /**
     * Any value other than 100 is replaced with 101 if the sheet later reaches STATE_HIDDEN.
     * Writing 102 suppresses the -2 result from notifyDismissResult.
     */
    protected fun setDismissCode(code: Int) {
        this.dismissCode = code
    }

    override val messageView: TextView?
        get() = bottomAction?.firstButton

    fun setSheetDraggable(drag: Boolean) {
        val behavior = getBottomSheetView()?.let {
            BottomSheetBehavior.from(it)
        } ?: return
        behavior.isDraggable = drag
    }

    fun setTitle2(text: String) {
        val tv = getTitleView2() ?: return
        tv.text = text
        ViewVisibility.setVisible(tv, text.isNotBlank())
    }

    private var _binding: DialogBaseBottomV2Binding? = null
    private val binding get() = _binding!!

    /**
     * Without arguments, no button gets text or a listener. A null or empty label hides its
     * button, but the click listener is still attached and keeps this arguments bundle.
     */
    private fun bindButtons() {
        val arg = arguments ?: return
        // 第一按钮 ← arg_negative（语义上「否定/返回/次要」映射为父类 messageView）
        messageView?.let {
            val txt = arg.getString("arg_negative")
            it.text = txt
            ViewVisibility.setVisible(it, !txt.isNullOrEmpty())
            it.setOnClickListener { v -> onNegativeClicked(this, arg, v) }
        }

        // 第二按钮 ← arg_positive（语义上「肯定/继续/主行为」映射为父类 titleView）
        titleView?.let {
            val txt = arg.getString("arg_positive")
            it.text = txt
            ViewVisibility.setVisible(it, !txt.isNullOrEmpty())
            it.setOnClickListener { v -> onPositiveClicked(this, arg, v) }
        }
    }

    private fun addActionView() {
        val actionContainer = binding.layoutAction
        val bottomAction = obtainBottomAction()
        if (bottomAction == null) {
            ViewVisibility.hide(actionContainer)
            return
        }
        actionContainer.addView(bottomAction.binding.root)
    }

    /**
     * Each side defaults to 16 dp. The cast assumes layoutContent sits directly in a
     * ConstraintLayout, and reassigning layoutParams requests a new layout.
     */
    fun setContentLayoutMargin(
        left: Int = DimenUtils.dp(16),
        top: Int = DimenUtils.dp(16),
        right: Int = DimenUtils.dp(16),
        bottom: Int = DimenUtils.dp(16)
    ) {
        val container = getContentContainer()
        val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            left,
            top,
            right,
            bottom
        )
        container.layoutParams = layoutParams
    }

    /**
     * Forces full height in three places. The sheet becomes MATCH_PARENT and expanded. The
     * container becomes MATCH_PARENT, which also makes onStart skip its WRAP_CONTENT reset. The
     * content container switches to a 0 height that fills the space between its constraints,
     * biased to the top.
     */
    fun expandFullHeight() {
        val bottomSheet = getBottomSheetView()
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            layoutParams.height = MATCH_PARENT
            it.layoutParams = layoutParams

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        binding.container.layoutParams = binding.container.layoutParams.also {
            it.height = MATCH_PARENT
        }

        getContentContainer().updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = 0
            verticalBias = 0f
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            constrainedHeight = false
        }
    }

    /**
     * Mode 1, also the default when arg_title_mode is absent, builds a TitleBar holder and fills
     * its text from arg_title, hiding that text when it is null or blank. Any other mode leaves
     * titleHolder null and returns null.
     */
    private fun addTitleBar(parentPart: ConstraintLayout): View? {
        return if (requireArguments().getInt("arg_title_mode", 1) == 1) {
            val holder = DialogTitleBar.TitleBar(parentPart)
            titleHolder = holder
            val binding = holder.binding as LayoutDialogTitleBarBinding
            val title = requireArguments().getString("arg_title")
            binding.titleText.text = title
            ViewVisibility.setVisible(binding.titleText, !title.isNullOrBlank())
            binding.root
        } else {
            null
        }
    }

    /**
     * Keeps the sheet from jumping when the IME resizes the window. The new layout is offset back
     * to the old position, and that offset shrinks to zero as the IME animates. Example: the sheet
     * top is at 1500 px before the keyboard opens and 900 px after, so the offset is 600. Halfway
     * through, translationY is 300 and the sheet appears at 1200. DISPATCH_MODE_STOP keeps the
     * animation from reaching the sheet's children.
     */
    class ImeTranslationCallback(
        private val view: View
    ) : WindowInsetsAnimationCompat.Callback(
        DISPATCH_MODE_STOP
    ) {

        private var startTop = 0
        private var translationOffset = 0f
        private val locationBuffer = IntArray(2)

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                view.getLocationOnScreen(locationBuffer)
                startTop = locationBuffer[1]
            }
        }

        override fun onStart(
            animation: WindowInsetsAnimationCompat,
            bounds: WindowInsetsAnimationCompat.BoundsCompat
        ): WindowInsetsAnimationCompat.BoundsCompat {

            if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                view.getLocationOnScreen(locationBuffer)
                val endTop = locationBuffer[1]
                // Measured after the layout has moved. It is positive when the sheet rose and
                // negative when the keyboard hides and the sheet drops back.
                translationOffset = (startTop - endTop).toFloat()
                view.translationY = translationOffset
            }
            return bounds
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: List<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {

            val imeAnimation = runningAnimations.firstOrNull {
                (it.typeMask and WindowInsetsCompat.Type.ime()) != 0
            }
            if (imeAnimation != null) {
                val fraction = imeAnimation.interpolatedFraction
                view.translationY = translationOffset * (1f - fraction)
            }
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                view.translationY = 0f
            }
        }
    }

    /**
     * 绑定外部点击与底部弹窗状态回调
     */
    private fun setupBottomSheetCallback() {
        val bottomSheet = getBottomSheetView() ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // 绑定外部 touch outside 到点击事件
        val masker = dialog?.findViewById<View?>(R.id.touch_outside)
        masker?.setOnClickListener { v ->
            onTouchOutside(this, v)
        }

        // 监听状态变化
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // STATE_HIDDEN comes from the sheet itself, such as when it is swiped away. The
                // check keeps a 100 already written by onTouchOutside.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // 101：非点击外部的隐藏
                    if (dismissCode != 100) {
                        dismissCode = 101
                    }
                    dismissAllowingStateLoss() // 关键：让 Fragment 自己 dismiss（会触发 onDismiss）
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }.also { sheetCallback = it })
    }
}
