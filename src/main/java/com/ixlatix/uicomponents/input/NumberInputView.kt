/*
 * A decimal number field built on InputTextView that rewrites what the user types. It caps the
 * integer digits, moves values that are not a multiple of the progress step up to a higher
 * multiple, limits decimal places and, in the flag-selected mode, reformats with the remote
 * config's separators. At construction one of two TextWatcher and InputFilter pairs is installed.
 * Both write through replaceText, which raises internalChange so the view's own rewrite does not
 * re-enter the watchers. Listeners added with addWatcher get callbacks after any rewrite, and an
 * optional CheckErrCallback turns the text into an error message shown by showError.
 */
package com.ixlatix.uicomponents.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.edit.FontEditText
import com.ixlatix.uicomponents.text.FontTextView
import com.ixlatix.utilslib.DataGuard
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.RemoteConfig
import com.ixlatix.utilslib.StringUtils
import java.util.LinkedList
import java.util.regex.Pattern
import filters.ScaleFilter

open class NumberInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    InputTextView(context, attrs, defStyleAttr) {

    // 错误回调
    private var checkErrCallback: CheckErrCallback? = null

    /**
     * Set only inside replaceText; while it is true, each watcher callback that does work returns
     * at once, so text written by the view itself is neither re-processed nor re-broadcast.
     */
    private var internalChange: Boolean = false  // 是否为内部变化
    /**
     * Taken from the parent during construction; it must stay declared above init, since Kotlin
     * runs property initializers and init blocks in source order.
     */
    private val editText: FontEditText = this.getEditText()
    /**
     * Literal-dot matcher used by stripSeparators when the separator is a dot, because a plain
     * regex dot would match every character.
     */
    private val dotPattern: Pattern = Pattern.compile("\\.");

    // 进度
    private var progress: String? = ""
    // 最大整数部分
    private var integerPartLength: Int = 30
    // 最大长度, 包括小数部分
    private var maxLength: Int = 30

    // 监听器
    private val watchers: LinkedList<TextChangeListener> = LinkedList<TextChangeListener>()

    // 输入限制为小数
    private var inputLimitDecimal: Boolean = true

    // Flag value seen at construction; applyScale follows the watcher and filter pair built then.
    private val modernInput: Boolean = useModernInput()

    init {
        // The remote flag picks the watcher and filter pair once, at construction; getTextValue
        // reads it again on every call.
        if (modernInput) {
            setupModernInput()
        } else {
            setupLegacyInput()
        }

        // Digits and separators have no strong direction, so this keeps the number laid out left
        // to right even in right-to-left locales.
        setTextDirection(TEXT_DIRECTION_FIRST_STRONG_LTR)

        reapplyInputType()
    }

    // 精细化缩放
    private fun limitToProgress(progress: String?, newString: String): String {
        // A null or empty progress turns stepping off. Otherwise, when the input has at least as
        // many decimals as the step and is not divisible by it, the result is (integer part of
        // input / step + 1) × step with trailing zeros stripped; e.g. step 0.5 and input 1.2 give
        // 2.4, then 2 + 1 = 3, then 3 × 0.5 = 1.5. Inputs with fewer decimals than the step pass
        // through unchanged.
        if (!StringUtils.isNullOrEmptyString(progress)) {
            val progressDecimalCount = StringUtils.countDecimals(progress)
            val newDecimalCount = StringUtils.countDecimals(newString)
            if (progressDecimalCount <= newDecimalCount && !DecimalUtils.isDivisible(newString, progress)) {
                // newString 不是progress的倍数
                // 先拿到用户输入的需要保留的整数部分
                val integerCount = DecimalUtils.integerPart(DecimalUtils.divide(newString, progress))
                val plus = DecimalUtils.addTwo(integerCount, DecimalUtils.oneValue)
                val finalValue = DecimalUtils.multiplyStripped(plus, progress)
                return DecimalUtils.stripTrailingZeros(finalValue)
            }
        }
        return newString
    }

