/*
 * Holds a captcha image value and its key as two strings, with plain getters and setters.
 */
package com.ixlatix.mvp.model.entity;

public class CaptchaEntity {
    private String img;
    private String captchaKey;

    public String getCaptchaKey() {
        return captchaKey;
    }

    public String getImg() {
        return img;
    }


    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
