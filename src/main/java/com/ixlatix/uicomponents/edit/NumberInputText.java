/*
 * Decimal-only number field that rewrites its own text as the user types. A text watcher cuts the
 * integer part to integerPartLength characters while keeping any fraction, then, when a progress
 * step is set, raises a value that is not a multiple of it to the next multiple. The scale setters
 * rebuild the input filters as a length filter plus a ScaleFilter. setProgress lowers the scale so
 * that it is no larger than the step's decimal count.
 */
package com.ixlatix.uicomponents.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.StringUtils;

import java.util.ArrayList;
import java.util.List;

import filters.ScaleFilter;

public class NumberInputText extends FontEditText {
    /**
     * Maximum fraction digits, 10 until a setter changes it; ScaleFilter is only installed once
     * setScale or setScaleAndLength runs.
     */
    private int scale = 10;
    /**
     * Step that typed values are aligned to, as a decimal string; empty turns alignment off.
     */
    private String progress = "";
    private int integerPartLength = 30;
    /**
     * Backing list reused on every rebuild, which is why setScaleAndLength clears it before adding
     * filters.
     */
    private List<InputFilter> filters = new ArrayList<>();

    public NumberInputText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        filters.add(new InputFilter.LengthFilter(30));
        setFilters(filters.toArray(new InputFilter[0]));

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String text = charSequence + "";
                String content = text;
                String fraction = charSequence.toString();
                int index = fraction.indexOf(".");
                String fractionPart = "";
                // Split at the first dot: content keeps the integer part and fractionPart keeps
                // the dot, e.g. "123.45" gives "123" and ".45".
                if (index >= 0) {
                    content = content.substring(0, index);
                    fractionPart = text.substring(index);
                }

                if (content.length() > integerPartLength) { // 超出长度之后try to keep the fraction part
                    text = content.subSequence(0, integerPartLength) + fractionPart;
                }

                // 只需检查前面的数是不是progress的倍数
                if (!StringUtils.isNullOrEmptyString(progress)
                    && StringUtils.countDecimals(progress) <= StringUtils.countDecimals(text)
                    && !DecimalUtils.isDivisible(text, progress)
                ) { // 自动对齐
                    // Alignment only runs once the text has at least as many decimals as the step,
                    // so "1" with step "0.5" is left alone until a fraction digit is typed.
                    // Example: step "0.5" and text "1.3" give 1.3 / 0.5 = 2.6, integer part 2,
                    // plus one is 3, times 0.5 is 1.5.
                    text = DecimalUtils.stripTrailingZeros(
                        DecimalUtils.multiplyStripped(
                            DecimalUtils.addTwo(
                                DecimalUtils.integerPart(
                                    DecimalUtils.divide(text, progress)),
                                DecimalUtils.oneValue),
                            progress));
                }

                // setText fires this watcher again, and the comparison ends that nested pass once
                // the text stops changing.
                if (!text.equals(getText().toString())) {
                    setText(text);
                    // Caret goes after the inserted characters (start + count), clamped to the new
                    // length because trimming or alignment may have shortened the text.
                    int selectionPosition = start + count;
                    selectionPosition = Math.min(selectionPosition, getText().length());
                    selectionPosition = Math.max(selectionPosition, 0);
                    setSelection(selectionPosition);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public String getProgress() {
        return progress;
    }

    public int getScale() {
        return scale;
    }

    /**
     * 设置整数部分的长度，超出长度时会截去后面的
     */
    public void setIntegerPartLength(int integerPartLength) {
        this.integerPartLength = integerPartLength;
    }

    public void setProgress(String progress) {
        this.progress = progress;
        // A null or empty step only turns alignment off; the scale is kept.
        if (StringUtils.isNullOrEmptyString(progress)) return;

        int decimals = StringUtils.countDecimals(progress);
        if (decimals < scale) {
            setScale(decimals);
        }
    }

    public void setScale(int scale) {
        // Resets the length limit to 30 characters, whatever length an earlier setScaleAndLength
        // call used.
        setScaleAndLength(scale, 30);
    }

    public void setScaleAndLength(int scale, int length) {
        // A step with fewer decimals caps the requested scale, e.g. step "0.5" turns setScale(3)
        // into scale 1.
        if (!StringUtils.isNullOrEmptyString(progress)) {
            int progressDecimals = StringUtils.countDecimals(progress);
            if (progressDecimals < scale) {
                scale = progressDecimals;
            }
        }
        this.scale = scale;
        // setFilters replaces the whole set, so both filters are added again each time.
        filters.clear();
        filters.add(new InputFilter.LengthFilter(length));
        filters.add(new ScaleFilter(scale));
        setFilters(filters.toArray(new InputFilter[0]));
    }

}
