package com.ixlatix.app.usercenter.security;

public class ThirdLoginParams {

    public String token;
    public String openId;
    /**
     * verified starts false, while token and openId start null.
     */
    public boolean verified = false;
    /** The uploaded verification photo: its local path and the id the server gave it. */
    public String filePath;
    public String fileId;
}
