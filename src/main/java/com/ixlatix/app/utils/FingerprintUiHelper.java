/*
 * Runs one fingerprint authentication session through FingerprintManager, mirrors its progress in
 * a hint TextView and reports outcomes to a FingerprintCallback. startListening opens a session
 * with a fresh CancellationSignal. stopListening cancels it and sets a flag so that later
 * non-cancel errors show nothing. release stops listening, drops any pending hint reset and clears
 * the context, view and callback references. Error, failure and help messages appear in warning
 * colour and revert to the verify prompt after 1600 ms; success counts only when a cipher is
 * present.
 */
package com.ixlatix.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatix.app.R;

import app.log.AppLog;
import app.util.UiUtils;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    private Context context;
    private ImageView imageView;
    private TextView textView;
    private FingerprintCallback callback;
    /**
     * Non-null only while a session started here is running; stopListening clears it.
     */
    private CancellationSignal cancellationSignal;
    private final FingerprintManager fingerprintManager;
    /**
     * Indicates if listening was stopped through stopListening().
     */
    private boolean cancelled;

    public FingerprintUiHelper(Context context, FingerprintManager fingerprintManager, ImageView imageView, TextView textView, FingerprintCallback callback) {
        this.context = context;
        this.fingerprintManager = fingerprintManager;
        this.imageView = imageView;
        this.textView = textView;
        this.callback = callback;
    }

    /**
     * Removing any pending reset before posting a new one restarts the 1600 ms timer, so each
     * message stays visible for the full time.
     */
    private void showMessage(CharSequence charSequence) {
        if (textView != null && context != null) {
            textView.setText(charSequence);
            textView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.common_text_warning));
            textView.removeCallbacks(resetHintRunnable);
            textView.postDelayed(resetHintRunnable, 1600);
        }
    }

    /**
     * The null checks let this run harmlessly if release has already cleared the view or context.
     */
    private final Runnable resetHintRunnable = new Runnable() {
        @Override
        public void run() {
            if (textView != null && context != null) {
                textView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.common_text_brand_70));
                textView.setText(ResourceStrings.getString("ob_account_please_verify_the_fingerprint"));
            }
        }
    };

    /**
     * Callbacks are removed before textView is nulled, because afterwards the pending reset could
     * no longer be reached. After release, UI updates and most callbacks quietly do nothing.
     */
    public void release() {
        stopListening();
        if (null != textView) {
            textView.removeCallbacks(resetHintRunnable);
        }
        context = null;
        imageView = null;
        textView = null;
        callback = null;
    }

    public boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * When hardware is missing or no fingerprint is enrolled, this returns without any callback,
     * so callers should check isFingerprintAvailable themselves.
     */
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        if (!isFingerprintAvailable()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        cancelled = false;
        // Request the fingerprint authentication.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }


    /**
     * Safe to call repeatedly; it does nothing when no session is active.
     */
    public void stopListening() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * 指纹验证错误。取消时通知回调，否则展示错误内容并稍后通知重试
     */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        AppLog.tag("FingerprintUiHelper").log("errMsgId:" + errMsgId + ", errString:" + errString);
        if (BiometricPrompt.BIOMETRIC_ERROR_CANCELED == errMsgId || BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED == errMsgId) {//指纹取消
            if (null != callback) {
                callback.onCancel();
            }
        } else {
            // Errors after stopListening, or after release cleared imageView, are ignored. The
            // retry callback field is read again when the delayed task runs, so a release in
            // between suppresses the retry.
            if (!cancelled && imageView != null) {
                showMessage(ResourceStrings.getString("ob_common_verification_error"));
                // Let the message show for a moment before asking the callback to retry.
                imageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onErrorRetry();
                        }
                    }
                }, 1600);
            }
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // Also reached from onAuthenticationSucceeded when no cipher comes back, so that case is
        // shown and reported as a failure.
        showMessage(ResourceStrings.getString("ob_common_indentification_failed"));
        if (null != callback) {
            callback.onAuthenticationFailed();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // System help text, such as a prompt to move the finger, is shown as a temporary warning
        // that resets like an error.
        showMessage(helpString);
    }

    /**
     * 指纹验证成功
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
            // The success UI and callback need all four references; after release a success is
            // silently dropped.
            if (textView != null && context != null && imageView != null && callback != null) {
                textView.removeCallbacks(resetHintRunnable);
                textView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.common_text_success));
                textView.setText(ResourceStrings.getString("ob_otc_fingerprint_success"));
                // The method reference captures the callback now, so onSuccess still fires on the
                // next loop turn even if release runs before that.
                imageView.postDelayed(callback::onSuccess, 0);
            }
        } else {//虽然返回成功，但是Cipher为null，以失败来处理
            onAuthenticationFailed();
        }
    }

    /**
     * onErrorRetry follows a non-cancel error after 1600 ms, onCancel follows cancel error codes,
     * and onAuthenticationFailed follows each rejected finger or cipher-less success.
     */
    public interface FingerprintCallback {
        void onErrorRetry();

        void onSuccess();

        void onAuthenticationFailed();

        void onCancel();

    }

}
