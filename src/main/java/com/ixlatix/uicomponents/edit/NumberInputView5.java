/*
 * Number stepper widget that inflates a layout holding a minus button, a NumberInputText and an
 * add button, where the buttons move the value down or up by one step. The step is the field's
 * progress when set, otherwise 10 to the power of minus the scale. Each click sets
 * triggerAddMinus, which callers read and reset through the getter and setter to tell button
 * changes from typing. Focus changes of the inner field go to the listener passed to
 * setOnFocusChangeListener. Enabled state, hint, text, scale and progress are passed through to
 * the children.
 */
package com.ixlatix.uicomponents.edit;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ixlatix.uicomponents.R;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.StringUtils;

public class NumberInputView5 extends FrameLayout {

    private ImageView addButton;
    private NumberInputText editText;
    private ImageView minusButton;
    /**
     * Set true by both button handlers and not cleared in this class; only setTriggerAddMinus
     * resets it.
     */
    private boolean triggerAddMinus = false;
    /**
     * Receives focus events of the inner field, forwarded from its own focus listener.
     */
    private OnFocusChangeListener focusChangeListener;

    public NumberInputView5(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NumberInputView5(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        findViews(attributeSet);
        setBackgroundResource(R.drawable.selector_input_box_bg_corner_8dp);
    }

    private void setListeners() {
        minusButton.setOnClickListener(view -> onMinusClick(view));
        addButton.setOnClickListener(view -> onAddClick(view));

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(view, hasFocus);
                }
            }
        });
    }

    private void findViews(AttributeSet attributeSet) {
        // attachToRoot true adds the inflated children to this frame, so lookups on the returned
        // view find them.
        View view = LayoutInflater.from(getContext())
            .inflate(R.layout.layout_number_input_view5, this, true);
        editText = view.findViewById(R.id.edit_text);
        minusButton = view.findViewById(R.id.iv_minus);
        addButton = view.findViewById(R.id.iv_add);

        // Listeners are set only after the three views are looked up, because they call into them.
        setListeners();
    }

    private void onMinusClick(View view) {
        triggerAddMinus = true;
        String interval = editText.getProgress();
        if (StringUtils.isNullOrEmptyString(interval)) {
            // With no step the interval comes from the scale, e.g. scale 2 gives Math.pow(10, -2)
            // = 0.01 and the string "0.01".
            interval = DecimalUtils.stripTrailingZeros(
                String.valueOf(
                    Math.pow(10, 0 - editText.getScale())
                )
            );
        }
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Exactly "1X" makes minus do nothing to the text, although triggerAddMinus is already
            // set; any other trailing X is dropped before the arithmetic.
            if ("1X".equals(text)) {
                // 特殊处理
                return;
            } else if (text.endsWith("X")) {
                text = text.substring(0, text.length() - 1);
            }
        }
        if (
            !StringUtils.isNullOrEmptyString(text)
        ) {
            // Result is clamped at zero, e.g. "0.3" minus step "0.5" gives 0. setText runs the
            // field's watcher, which may realign the value to the step.
            editText.setText(DecimalUtils.max(
                DecimalUtils.zeroValue,
                DecimalUtils.subtract(text, interval)));
        }
        if (!TextUtils.isEmpty(editText.getText())) {
            // Caret lands before the last character; the emptiness check keeps the position from
            // going negative.
            editText.setSelection(editText.getText().length() - 1);
        }
    }

    private void onAddClick(View view) {
        triggerAddMinus = true;
        String interval = editText.getProgress();
        if (StringUtils.isNullOrEmptyString(interval)) {
            interval = DecimalUtils.stripTrailingZeros(
                String.valueOf(
                    Math.pow(10, 0 - editText.getScale())
                )
            );
        }
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            if (text.endsWith("X"))
                text = text.substring(0, text.length() - 1);
        }
        // setText also runs NumberInputText's watcher, so with step "0.5" and text "1.3" the sum
        // 1.8 is raised to 2 (3.6 has integer part 3, plus one is 4, times 0.5).
        editText.setText(DecimalUtils.addTwo(text, interval));
        editText.setSelection(editText.getText().length() - 1);
    }

    /**
     * Watchers go on the inner field and run alongside its own alignment watcher.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    public boolean isTriggerAddMinus() {
        return triggerAddMinus;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disables the frame and each child, so both buttons and the field stop taking input
        // together.
        super.setEnabled(enabled);
        minusButton.setEnabled(enabled);
        editText.setEnabled(enabled);
        addButton.setEnabled(enabled);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setProgress(String progress) {
        editText.setProgress(progress);
    }

    public void setScale(int scale) {
        editText.setScale(scale);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setText(@StringRes int text) {
        editText.setText(text);
    }

    public void setTriggerAddMinus(boolean triggerAddMinus) {
        this.triggerAddMinus = triggerAddMinus;
    }

}
