package com.ixlatix.app.usercenter.security;

public class ThirdLoginParams {

    public String token;
    public String openId;
    /**
     * verified starts false, while token and openId start null.
     */
    public boolean verified = false;
}
