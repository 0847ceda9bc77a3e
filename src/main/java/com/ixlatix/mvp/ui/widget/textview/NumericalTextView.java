/*
 * Holds a numeric string plus display settings (scale, rounding, percent mode, sign, prefix,
 * suffix, format string) and re-renders through refreshText whenever a setter changes something
 * that affects output. refreshText builds a NumberFormatter from the current settings, formats the
 * value, drops a minus sign on values shown as zero, optionally passes the text through DataGuard,
 * then adds the sign and either the format string or prefix and suffix. Blank or non-numeric
 * values display "--". getDisplayValue parses the formatted text back into a number and is used
 * for the sign decisions.
 */
package com.ixlatix.mvp.ui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.ixlatix.app.utils.AppConfigs;

import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.utilslib.DataGuard;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.NumberFormatter;

import java.math.RoundingMode;
import java.text.ParseException;

public class NumericalTextView extends FontTextView {
    private NumberFormatter formatter;
    /**
     * An empty string means no value; every setter stores "" for anything DecimalUtils does not
     * accept as numeric.
     */
    private String rawValue = "";
    private String formattedValue;
    private String prefix = "";
    private String suffix = "";
    private String format = "";
    private boolean showAsPercent = false;
    private boolean positiveSign = false;
    /**
     * -1 means use the value's own number of decimal places, as computed by getFormatter.
     */
    private int scale = -1;
    private RoundingMode roundingMode = RoundingMode.DOWN;
    private boolean percentMode = false;
    /**
     * -1 comes from the default or setIndentDecimal0(true), 0 from setIndentDecimal0(false), and 1
     * only from the styled attribute.
     */
    private int decimalZeroMode = -1;
    /**
     * Placed between prefix and value and between value and suffix; a no-break space keeps them on
     * one line.
     */
    private String separator = " ";

