/*
 * Generic response wrapper: an error code and a message, both Strings, plus a payload of type T
 * that stays null when absent.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesBaseJson<T> {

    private String errno;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
