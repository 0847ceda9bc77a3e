package com.ixlatix.mvvm.repo;

/**
 * Result2 是一个泛型类，用于表示结果
 */
public class Result2<T> {

    public T data;

    public String message;

    public boolean success;

    public Result2(T d, String msg, boolean status) {
        this.data = d;
        this.message = msg;
        this.success = status;
    }

    /**
     * A failure has null data and a success has a null message. Test success, since success(null)
     * is allowed.
     */
    public static <T> Result2<T> failure(String message) {
        return new Result2<>(null, message, false);
    }

    public static <T> Result2<T> success(T data) {
        return new Result2<>(data, null, true);
    }

}
