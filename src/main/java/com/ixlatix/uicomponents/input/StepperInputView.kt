/*
 * Wraps InputTextView's field with a decrease button on the start side, and an increase button
 * plus an optional extra view on the end side. Once an InputFormatter is set, valueWatcher parses
 * each edit against lastInputText. If parsing fails it restores the last accepted text; otherwise
 * it hands the value to applyValue, which writes the formatted text, records it and refreshes both
 * buttons' enabled state. The updating flag is raised around programmatic writes so the watcher
 * skips them. When masking is active, a DecimalInputFilter reads its length and scale limits from
 * whichever formatter is current.
 */
package com.ixlatix.uicomponents.input

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import app.decimal.DecimalFormatter
import app.decimal.DecimalInput
import app.decimal.InputFormatter
import app.decimal.ValueChangedListener
import app.theme.ThemeColors
import com.ixlatix.uicomponents.R
import com.ixlatix.utilslib.RemoteConfig
import views.ViewVisibility

/**
 * 带步进按钮的输入控件 (-/+)，基于 [InputTextView]。
 *
 * 通过 [setValueOperator] 注入步进规则 [InputFormatter]。
 */
open class StepperInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : InputTextView(context, attrs, defStyleAttr) {

    /**
     * Null until setValueOperator is called. While null, values are plain text and the filter uses
     * the fallback limits of getMaxLength and getScaleLimit.
     */
    private var operator: InputFormatter? = null
    private var endIconView: ImageView? = null
    /**
     * True while this class writes text itself. valueWatcher returns early during that time, so
     * its own replacements are not parsed again.
     */
    private var updating = false
    private var extraEndView: View? = null

    // - / + 按钮区域的左右内边距
    private var btnStartEndPadding: Int = resources.getDimension(R.dimen.dp_4).toInt()
    private var isStepperEnabled = true
    private var isExtraEndVisible = true
    /**
     * The last text accepted and shown. It is passed to parse as the previous state and is
     * restored when a parse fails.
     */
    private var lastInputText = ""

    private val valueWatcher = object : DefaultTextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (updating) return