    // 初始化输入框
    private fun setupLegacyInput() {
        editText.apply {
            // The length filter captures maxLength as it is now; applyScale later replaces the
            // whole filter array.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            val filters: MutableList<InputFilter> = ArrayList<InputFilter>()
            filters.add(InputFilter.LengthFilter(this@NumberInputView.maxLength))
            this.filters = filters.toTypedArray()

            addTextChangedListener(getTextWatcherV1())
        }
    }

    private fun setupModernInput() {
        editText.apply {
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            addTextChangedListener(getTextWatcherV2())
            // This assignment replaces any filters already on the field with the single modern
            // filter.
            filters = arrayOf(getFilterV2())
        }
    }

    private fun useModernInput(): Boolean = RemoteConfig.isMaskingActive()

    // 去除分隔符
    private fun stripSeparators(input: String?, config: RemoteConfig.ConfigData?): String? {
        var result = input
        // Returns the input unchanged when either argument is null; otherwise it removes every
        // match of the config id, using dotPattern for a dot and the id as a regex for anything
        // else.
        if (config != null && result != null) {
            result = if (config.id == ".")
                dotPattern.matcher(result).replaceAll("")
            else {
                input!!.replace(config.id.toRegex(), "")
            }
        }
        return result
    }

    // 替换文本
    private fun replaceText(text: String): Boolean {
        // Returns false without touching the field when the text already matches, which is what
        // stops the recursive onTextChanged calls in the modern watcher. The flag is cleared in
        // finally even if replace throws. A null editable falls back to setText without the flag.
        val editable: Editable? = editText.getText()
        if (editable != null) {
            if (editable.toString() == text) {
                return false
            }
            internalChange = true
            try {
                editable.replace(0, editable.length, text)
            } finally {
                internalChange = false
            }
            return true
        }
        setText(text)
        return true
    }

    // 实际精度
    private var scale: Int = Int.MAX_VALUE

    // 直接缩放
    private fun setScaleLegacy(scale: Int, maxLength: Int) {
        // The requested scale is capped at the decimal count of progress, e.g. scale 4 with
        // progress 0.01 becomes 2. The filters are then rebuilt as a length filter plus
        // ScaleFilter, dropping any earlier ones.
        this.scale = scale
        if (!StringUtils.isNullOrEmptyString(progress)) {
            val maxScaleDecimal = StringUtils.countDecimals(progress)
            if (maxScaleDecimal < this.scale) {
                this.scale = maxScaleDecimal
            }
        }
        editText.apply {
            val filters: MutableList<InputFilter> = ArrayList<InputFilter>()
            filters.add(InputFilter.LengthFilter(maxLength))
            filters.add(ScaleFilter(this@NumberInputView.scale))
            this.filters = filters.toTypedArray()
        }
    }

    private fun getFilterV2(): InputFilter {
        // The filter gets lambdas over the current fields rather than their values, so nothing
        // rebuilds it when applyScale or setInputLimitDecimal change them. Scale stays
        // Int.MAX_VALUE until something lowers it.
        val decimalInputFilter = DecimalInputFilter(
            { -> scale },
            { -> maxLength },
            { -> inputLimitDecimal },
        )
        return decimalInputFilter
    }

