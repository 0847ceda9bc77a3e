/*
 * Shows a "was this helpful" question with yes and no buttons, and highlights at most one answer
 * at a time. A tap restyles both buttons and reports 1 for yes or 2 for no to the
 * OnSelectedListener. setValue restores a saved answer without reporting it, and both buttons
 * start unselected.
 */
package com.ixlatix.mvp.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;

import app.util.UiUtils;

/**
 * 委托帮助--这一条是否有用
 */
public class EntrustTipsHelpfulView extends FrameLayout {

    /**
     * May be null; taps still restyle the buttons but report nothing.
     */
    private OnSelectedListener listener;
    private TextView yesView;
    private TextView noView;

    public EntrustTipsHelpfulView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntrustTipsHelpfulView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_entrust_tips_helpful, this, true);
        TextView helpfulQuestionView = view.findViewById(R.id.helpfulQuestionView);
        yesView = view.findViewById(R.id.yesView);
        noView = view.findViewById(R.id.noView);
        helpfulQuestionView.setText(ResourceStrings.getString("ob_spot_is_this_helpful"));
        yesView.setText(ResourceStrings.getString("ob_common_yes"));
        noView.setText(ResourceStrings.getString("ob_common_no"));
        yesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are restyled on each tap, so only one looks selected; tapping an
                // answer that is already selected reports it again.
                applySelectedStyle(yesView, true);
                applySelectedStyle(noView, false);
                if (listener != null) {
                    listener.onSelected(1);
                }
            }
        });
        noView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applySelectedStyle(yesView, false);
                applySelectedStyle(noView, true);
                if (listener != null) {
                    listener.onSelected(2);
                }
            }
        });
        // Initial state with neither answer selected, the same as setValue(0).
        applySelectedStyle(yesView, false);
        applySelectedStyle(noView, false);
    }

    /**
     * Selected uses selectedTextColor with the selected background; unselected uses
     * textColorPrimary with the tool button background, made fully opaque.
     */
    private void applySelectedStyle(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setTextColor(UiUtils.getThemeAttrData(textView.getContext(), R.attr.selectedTextColor));
            textView.setBackgroundResource(R.drawable.bg_shape_tab_selected_spot_decline);
        } else {
            textView.setTextColor(UiUtils.getThemeAttrData(textView.getContext(), R.attr.textColorPrimary));
            textView.setBackgroundResource(R.drawable.bg_shape_entrust_tool_btn);
            textView.getBackground().setAlpha(255);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * i is 1 for yes and 2 for no.
     */
    public interface OnSelectedListener {

        void onSelected(int i);
    }

    /**
     * 0 clears both, 1 selects yes and 2 selects no; any other value keeps the current styling.
     * The listener is never called from here.
     */
    public void setValue(int value) {
        if (value == 0) {
            applySelectedStyle(yesView, false);
            applySelectedStyle(noView, false);
        } else if (1 == value) {
            applySelectedStyle(yesView, true);
            applySelectedStyle(noView, false);
        } else if (2 == value) {
            applySelectedStyle(yesView, false);
            applySelectedStyle(noView, true);
        }
    }
}
