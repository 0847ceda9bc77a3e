/* Stand-in for the Geetest captcha SDK (com.geetest.captcha, refused by the registry): the service is not available, so every verification fails. */
package com.geetest.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GTCaptcha4Client {
    static final String UNAVAILABLE = "{\"code\":\"-1\",\"msg\":\"Geetest captcha is not available\"}";

    public interface OnSuccessListener {
        void onSuccess(boolean isPass, String result);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    public interface OnWebViewShowListener {
        void onWebViewShow();
    }

    private OnFailureListener failureListener;
    private boolean destroyed;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnWebViewShowListener(OnWebViewShowListener listener) {
        return this;
    }

    /** Reports the failure on the main thread, as the SDK reports its results. */
    public void verifyWithCaptcha() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && failureListener != null) {
                failureListener.onFailure(UNAVAILABLE);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
