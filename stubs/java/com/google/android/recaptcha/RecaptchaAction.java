/* Stand-in for Google reCAPTCHA (com.google.android.recaptcha, refused by the registry): the service is not available, so every task fails and the app falls back. */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public RecaptchaAction copy(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }
}
