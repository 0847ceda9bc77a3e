/*
 * Receives data together with its non-null BaseJson wrapper of the same type, or an int error code
 * and message.
 */
package app.callback3;

import androidx.annotation.NonNull;

import com.ixlatix.mvp.model.entity.BaseJson;

public interface ResponseListener<T> {
    void onResponse(T data, @NonNull BaseJson<T> baseJson);

    void onError(int code, String errorMsg);
}
