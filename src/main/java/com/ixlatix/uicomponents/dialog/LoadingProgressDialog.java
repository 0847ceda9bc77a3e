/*
 * Shows a loading animation in a ProgressDialog built from the dialog_loading layout, and taps
 * outside the dialog do not cancel it. Text set before the view exists is kept and applied in
 * onCreate. show() starts the animation. dismiss() always stops the animation, but closes the
 * window only when DialogWindowGuard.isWindowSafe(this) is true.
 */
package com.ixlatix.uicomponents.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.LoadingAnimView;

/**
 * Loading indicator dialog that ignores outside taps.
 */
public class LoadingProgressDialog extends ProgressDialog {

    private LoadingAnimView loadingView;
    private String loadingText;
    /**
     * The constructor sets this to true and this class has no setter, so back press depends only
     * on the window guard.
     */
    private boolean cancelable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingView = findViewById(R.id.loading_anim_view);
        loadingView.setLoadingText(loadingText);
        // Outside taps are turned off here in onCreate, after the content view is set.
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(String text) {
        loadingText = text;
        if (loadingView != null) {
            loadingView.setLoadingText(loadingText);
        }
    }

    @Override
    public void dismiss() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        // The animation has already stopped above, so when the guard fails the dialog stays open
        // with its animation halted.
        if (!DialogWindowGuard.isWindowSafe(this)) {
            return;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void show() {
        super.show();
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    @Override
    public void onBackPressed() {
        if (cancelable && DialogWindowGuard.isWindowSafe(this)) {
            super.onBackPressed();
        }
    }

    public LoadingProgressDialog(Context context) {
        super(context, R.style.LoadingDialog);
        cancelable = true;
    }
}
