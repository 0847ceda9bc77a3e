/*
 * Runtime exception carrying a numeric result code and a message. The code-only constructor looks
 * up a fixed message for the codes 2, 300, 401 and 5000, and uses "error" for any other code. Both
 * message and code can also be given directly or changed later through the setters.
 */
package com.ixlatix.app.network;

public class HttpTimeException extends RuntimeException {


    public static final int NO_DATA = 2;
    public static final int CODE_300 = 300;
    public static final int CODE_401 = 401;
    /**
     * Evaluates to 5000, the value the message switch matches.
     */
    public static final int CODE_500 = 500 * 10;
    private int code;
    private String msg;

    public HttpTimeException(int resultCode) {
        // The chained constructor stores the looked-up message as both the exception message and
        // msg; the code is set only after it returns.
        this(getApiExceptionMessage(resultCode));
        this.code = resultCode;

    }

    /**
     * 根据错误码对错误信息进行转换
     */
    private static String getApiExceptionMessage(int resultCode) {
        String message = "";

        switch (resultCode) {

            case NO_DATA:
                message = "无数据";
                break;
            case CODE_300:
                message = "行程中";
                break;
            case CODE_401:
                message = "内部错误";
                break;
            case 5000:
                message = "系统忙，请稍候重试";
                break;
            default:
                message = "error";
        }
        return message;
    }


    public int getCode() {
        return code;
    }

    public String getMsg() {

        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
        msg = detailMessage;
    }

    public HttpTimeException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
