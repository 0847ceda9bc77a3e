/*
 * A checkable tab made of a text, an optional icon and an indicator strip. The constructor reads
 * size, text, colors and options from attributes, with the theme's textSecondary as the fallback
 * color. The checked flag drives the text color and indicator background through updateState. The
 * state changes only through setChecked, because toggle has an empty body.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlatix.client.R;

import app.util.UiUtils;

public class KLineTab extends ConstraintLayout implements Checkable {
    private TextView textView;
    private ImageView iconView;
    private View indicatorView;

    private boolean checked = false;

    private int normalColor;
    private int selectedColor;
    private int selectedBackgroundColor;


    public KLineTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defaultColor = UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textSecondary);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KLineTab);
        boolean showIcon = array.getBoolean(7, false);
        // Read as pixels and applied with COMPLEX_UNIT_PX below, so it is not scaled a second
        // time.
        int textSize = array.getDimensionPixelOffset(6, context.getResources().getDimensionPixelOffset(2131166351));
        String text = array.getString(3);
        normalColor = array.getColor(4, defaultColor);
        selectedColor = array.getColor(2, defaultColor);
        selectedBackgroundColor = array.getColor(0, defaultColor);
        boolean singleLine = array.getBoolean(5, false);
        array.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_k_line_tab, this, true);
        textView = view.findViewById(com.appsflyer.R.id.text);
        iconView = view.findViewById(R.id.icon);
        indicatorView = view.findViewById(R.id.indicator);
        textView.setSingleLine(singleLine);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        iconView.setVisibility(showIcon ? VISIBLE : GONE);
        // mutate gives this icon its own drawable state, so the tint does not spread to other
        // users of the same drawable. The icon keeps normalColor whether or not the tab is
        // checked.
        iconView.getDrawable().mutate().setTint(normalColor);

        // Applies the unchecked look, since checked starts false.
        updateState();
    }

    private void updateState() {
        if (isChecked()) {
            textView.setTextColor(selectedColor);
            indicatorView.setBackgroundColor(selectedBackgroundColor);
        } else {
            textView.setTextColor(normalColor);
            // A transparent background hides the indicator when the tab is not checked.
            indicatorView.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {

    }

    /**
     * The only way to change the checked state; it repaints at once.
     */
    public void setChecked(boolean isChecked) {
        checked = isChecked;
        updateState();
    }

    public void setTabText(String text) {
        textView.setText(text);
    }

    /**
     * This color lasts only until the next setChecked, because updateState resets the text color.
     */
    public void setTabTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }
}
