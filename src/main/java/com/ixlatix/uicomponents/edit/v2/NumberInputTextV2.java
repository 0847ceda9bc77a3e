/*
 * A decimal-number EditText that runs in one of two modes, picked once at construction from
 * RemoteConfig.isMaskingActive. In simple mode a length filter (plus a ScaleFilter once limits are
 * set) restricts typing, and a listener registered first on listenerWatcher cuts the integer part
 * and snaps to the progress step before caller listeners see each change. In proxy mode
 * filterInput checks every edit against the normalized plain number, and proxyWatcher reformats
 * the display through DataGuard.decode, keeps the cursor over the same digit, applies the same
 * limits and then hands the plain value to listeners. An optional watcher shrinks the font so the
 * text fits the width.
 */
package com.ixlatix.uicomponents.edit.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.edit.FontEditText;
import com.ixlatix.utilslib.DataGuard;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.RemoteConfig;
import com.ixlatix.utilslib.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import filters.ScaleFilter;

/**
 * 新版数字输入框
 */
@Deprecated
public class NumberInputTextV2 extends FontEditText {

    /**
     * Maximum decimal places. Integer.MAX_VALUE means no limit until setScale, setScaleAndLength
     * or setProgress lowers it. A value of 0 or less makes filterInput drop a typed '.' or ','.
     */
    private int maxPointLength = Integer.MAX_VALUE; // 小数位数上限
    /**
     * Step that values snap up to, as a decimal string. Empty or null turns snapping off, and its
     * decimal count also caps the scale.
     */
    private String progress = ""; // 进度值

    /**
     * Digits allowed before the point. Longer integer parts are cut to this many leading digits by
     * the text-change logic, not by a filter.
     */
    private int integerPartLength = 30;

    /**
     * Filter list used in simple mode only; applyLimits clears and rebuilds it.
     */
    private final List<InputFilter> filters = new ArrayList<>();

    /**
     * Caller listeners, notified in insertion order. In simple mode the first entry is the
     * limiting listener added by initSimpleMode.
     */
    private final List<TextChangeListener> listeners = new LinkedList<>();


    /**
     * In simple mode this sizes the initial LengthFilter. In proxy mode filterInput compares the
     * plain number's length against it.
     */
    private int maxLength = 30;

    /**
     * When true, filterInput rejects an edit whose result is not a number; when false such edits
     * pass unchanged.
     */
    private boolean inputLimitDecimal = true; // 是否限制小数点

    /**
     * Precompiled literal dot for removeSeparators.
     */
    private final Pattern decimalPattern = Pattern.compile("\\.");

