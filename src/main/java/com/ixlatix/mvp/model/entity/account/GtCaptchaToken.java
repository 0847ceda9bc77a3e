package com.ixlatix.mvp.model.entity.account;

/**
 * Captcha id and risk type.
 */
public class GtCaptchaToken {
    private String riskType;
    private String captchaId;

    public String getCaptchaId() {
        return captchaId;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }
}
