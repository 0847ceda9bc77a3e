/*
 * Carries captcha settings: a GtCaptchaToken, an offline flag, an expiry, a session token and a
 * reCAPTCHA site key.
 */
package com.ixlatix.mvp.model.entity.account;

import androidx.annotation.NonNull;

public class CaptchaConfigEntity {
    private GtCaptchaToken geetestV4;
    /**
     * Boxed, so it stays null when no value was set.
     */
    private Long expiresIn;
    private boolean offline;
    private String sessionToken;
    private RecaptchaEntity recaptcha;

    public Long getExpiresIn() {
        return expiresIn;
    }

    public GtCaptchaToken getGeetestV4() {
        return geetestV4;
    }
    public RecaptchaEntity getRecaptcha() {
        return recaptcha;
    }

    @NonNull
    public String getSessionToken() {
        return sessionToken==null?"":sessionToken;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setGeetestV4(GtCaptchaToken geetestV4) {
        this.geetestV4 = geetestV4;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setRecaptcha(RecaptchaEntity recaptcha) {
        this.recaptcha = recaptcha;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Holds the reCAPTCHA site key.
     */
    public static class RecaptchaEntity{
        private String siteKey;

        public String getSiteKey() {
            return siteKey;
        }

        public void setSiteKey(String siteKey) {
            this.siteKey = siteKey;
        }
    }

}
