/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, refused by the registry): only the members the app calls. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = (context, t) -> {
    };

    void handleResponseError(Context context, Throwable t);
}
