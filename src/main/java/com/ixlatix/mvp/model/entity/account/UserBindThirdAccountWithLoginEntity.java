/*
 * Plain holder for a bind token, an integer code, a second-auth token and a third-party type
 * string, each with its own getter and setter. Nothing here checks or derives values, so fields
 * stay null or 0 until set.
 */
package com.ixlatix.mvp.model.entity.account;

public class UserBindThirdAccountWithLoginEntity {

    /**
     * bindToken
     */
    private String bindToken;
    /**
     * code
     */
    private int code;
    /**
     * secondAuthToken
     */
    private String secondAuthToken;
    /**
     * thirdpartyType
     */
    private String thirdpartyType;

    public String getBindToken() {
        return this.bindToken;
    }

    /**
     * Returns 0 when never set, because an int field defaults to zero.
     */
    public int getCode() {
        return this.code;
    }

    public String getSecondAuthToken() {
        return this.secondAuthToken;
    }

    public String getThirdpartyType() {
        return this.thirdpartyType;
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSecondAuthToken(String secondAuthToken) {
        this.secondAuthToken = secondAuthToken;
    }

    public void setThirdpartyType(String thirdpartyType) {
        this.thirdpartyType = thirdpartyType;
    }

}