    /**
     * Installed as the only filter in proxy mode.
     */
    private final InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend);

    // Mode seen at construction; setScaleAndLength follows the filters installed then.
    private final boolean proxyMode = isProxyEnabled();

    /**
     * Smallest size in px the auto-size watcher may reach; -1 when the attribute is absent.
     */
    private float autoSizeMinTextSize;
    private int autoSizeTextType;
    private final Paint paint;
    private final float autoSizeStepGranularity;

    /**
     * Shrinks the font one 1sp step at a time while the text is wider than the content area.
     * Example with 1sp = 3px, size 42px and min 30px: it tries 39, 36, 33, 30 and applies the
     * first size that fits, or 30. This watcher only ever reduces the size.
     */
    private final TextWatcher autoSizeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 如果测量尺寸为0，说明布局未完成，无法计算，直接绘制
            if (getMeasuredWidth() == 0) {
                return;
            }

            float textWidth = paint.measureText(s.toString());
            float availableWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();

            // 从大到小尝试字号，直到文字宽度小于等于可用空间，或者字号达到最小
            boolean isOverflow = textWidth > availableWidth;
            while (isOverflow) {
                // The granularity check ends the loop when no minimum was set (-1), since the size
                // could then never fall to autoSizeMinTextSize.
                if (paint.getTextSize() <= autoSizeMinTextSize || paint.getTextSize() <= autoSizeStepGranularity) {
                    // 已经到最小了，确认设置
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
                    break;
                }
                // paint is the view's own paint from getPaint, so getTextSize reflects the
                // previous step and each pass drops one more step, never below the minimum.
                paint.setTextSize(Math.max(getTextSize() - autoSizeStepGranularity, autoSizeMinTextSize)); // 缩小一个步长
                isOverflow = paint.measureText(s.toString()) > availableWidth;

                if (!isOverflow) {
                    // 字号合适了，确认设置
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
                    break;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Simple mode only: relays each TextWatcher callback unchanged to every listener.
     */
    private final TextWatcher listenerWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            for (TextChangeListener listener : listeners) {
                listener.afterTextChanged(s);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            for (TextChangeListener listener : listeners) {
                listener.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            for (TextChangeListener listener : listeners) {
                listener.onTextChanged(s, start, before, count);
            }
        }
    };

    /**
     * Proxy mode: reformats the typed text and forwards the plain value to listeners.
     */
    private final TextWatcher proxyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            for (TextChangeListener listener : listeners) {
                listener.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String text = charSequence.toString();
            logDebug("onTextChanged proxy:" + text);
            logDebug("onTextChanged proxy:start=" + start + ",before=" + before + ",count=" + count);
            // Empty text, missing config and non-numeric text reach listeners exactly as
            // displayed, without reformatting.
            if (TextUtils.isEmpty(text)) {
                dispatchTextChanged(text, start, before, count);
                return;
            }

            RemoteConfig.ConfigData configData = RemoteConfig.getConfig();
            if (configData == null){
                dispatchTextChanged(text, start, before, count);
                return;
            }

            String unFmtText = DecimalUtils.normalizeSeparators(text, configData);
            logDebug("onTextChanged proxy unFmtText:" + unFmtText);
            if (!isDecimal(unFmtText)) {
                dispatchTextChanged(text, start, before, count);
                return;
            }
            String tail = "";
            // BigDecimal drops a trailing point ("12." becomes "12"), so the configured token is
            // appended again to keep the point just typed.
            if (unFmtText.endsWith(".")) {
                tail = String.valueOf(configData.token); // 后缀补齐小数点
            }

            String realValue = toPlainString(unFmtText);
            logDebug("onTextChanged proxy realValue:" + realValue);

            String formativeText = DataGuard.decode(realValue);
            logDebug("onTextChanged proxy formativeText:" + formativeText);

            formativeText = formativeText + tail;

            // When the display differs from the formatted form, the text is replaced and listeners
            // are not told in this pass. The setText call re-enters this watcher with the
            // formatted text, which then reaches the else branch.
            if (!text.equals(formativeText)) {
                int oldSelection = getSelectionStart();
                logDebug("onTextChanged oldSelection:" + oldSelection);

                // Cursor mapping: count the characters left of the cursor once separators are
                // removed, then place the cursor at the first index in the new text with the same
                // count. Example with configData.id ",": "1234" with cursor 4 gives 4, and in
                // "1,234" index 5 is the first whose prefix holds 4, so the cursor lands at 5.
                int numberCount = 0;
                if (oldSelection >= 0 && oldSelection <= text.length()) {
                    CharSequence subText = text.substring(0, oldSelection);
                    String numberStr = removeSeparators(subText.toString(), configData);
                    numberCount = numberStr.length();
                }

                logDebug("onTextChanged numberCount:" + numberCount);

                setText(formativeText);

                int newSelection = 0;
                for (int i = 0; i <= formativeText.length(); i++) {
                    String subText = formativeText.substring(0, i);
                    String numberStr = removeSeparators(subText, configData);
                    int number = numberStr.length();
                    if (number == numberCount) {
                        newSelection = i;
                        break;
                    }
                }
                // Clamped into 0 to the length of the text actually shown.
                newSelection = Math.max(Math.min(newSelection, getShowText().length()), 0);
                logDebug("onTextChanged newSelection:" + newSelection);
                setSelection(newSelection);
            } else {
                // Already formatted: enforce the integer-part length on the plain value, keeping
                // the fraction after the first '.'.
                int pointIndex = realValue.indexOf(".");
                String firstPart = realValue;
                String lastPart = "";
                if (pointIndex >= 0) {
                    firstPart = realValue.substring(0, pointIndex);
                    lastPart = realValue.substring(pointIndex);
                }

                String newString = realValue;
                if (firstPart.length() > integerPartLength) {
                    newString = firstPart.subSequence(0, integerPartLength) + lastPart;
                    logDebug("onTextChanged integerPartLength overflow:" + integerPartLength);
                }

                // Snapping applies only when the value has at least as many decimals as progress.
                // If value divided by progress is not whole, the value becomes (its integer part +
                // 1) × progress. Example: progress "0.5", value "1.25": 2.5 → 2 → 3 → "1.5". A
                // value "1" with progress "0.5" is left alone.
                if (!StringUtils.isNullOrEmptyString(progress)) {
                    if (StringUtils.countDecimals(progress) <= StringUtils.countDecimals(newString)) {
                        logDebug("onTextChanged progress overflow:" + progress);
                        if (!DecimalUtils.isDivisible(newString, progress)) {
                            newString = DecimalUtils.integerPart(DecimalUtils.divide(newString, progress));
                            newString = DecimalUtils.addTwo(newString, DecimalUtils.oneValue);
                            newString = DecimalUtils.stripTrailingZeros(
                                    DecimalUtils.multiplyStripped(newString, progress));
                        }
                    }
                }

                // Limits changed the value, so its formatted form is shown; the setText call
                // re-enters this watcher, which handles listeners for the new text.
                if (!realValue.equals(newString)) {
                    logDebug("onTextChanged newString:" + newString);
                    setText(DataGuard.decode(newString));
                    // start + count is the end of the inserted text, clamped to the new length.
                    int newSelection = Math.max(Math.min(start + count, getShowText().length()), 0);
                    setSelection(newSelection);
                } else {
                    logDebug("dispatchTextChanged proxy realValue:" + realValue);
                    // Listeners receive the plain value, not the formatted display.
                    dispatchTextChanged(realValue, start, before, count);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        // Each listener gets onTextChanged and afterTextChanged back to back with the same
        // string. That string is the plain value when the text is numeric, otherwise the displayed
        // text.
        private void dispatchTextChanged(String text, int start, int before, int count){
            for (TextChangeListener listener : listeners) {
                listener.onTextChanged(text, start, before, count);
                listener.afterTextChanged(text);
            }
        }
    };

    /**
     * Proxy or simple mode is chosen once here. getTextValue re-reads isProxyEnabled on each call.
     */
    public NumberInputTextV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // proxyMode is already set here, since field initializers run after super returns and
        // before this body.
        if (proxyMode) {
            initProxyMode(context, attrs);
        } else {
            initSimpleMode(context, attrs);
        }

        // 读取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberInputTextV2, android.R.attr.editTextStyle, 0);
        // Defaults are -1 and AUTO_SIZE_TEXT_TYPE_NONE, so without these attributes no auto-size
        // watcher is added.
        this.autoSizeMinTextSize = a.getDimension(R.styleable.NumberInputTextV2_android_autoSizeMinTextSize, -1.0F);
        this.autoSizeTextType = a.getInt(R.styleable.NumberInputTextV2_android_autoSizeTextType, TextView.AUTO_SIZE_TEXT_TYPE_NONE);
        a.recycle();

        this.paint = getPaint();
        // 计算步长像素值：1sp
        this.autoSizeStepGranularity = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 1f, context.getResources().getDisplayMetrics());

        setAutoSizeConfig(autoSizeMinTextSize, autoSizeTextType);
    }

    private void initSimpleMode(Context context, AttributeSet attrs) {
        setInputType(
                InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL);

        filters.add(new InputFilter.LengthFilter(maxLength)); // 默认30位
        // Only a length filter at first, so decimals stay unlimited until setScale or
        // setScaleAndLength installs a ScaleFilter.
        setFilters(filters.toArray(new InputFilter[]{}));

        addTextChangedListener(listenerWatcher);
        // Added before any caller listener, so it runs first on each change; its own setText
        // re-enters listenerWatcher with the corrected text.
        addListener(new TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newString = s.toString();
                String firstPart = s.toString();
                String lastPart = "";
                // Splits at the first '.'. With integerPartLength 30, a 32-digit integer part
                // keeps its first 30 digits and the fraction is kept as is.
                int pointIndex = firstPart.indexOf(".");
                if (pointIndex >= 0) {
                    firstPart = firstPart.substring(0, pointIndex);
                    lastPart = newString.substring(pointIndex);
                }
                if (firstPart.length() > integerPartLength) {
                    newString = firstPart.subSequence(0, integerPartLength) + lastPart;
                }
                if (!StringUtils.isNullOrEmptyString(progress)) {
                    if (StringUtils.countDecimals(progress) <= StringUtils.countDecimals(newString)) {
                        if (!DecimalUtils.isDivisible(newString, progress)) {
                            newString = DecimalUtils.integerPart(DecimalUtils.divide(newString, progress));
                            newString = DecimalUtils.addTwo(newString, DecimalUtils.oneValue);
                            newString = DecimalUtils.stripTrailingZeros(DecimalUtils.multiplyStripped(newString, progress));
                        }
                    }
                }
                Editable editable = getText();
                // Writes back only when the value changed, which also ends the re-entry caused by
                // setText.
                if (!newString.equals(editable != null ? editable.toString() : null)) {
                    setText(newString);
                    // Cursor goes to the end of the inserted text, clamped to the new length.
                    int newSelection = Math.max(Math.min(start + count, getText().length()), 0);
                    setSelection(newSelection);
                }
            }

            @Override
            public void afterTextChanged(CharSequence charSequence) {

            }
        });
    }

    private void initProxyMode(Context context, AttributeSet attrs) {
        // setRawInputType sets the keyboard type without installing the digits key listener that
        // setInputType would, so characters such as ',' still reach filterInput.
        setRawInputType(
                InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(proxyWatcher);
        // Replaces all filters, so length and scale are enforced only by filterInput, from
        // maxLength and maxPointLength.
        setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Any string BigDecimal accepts counts, including exponent forms such as "1e5", which
     * toPlainString expands to "100000".
     */
    private boolean isDecimal(String str) {
        try {
            new BigDecimal(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isProxyEnabled() {
        return RemoteConfig.isMaskingActive();
    }

    /**
     * Returns what to insert for an edit that replaces dest between dstart and dend with source:
     * source itself, a shortened prefix of it, or "" to reject. Checks run in order: sign and
     * percent characters, a point when decimals are disabled, then length and decimal places
     * measured on the plain number.
     */
    private CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        logDebug("filter source:" + source);
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        // 不可输入此类字符串
        if (source.toString().contains("+") || source.toString().contains("-")) {
            return "";
        }
        // 如果原输入类型没有小数点，后续也不允许出现小数点
        if (maxPointLength <= 0 && (".".equals(source.toString()) || ",".equals(source.toString()))) {
            return "";
        }
        // 屏蔽%
        if ("%".equals(source.toString())) {
            return "";
        }

        RemoteConfig.ConfigData configData = RemoteConfig.getConfig();
        if (configData != null) {
            if (".".equals(source.toString())) {
                // A typed '.' becomes configData.token so the target matches the configured
                // format.
                source = configData.token;
            }
        }

        // 将输入字符串加入原输入框中，验证其有效性
        String target = dest.subSequence(0, dstart).toString() + source.toString()
                + dest.subSequence(dend, dest.length()).toString();
        logDebug("filter target:" + target);

        logDebug("filter mInputLimit:" + inputLimitDecimal);

        // Without config, or when the text contains '%', only the raw length is checked. The kept
        // prefix is source length minus overflow: maxLength 30, target 32 characters, source "123"
        // keeps "1". If the overflow exceeds the source length, nothing is inserted.
        if (configData == null || target.contains("%")) {
            // 未配置，或者脱敏内容，仅按最大长度截取
            if (target.length() - maxLength > 0) {
                int selection = source.length() - (target.length() - maxLength);
                if (selection >= 0 && selection <= source.length()){
                    return source.subSequence(0, selection);
                }
                return "";
            }
            return source;
        }

        String decoded = DecimalUtils.normalizeSeparators(target, configData);

        if (!isDecimal(decoded)) {
            logDebug("filter illegal:" + decoded);
            return inputLimitDecimal ? "" : source;
        }

        // Limits are measured on the plain form, so separators do not count toward maxLength.
        String standard = toPlainString(decoded); // 转换为普通数字串
        logDebug("filter standard:" + standard);

        // 判断标准数字串是否超出最大长度
        if (standard.length() - maxLength > 0) {
            logDebug("filter reach maxLength:" + maxLength);
            // Same prefix trimming, with the overflow measured on the plain string.
            int selection = source.length() - (standard.length() - maxLength);
            if (selection >= 0 && selection <= source.length()){
                return source.subSequence(0, selection);
            }
            return "";
        }
        // 判断标准数字串小数位数是否超出最大长度
        int decimalDigits = DecimalUtils.decimalPlaces(standard);
        // Example: maxPointLength 2 and "345" pasted after "1." gives 3 decimals, an overflow of
        // 1, so "34" is kept.
        if (decimalDigits - maxPointLength > 0) {
            int selection = source.length() - (decimalDigits - maxPointLength);
            CharSequence charSequence = "";
            if (selection >= 0 && selection <= source.length()){
                charSequence = source.subSequence(0, selection);
            }
            logDebug("filter reach max pointLength:" + maxPointLength);
            return charSequence;
        }

        // 返回原字符串
        logDebug("filter return:" + source);
        return source;
    }

    private void logDebug(String str) {
        Log.d("NumberInputTextV2", str);
    }

    /**
     * Removes every occurrence of configData.id. replaceAll treats id as a regex, so "." gets the
     * literal pattern, because a bare dot would match every character. Null config or text comes
     * back unchanged.
     */
    private String removeSeparators(String text, RemoteConfig.ConfigData configData) {
        if (configData == null || text == null){
            return text;
        }
        if (".".equals(configData.id)) {
            text = decimalPattern.matcher(text).replaceAll("");
        } else {
            text = text.replaceAll(configData.id, "");
        }
        return text;
    }

    /**
     * Simple mode: the scale is lowered to the progress decimal count if that is smaller, stored
     * in maxPointLength, and the filters are rebuilt as LengthFilter plus ScaleFilter. Example:
     * scale 4 with progress "0.05" becomes 2.
     */
    private void applyLimits(int scale, int maxLength) {
        if (!StringUtils.isNullOrEmptyString(progress)) {
            int progressScale = StringUtils.countDecimals(progress);
            if (progressScale < scale) {
                scale = progressScale;
            }
        }
        maxPointLength = scale;

        filters.clear();
        filters.add(new InputFilter.LengthFilter(maxLength));
        filters.add(new ScaleFilter(scale));
        setFilters(filters.toArray(new InputFilter[]{}));
    }

    /**
     * Throws NumberFormatException for non-numeric text; every caller here checks isDecimal first.
     */
    private String toPlainString(String text) {
        return new BigDecimal(text).toPlainString();
    }

    public String getProgress() {
        return progress;
    }

    /**
     * Integer.MAX_VALUE until a scale is set.
     */
    public int getScale() {
        return maxPointLength;
    }

    public String getShowText() {
        Editable editable = getText();
        if (editable == null){
            return "";
        }
        return editable.toString();
    }

    /**
     * Displayed text in simple mode. In proxy mode, the separator-normalized plain number when it
     * parses, otherwise the displayed text. A null Editable gives "".
     */
    public String getTextValue() {
        Editable editable = getText();
        if (editable == null){
            return "";
        }
        String numberStr = editable.toString();
        if (isProxyEnabled()){
            RemoteConfig.ConfigData configData = RemoteConfig.getConfig();
            if (!TextUtils.isEmpty(numberStr) && configData != null) {
                String unFmtStr = DecimalUtils.normalizeSeparators(numberStr, configData);
                if (isDecimal(unFmtStr)) {
                    numberStr = toPlainString(unFmtStr);
                }
            }
        }
        return numberStr;
    }

    public String getTextValueTrim() {
        String textValue = getTextValue();
        return textValue != null ? textValue.trim() : textValue;
    }

    public void addListener(TextChangeListener listener) {
        listeners.add(listener);
    }

    public void setInputLimitDecimal(boolean inputLimitDecimal) {
        this.inputLimitDecimal = inputLimitDecimal;
    }

    public void setIntegerPartLength(int integerPartLength) {
        this.integerPartLength = integerPartLength;
    }

    /**
     * Stores the step and, if it has fewer decimals than the current scale, lowers the scale
     * through setScale, which also resets the length to 30. A step with more decimals never raises
     * the scale.
     */
    public void setProgress(String progress) {
        this.progress = progress;
        if (StringUtils.isNullOrEmptyString(progress)){
            return;
        }
        int progressScale = StringUtils.countDecimals(progress);
        if (progressScale < maxPointLength) {
            setScale(progressScale);
        }
    }

    /**
     * Length is fixed at 30 here, replacing any length given earlier to setScaleAndLength.
     */
    public void setScale(int scale) {
        int maxLength = 30;
        setScaleAndLength(scale, maxLength);
    }

    @Override
    public void setSelection(int index) {
        super.setSelection(index);
    }

    /**
     * Takes a plain number string and shows the form DataGuard.decode returns for it.
     */
    public void setStandardTextValue(String text) {
        setText(DataGuard.decode(text));
    }

    public void setAutoSizeConfig(float minTextSize, int autoSizeTextType) {
        this.autoSizeMinTextSize = minTextSize;
        this.autoSizeTextType = autoSizeTextType;

        // Removing before adding keeps the watcher registered at most once across repeated calls.
        removeTextChangedListener(autoSizeWatcher);
        if (autoSizeTextType == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
            addTextChangedListener(autoSizeWatcher);
        }
    }

    public void setScaleAndLength(int scale, int length) {
        // Proxy mode only updates the fields filterInput reads. No filter changes, and existing
        // text is not rechecked.
        if (proxyMode){
            maxLength = length;
            if (!StringUtils.isNullOrEmptyString(progress)) {
                int progressScale = StringUtils.countDecimals(progress);
                if (progressScale < scale) {
                    scale = progressScale;
                }
            }
            maxPointLength = scale;
            return;
        }
        applyLimits(scale, length);
    }

    /**
     * afterTextChanged takes a CharSequence so proxy mode can pass the plain value string instead
     * of the Editable.
     */
    public interface TextChangeListener {
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void afterTextChanged(CharSequence charSequence) {
        }

        void onTextChanged(CharSequence charSequence, int start, int before, int count);
    }
}
