/*
 * Builds an input widget from XML attributes. It has a title view and a container holding an
 * optional start view, the edit text, a clear icon and an optional end view, plus an error view.
 * The init block reads every attribute, sets up the edit text, paddings and side views, and
 * enables the floating title last, because that step depends on the sizes, paddings and hint read
 * earlier. The floating title is driven by one progress value from 0 to 1: focus and text changes
 * post a state update, which either applies the target progress at once or animates to it, and
 * each applied progress sets the title's size, offset and colour and the edit text's vertical
 * padding. Side views are rebuilt by setupEndView and setupStartView, which empty their
 * FrameLayout and add an icon, a password toggle, an inflated layout or a text view according to a
 * type number.
 */
package com.ixlatix.uicomponents.input

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import app.theme.AutoSizeTextWatcher
import app.theme.ThemeColors
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewInputTextBinding
import com.ixlatix.uicomponents.edit.FontEditText
import com.ixlatix.uicomponents.text.FontTextView
import views.gone
import views.show
import views.visible

/**
 * Implements DefaultTextWatcher itself so it can be registered on the edit text; only
 * afterTextChanged is overridden, to refresh the clear icon. Subclasses can steer setup through
 * open members such as getStartType, isEndViewSelectedFollowEditFocus, setupEndView,
 * setupStartView and the two padding updaters.
 */
open class InputTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), DefaultTextWatcher {

    /**
     * Inflated into this view on the first getBinding() call, which the init block makes before
     * reading attributes; every later access returns the same binding.
     */
    private val bindingLazy = lazy { ViewInputTextBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Pixels per sp for the current display metrics, handed to AutoSizeTextWatcher.
     */
    private val oneSpPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        1f,
        context.resources.displayMetrics
    )

    /**
     * Title text size at progress 1, from R.dimen.text_minimum; it also feeds the reserved top
     * space and the title offset computation.
     */
    private var expandedTitleSize: Float
    private lateinit var floatingTitleSelectedColor: ColorStateList
    /**
     * Vertical padding of the edit text after the attribute value is applied; progress 0 returns
     * to these values and progress 1 interpolates away from them.
     */
    private var paddingTopDefault: Int = 0
    private var paddingBottomDefault: Int = 0
    /**
     * Edit text's own includeFontPadding captured in init and restored when the floating title is
     * disabled, since enabling it forces the flag off.
     */
    private var includeFontPadding = true
    /**
     * Title colour while progress is at most 0.5; stays null unless android:textColorHint is set.
     */
    private var hintColor: ColorStateList? = null
    /**
     * Edit text size from android:textSize; also the title size at progress 0 and the size the
     * clear icon restores.
     */
    private var collapsedTextSize = 0f
    private var fontType = 0
    /**
     * Running title animation or null; while non-null the layout listener skips, and
     * updateFloatingTitleState does not return early.
     */
    private var titleAnimator: ValueAnimator? = null
    /**
     * Hint text owned by this view; with the floating title on it is shown by the title view and
     * the edit text's own hint stays null.
     */
    private var hint: CharSequence? = null
    /**
     * Last alignment applied through setTextAlignmentAll, replayed by reapplyInputType; null until
     * one is set. It is separate from View.textAlignment.
     */
    private var textAlignment: Int? = null

    private var horizontalPadding: Int = 0
    protected var internalPadding: Int = 0
    /**
     * Space after the start view; 0 means use internalPadding, see getStartToEdittextPadding.
     */
    private var startToEditPadding = 0
    private var cleanButtonVisible = true
    /**
     * When false, each focus change clears the end layout's selected state.
     */
    private var endViewFollowFocus = true

    private var startClickListener: OnClickListener? = null
    private var endClickListener: OnClickListener? = null
    private var customEndView: View? = null
    private var customStartView: View? = null
    private var floatingTitleEnabled = false
    /**
     * Distance in pixels the title moves up at progress 1, recomputed from the edit text height.
     */
    private var floatingTitleOffset = 0f
    /**
     * At 0 the title sits over the input at collapsedTextSize; at 1 it is moved up by
     * floatingTitleOffset and drawn at expandedTitleSize.
     */
    private var floatingTitleProgress = 0f
    private var focusListener: OnFocusChangeListener? = null
    private var clearListener: OnClickListener? = null
    /**
     * Drawn as the container's foreground while an error is shown; the attribute value or a
     * default drawable.
     */
    private var errorForeground: Drawable? = null

    /**
     * Attached only while the floating title is enabled; every text change asks for an animated
     * move to the target progress.
     */
    private val textWatcher: DefaultTextWatcher = object : DefaultTextWatcher {
        override fun afterTextChanged(s: Editable?) {
            notifyFloatingTitleChanged(true)
        }
    }

    /**
     * Attached together with the text watcher. The offset depends on the edit text height, so when
     * that height changes outside an animation the offset is recomputed and the current target is
     * applied without animating. Layouts during an animation are ignored, since the animation's
     * own padding changes request layouts.
     */
    private val layoutChangeListener =
        OnLayoutChangeListener { v, l, t, r, b, oldLeft, oldTop, oldRight, oldBottom ->
            if (!floatingTitleEnabled) return@OnLayoutChangeListener
            if (titleAnimator != null) return@OnLayoutChangeListener
            // Width-only changes keep the offset, because it is derived from height alone.
            val heightChanged = (b - t) != (oldBottom - oldTop)
            if (!heightChanged) return@OnLayoutChangeListener
            floatingTitleOffset = computeFloatingTitleOffset()
            applyFloatingTitleProgress(getFloatingTitleTargetProgress())
        }

    // expose as read-only references; keep mutable internally
    private var _endTextView: FontTextView? = null
    /**
     * Set only by setupStartView type 3; while null, setStartText does nothing.
     */
    private var _startTextView: FontTextView? = null

    /**
     * Non-null only after setupEndView type 3, and setEndText is a no-op until then.
     */
    val endTextView: FontTextView? get() = _endTextView