    private fun getTextWatcherV1(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (internalChange) return
                for (watcher in watchers) {
                    watcher.beforeTextChanged(s, start, count, after)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (internalChange) return
                val oldString = s.toString()
                var fullNumber = s.toString()
                val dotIndex = fullNumber.indexOf(".")
                var smallNumber = ""
                if (dotIndex >= 0) {
                    fullNumber = fullNumber.substring(0, dotIndex)
                    smallNumber = oldString.substring(dotIndex)
                }
                // Keeps the first integerPartLength digits before the dot and the whole fraction,
                // e.g. a limit of 3 turns 12345.67 into 123.67. Progress stepping is applied to
                // that result.
                val newS = if (fullNumber.length > integerPartLength) {
                    fullNumber.subSequence(0, integerPartLength).toString() + smallNumber
                } else {
                    oldString
                }
                val limitToProgress: String = limitToProgress(progress, newS)

                val editableText: Editable? = editText.getEditableText()
                // Compared against the live field text; after a rewrite the cursor goes to start -
                // before + count clamped to [0, length], e.g. start 3, before 0, count 1 gives 4.
                if (limitToProgress != editableText?.toString()) {
                    replaceText(limitToProgress)
                    // 拿到目标位置, setSelection
                    val max = Math.max(Math.min((start - before + count).toDouble(), getInputText().length.toDouble()), 0.0).toInt()
                    editText.setSelection(max)
                }

                for (watcher in watchers) {
                    watcher.onTextChanged(s, start, before, count)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (internalChange) return
                // 验证输入是正确性
                if (checkErrCallback != null) {
                    // A null message leaves the error display alone; an empty one calls showError
                    // with false, and any other calls it with true.
                    val errString: String? = checkErrCallback!!.validate(s?.toString())
                    if (errString != null) {
                        showError(!TextUtils.isEmpty(errString), errString)
                    }
                }
                for (watcher in watchers) {
                    watcher.afterTextChanged(s)
                }
            }
        }
    }

