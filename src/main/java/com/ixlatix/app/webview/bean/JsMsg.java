/*
 * Holds one call made from script in a web page: the method it asks for, its JSON parameters, and
 * the name of the callback function used to reply. Fields pass through plain setters and getters
 * with no checks, so each may be null until set.
 */
package com.ixlatix.app.webview.bean;

import org.json.JSONObject;

/**
 * h5内调起的js event
 */
public class JsMsg {

    /**
     * 回调所对应的函数名
     */
    private String callbackMethod;
    /**
     * js调起的方法
     */
    private String method;

    /**
     * js 传递的参数
     */
    private JSONObject params;

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setCallbackMethod(String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }
}
