/*
 * A vertical, centered spinner with an optional caption, made of an inflated icon that a
 * one-second linear rotation turns without end. The running flag records that the caller wants the
 * spinner active, apart from whether the animator is actually playing. startLoading starts the
 * animator only while the view is attached. onAttachedToWindow resumes it if running is still set,
 * and onDetachedFromWindow cancels it but keeps the flag. setLoadingStyle picks between a
 * transparent inline look for style 1 and a toast look with a background for any other value.
 */
package com.ixlatix.uicomponents.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.uicomponents.R;

import app.util.UiUtils;

public class LoadingAnimView extends LinearLayout {
    private boolean running;
    private final ImageView loadingIcon;
    private final TextView loadingText;
    private final ObjectAnimator rotateAnimator;

    public LoadingAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_loading_content, this, true);
        // The minimum width comes from a toast dimension, so the toast-style box keeps a steady
        // width even for a short caption or none.
        rootView.setMinimumWidth(context.getResources().getDimensionPixelSize(R.dimen.toast_min_width));
        int padding = (int) context.getResources().getDimension(R.dimen.dp_12);
        setPadding(0, padding, 0, padding);

        loadingIcon = rootView.findViewById(R.id.iv_loading);
        loadingText = rootView.findViewById(R.id.tv_loading);

        // Create rotate animation
        rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
        // Each repeat restarts at 0 degrees, which looks the same as 360. With linear timing this
        // gives a smooth 360 degrees per second.
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);

        // defStyleAttr is passed on so a theme default for loadingStyle can apply; 0 means there
        // is no default style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingAnimView, defStyleAttr, 0);
        try {
            // When loadingStyle is not set, the default 2 takes the else branch of
            // setLoadingStyle, the toast look.
            int style = typedArray.getInt(R.styleable.LoadingAnimView_loadingStyle, 2);
            setLoadingStyle(style);
        } finally {
            typedArray.recycle();
        }
    }

    public void startLoading() {
        running = true;
        // Only start animation if view is attached
        if (isAttachedToWindow() && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    public void stopLoading() {
        // Clearing the flag stops onAttachedToWindow from resuming the spin on a later attach.
        running = false;
        rotateAnimator.cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restart animation when view is attached to window
        if (running && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animator is cancelled so it does not keep ticking while the view is off
        // screen. running stays true, so a later attach restarts it.
        rotateAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public void setLoadingStyle(int style) {
        if (style == 1) {
            loadingIcon.setImageResource(R.drawable.loading_layer);
            loadingText.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.textSecondary));
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            loadingIcon.setImageResource(R.drawable.toast_state_loading);
            loadingText.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.fillToastTint));
            setBackgroundResource(R.drawable.shape_toast_bg);
        }
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
        // Null or empty text hides the caption with GONE, so it takes no space and the icon stays
        // centered.
        if (TextUtils.isEmpty(text)) {
            loadingText.setVisibility(GONE);
        } else {
            loadingText.setVisibility(VISIBLE);
        }

    }
}