    // 新的输入框
    private fun getTextWatcherV2(): TextWatcher {
        return object : TextWatcher {
            /**
             * Validates with the same rule as the legacy watcher, then sends each listener
             * onTextChanged and afterTextChanged with the same value, which is a String rather
             * than the field's Editable.
             */
            private fun notifyChanged(v: String?, start: Int, before: Int, count: Int) {
                if (checkErrCallback != null) {
                    val errString: String? = checkErrCallback!!.validate(v)
                    if (errString != null) {
                        showError(!TextUtils.isEmpty(errString), errString)
                    }
                }
                for (watcher in watchers) {
                    watcher.onTextChanged(v, start, before, count)
                    watcher.afterTextChanged(v)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (internalChange) return
                for (watcher in watchers) {
                    watcher.beforeTextChanged(s, start, count, after)
                }
            }

            /**
             * Empty on purpose: notifyChanged sends afterTextChanged right after onTextChanged.
             */
            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(sInput: CharSequence, start: Int, before: Int, count: Int) {
                if (internalChange) return

                var fullNumber = sInput.toString()
                // Empty text, a missing config and a value that is not a valid decimal after
                // separator normalization are all reported as typed, with no reformatting.
                if (TextUtils.isEmpty(fullNumber)) {
                    // 可能需要处理或回调
                    notifyChanged(fullNumber, start, before, count)
                    return
                }
                val configData: RemoteConfig.ConfigData? = RemoteConfig.getConfig()
                if (configData == null) {
                    // 使用源字符
                    notifyChanged(fullNumber, start, before, count)
                    return
                }
                val abstractNumber: String = DecimalUtils.normalizeSeparators(fullNumber, configData)
                // 无效数字，直接回调源字符
                if (!DecimalUtils.isValidDecimal(abstractNumber)) {
                    // 可能需要处理或回调
                    notifyChanged(fullNumber, start, before, count)
                    return
                }

                // A trailing decimal point, which toPlain drops, is written back as the config
                // token at the end of the formatted text.
                var smallNumber = ""
                if (abstractNumber.endsWith(".")) {
                    smallNumber = configData.token
                }
                // pureNumber is the separator-free plain form; its DataGuard.decode result, plus
                // any trailing token, is the text the field should show.
                val pureNumber: String = DecimalUtils.toPlain(abstractNumber)
                val standardNumber: String = DataGuard.decode(pureNumber)
                val doubleText: String = standardNumber + smallNumber
                // When formatting changes the text, the later checks run on the formatted text
                // through the recursive call below, and this pass returns. Listeners are therefore
                // notified from the inner pass, not this one.
                if (fullNumber != doubleText) {
                    // 替换
                    // 拿到当前的光标位置，start, 当前字符串长度
                    // 拿到start直到[0,start) 符合的长度
                    val selectionStart = editText.selectionStart
                    var targetIdx = 0
                    var stripSeparators: String? = null
                    var target = 0
                    if (selectionStart >= 0 && selectionStart <= fullNumber.length) {
                        // 源字符串截取0, start; 尝试剥离之后再
                        stripSeparators =
                            stripSeparators(fullNumber.substring(0, selectionStart), configData)
                        target = stripSeparators?.length ?: 0
                    }

                    // 替换字符
                    if (replaceText(doubleText)) {
                        val editable: Editable? = editText.getText()
                        if (editable != null) {
                            // 调用一次
                            onTextChanged(editable, start, before, editable.length)
                        }
                    }

                    val doubleTextLength = doubleText.length
                    if (doubleTextLength >= 0) {
                        // The range is inclusive so that the cursor can land after the last
                        // character.
                        for (i in 0..doubleTextLength) {
                            val compareText = stripSeparators(doubleText.substring(0, i), configData)
                            if (compareText != null && compareText.length == target) {
                                targetIdx = i
                                break
                            }
                        }
                    }
                    // 拿到目标位置, setSelection
                    val max = Math.max(Math.min((targetIdx).toDouble(), getInputText().length.toDouble()), 0.0).toInt()
                    editText.setSelection(max)
                    return
                }

                // 精细化缩放: 由 value
                var integerValue = ""
                var smallValue = ""
                val dot = pureNumber.indexOf(".")
                if (dot >= 0) {
                    integerValue = pureNumber.substring(0, dot)
                    smallValue = pureNumber.substring(dot)
                } else {
                    integerValue = pureNumber
                }
                // Applies the same integer-digit cap as the legacy watcher, but to the
                // separator-free value.
                fullNumber = if (integerValue.length > integerPartLength) {
                    integerValue.subSequence(0, integerPartLength).toString() + smallValue
                } else {
                    pureNumber
                }

                // When stepping changes the value, the decoded result is written and re-checked
                // recursively. The cursor then goes to start + count, clamped to the new length.
                val pureProgress: String = limitToProgress(progress, fullNumber)
                // 出现差异了!
                if (pureNumber != pureProgress) {
                    val standardResult: String = DataGuard.decode(pureProgress)
                    if (replaceText(standardResult)) {
                        val editable: Editable? = editText.getText()
                        if (editable != null) {
                            onTextChanged(editable, start, before, editable.length)
                        }
                    }
                    // 拿到目标光标位置, setSelection
                    val delIndex = start + count
                    val max = Math.max(Math.min(delIndex.toDouble(), getInputText().length.toDouble()), 0.0).toInt()
                    editText.setSelection(max)
                    return
                }

                // Listeners get pureNumber, the value without grouping separators, not the text
                // shown in the field.
                notifyChanged(pureNumber, start, before, count)
            }
        }
    }

    fun addWatcher(watcher: TextChangeListener) {
        watchers.add(watcher)
    }

    // 设置精度与最大长度
    fun applyScale(scale: Int, maxLength: Int = 30) {
        // In modern mode only the fields change, with scale capped at the decimal count of
        // progress, e.g. scale 8 and progress 0.001 give 3; the existing filter reads them. Legacy
        // mode rebuilds the filters instead.
        if (modernInput) {
            this.maxLength = maxLength
            if (!StringUtils.isNullOrEmptyString(progress)) {
                val maxScaleDecimal = StringUtils.countDecimals(progress)
                if (maxScaleDecimal < scale) {
                    this.scale = maxScaleDecimal
                } else {
                    this.scale = scale
                }
            } else {
                this.scale = scale
            }
        } else {
            // v1 静态精度与小数位数
            setScaleLegacy(scale, maxLength)
        }
    }

    fun removeWatcher(watcher: TextChangeListener) {
        watchers.remove(watcher)
    }

    // 获取操作View
    fun getActionView(): FontTextView? {
        // Null when no custom end view is set or when it has no tv_action child.
        val customEndView: View? = getCustomEndView()
        if (customEndView != null) {
            return customEndView.findViewById(R.id.tv_action)
        }
        return null
    }

    // 获取文本，去除分隔符
    fun getTextValue(): String {
        // Legacy mode returns the text as typed. Modern mode normalizes separators with the
        // current config and returns the plain form. It returns the raw text when that text is
        // empty, the config is missing or the value is not a valid decimal, and a null editable
        // gives an empty string.
        val text: Editable? = editText.getText()
        if (text != null) {
            var value: String = text.toString()
            if (!useModernInput()) {
                return value
            }
            val configData: RemoteConfig.ConfigData? = RemoteConfig.getConfig()
            if (!TextUtils.isEmpty(value) && configData != null) {
                val abstractNumber: String = DecimalUtils.normalizeSeparators(
                    value,
                    configData
                )
                if (!DecimalUtils.isValidDecimal(abstractNumber)) {
                    return value
                }
                value = DecimalUtils.toPlain(abstractNumber)
            }
            return value
        }
        return ""
    }

    // 获取文本 trim()
    fun getTextValueTrim(): String = getTextValue().trim()

    // 获取单位文本
    fun getUnitView(): FontTextView? {
        // Prefers the tv_unit view inside the custom end view and falls back to endTextView when
        // there is none.
        val sings: FontTextView? = this.getCustomEndView()?.findViewById(R.id.tv_unit)
        return sings ?: endTextView
    }

    /**
     * Only afterTextChanged must be implemented; the other two do nothing by default. In modern
     * mode, onTextChanged and afterTextChanged receive a String.
     */
    interface TextChangeListener {
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        fun afterTextChanged(s: CharSequence?)
    }

    /**
     * Lets a caller override only the callbacks it needs.
     */
    abstract class TextChangeAdapter : TextChangeListener {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: CharSequence?) {}
    }

