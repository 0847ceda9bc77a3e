/*
 * A compound input that inflates an edit field between minus and add buttons. Each button press
 * reads the plain value with getTextValue, steps it by the field's progress or, if that is empty,
 * by ten to the power of minus the scale, writes it back with setStandardTextValue, moves the
 * cursor to the end and then tells the OperationListener. Most setters forward straight to the
 * NumberInputTextV2, and focus changes of that field reach the listener given to
 * setOnFocusChangeListener.
 */
package com.ixlatix.uicomponents.edit.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.uicomponents.R;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.StringUtils;

public class NumberInputView4V2 extends FrameLayout{

    private NumberInputTextV2 editText;

    private ImageView minusButton;

    private ImageView addButton;

    private OperationListener operationListener;

    private View.OnFocusChangeListener focusListener;

    /**
     * Set to true after each button press; setTriggerAddMinus lets callers clear it.
     */
    private boolean triggerAddMinus = false;

    public NumberInputView4V2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView4V2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated first so editText exists before the attributes below are applied to it.
        initViews(attrs);  // 初始化UI
        setBackgroundResource(R.drawable.selector_input_box_bg_corner_8dp);

        // 处理自定义属性
        if (attrs != null) {
            // Falls back to the EditText_TradePrice style when neither the layout nor defStyleAttr
            // supplies a value.
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.NumberInputView4V2, defStyleAttr, R.style.EditText_TradePrice);

