/*
 * Holds per-user security and session settings: gesture password, fingerprint login, institution
 * switching, trial status and a token.
 */
package com.ixlatix.mvp.model.entity;

import android.text.TextUtils;

public class UserConfigEntity {
    /**
     * 是否开启手势密码
     */
    private String gesturePwd;
    /**
     * 是否开启指纹登陆
     */
    private boolean openTouchId = false;

    /**
     * 是否开启机构认证切换机构和个人
     */
    private boolean isSwitchInstKyc = false;

    /**
     * 是否为试用用户
     */
    private boolean isTempUser = false;

    private String token;

    public String getGesturePwd() {
        return gesturePwd;
    }

    public String getToken() {
        return token;
    }

    /**
     * This is not a stored flag. It is true only when gesturePwd is non-null and non-empty, so
     * setting null or "" turns it off.
     */
    public boolean isOpenGesturePwd() {
        return !TextUtils.isEmpty(gesturePwd);
    }

    public boolean isOpenTouchId() {
        return openTouchId;
    }

    public boolean isSwitchInstKyc() {
        return isSwitchInstKyc;
    }

    public boolean isTempUser() {
        return isTempUser;
    }

    public void setGesturePwd(String gesturePwd) {
        this.gesturePwd = gesturePwd;
    }

    public void setOpenTouchId(boolean openTouchId) {
        this.openTouchId = openTouchId;
    }

    public void setSwitchInstKyc(boolean switchInstKyc) {
        isSwitchInstKyc = switchInstKyc;
    }

    public void setTempUser(boolean tempUser) {
        isTempUser = tempUser;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
