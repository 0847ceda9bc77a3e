/*
 * Read-only result of a captcha check. @SerializedName maps each snake_case JSON key to a field.
 * With no setters, values arrive only through Gson deserialization.
 */
package com.ixlatix.mvp.model.entity.account;

import com.google.gson.annotations.SerializedName;

public class GtCaptchaResult {

    @SerializedName("lot_number")
    private String lotNumber;

    @SerializedName("captcha_id")
    private String captchaId;

    @SerializedName("gen_time")
    private String genTime;

    @SerializedName("pass_token")
    private String passToken;

    @SerializedName("captcha_output")
    private String captchaOutput;

    @SerializedName("isOffline")
    private boolean isOffline;

    public String getCaptchaId() {
        return captchaId;
    }

    public String getCaptchaOutput() {
        return captchaOutput;
    }

    public String getGenTime() {
        return genTime;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public String getPassToken() {
        return passToken;
    }

    public boolean isOffline() {
        return isOffline;
    }
}
