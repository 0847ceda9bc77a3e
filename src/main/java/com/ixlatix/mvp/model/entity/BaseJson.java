/*
 * Wraps every HTTP response in the same shape: a status code, a message, a typed data payload and
 * some extra fields. Callers check the result with isSuccess, which needs code 200, or with
 * isSuccessMain, which needs code CODE_MAIN_OK. Both checks read only code, never the public
 * success field.
 */
package com.ixlatix.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseJson<T> implements Serializable {
    /**
     * Both constants are static but not final. Reassigning CODE_MAIN_OK changes isSuccessMain for
     * every instance. isSuccess compares with the literal 200, so it does not follow CODE_OK.
     */
    public static int CODE_MAIN_OK = 0;
    public static int CODE_OK = 200;
    private int code;
    private String url;
    private long responseTime;

    private T data;
    public boolean success=false;
    /**
     * Gson fills msg from either the "msg" or the "message" key. The empty-string default means a
     * response with neither key gives "" rather than null.
     */
    @SerializedName(value = "msg",alternate = {"message"})
    private String msg="";
    private String appendix="";
    /**
     * This class has no setter for it; only deserialization fills it, and it is null when the
     * response has no such object.
     */
    private Extend _extend;

    public String getAppendix() {
        return appendix;
    }


    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }


    public String getMsg() {
        return msg;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public String getUrl() {
        return url;
    }

    public Extend get_extend() {
        return _extend;
    }

    /**
     * Example: code 200 returns true and code 0 returns false. isSuccessMain gives the opposite
     * result for those two codes.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public boolean isSuccessMain(){
        return code==CODE_MAIN_OK;
    }
    public void setAppendix(String appendix) {
        this.appendix = appendix;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class Extend implements Serializable {
        private String defaultCountry;

        public String getDefaultCountry() {
            return defaultCountry;
        }

        public void setDefaultCountry(String defaultCountry) {
            this.defaultCountry = defaultCountry;
        }
    }


}
