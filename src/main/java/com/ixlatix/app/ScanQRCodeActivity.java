/*
 * Camera QR scanning screen. setupActivityComponent builds the injection component that fills this
 * activity's injected fields. initData then creates the handler list and the CameraScanner, with
 * this activity as its listener. The lifecycle callbacks forward to the scanner. Codes arrive in
 * onScanResult and failures in onScanError, and both unhandled codes and errors end in
 * restartScan, so the camera scans again. The scanner field is set only in initData, so onResume,
 * onPause, onDestroy and restartScan all depend on initData having run first.
 */
package com.ixlatix.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityScancodeBinding;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import java.util.Arrays;
import java.util.List;

import app.account.bind.VerifyErrorPresenter;
import app.account.contract.EmptyViewThree;
import app.di.ScanQRCodeComponent;
import app.di.account.ScanQrCodeModule;
import app.di3.DialogModule;
import app.di5.AppComponent;
import app.scan.ActivityScanHandler;
import app.scan.AgentQrLoginHandler;
import app.scan.CodeScanHandler;
import app.scan.ScanHandler;
import app.scan.ScanView;
import app.scan2.CameraScanner;
import app.scan2.ScanController;
import app.scan2.ScanListener;
import toast.ToastHelper;

/**
 * Scans a QR code with the camera. A scan opened for a result (a withdraw address or memo) hands
 * the text back at once; otherwise the agent-login, gift and result handlers are asked in turn,
 * and an unhandled code starts the camera again.
 */
public class ScanQRCodeActivity extends LegacyBindingActivity<VerifyErrorPresenter, ActivityScancodeBinding>
        implements EmptyViewThree, ScanListener, ScanView {
    /**
     * Both extras are read back in onScanResult. The value under EXTRA_FROM is handed to every
     * handler unchanged and is null when the intent lacks it.
     */
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_RETURN_RESULT = "returnResult";

    LoadingProgressDialog dialog;
    private ScanController scanner;
    private List<ScanHandler> handlers;

    public static Intent createIntent(Context context, String from) {
        return new Intent(context, ScanQRCodeActivity.class).putExtra(EXTRA_FROM, from);
    }

    public static Intent createIntentWithSource(Context context, String source, boolean returnResult) {
        return createIntent(context, source).putExtra(EXTRA_RETURN_RESULT, returnResult);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ScanQRCodeComponent.newBuilder()
                .setScanModule(new ScanQrCodeModule(this))
                .setDialogModule(new DialogModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle(ResourceStrings.getString("ob_functions_scan"));
        binding.toolbar.setNavigationOnClickListener(v -> killMyself());
        // Order matters here: the loop in onScanResult stops at the first handler whose handleScan
        // returns true, so the agent-login handler sees each code before the other two.
        handlers = Arrays.asList(new AgentQrLoginHandler(this, presenter), new CodeScanHandler(this),
                new ActivityScanHandler(this));
        scanner = new CameraScanner(this, binding.previewView, binding.imageFirst, binding.layout, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.onResume();
    }

    @Override
    protected void onPause() {
        // The scanner is paused before super.onPause and destroyed before super.onDestroy, while
        // onResume runs super first and resumes the scanner after it.
        scanner.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        scanner.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanResult(String content) {
        String from = getIntent().getStringExtra(EXTRA_FROM);
        // The extra defaults to false, so an intent built only with createIntent always goes
        // through the handlers.
        if (getIntent().getBooleanExtra(EXTRA_RETURN_RESULT, false)) {
            Intent data = new Intent().putExtra("com.ixlatix.mvp.ui.activity.account.EXTRA_SCAN_RESULT", content);
            // The result code is 200 rather than RESULT_OK, so the caller must compare against 200
            // and read the text under the long extra key.
            setResult(200, data);
            finish();
            return;
        }
        for (ScanHandler handler : handlers) {
            if (handler.handleScan(content, from)) {
                return;
            }
        }
        restartScan();
    }

    @Override
    public void onScanError(Exception e) {
        // Code 0 is passed. An exception without a message skips the toast in showError, but the
        // camera still restarts.
        showError(0, e.getMessage());
    }

    @Override
    public void showError(int code, String msg) {
        if (msg != null) {
            ToastHelper.showError(msg);
        }
        restartScan();
    }

    @Override
    public void restartScan() {
        scanner.startScanning();
    }
}
