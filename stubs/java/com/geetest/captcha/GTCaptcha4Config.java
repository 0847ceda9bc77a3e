/* Stand-in for the Geetest captcha SDK (com.geetest.captcha, refused by the registry): only the members the app calls. */
package com.geetest.captcha;

import java.util.Map;

public final class GTCaptcha4Config {
    private GTCaptcha4Config() {
    }

    public static final class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setLanguage(String language) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config();
        }
    }
}