    public NumericalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by position 1 and 2 within the NumericalTextView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumericalTextView, defStyleAttr, 0);
        try {
            decimalZeroMode = typedArray.getInt(1, -1);
            boolean useNoBreakSpace = typedArray.getBoolean(2, false);
            // The sign, prefix and suffix keep left-to-right order in RTL locales.
            setTextDirection(TEXT_DIRECTION_LTR);
            setUseNoBreakSpace(useNoBreakSpace);
        } finally {
            typedArray.recycle();
        }
    }

    private void refreshText() {
        // On this path formattedValue keeps whatever the last successful refresh left there.
        if (TextUtil.isBlankOrNull(rawValue) || !DecimalUtils.isNumeric(rawValue)) {
            super.setText("--");
            return;
        }
        // Rebuilt on each refresh so changes to scale, rounding or percent settings take effect.
        formatter = getFormatter();

        // The zero check that follows parses the result back through getDisplayValue; adding 0d
        // turns a parsed -0.0 into 0.0, which Double.compare would otherwise rank below 0.0, so a
        // value like -0.001 formatted to two places as -0.00 loses its sign.
        formattedValue = formatter.format(DecimalUtils.toBigDecimal(rawValue));
        // 如果是负数，但是实际显示的是0，直接去掉负号
        if (formattedValue.contains("-") && Double.compare(getDisplayValue() + 0d, 0d) == 0) {
            formattedValue = formattedValue.replace("-", "");
        }

        // post-process the formatted value depending on the decimal zero mode
        if (decimalZeroMode == -1) {
            // Mode -1 always passes the text through DataGuard.maskIfConfigured, mode 1 only when
            // the common config's asset flag is off, and mode 0 never does.
            formattedValue = DataGuard.maskIfConfigured(formattedValue);
        } else if (decimalZeroMode == 1 && !AppConfigs.getCommonConfig().isAssetForceNotZeroCutted()) {
            formattedValue = DataGuard.maskIfConfigured(formattedValue);
        }

        StringBuilder sb = new StringBuilder();
        // Zero also gets a plus, e.g. "+0.00", and the sign precedes the format or prefix.
        if (positiveSign && Double.compare(getDisplayValue() + 0d, 0d) >= 0) {
            sb.append("+");
        }
        // A non-blank format replaces prefix and suffix entirely and must take the formatted value
        // as its single string argument.
        if (!TextUtil.isBlankOrNull(format)) {
            sb.append(String.format(format, formattedValue));
        } else {
            // E.g. prefix "≈", value "12.5" and suffix "USDT" give "≈ 12.5 USDT" with the
            // configured separator.
            if (!TextUtil.isBlankOrNull(prefix)) {
                sb.append(prefix);
                sb.append(separator);
            }
            sb.append(formattedValue);
            if (!TextUtil.isBlankOrNull(suffix)) {
                sb.append(separator);
                sb.append(suffix);
            }
        }
        super.setText(sb.toString());
    }

    private NumberFormatter getFormatter() {
        int showScale = scale < 0 ? DecimalUtils.decimalPlaces(rawValue) : scale;
        return com.ixlatix.app.utils.NumberFormatter.getInstance().createPercentFormat(showScale,
                percentMode, showAsPercent, roundingMode);
    }

    public void setFormatAndValue(String format, String value) {
        this.format = format;
        if (DecimalUtils.isNumeric(value)) {
            this.rawValue = value;
        } else {
            this.rawValue = "";
        }
        refreshText();
    }

    public void setFormatAndValueWithMode(String format, String value, boolean percentMode) {
        this.percentMode = percentMode;
        setFormatAndValue(format, value);
    }

    public void setValueWithSuffix(String value, String suffix, boolean percentMode) {
        this.suffix = suffix;
        setValueWithMode(value, percentMode);
    }

    public void setValueWithScale(String value, int scale, boolean percentMode) {
        this.scale = scale;
        this.percentMode = percentMode;
        setValue(value);
    }



    public void setValueWithMode(String value, boolean percentMode) {
        this.percentMode = percentMode;
        setValue(value);
    }

    /**
     * Parses the number text before sign, prefix and suffix are added; empty text, a null result
     * or a parse failure all give 0.
     */
    public Double getDisplayValue() {
        try {
            if (TextUtils.isEmpty(formattedValue)) {
                return 0d;
            }
            if (formatter == null) {
                formatter = getFormatter();
            }
            Number n = formatter.parse(formattedValue);
            return n == null ? 0d : n.doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0d;
    }

    public String getShowText() {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.toString();
    }

    /**
     * Removes every occurrence of the suffix from the shown text, not only the trailing one.
     */
    public String getTextWithoutSuffix() {
        return getText().toString().replace(suffix, "").trim();
    }

    public String getValue() {
        return rawValue;
    }

    public void setFormat(String format) {
        this.format = format;
        refreshText();
    }

    /**
     * Does not refresh; the new mode applies at the next refresh.
     */
    public void setIndentDecimal0(boolean indentDecimal) {
        if (indentDecimal) {
            decimalZeroMode = -1;
        } else {
            decimalZeroMode = 0;
        }
    }

    public void setNeedPositiveSign(boolean needPositiveSign) {
        if (positiveSign == needPositiveSign) {
            return;
        }
        positiveSign = needPositiveSign;
        refreshText();
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        String title = getShowText();
        // A blank prefix is never treated as matching, so clearing it refreshes the text.
        if (!TextUtil.isBlankOrNull(prefix) && title.startsWith(prefix)) {
            return;
        }
        refreshText();
    }

    public void setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
        refreshText();
    }

    public void setScale(int scale) {
        if (this.scale == scale) {
            return;
        }
        this.scale = scale;
        refreshText();
    }

    /**
     * Switching the flag also forces scale 2 and percent mode on, overriding an earlier setScale.
     */
    public void setShowAsPercent(boolean showAsPercent) {
        if (this.showAsPercent == showAsPercent) {
            return;
        }
        this.showAsPercent = showAsPercent;
        this.scale = 2;
        percentMode = true;
        refreshText();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        String title = getShowText();
        if (!TextUtil.isBlankOrNull(suffix) && title.endsWith(suffix)) {
            return;
        }
        refreshText();
    }

    /**
     * Does not refresh; readAttributes calls it before any value is set.
     */
    public void setUseNoBreakSpace(boolean useNoBreakSpace) {
        separator = useNoBreakSpace ? "\u00A0" : " ";
    }

    public void setValue(String value) {
        if (DecimalUtils.isNumeric(value)) {
            this.rawValue = value;
        } else {
            this.rawValue = "";
        }
        refreshText();
    }

    public NumericalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    public int getScale() {
        return scale;
    }

    public boolean getShowAsPercent() {
        return showAsPercent;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean getNeedPositiveSign() {
        return positiveSign;
    }

    public String getSuffix() {
        return suffix;
    }
}