    val startTextView: FontTextView? get() = _startTextView

    /**
     * Container for the start view, which setupStartView and setCustomStartView empty and refill.
     */
    val layoutStart: FrameLayout get() = getBinding().startLayout

    /**
     * Order matters here: vertical padding is set before its defaults are captured, the hint
     * before it is copied into this view, and the floating title is enabled last, after every
     * value it reads has been set.
     */
    init {
        orientation = VERTICAL
        expandedTitleSize = context.resources.getDimension(R.dimen.text_minimum)
        val binding = getBinding()
        // Attributes are read into one TypedArray, which the finally block recycles even when a
        // setup step throws, for example on an unknown end or start view type.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputTextView)
        try {
            setTitle(typedArray.getString(R.styleable.InputTextView_input_title))
            setTitleTextAppearance(
                typedArray.getResourceId(
                    R.styleable.InputTextView_input_titleTextAppearance,
                    R.style.FontText_Medium_Body2_SecondaryColor
                )
            )
            // The title view is hidden now when the attribute is false; when it is true, enabling
            // happens at the end of init.
            val floatingTitleEnabledAttr =
                typedArray.getBoolean(R.styleable.InputTextView_input_floatingTitleEnabled, false)
            if (!floatingTitleEnabledAttr) {
                binding.floatingTitleView.gone()
            }

            // In wrap mode the container keeps its layout height and the edit text wraps content
            // with the height attribute as its minimum; otherwise the container is fixed to that
            // height (default R.dimen.dp_48).
            val isWrapContent = typedArray.getBoolean(R.styleable.InputTextView_input_isWrap, false)
            val height = typedArray.getDimension(
                R.styleable.InputTextView_input_height,
                context.resources.getDimension(R.dimen.dp_48)
            )

            binding.inputContainer.apply {
                if (!isWrapContent) {
                    val lp = layoutParams
                    lp.height = height.toInt()
                    layoutParams = lp
                }
                // Falls back to the default selector background when input_background is not
                // given.
                setBackgroundResource(
                    typedArray.getResourceId(
                        R.styleable.InputTextView_input_background,
                        R.drawable.selector_input_box_bg_corner_8dp
                    )
                )
            }
            errorForeground =
                typedArray.getDrawable(R.styleable.InputTextView_input_foreground_error)
                    ?: ContextCompat.getDrawable(context, R.drawable.shape_stroke_tins_error_8dp)
            // Title colour once progress passes 0.5; falls back to the theme's textSecondary.
            floatingTitleSelectedColor = typedArray.getColorStateList(
                R.styleable.InputTextView_input_floatingTitleSelectedColor
            ) ?: ThemeColors.resolveColorStateList(context, R.attr.textSecondary)
            // Inside this block unqualified members resolve to the edit text first, so setText,
            // setHint, textAlignment and includeFontPadding here are the edit text's;
            // this@InputTextView marks the outer view.
            binding.editText.apply {
                if (isWrapContent) {
                    val lp = layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    minimumHeight = height.toInt()
                    layoutParams = lp
                }

                val padding =
                    typedArray.getDimension(
                        R.styleable.InputTextView_input_paddingVertical,
                        context.resources.getDimension(R.dimen.dp_8)
                    ).toInt()
                // Only top and bottom are set; horizontal spacing comes from the container padding
                // and margins set in applyLayoutPadding.
                setPaddingRelative(
                    0,
                    padding,
                    0,
                    padding
                )
                paddingTopDefault = paddingTop
                paddingBottomDefault = paddingBottom
                this@InputTextView.includeFontPadding = this.includeFontPadding
                val textColor = typedArray.getColorStateList(
                    R.styleable.InputTextView_android_textColor
                )
                if (textColor != null) {
                    setTextColor(textColor)
                }
                val hintColor = typedArray.getColorStateList(
                    R.styleable.InputTextView_android_textColorHint
                )
                // The hint colour is shared with the floating title so the collapsed title matches
                // the hint.
                if (hintColor != null) {
                    setHintTextColor(hintColor)
                    this@InputTextView.hintColor = hintColor
                    binding.floatingTitleView.setTextColor(this@InputTextView.hintColor)
                }
                collapsedTextSize = typedArray.getDimension(
                    R.styleable.InputTextView_android_textSize,
                    context.resources.getDimension(R.dimen.text_level_3)
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, collapsedTextSize)

                fontType = typedArray.getInt(R.styleable.InputTextView_obFont, 0)
                setTypeface(fontType)
                // 0 means no auto-size; any other value goes to setAutoSizeTextType, with min and
                // max defaulting to text_minimum and text_level_3.
                typedArray.getInt(R.styleable.InputTextView_autoSizeTextType, 0)
                    .takeIf { it != 0 }
                    ?.let { type ->

                        setAutoSizeTextType(
                            type,
                            typedArray.getDimension(
                                R.styleable.InputTextView_autoSizeMinTextSize,
                                resources.getDimension(R.dimen.text_minimum)
                            ),
                            typedArray.getDimension(
                                R.styleable.InputTextView_autoSizeMaxTextSize,
                                resources.getDimension(R.dimen.text_level_3)
                            )
                        )
                    }
                // inputType, maxLength, gravity, textDirection and textAlignment are applied only
                // when present, so the edit text keeps its own defaults otherwise.
                if (typedArray.hasValue(R.styleable.InputTextView_android_inputType)) {
                    inputType =
                        typedArray.getInt(
                            R.styleable.InputTextView_android_inputType,
                            InputType.TYPE_CLASS_TEXT
                        )
                }
                if (typedArray.hasValue(R.styleable.InputTextView_android_maxLength)) {
                    val maxLimit =
                        typedArray.getInt(R.styleable.InputTextView_android_maxLength, -1)
                    // Replaces any existing filters with a single length filter.
                    filters = arrayOf(InputFilter.LengthFilter(maxLimit))
                }
                if (typedArray.hasValue(R.styleable.InputTextView_android_gravity)) {
                    applyGravity(
                        typedArray.getInt(R.styleable.InputTextView_android_gravity, gravity)
                    )
                }
                if (typedArray.hasValue(R.styleable.InputTextView_android_textDirection)) {
                    textDirection = typedArray.getInt(
                        R.styleable.InputTextView_android_textDirection,
                        textDirection
                    )
                }
                // Read after gravity, so an explicit textAlignment overrides the alignment that
                // applyGravity derived.
                if (typedArray.hasValue(R.styleable.InputTextView_android_textAlignment)) {
                    setTextAlignmentAll(
                        typedArray.getInt(
                            R.styleable.InputTextView_android_textAlignment,
                            textAlignment
                        )
                    )
                }

                // With the clean button off the icon is hidden and this view is not registered as
                // a watcher, so afterTextChanged never runs for it.
                cleanButtonVisible = typedArray.getBoolean(
                    R.styleable.InputTextView_input_cleanButton, true
                )
                binding.clearIcon.visible(cleanButtonVisible)

                if (cleanButtonVisible)
                    addTextChangedListener(this@InputTextView)
                // Text is set before the floating title is enabled, so the first target progress
                // already sees any preset text.
                setText(typedArray.getString(R.styleable.InputTextView_android_text))
                setHint(typedArray.getString(R.styleable.InputTextView_android_hint))
                this@InputTextView.hint = this.hint
                // On each focus change of the edit text: refreshes the clear icon, moves the title
                // (expanded when focused or non-empty), then, in a posted step, mirrors focus onto
                // this view's selected state and calls the outside focus listener.
                onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                    updateClearButton()
                    if (floatingTitleEnabled)
                        // Passes the expansion explicitly, computed from hasFocus and the current
                        // text.
                        notifyFloatingTitleChanged(true, hasFocus || text.isNullOrEmpty().not())
                    // Posted, so the selected state and the outside listener run after the current
                    // focus dispatch.
                    post {
                        this@InputTextView.isSelected = hasFocus
                        try {
                            // tag 1 is the password toggle end view
                            if (binding.endLayout.tag == 1 || isEndViewSelectedFollowEditFocus().not())
                                binding.endLayout.isSelected = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        focusListener?.onFocusChange(v, hasFocus)
                    }
                }

                if (typedArray.hasValue(R.styleable.InputTextView_android_imeOptions)) {
                    imeOptions =
                        typedArray.getInt(R.styleable.InputTextView_android_imeOptions, 0)
                }

                // Overrides any inputType read above: multi-line text limited to 5 lines, with an
                // end ellipsis.
                val isMultiLineAndLimitMaxLines =
                    typedArray.getBoolean(
                        R.styleable.InputTextView_input_isMultiLineAndLimitMaxLines,
                        false
                    )
                if (isMultiLineAndLimitMaxLines) {
                    this.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
                    this.isSingleLine = false
                    this.ellipsize = TextUtils.TruncateAt.END
                    this.maxLines = 5
                }
            }

            // Replays the stored alignment after the inputType changes above.
            reapplyInputType()

            horizontalPadding = typedArray.getDimension(
                R.styleable.InputTextView_input_paddingHorizontal,
                context.resources.getDimension(R.dimen.dp_8)
            ).toInt()

            internalPadding = typedArray.getDimension(
                R.styleable.InputTextView_input_internalPadding,
                context.resources.getDimension(R.dimen.dp_4)
            ).toInt()

            startToEditPadding = typedArray.getDimension(
                R.styleable.InputTextView_input_startToEditPadding,
                0f
            ).toInt()

            // Pushes the three padding values just read into the container, clear icon, side
            // layouts and edit text constraints.
            applyLayoutPadding()

            binding.clearIcon.apply {
                setImageResource(
                    typedArray.getResourceId(
                        R.styleable.InputTextView_input_icon_clean, R.drawable.input_clean_16dp
                    )
                )

                // Clears composing text first so no IME composition remains, then empties the
                // field, restores collapsedTextSize and finally calls the clear listener with the
                // icon as the clicked view.
                setOnClickListener {
                    binding.editText.apply {
                        clearComposingText()
                        setText("")
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, collapsedTextSize)
                        clearListener?.onClick(it)
                    }
                }
            }

            endViewFollowFocus =
                typedArray.getBoolean(
                    R.styleable.InputTextView_input_endViewSelectedFollowEditeFocus,
                    endViewFollowFocus
                )

            // The end view is built only when an end type is given; a -1 style or layout and a
            // missing drawable or tint mean absent.
            if (typedArray.hasValue(R.styleable.InputTextView_input_endViewType)) {
                val endViewType = typedArray.getInt(R.styleable.InputTextView_input_endViewType, -1)
                val styleId =
                    typedArray.getResourceId(R.styleable.InputTextView_input_endViewStyle, -1)
                val customerLayout =
                    typedArray.getResourceId(R.styleable.InputTextView_input_endViewLayout, -1)
                val drawableSize =
                    typedArray.getDimension(
                        R.styleable.InputTextView_input_endViewDrawableSize,
                        context.resources.getDimension(R.dimen.dp_20)
                    )
                val endViewDrawableId = typedArray.getResourceId(
                    R.styleable.InputTextView_input_endViewDrawable,
                    0
                ).takeIf { it != 0 }
                val endViewDrawableTint = typedArray.getColorStateList(
                    R.styleable.InputTextView_input_endViewDrawableTint
                )
                setupEndView(
                    endViewType, styleId, customerLayout,
                    drawableSize, endViewDrawableId, endViewDrawableTint
                )
                setEndText(typedArray.getString(R.styleable.InputTextView_input_endViewText))
            }

            // A subclass can force the start type via getStartType, which wins over the attribute.
            if (getStartType() != null ||
                typedArray.hasValue(R.styleable.InputTextView_input_startViewType)
            ) {
                val endViewType =
                    getStartType()
                        ?: typedArray.getInt(R.styleable.InputTextView_input_startViewType, -1)
                val styleId =
                    typedArray.getResourceId(R.styleable.InputTextView_input_startViewStyle, -1)
                val customerLayout =
                    typedArray.getResourceId(R.styleable.InputTextView_input_startViewLayout, -1)
                val drawableSize =
                    typedArray.getDimension(
                        R.styleable.InputTextView_input_startViewDrawableSize,
                        context.resources.getDimension(R.dimen.dp_20)
                    )
                val startViewDrawableId = typedArray.getResourceId(
                    R.styleable.InputTextView_input_startViewDrawable,
                    0
                ).takeIf { it != 0 }
                val endViewDrawableTint = typedArray.getColorStateList(
                    R.styleable.InputTextView_input_startViewDrawableTint
                )
                setupStartView(
                    endViewType, styleId, customerLayout, drawableSize,
                    startViewDrawableId, endViewDrawableTint
                )
                setStartText(typedArray.getString(R.styleable.InputTextView_input_startViewText))
            }

            // floatingTitleEnabled is still false here, so this call passes the equality check in
            // setFloatingTitleEnabled and reaches enableFloatingTitle.
            if (floatingTitleEnabledAttr) {
                setFloatingTitleEnabled(true)
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Saves the current animated value into floatingTitleProgress and cancels. Cancelling fires
     * the listener set in animateFloatingTitle, which clears titleAnimator and applies that
     * animator's target progress.
     */
    private fun stopTitleAnimator() {
        titleAnimator?.let { animator ->
            if (animator.isStarted) {
                floatingTitleProgress = animator.animatedValue as Float
            }
        }
        titleAnimator?.cancel()
        titleAnimator = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun disableFloatingTitle() {
        val binding = getBinding()
        binding.editText.apply {
            removeTextChangedListener(textWatcher)
            removeOnLayoutChangeListener(layoutChangeListener)
            setHint(this@InputTextView.hint)
            ellipsize = TextUtils.TruncateAt.END
        }
        binding.floatingTitleView.apply {
            setOnTouchListener(null)
            gone()
        }
        resetFloatingTitleLayout()
    }

    /**
     * Depth-first: nested groups are handled before the group itself gets the flag, and viewGroup
     * itself is left unchanged.
     */
    private fun setChildrenEnabled(viewGroup: ViewGroup, enable: Boolean) {
        for (child in viewGroup.children) {
            if (child is ViewGroup) {
                setChildrenEnabled(child, enable)
            }
            child.isEnabled = enable
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun enableFloatingTitle() {
        val binding = getBinding()
        binding.editText.apply {
            setHint(null)
            translationY = 0f
            ellipsize = null
            includeFontPadding = false
            addTextChangedListener(textWatcher)
            addOnLayoutChangeListener(layoutChangeListener)
        }
        binding.floatingTitleView.setOnTouchListener { _, event ->
            binding.editText.onTouchEvent(event)
        }
        resetFloatingTitleProgress()
        updateHintText()
        updateFloatingTitleState(false)
    }

    /**
     * Maps an expand decision to 1 or 0; with null, it expands when the edit text is focused or
     * has text.
     */
    private fun getFloatingTitleTargetProgress(
        shouldExpand: Boolean? = null
    ): Float {
        val expand = shouldExpand ?: hasInputOrFocus()
        return if (expand) 1f else 0f
    }

    private fun hasInputOrFocus(): Boolean {
        val binding = getBinding()
        return binding.editText.isFocused || !binding.editText.text.isNullOrEmpty()
    }

    fun setErrorVisible(isVisible: Boolean) {
        showError(isVisible)
    }

    fun setStartText(text: String?) {
        _startTextView?.apply {
            setText(text)
        }
    }

    fun setEndText(text: String?) {
        _endTextView?.setText(text)
    }

    open fun isEndViewSelectedFollowEditFocus(): Boolean = endViewFollowFocus

    /**
     * Error state is the container foreground plus the error view. Hiding without a message also
     * clears the text, since errorMsg defaults to null.
     */
    fun showError(isShow: Boolean, errorMsg: String? = null) {
        getBinding().inputContainer.foreground = if (isShow) errorForeground else null
        getBinding().errorView.text = errorMsg
        getBinding().errorView.visible(isShow)
    }

    /**
     * True only while the error view is VISIBLE.
     */
    fun isErrorShown() = getBinding().errorView.visibility == View.VISIBLE

    fun getErrorMsg() = getBinding().errorView.text?.toString()

    /**
     * Ignored while the floating title is off; otherwise forwards to updateFloatingTitleState.
     */
    private fun notifyFloatingTitleChanged(
        animate: Boolean = false,
        shouldExpand: Boolean? = null
    ) {
        if (!floatingTitleEnabled) return
        updateFloatingTitleState(animate, shouldExpand)
    }

    /**
     * Sets every progress-driven property at once. During a layout pass it reposts itself, because
     * text size and padding changes request a new layout. Size and padding interpolate linearly:
     * with collapsedTextSize 42, expandedTitleSize 30 and progress 0.5, the title is 36 px; with
     * top padding 8 and an expanded top of 40, the edit text's top padding is 24.
     */
    private fun applyFloatingTitleProgress(progress: Float) {
        if (isInLayout) {
            post { applyFloatingTitleProgress(progress) }
            return
        }
        floatingTitleProgress = progress
        val binding = getBinding()
        val titleView = binding.floatingTitleView
        val scaledSize = collapsedTextSize + (expandedTitleSize - collapsedTextSize) * progress
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize)
        titleView.translationY = -floatingTitleOffset * progress

        // Colour switches at the midpoint rather than blending.
        titleView.setTextColor(if (progress > 0.5f) floatingTitleSelectedColor else hintColor)
        titleView.setTypeface(if (progress > 0f) Typeface.BOLD_ITALIC else fontType)
        binding.editText.apply {
            val (expandedTop, expandedBottom) = getFloatingTitleExpandedPadding()
            val top = (paddingTopDefault + (expandedTop - paddingTopDefault) * progress).toInt()
            val bottom =
                (paddingBottomDefault + (expandedBottom - paddingBottomDefault) * progress).toInt()
            setPaddingRelative(paddingStart, top, paddingEnd, bottom)
        }
    }

    private fun resetFloatingTitleProgress() {
        applyFloatingTitleProgress(0f)
    }

    /**
     * Stops any animation, zeroes offset and progress, and returns the edit text to its captured
     * padding and font padding; the title view itself is not touched here.
     */
    private fun resetFloatingTitleLayout() {
        stopTitleAnimator()
        floatingTitleOffset = 0f
        floatingTitleProgress = 0f
        val binding = getBinding()
        binding.editText.apply {
            translationY = 0f
            includeFontPadding = this@InputTextView.includeFontPadding
            setPaddingRelative(
                paddingStart,
                paddingTopDefault,
                paddingEnd,
                paddingBottomDefault
            )
        }
    }

    /**
     * Chains the edit text's end to the clear icon when that button is enabled, otherwise to the
     * end layout, and clears endToEnd and the end margin.
     */
    private fun resetEditTextLayoutParams() {
        val binding = getBinding()
        val editText = binding.editText
        val editParams =
            binding.editText.layoutParams as ConstraintLayout.LayoutParams
        editParams.endToStart =
            if (cleanButtonVisible) R.id.iv_clear else R.id.layout_end
        editParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        editParams.marginEnd = 0
        editText.layoutParams = editParams
    }

    /**
     * Type 0 adds an icon, 1 a password toggle, 2 the inflated customerLayout, and 3 a text view
     * styled by styleId; any other value throws. The type is kept as the end layout's tag, which
     * the focus listener reads, and each branch replaces whatever the end layout held.
     */
    open fun setupEndView(
        type: Int,
        styleId: Int,
        customerLayout: Int = -1,
        drawableSize: Float? = null,
        drawableId: Int? = null,
        drawableTint: ColorStateList? = null
    ) {
        val binding = getBinding()
        val endLayout = binding.endLayout
        endLayout.tag = type
        when (type) {
            // icon
            0 -> {
                createEndIcon(endLayout, drawableSize, drawableId, drawableTint)
                    .setOnClickListener { view ->
                        endClickListener?.onClick(view)
                    }
            }

            // password visibility toggle
            1 -> setupPasswordToggle()

            // custom layout
            2 -> {
                // Inflated against the end layout only for its layout params; a ViewGroup root
                // gets child spacing from setupChildViewPadding before it is attached.
                val customView = LayoutInflater.from(endLayout.context)
                    .inflate(customerLayout, endLayout, false)
                (customView as? ViewGroup)?.let { setupChildViewPadding(it) }
                setCustomEndView(customView)
            }

            // text
            3 -> {
                createEndTextView(endLayout, styleId).apply {
                    setOnClickListener { view ->
                        endClickListener?.onClick(view)
                    }
                    _endTextView = this
                    // Text end views also get internalPadding on the end side, replacing the
                    // start-only padding from updateEndPadding.
                    endLayout.setPaddingRelative(internalPadding / 2, 0, internalPadding, 0)
                }
            }

            else -> throw IllegalArgumentException("IllegalArgument end type")
        }
    }

    /**
     * Wrap width, full height, centred; shared by icons, the password toggle and text views.
     */
    private fun getDefaultFrameLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    /**
     * Top is the space reserved for the raised title; bottom is a fixed dimen.
     */
    private fun getFloatingTitleExpandedPadding(): Pair<Float, Float> {
        val reservedHeight = getFloatingTitleReservedHeight()
        val bottomPadding = resources.getDimension(R.dimen.input_floating_title_padding_bottom)
        return reservedHeight to bottomPadding
    }

    /**
     * One title line at 1.2 times expandedTitleSize between a top padding and a gap; with 12, 30
     * and 6 px that is 12 + 36 + 6 = 54.
     */
    private fun getFloatingTitleReservedHeight(): Float {
        val topPadding = resources.getDimension(R.dimen.input_floating_title_padding_top)
        val gap = resources.getDimension(R.dimen.input_floating_title_gap)
        val expandedLineHeight = expandedTitleSize * 1.2f
        return topPadding + expandedLineHeight + gap
    }

    /**
     * 0 falls back to internalPadding and is stored, so after the first call later changes to
     * internalPadding no longer reach this value.
     */
    private fun getStartToEdittextPadding(): Int {
        if (startToEditPadding == 0) {
            startToEditPadding = internalPadding
        }
        return startToEditPadding
    }

    /**
     * Same as setupEndView without the password type, so 1 throws here. The icon branch reuses
     * createEndIcon, and custom layouts get no child spacing.
     */
    open fun setupStartView(
        type: Int,
        styleId: Int,
        customerLayout: Int = -1,
        drawableSize: Float? = null,
        drawableId: Int? = null,
        drawableTint: ColorStateList?
    ) {
        val binding = getBinding()
        val startLayout = binding.startLayout
        when (type) {
            // icon
            0 -> {
                createEndIcon(startLayout, drawableSize, drawableId, drawableTint)
                    .setOnClickListener { view ->
                        startClickListener?.onClick(view)
                    }
            }

            // custom layout
            2 -> {
                val customView = LayoutInflater.from(startLayout.context)
                    .inflate(customerLayout, startLayout, false)
                setCustomStartView(customView)
            }

            // text
            3 -> {
                createEndTextView(startLayout, styleId).apply {
                    setOnClickListener { view ->
                        startClickListener?.onClick(view)
                    }
                    _startTextView = this
                }
            }

            else -> throw IllegalArgumentException("IllegalArgument start type")
        }
    }

    /**
     * The container gets horizontalPadding on both sides, and the edit text's gone margins supply
     * internalPadding when a neighbour is gone. The clear icon gets half of internalPadding on
     * each side: with internalPadding 8 it pads 4 each side and keeps 4 as its gone end margin.
     * Start, end and edit constraints are refreshed afterwards.
     */
    fun applyLayoutPadding() {
        val binding = getBinding()
        binding.inputContainer.setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
        binding.editText.apply {
            val lp = binding.editText.layoutParams as ConstraintLayout.LayoutParams
            lp.goneStartMargin = internalPadding
            lp.goneEndMargin = internalPadding
            layoutParams = lp
        }

        val padding = internalPadding / 2
        binding.clearIcon.apply {
            setPaddingRelative(padding, 0, padding, 0)
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.goneEndMargin = padding
            layoutParams = params
        }

        updateStartPadding()
        updateEndPadding()
        resetEditTextLayoutParams()
    }

    /**
     * Start layout: internalPadding before the view, getStartToEdittextPadding after it.
     */
    open fun updateStartPadding() {
        getBinding().startLayout.setPaddingRelative(
            internalPadding, 0, getStartToEdittextPadding(), 0
        )
    }

    /**
     * End layout: half of internalPadding on the start side only.
     */
    open fun updateEndPadding() {
        getBinding().endLayout.setPaddingRelative(internalPadding / 2, 0, 0, 0)
    }

    /**
     * No-op when already at the target. Otherwise a 250 ms animator runs from the current
     * progress, and each frame applies its value. End or cancel clears titleAnimator and applies
     * the exact target, so the final state does not depend on the last frame's value.
     */
    private fun animateFloatingTitle(targetProgress: Float) {
        val startProgress = floatingTitleProgress
        if (startProgress == targetProgress) return
        val animator = ValueAnimator.ofFloat(startProgress, targetProgress).apply {
            duration = 250L
            interpolator = expandInterpolator
            addUpdateListener { animator ->
                applyFloatingTitleProgress(animator.animatedValue as Float)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    titleAnimator = null
                    applyFloatingTitleProgress(targetProgress)
                }

                override fun onAnimationEnd(animation: Animator) {
                    titleAnimator = null
                    applyFloatingTitleProgress(targetProgress)
                }
            })
        }
        animator.start()
        titleAnimator = animator
    }

    /**
     * The title view shows the stored hint and is visible only when the hint is non-empty.
     */
    private fun updateHintText() {
        val titleView = getBinding().floatingTitleView
        titleView.visible(hint.isNullOrEmpty().not())
        titleView.text = hint
    }

    /**
     * Uses the relative horizontal bits: Gravity.END or CENTER_VERTICAL yields
     * TEXT_ALIGNMENT_VIEW_END, Gravity.CENTER_HORIZONTAL yields TEXT_ALIGNMENT_CENTER, and values
     * matching none of START, END or centre fall to view start.
     */
    private fun gravityToAlignment(gravity: Int): Int =
        when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> View.TEXT_ALIGNMENT_CENTER
            Gravity.START -> View.TEXT_ALIGNMENT_VIEW_START
            Gravity.END -> View.TEXT_ALIGNMENT_VIEW_END
            else -> if ((gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                View.TEXT_ALIGNMENT_CENTER
            } else {
                View.TEXT_ALIGNMENT_VIEW_START
            }
        }


    /**
     * Empties and shows the parent, then adds an ImageView. With no size it fills the parent's
     * height at wrap width; otherwise it is size by size pixels. Used for start icons too.
     */
    private fun createEndIcon(
        parent: FrameLayout,
        size: Float?,
        drawableId: Int?,
        drawableTint: ColorStateList?
    ): View {
        parent.removeAllViews()
        parent.show()
        val imageView = ImageView(context)
        imageView.layoutParams =
            getDefaultFrameLayoutParams().apply {
                height = size?.toInt() ?: FrameLayout.LayoutParams.MATCH_PARENT
                width = size?.toInt() ?: FrameLayout.LayoutParams.WRAP_CONTENT
            }
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        drawableId?.let {
            imageView.setImageResource(it)
        }
        drawableTint?.let {
            imageView.imageTintList = it
        }
        parent.addView(imageView)
        return imageView
    }

    protected fun getEndView(): FrameLayout = getBinding().endLayout

    open fun getCustomEndView(): View? = customEndView

    fun getCustomStartView(): View? = customStartView

    fun getEditText(): FontEditText = getBinding().editText

    /**
     * Empty string when the text is null.
     */
    fun getInputText(): String = getBinding().editText.text?.toString() ?: ""

    /**
     * Keeps FrameLayout params already on the view (an inflated view gets them from its parent),
     * else uses wrap by wrap; an unspecified gravity becomes START or CENTER_VERTICAL.
     */
    private fun createEndLayoutParams(view: View): FrameLayout.LayoutParams {
        val params = view.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        return params
    }

    /**
     * Puts the edit text in password mode and adds a CheckBox tinted with textQuaternary; checking
     * it switches to visible password and unchecking switches back. After each switch the font is
     * set again, the alignment is replayed and the cursor moves to the end of the text.
     */
    private fun setupPasswordToggle() {
        val binding = getBinding()
        val endLayout = binding.endLayout
        endLayout.removeAllViews()
        binding.editText.apply {
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            setTypeface(fontType)
            reapplyInputType()
        }
        val toggle = CheckBox(endLayout.context).apply {
            layoutParams = getDefaultFrameLayoutParams().apply {
                height = context.resources.getDimension(R.dimen.dp_20).toInt()
            }
            setBackgroundColor(Color.TRANSPARENT)
            buttonDrawable =
                ContextCompat.getDrawable(context, R.drawable.selector_show_or_hide)
            buttonTintList = ColorStateList.valueOf(
                ThemeColors.resolveColor(context, R.attr.textQuaternary)
            )
            setOnCheckedChangeListener { _, isChecked ->
                binding.editText.apply {
                    inputType = if (isChecked) {
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    } else {
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    }
                    setTypeface(fontType)
                    reapplyInputType()
                    setSelection(text?.length ?: 0)
                }
            }
        }
        endLayout.addView(toggle)
        endLayout.show()
    }

    /**
     * The clear icon shows only with the clean button enabled, the edit text focused and its text
     * non-empty.
     */
    private fun updateClearButton() {
        if (cleanButtonVisible.not()) {
            getBinding().clearIcon.gone()
            return
        }
        getBinding().clearIcon.visible(getBinding().editText.isFocused && getBinding().editText.text?.isEmpty() == false)
    }

    /**
     * Before the edit text is measured (height 0), a fixed dp_12 is used. Otherwise it is half the
     * height, minus an inset and half a line of each title size, plus a shift, with a floor of
     * dp_8. With height 144, inset 6, shift 18, sizes 30 and 42 and a floor of 24: 72 − 6 − 18 −
     * 25.2 + 18 = 40.8.
     */
    private fun computeFloatingTitleOffset(): Float {
        val editHeight = getBinding().editText.height.toFloat()
        if (editHeight <= 0f) {
            return resources.getDimension(R.dimen.dp_12)
        }
        val topInset = resources.getDimension(R.dimen.dp_2)
        val shift = resources.getDimension(R.dimen.dp_6)
        return (editHeight / 2f - topInset - expandedTitleSize * 1.2f / 2f -
            collapsedTextSize * 1.2f / 2f + shift).coerceAtLeast(
            resources.getDimension(R.dimen.dp_8)
        )
    }

    /**
     * Posted to the container so the edit text has been measured when the offset is computed, and
     * the enabled flag is checked again because it can change before the post runs. Nothing
     * happens when progress already equals the target and no animator runs; otherwise any running
     * animator is stopped and the target is applied or animated.
     */
    private fun updateFloatingTitleState(
        animate: Boolean,
        shouldExpand: Boolean? = null
    ) {
        if (!floatingTitleEnabled) return
        getBinding().inputContainer.post {
            if (!floatingTitleEnabled) return@post
            floatingTitleOffset = computeFloatingTitleOffset()
            val targetProgress = getFloatingTitleTargetProgress(shouldExpand)
            if (floatingTitleProgress == targetProgress && titleAnimator == null) return@post
            stopTitleAnimator()
            if (!animate) {
                applyFloatingTitleProgress(targetProgress)
            } else {
                animateFloatingTitle(targetProgress)
            }
        }
    }

    /**
     * Empties and shows the parent, then adds a centred FontTextView whose context and text
     * appearance both use styleId.
     */
    private fun createEndTextView(
        parent: FrameLayout,
        styleId: Int,
    ): FontTextView {
        parent.removeAllViews()
        parent.show()
        val textView = FontTextView(ContextThemeWrapper(context, styleId))
        textView.layoutParams = getDefaultFrameLayoutParams()
        textView.gravity = Gravity.CENTER
        textView.setTextAppearance(styleId)
        parent.addView(textView)
        return textView
    }

    /**
     * Stops any animation, then builds or tears down the floating title to match the flag.
     */
    private fun refreshFloatingTitle() {
        stopTitleAnimator()
        if (floatingTitleEnabled) {
            enableFloatingTitle()
        } else {
            disableFloatingTitle()
        }
    }

    /**
     * Stores the alignment for reapplyInputType, sets it on the edit text, floating title and
     * title, widens the title to MATCH_PARENT and maps it to horizontal gravity. Alignments other
     * than start, end or center return at that point and keep the gravities as they are. The edit
     * text keeps its vertical gravity, or gets CENTER_VERTICAL if it has none: TOP|START with
     * VIEW_END becomes TOP|END.
     */
    private fun setTextAlignmentAll(alignment: Int) {
        textAlignment = alignment
        val binding = getBinding()
        binding.editText.textAlignment = alignment
        binding.floatingTitleView.textAlignment = alignment
        binding.titleView.textAlignment = alignment
        binding.titleView.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val newGravity = when (alignment) {
            View.TEXT_ALIGNMENT_TEXT_END, View.TEXT_ALIGNMENT_VIEW_END -> Gravity.END
            View.TEXT_ALIGNMENT_TEXT_START, View.TEXT_ALIGNMENT_VIEW_START -> Gravity.START
            View.TEXT_ALIGNMENT_CENTER -> Gravity.CENTER_HORIZONTAL
            else -> return
        }
        binding.editText.gravity = (binding.editText.gravity and Gravity.VERTICAL_GRAVITY_MASK)
            .let { vertical ->
                if (vertical == Gravity.NO_GRAVITY) Gravity.CENTER_VERTICAL or newGravity else vertical or newGravity
            }
        binding.floatingTitleView.gravity = Gravity.CENTER_VERTICAL or newGravity
        binding.titleView.gravity = newGravity
    }

    /**
     * Spaces the children of an inflated end layout: with internalPadding 8 and three children,
     * the first gets 4 at its end, the middle one 4 on both sides and the last 4 at its start.
     * Children tagged divider are left as they are but still count for position, and a root with
     * one child or none is left untouched.
     */
    private fun setupChildViewPadding(root: ViewGroup) {
        if (root.childCount <= 1) return
        val padding = internalPadding / 2
        root.children.forEachIndexed { index, view ->
            if (view.tag !in dividerTags) {
                when (index) {
                    0 -> view.setPaddingRelative(0, 0, padding, 0)
                    root.childCount - 1 -> view.setPaddingRelative(padding, 0, 0, 0)
                    else -> view.setPaddingRelative(padding, 0, padding, 0)
                }
            }
        }
    }

    /**
     * Replaces the end layout's content with the given view, laid out by createEndLayoutParams;
     * the reference is kept for getCustomEndView.
     */
    fun setCustomEndView(view: View) {
        customEndView = view
        val binding = getBinding()
        val endLayout = binding.endLayout
        endLayout.removeAllViews()
        endLayout.show()
        endLayout.addView(customEndView, createEndLayoutParams(view))
    }

    /**
     * Same for the start layout, but the view is added with its own params, or the layout's
     * defaults if it has none.
     */
    fun setCustomStartView(view: View) {
        customStartView = view
        val binding = getBinding()
        val endLayout = binding.startLayout
        endLayout.removeAllViews()
        endLayout.show()
        endLayout.addView(customStartView)
    }

    /**
     * Null by default; a non-null value forces the start view type during init.
     */
    open fun getStartType(): Int? = null

    open fun getStartViewStyle(): Int? = null

    /**
     * After focus leaves, the title moves to its target without animation.
     */
    override fun clearFocus() {
        super.clearFocus()
        if (floatingTitleEnabled) {
            notifyFloatingTitleChanged(false)
        }
    }

    /**
     * Enables or disables the container, the edit text and every descendant of the start and end
     * layouts; this view's own foreground is cleared.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        foreground = null
        getBinding().inputContainer.apply {
            isEnabled = enabled
        }
        getBinding().editText.apply {
            isEnabled = enabled
        }
        setChildrenEnabled(getBinding().startLayout, enabled)
        setChildrenEnabled(getBinding().endLayout, enabled)
    }

    /**
     * Changes only the end layout's descendants.
     */
    fun setEndEnabled(enabled: Boolean) {
        setChildrenEnabled(getBinding().endLayout, enabled)
    }

    fun setEndViewClickedListener(listener: OnClickListener?) {
        endClickListener = listener
    }

    fun setEndViewVisibility(isVisibility: Boolean) {
        getBinding().endLayout.visible(isVisibility)
    }

    /**
     * Repeated calls with the same value do nothing; a change builds or tears down the floating
     * title.
     */
    fun setFloatingTitleEnabled(enabled: Boolean) {
        if (floatingTitleEnabled == enabled) return
        floatingTitleEnabled = enabled
        refreshFloatingTitle()
    }

    /**
     * With the floating title on, the edit text's hint is kept null and the title shows the text,
     * updated without animation; otherwise the edit text shows the text directly.
     */
    open fun setHint(text: String?) {
        hint = text
        if (floatingTitleEnabled) {
            getBinding().editText.hint = null
            updateHintText()
            notifyFloatingTitleChanged(false)
        } else {
            getBinding().editText.hint = text
        }
    }

    /**
     * Sets the edit text's input type, then replays the stored alignment.
     */
    fun setInputType(inputType: Int) {
        getBinding().editText.inputType = inputType
        reapplyInputType()
    }

    /**
     * Registered on the edit text only when the clean button is enabled.
     */
    override fun afterTextChanged(s: Editable?) {
        updateClearButton()
    }

    fun setOnClearListener(l: OnClickListener) {
        clearListener = l
    }

    fun setOnFocusListener(listener: OnFocusChangeListener) {
        focusListener = listener
    }

    fun setStartViewClickedListener(listener: OnClickListener?) {
        startClickListener = listener
    }

    /**
     * With the floating title on, setting text fires its watcher first, queuing an animated
     * update. The unanimated update queued here runs next, finds that animator and stops it, so
     * when a move is needed the title ends at its target without animating.
     */
    fun setText(text: String?) {
        getBinding().editText.setText(text)
        notifyFloatingTitleChanged(false)
    }

    /**
     * The cursor is placed after the last character.
     */
    fun setTextWithSelection(text: String?) {
        setText(text)
        getBinding().editText.setSelection(getBinding().editText.length())
    }

    /**
     * The title is visible only when the text is non-empty.
     */
    fun setTitle(text: String?) {
        val titleView = getBinding().titleView
        titleView.text = text
        titleView.visible(text.isNullOrEmpty().not())
    }

    fun setTitleTextAppearance(@StyleRes style: Int) {
        getBinding().titleView.setTextAppearance(style)
    }

    /**
     * Copies the text into a new CharArray without building a String; null or empty text gives an
     * empty array.
     */
    fun getChars(): CharArray {
        val length = getBinding().editText.text?.length ?: 0
        val result = CharArray(length)
        getBinding().editText.text?.getChars(0, length, result, 0)
        return result
    }

    /**
     * NONE does nothing, and values other than NONE and UNIFORM are ignored. UNIFORM adds a new
     * AutoSizeTextWatcher on the edit text, so each call adds one more watcher.
     */
    fun setAutoSizeTextType(autoSize: Int, autoSizeMinSize: Float, autoSizeMaxSize: Float) {
        when (autoSize) {
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE -> {
            }

            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM -> {
                getBinding().editText.addTextChangedListener(
                    AutoSizeTextWatcher(
                        autoSizeMinSize,
                        autoSizeMaxSize,
                        oneSpPx,
                        getBinding().editText
                    )
                )
            }
        }
    }

    fun addTextWatcher(watcher: TextWatcher) {
        getEditText().addTextChangedListener(watcher)
    }

    fun removeTextWatcher(watcher: TextWatcher) {
        getEditText().removeTextChangedListener(watcher)
    }

    /**
     * Replays the alignment stored by setTextAlignmentAll and does nothing if none has been
     * stored; called after each inputType change.
     */
    protected fun reapplyInputType() {
        textAlignment?.let { setTextAlignmentAll(it) }
    }

    /**
     * Applies the raw gravity to the edit text and floating title, then derives and applies an
     * alignment, which can rewrite the horizontal part of both gravities.
     */
    protected fun applyGravity(gravity: Int) {
        getBinding().editText.setGravity(gravity)
        getBinding().floatingTitleView.setGravity(gravity)
        val alignment = gravityToAlignment(gravity)
        setTextAlignmentAll(alignment)
    }

    private fun getBinding() = bindingLazy.value

    companion object {
        /**
         * Easing curve used by the title animation.
         */
        private val expandInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
        /**
         * Children carrying one of these tags keep their padding in setupChildViewPadding.
         */
        private val dividerTags = listOf("divider")
    }
}