            try {
                // 直接设置文本样式属性（无需重新创建View）
                if (ta.hasValue(R.styleable.NumberInputView4V2_obFontTextAppearance)) {
                    // 应用文本样式（包括字体、字号、颜色等）
                    editText.setTextAppearance(
                            ta.getResourceId(R.styleable.NumberInputView4V2_obFontTextAppearance, 0));
                }

                // 单独处理颜色属性（优先级更高）
                if (ta.hasValue(R.styleable.NumberInputView4V2_android_textColorHint)) {
                    editText.setHintTextColor(ta.getColorStateList(R.styleable.NumberInputView4V2_android_textColorHint));
                }
                if (ta.hasValue(R.styleable.NumberInputView4V2_android_textColor)) {
                    editText.setTextColor(ta.getColorStateList(R.styleable.NumberInputView4V2_android_textColor));
                }
            } finally {
                ta.recycle();
            }
        }
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        minusButton.setOnClickListener(v -> onMinusClick(v));
        addButton.setOnClickListener(v -> onAddClick(v));
        // Focus events come from the inner edit text, so the listener receives that view, not this
        // layout.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (focusListener != null){
                    focusListener.onFocusChange(view, b);
                }
            }
        });
    }

    /**
     * 初始化视图并绑定方法
     */
    private void initViews(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_number_input_view4_v2, this, true);

        editText = view.findViewById(R.id.edit_text);
        minusButton = view.findViewById(R.id.iv_minus);
        addButton = view.findViewById(R.id.iv_add);

        bindListeners();
    }

    /**
     * Lowers the value by one step and clamps it at zero. An empty field is left as is, though the
     * cursor move and the listener call still happen.
     */
    private void onMinusClick(View view) {
        String incrementValue = editText.getProgress();  // 根据具体实现获取增量
        if (StringUtils.isNullOrEmptyString(incrementValue)) {
            // 小数位数最大值，超出16位10的负数值转字符串后会使用科学计数法
            int scale = editText.getScale();
            // With no scale set, getScale returns Integer.MAX_VALUE, which takes this branch. In
            // the other branch, scale 2 gives Math.pow(10, -2) = 0.01 as the step.
            if (scale > 16) {
                incrementValue = DecimalUtils.stripTrailingZeros(DecimalUtils.reciprocalOfPowerOfTen(scale));
            } else {
                double multiple = Math.pow(10, -scale);
                incrementValue = DecimalUtils.stripTrailingZeros(String.valueOf(multiple));
            }
        }
        String value = editText.getTextValue();
        if (!StringUtils.isNullOrEmptyString(value)) {
            value = DecimalUtils.subtract(value, incrementValue);
            // Example: value "0.3" and step "0.5" give -0.2, which max turns into 0.
            value = DecimalUtils.max(DecimalUtils.zeroValue, value);
            editText.setStandardTextValue(value);
        }
        editText.setSelection(editText.getShowText().length()); // 通过 editText 实例设置选择

        triggerAddMinus = true;
        if (operationListener != null) {
            operationListener.onMinus();
        }
    }

    /**
     * Unlike onMinusClick there is no empty check: the current value goes to addTwo as is, and
     * there is no upper clamp.
     */
    private void onAddClick(View view) {
        String incrementValue = editText.getProgress();
        if (StringUtils.isNullOrEmptyString(incrementValue)) {
            // 小数位数最大值，超出16位10的负数值转字符串后会使用科学计数法
            int scale = editText.getScale();
            if (scale > 16) {
                incrementValue = DecimalUtils.stripTrailingZeros(DecimalUtils.reciprocalOfPowerOfTen(scale));
            } else {
                double multiple = Math.pow(10, -scale);
                incrementValue = DecimalUtils.stripTrailingZeros(String.valueOf(multiple));
            }
        }
        String value = editText.getTextValue();
        value = DecimalUtils.addTwo(value, incrementValue);
        editText.setStandardTextValue(value);
        editText.setSelection(editText.getShowText().length()); // 通过 editText 实例设置选择

        triggerAddMinus = true;
        if (operationListener != null) {
            operationListener.onAdd();
        }
    }

    public void addTextListener(NumberInputTextV2.TextChangeListener listener) {
        editText.addListener(listener);
    }

    public View getEditText() {
        return editText;
    }

    /**
     * 返回标准数字字符串
     */
    public String getNumberValue() {
        // Parses the field's value through DecimalUtils.toBigDecimal and prints it without an
        // exponent.
        return DecimalUtils.toBigDecimal(getTextValue()).toPlainString();
    }

    /**
     * 获取UI界面展示内容
     */
    public String getShowText() {
        return editText.getShowText();
    }

    /**
     * 当该控件做加减功能的时候，该方法获取的是标准的数字串
     */
    public String getTextValue() {
        return editText.getTextValue();
    }

    public void setScaleAndLength(int maxScale, int maxLength) {
        // In proxy mode this only updates the limits used for later edits.
        this.editText.setScaleAndLength(maxScale, maxLength);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables the edit text and both buttons together with this layout.
        super.setEnabled(enabled);
        minusButton.setEnabled(enabled);
        editText.setEnabled(enabled);
        addButton.setEnabled(enabled);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setIntegerPartLength(int integerPartLength) {
        editText.setIntegerPartLength(integerPartLength);
    }

    @Override
    public void setOnFocusChangeListener(@Nullable View.OnFocusChangeListener l) {
        // Stored, not attached to this layout; the listener bound in bindListeners forwards the
        // edit text's focus changes to it.
        this.focusListener = l;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setProgress(String progress) {
        editText.setProgress(progress);
    }

    public void setScale(int maxScale) {
        this.editText.setScale(maxScale);
    }

    public void setSelection(int newSelection) {
        this.editText.setSelection(newSelection);
    }

    public void setText(String text) {
        // Expects a plain number string, as setStandardTextValue does.
        this.editText.setStandardTextValue(text);
    }

    public void setTriggerAddMinus(boolean triggerAddMinus) {
        this.triggerAddMinus = triggerAddMinus;
    }

    /**
     * 设置加减按钮的可见性
     *
     * @param Gone 可见性，如 View.GONE
     */
    public void setTriggerButtonVisibility(int Gone) {
        // Applies the same visibility to both buttons.
        addButton.setVisibility(Gone);
        minusButton.setVisibility(Gone);
    }

    public interface OperationListener {
        void onAdd();

        void onMinus();
    }
}
