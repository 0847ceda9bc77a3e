/*
 * Bottom-anchored dialog fragment: onCreate applies a no-title style with a custom theme, and each
 * onResume resizes the window through the overridable width and height hooks and pins it to the
 * bottom centre. It also adds up, across every resume-to-pause span, how long the dialog has been
 * in the resumed state.
 */
package com.ixlatix.mvp.ui.widget.dialog.bottomdialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixlatix.R;

public class BaseBottomDialog extends DialogFragment {

    private long resumeTimeMillis;
    /**
     * Total milliseconds between each onResume and the following onPause, summed over the
     * fragment's lifetime.
     */
    private int accumulatedVisibleMillis;

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void applyDialogStyle() {
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogCustomTheme);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the timestamp set at the end of onResume; the lifecycle always runs onResume before
        // onPause, so the span is never measured from an unset start.
        accumulatedVisibleMillis += (System.currentTimeMillis() - resumeTimeMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        window.setAttributes(params);
        // Taken after the window attributes are applied, so the measured span starts once the
        // dialog is laid out.
        resumeTimeMillis = System.currentTimeMillis();
    }
}
