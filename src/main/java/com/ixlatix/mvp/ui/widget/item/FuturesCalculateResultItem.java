/*
 * Shows a label and a value side by side. The constructor reads label, placeholder hint and value
 * color from attributes and applies them to the inflated views. setValueColor overrides the value
 * color, and restoreValueColor returns it to the color from the attributes.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.ixlatix.client.R;

import app.util.UiUtils;

public class FuturesCalculateResultItem extends RelativeLayout {
    private TextView labelView;
    private TextView valueView;
    private int valueColor;

    public FuturesCalculateResultItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public FuturesCalculateResultItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ContractCalculateResultItem);
        String label = ta.getString(0);
        String placeHolder = ta.getString(1);
        // Falls back to the theme's textPrimary when no color attribute is given.
        int valueColor = ta.getColor(2, UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary));

        ta.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.item_futures_calculate_result, this, true);
        labelView = view.findViewById(R.id.title);
        valueView = view.findViewById(com.appsflyer.R.id.text2);
        labelView.setText(label);
        valueView.setHint(placeHolder);
        // Kept so restoreValueColor can undo a setValueColor call.
        this.valueColor = valueColor;
        valueView.setTextColor(this.valueColor);
    }


    public void restoreValueColor() {
        valueView.setTextColor(valueColor);
    }

    /**
     * Replaces both texts; the value's placeholder hint still shows whenever the value is empty.
     */
    public void setTexts(String label, String value) {
        labelView.setText(label);
        valueView.setText(value);
    }

    /**
     * Changes only the value; the label keeps its current text.
     */
    public void setData(String value) {
        valueView.setText(value);
    }

    public void setValueColor(@ColorInt int color) {
        valueView.setTextColor(color);
    }



}
