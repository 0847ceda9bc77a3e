/*
 * Shows a loading animation in a ProgressDialog built from the dialog_loading layout. Text given
 * before the view exists is kept in loadingText and applied in onCreate. show() starts the
 * animation and dismiss() stops it. Back press goes through only when the cancelable flag is set
 * and DialogWindowGuard.isWindowSafe(this) is true.
 */
package com.ixlatix.uicomponents.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.LoadingAnimView;

public class CancelableLoadingDialog extends ProgressDialog {

    private LoadingAnimView loadingView;
    private String loadingText;
    private boolean cancelable;

    public void setCancelableFlag(boolean flag) {
        cancelable = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingView = findViewById(R.id.loading_anim_view);
        // loadingText holds whatever setLoadingText stored before the first show, or null if it
        // was never called.
        loadingView.setLoadingText(loadingText);
    }

    public void setLoadingText(String text) {
        loadingText = text;
        // Before onCreate the view is not bound, so the text is only stored and onCreate applies
        // it later.
        if (loadingView != null) {
            loadingView.setLoadingText(loadingText);
        }
    }

    @Override
    public void dismiss() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        // Any IllegalArgumentException from the framework dismiss is swallowed, so dismiss() does
        // not throw it to callers.
        try {
            super.dismiss();
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        if (cancelable && DialogWindowGuard.isWindowSafe(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void show() {
        // On the first show, Dialog.show runs onCreate, so loadingView is already bound when it is
        // checked below.
        super.show();
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    public CancelableLoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        cancelable = true;
    }
}