            val value = operator ?: return
            // parse receives both the new text and the previous accepted text. A null result marks
            // the edit as invalid.
            val standardValue = value.parse(s?.toString() ?: "", lastInputText)
            if (standardValue == null) { // 当前输入非法，恢复为上一次的合法文字
                updating = true
                // replaceText changes the Editable, which fires this watcher again. The updating
                // flag makes that nested call return at once.
                replaceText(lastInputText)
                updating = false
                return
            }
            applyValue(standardValue, notifyListener = true)
        }
    }

    init {
        // The buttons are created first because the padding updates and refreshLayout look them up
        // through layoutStart and the end view.
        setupStepperViews(attrs)
        updateStartPadding()
        updateEndPadding()

        // 设置输入类型与输入过滤器
        setupInputFilters()
        // Runs last so visibility and gravity use the stepper_enabled value read from the
        // attributes.
        refreshLayout()
    }

    /**
     * 文本不同时才整体替换，并把光标放到末尾。
     */
    private fun replaceText(text: String) {
        val et = getEditText()
        val editable = et.text
        if (editable == null) {
            setTextWithSelection(text); return
        }
        // Skipping identical text avoids firing text watchers for a no-op write. The cursor is
        // still moved to the end.
        if (editable.toString() != text) {
            editable.replace(0, editable.length, text)
        }
        et.setSelection(et.length())
    }

    /**
     * 根据 [RemoteConfig.isMaskingActive] 决定输入约束：
     * - true：设置 raw 输入类型为带小数的数字，并安装 [DecimalInputFilter] 实时校验；
     * - false：仅设置输入类型为带小数的数字，不装过滤器。
     */
    private fun setupInputFilters() {
        val et = getEditText()
        if (!RemoteConfig.isMaskingActive()) {
            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            return
        }
        // Unlike EditText.setInputType, setRawInputType only sets the keyboard type and installs
        // no digits key listener. As a result, characters such as the config token reach
        // DecimalInputFilter.
        et.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Assigning the array replaces any filters already on the EditText. The lambdas read the
        // operator at filter time, so a later setValueOperator changes the limits.
        et.filters = arrayOf<InputFilter>(
            DecimalInputFilter(
                scale = { getScaleLimit() },
                maxLength = { getMaxLength() }
            )
        )
    }


    /**
     * 设置步进规则。传入后，增/减按钮自动按规则步进并回写，
     * 增/减禁用态由 [InputFormatter.stepUp]/[InputFormatter.stepDown] 的返回值是否为空决定。
     */
    fun setValueOperator(operator: InputFormatter) {
        // The old watcher is removed only when an operator was already set. This keeps
        // valueWatcher registered once across repeated calls.
        this.operator?.also { removeTextWatcher(valueWatcher) }
        this.operator = operator
        addTextWatcher(valueWatcher)
        bindClickListeners()
        // The current text is normalized and reformatted without notifying, so text set earlier
        // adopts the new rules.
        applyValue(operator.normalize(getInputText()), notifyListener = false)
    }

    /** 当前值归一化后的标准表示（"0.01"）。 */
    fun getValue(): String = operator?.let {
        it.normalize(getInputText())
    } ?: getInputText()

    fun setValue(value: String) {
        // Without an operator the text is written as is, and valueWatcher is not registered to
        // check it.
        if (operator == null) {
            setText(value)
        } else {
            applyValue(value, notifyListener = true)
        }
    }

    /**
     * 按规则格式化标准值并写回输入框，随后刷新按钮状态。
     */
    private fun applyValue(standardValue: String, notifyListener: Boolean) {
        val value = operator ?: return

        val old = value.normalize(lastInputText)
        // Raised before the write so valueWatcher ignores the replacement, and lowered at the end.
        // The early return above leaves it untouched.
        updating = true
        // 按规则格式化标准值后显示
        val text = value.format(standardValue)
        if (getInputText() != text) {
            replaceText(text)
        }
        // Read back from the field instead of using text, because Editable.replace runs the input
        // filters. This way lastInputText matches what was actually kept.
        lastInputText = getInputText()
        refreshButtonStates()
        if (notifyListener && old != standardValue) {
            // 值变化时不做回调
        }
        updating = false
    }

    private fun getMaxLength(): Int {
        // The fallback of 30 applies when no operator is set, or when the operator is of another
        // type.
        return when (val value = operator) {
            is DecimalFormatter -> value.maxLength
            is DecimalInput -> value.maxLength
            else -> 30
        }
    }

    private fun getScaleLimit(): Int {
        return when (val value = operator) {
            is DecimalFormatter -> value.decimalPlaces
            is DecimalInput -> value.scale
            else -> Int.MAX_VALUE
        }
    }


    private fun bindClickListeners() {
        // The decrease button applies the stepUp result and the increase button applies stepDown,
        // as refreshButtonStates does when enabling each one. A null step returns from the lambda
        // and leaves the value unchanged.
        setOnDecreaseClickListener { applyValue(operator?.stepUp(operator?.normalize(getInputText()) ?: "") ?: return@setOnDecreaseClickListener, true) }
        setOnIncreaseClickListener { applyValue(operator?.stepDown(operator?.normalize(getInputText()) ?: "") ?: return@setOnIncreaseClickListener, true) }
    }

    private fun refreshButtonStates() {
        val value = operator ?: return
        val standardValue = value.normalize(getInputText())
        // Each button is enabled only when its step from the current normalized value yields a
        // result.
        setDecreaseEnabled(value.stepUp(standardValue) != null)
        setIncreaseEnabled(value.stepDown(standardValue) != null)
    }

    override fun setupEndView(type: Int, styleId: Int, customerLayout: Int, drawableSize: Float?, drawableId: Int?, drawableTint: ColorStateList?) {
        super.setupEndView(type, styleId, customerLayout, drawableSize, drawableId, drawableTint)
        // 设置 end 区域
        val layout = getIncreaseButton() ?: return
        val params = layout.layoutParams
        // With no drawableSize, the button fills the height and wraps its width. Otherwise it
        // becomes a square of that size in pixels.
        params.height = drawableSize?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
        params.width = drawableSize?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        layout.layoutParams = params
        layout.scaleType = ImageView.ScaleType.FIT_CENTER
        drawableId?.let {
            layout.setImageResource(it)
        }
        drawableTint?.let {
            layout.imageTintList = it
        }
    }

    override fun updateEndPadding() {
        // The same horizontal padding goes on the end container and the increase button, while
        // vertical padding is cleared.
        getEndView().setPaddingRelative(btnStartEndPadding, 0, btnStartEndPadding, 0)
        getIncreaseButton()?.setPaddingRelative(btnStartEndPadding, 0, btnStartEndPadding, 0)
    }

    override fun updateStartPadding() {
        layoutStart.setPaddingRelative(btnStartEndPadding, 0, btnStartEndPadding, 0)
        getDecreaseButton()?.setPaddingRelative(btnStartEndPadding, 0, btnStartEndPadding, 0)
    }


    private fun refreshLayout() {
        //计算中心
        if (isStepperEnabled) {
            // With the steppers shown, the text is centered between them. Without them, it starts
            // at the start edge and is centered vertically.
            applyGravity(Gravity.CENTER)
        } else {
            applyGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        }

        // 计算 step前端显示
        ViewVisibility.setVisible(layoutStart, isStepperEnabled)
        getDecreaseButton()?.let { ViewVisibility.setVisible(it, isStepperEnabled) }
        getIncreaseButton()?.let { ViewVisibility.setVisible(it, isStepperEnabled) }

        // 计算 extra 后段显示
        val extraVisible = extraEndView != null && isExtraEndVisible
        getEndView().findViewById<Group>(R.id.group_extra_layout)?.let {
            ViewVisibility.setVisible(
                it, extraVisible
            )
        }
        getEndView().findViewById<View>(R.id.iv_divider)?.let {
            // The divider separates the increase button from the extra area, so it needs both.
            ViewVisibility.setVisible(it, isStepperEnabled && extraVisible)
        }
        getEndView().findViewById<View>(R.id.fl_end_container)?.let {
            ViewVisibility.setVisible(it, extraVisible)
        }

        // 计算后段显示
        ViewVisibility.setVisible(getEndView(), isStepperEnabled || extraVisible)
    }

    private fun setupExtraEndView(extraEndViewLayout: Int?, extraEndViewWidth: Int) {
        // At this point extraEndView is still null, so getCustomEndView returns the superclass's
        // view.
        val endView = getCustomEndView() ?: return
        val group = (endView.findViewById<Group>(R.id.group_extra_layout))
        // 0 is the attribute default meaning no layout. In that case the extra group is hidden and
        // nothing is inflated.
        if (extraEndViewLayout == null || extraEndViewLayout == 0) {
            group?.let { ViewVisibility.hide(it) }
            return
        }

        group?.let { ViewVisibility.show(it) }

        // 增加按钮与 extra 区域之间留出右侧间距
        val append = getIncreaseButton()
        if (append != null) {
            val layoutParams = append.layoutParams as? ViewGroup.MarginLayoutParams
            // Spacing is applied only when the button's layout params support margins.
            layoutParams?.marginEnd = append.resources.getDimension(R.dimen.dp_4).toInt()
            append.layoutParams = layoutParams
        }

        // 设置  extra 区域
        val layoutAppendEnd = endView.findViewById<FrameLayout>(R.id.fl_end_container)!!
        layoutAppendEnd.setPaddingRelative(0, 0, 0, 0)
        if (extraEndViewWidth > 0) {
            val endParams = layoutAppendEnd.layoutParams
            endParams.width = extraEndViewWidth
            layoutAppendEnd.layoutParams = endParams
        }
        // Inflating with attachToRoot false keeps the XML layout params, which are replaced below
        // when a width is given, until addView attaches the view.
        val view = LayoutInflater.from(context).inflate(extraEndViewLayout, layoutAppendEnd, false)
        if (extraEndViewWidth > 0) {
            val viewParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.END
            }
            view.layoutParams = viewParams
        }
        layoutAppendEnd.addView(view)
        // Stored so getCustomEndView returns it and refreshLayout treats the extra area as
        // present.
        this.extraEndView = view
    }

    private fun setupStepperViews(attrs: AttributeSet?) {
        // Missing attributes fall back to a dp_20 size, the line minus and plus drawables, the
        // textTertiary tint, no extra view and steppers enabled. Calling recycle in finally frees
        // the TypedArray even if setup throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StepperInputView)
        try {
            val drawableSize = ta.getDimension(
                R.styleable.StepperInputView_stepper_buttonDrawableSize,
                resources.getDimension(R.dimen.dp_20)
            )
            val decreaseDrawable = ta.getResourceId(
                R.styleable.StepperInputView_stepper_decreaseDrawable,
                R.drawable.all_line_minus
            )
            val increaseDrawable = ta.getResourceId(
                R.styleable.StepperInputView_stepper_increaseDrawable, R.drawable.all_line_plus
            )

            // 未设置着色时使用主题属性 textTertiary 的颜色
            val drawableTint = ta.getColorStateList(R.styleable.StepperInputView_stepper_buttonDrawableTint)
                ?: ColorStateList.valueOf(
                    ThemeColors.resolveColor(
                        context, R.attr.textTertiary
                    )
                )

            val appendIndex = ta.getResourceId(R.styleable.StepperInputView_stepper_extraEndViewLayout, 0)
            val appendWith = ta.getDimensionPixelSize(R.styleable.StepperInputView_stepper_extraEndViewWidth, 0)
            isStepperEnabled = ta.getBoolean(R.styleable.StepperInputView_stepper_enabled, true)
            // - 按钮
            setupStartView(0, 0, drawableSize = drawableSize, drawableId = decreaseDrawable, drawableTint = drawableTint)
            // + 按钮

            setupEndView(2, 0, R.layout.layout_stepper_increase, drawableSize, increaseDrawable, drawableTint)
            // extra 区域
            endIconView = getEndView().getChildAt(0) as? ImageView
            setupExtraEndView(appendIndex, appendWith)
        } finally {
            ta.recycle()
        }
    }

    /**
     * Forwards each TextWatcher event with view.getValue(), the normalized value, in place of the
     * raw sequence. The position and count arguments still refer to the raw text.
     */
    private class ValueListenerAdapter(
        private val listener: NumberInputView.TextChangeListener,
        private val view: StepperInputView
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener.afterTextChanged(view.getValue())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            listener.beforeTextChanged(view.getValue(), start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.onTextChanged(view.getValue(), start, before, count)
        }
    }

    companion object {
    }


    override fun getCustomEndView(): View? {
        // extraEndView 优先级高于 默认的customEndView
        return extraEndView ?: super.getCustomEndView()
    }

    fun getDecreaseButton(): ImageView? {
        // Returns the first child of layoutStart, which setupStartView fills with the decrease
        // drawable.
        return layoutStart.getChildAt(0) as? ImageView
    }

    fun getExtraEndView(): View? {
        return extraEndView
    }

    /**
     * 添加 提供 {EditText} 的addTextChangedListener 同样的效果
     */
    fun addValueListener(listener: NumberInputView.TextChangeListener) {
        // Each call adds a new adapter, and this class has no matching removal.
        addTextWatcher(ValueListenerAdapter(listener, this))
    }

    fun getTextValueTrim(): String = getValue().trim()

    open fun getIncreaseButton(): ImageView? {
        return getEndView().findViewById<ImageView>(R.id.iv_increase)
    }


    open fun setIncreaseEnabled(enabled: Boolean) {
        getIncreaseButton()?.isEnabled = enabled
    }

    fun setDecreaseEnabled(enabled: Boolean) {
        // Enables layoutStart and its direct children, whereas setIncreaseEnabled touches only the
        // increase button.
        setChildrenEnabled(layoutStart, enabled)
    }

    fun setStepperEnabled(enabled: Boolean) {
        // Returns early when the state is unchanged, so the layout is not recomputed.
        if (enabled == isStepperEnabled) return
        isStepperEnabled = enabled
        refreshLayout()
    }

    fun setExtraEndViewVisibility(visible: Boolean) {
        // Always recomputes the layout, since the extra area's visibility also depends on whether
        // an extra view exists.
        isExtraEndVisible = visible
        refreshLayout()
    }


    fun setOnDecreaseClickListener(listener: View.OnClickListener?) {
        setStartViewClickedListener(listener)
    }

    private fun setChildrenEnabled(container: ViewGroup, enabled: Boolean) {
        container.isEnabled = enabled
        container.children.forEach { it.isEnabled = enabled }
    }

    fun setOnValueChangedListener(listener: ValueChangedListener?) {
        // 不保存监听器
    }

    open fun setOnIncreaseClickListener(listener: View.OnClickListener?) {
        getIncreaseButton()?.setOnClickListener(listener)
    }
}