    // 获取scale精度
    fun getScale(): Int {
        // Int.MAX_VALUE until applyScale, setScale or setProgress sets a value.
        return scale
    }

    // 设置操作位文本
    fun setActionText(action: String?) {
        getActionView()?.text = action
    }

    // 设置操作位点击事件
    fun setActionListener(listener: View.OnClickListener) {
        getActionView()?.setOnClickListener(listener)
    }

    // 设置单位文本
    fun setUnitText(unit: String?) {
        val unitView: TextView? = getUnitView() ?: endTextView
        unitView?.text = unit
    }

    // 设置错误回调
    fun setCheckErrCallback(checkErrCallback: CheckErrCallback) {
        this.checkErrCallback = checkErrCallback
    }

    // 检查输入是正确性
    interface CheckErrCallback {
        fun validate(checkString: String?): String
    }

    // 设置内容居中
    fun setContentCentered(centered: Boolean) {
        if (centered) {
            applyGravity(Gravity.CENTER)
        } else {
            applyGravity(Gravity.CENTER_VERTICAL or Gravity.START)
        }
    }

    // 限制整数位长度
    fun setIntegerPartLength(integerPartLength: Int) {
        // Read by both watchers on the next edit; the current text is not truncated until then.
        this.integerPartLength = integerPartLength
    }

    // 输入限制为小数
    fun setInputLimitDecimal(inputLimitDecimal: Boolean) {
        // Only the modern filter reads this flag; legacy mode never uses it.
        this.inputLimitDecimal = inputLimitDecimal
    }

    // 设置进度
    fun setProgress(progress: String?) {
        // The step is stored for the next edit. If it has fewer decimals than the current scale,
        // scale is lowered through applyScale, which also resets maxLength to its default of 30.
        this.progress = progress
        if (!StringUtils.isNullOrEmptyString(progress)) {
            val maxScaleDecimal = StringUtils.countDecimals(progress)
            if (maxScaleDecimal < this.scale) {
                applyScale(maxScaleDecimal)
            }
        }
    }

    // 设置实际scale,小数精度
    fun setScale(scale: Int) {
        // Passes no maxLength, so the default of 30 replaces any maxLength set before.
        applyScale(scale)
    }

    // 设置标准化文本值
    fun setStandardTextValue(textValue: String?) {
        // Passed through DataGuard.decode first, the same step the modern watcher uses to build
        // the text it shows.
        setText(DataGuard.decode(textValue))
    }
}
