package com.ixlatix.mvvm.repo;

/**
 * DataResult 是一个泛型类，用于表示结果
 */
public class DataResult<T> {

    public T data;

    public String message;

    public boolean success;

    public DataResult(T d, String msg, boolean status) {
        this.data = d;
        this.message = msg;
        this.success = status;
    }

    /**
     * A failure has null data and a success has a null message. Test success, since success(null)
     * is allowed.
     */
    public static <T> DataResult<T> failure(String message) {
        return new DataResult<>(null, message, false);
    }

    public static <T> DataResult<T> success(T data) {
        return new DataResult<>(data, null, true);
    }

}
