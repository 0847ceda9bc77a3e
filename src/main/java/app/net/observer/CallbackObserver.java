/*
 * Adapts a stream of BaseJson envelopes to one of three listener styles, chosen by the
 * constructor. A success body code hides the view's loading state and hands the data to the
 * listener. Any other body code, and any thrown error, reaches the listener's onError with a code
 * and a message. HTTP failures are decoded from the error body where possible. A maintenance
 * response stores its url in the static ServerErrorActivity.serverUrl.
 */
package app.net.observer;

import android.text.TextUtils;

import com.jess.arms.mvp.IView;
import com.ixlatix.LoadingType;
import com.ixlatix.app.ServerErrorActivity;
import com.ixlatix.app.network.HttpTimeException;
import com.ixlatix.app.utils.HttpErrorParser;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.SchemeNavigator;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.ResultJson;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

import app.callback3.DataListener;
import app.callback3.TimedDataListener;
import app.callback3.ResponseListener;

public class CallbackObserver<T> extends DisposableObserver<BaseJson<T>> {

    private IView view;
    /**
     * Each constructor sets exactly one of these three listeners and leaves the others null, so
     * the dispatch chains below pick the only non-null one.
     */
    private DataListener callback;
    private TimedDataListener timedCallback;
    private ResponseListener jsonCallback;

    public CallbackObserver(IView view, DataListener callback) {
        this.callback = callback;
        this.view = view;

    }

    public CallbackObserver(IView view, TimedDataListener callback) {
        this.timedCallback = callback;
        this.view = view;

    }

    public CallbackObserver(IView view, ResponseListener callback) {
        this.jsonCallback = callback;
        this.view = view;

    }

    public CallbackObserver(DataListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(BaseJson<T> response) {
        // Success is judged by the body code against CODE_MAIN_OK; HTTP failures arrive through
        // onError instead.
        if (response.getCode() == BaseJson.CODE_MAIN_OK) {
            // Only the LOADING_LAYOUT and LOADING_NULL loading types are hidden here; a view with
            // any other type keeps its loading state, and a null view skips this step.
            if (view != null && LoadingType.LOADING_LAYOUT.getTypeName().equals(view.getLoadingType())) {
                view.hideLoadingState();
            } else if (view != null && LoadingType.LOADING_NULL.getTypeName().equals(view.getLoadingType())) {
                view.hideLoadingState();
            }
            // Exceptions thrown by the listener's success handler are caught and printed, so they
            // never become an onError call on this observer.
            try {
                if (null != callback) {
                    callback.onNext(response.getData());
                } else if (null != timedCallback) {
                    timedCallback.onData(response.getData(), response.getResponseTime());
                } else if (null != jsonCallback) {
                    jsonCallback.onResponse(response.getData(), response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only a 500 body code with the exact message "Maintenanceing" and a non-empty url
            // stores that url; the error is still passed to the listener below.
            if (500 == response.getCode() && "Maintenanceing".equals(response.getMsg()) && !TextUtils.isEmpty(response.getUrl())) {
                ServerErrorActivity.serverUrl = response.getUrl();
            }
            if (null != callback) {
                callback.onError(response.getCode(), response.getMsg());
            } else if (null != timedCallback) {
                timedCallback.onError(response.getCode(), response.getMsg());
            } else if (null != jsonCallback) {
                jsonCallback.onError(response.getCode(), response.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {

        // The default string stays the message for any error that is not an HttpException or has
        // no parsed body, and errorCode then stays -1.
        String errorMsg = ResourceStrings.getString("ob_common_network_failed_issues");

        ResultJson resultJson = null;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            resultJson = HttpErrorParser.parseResultJson(httpException);
            SchemeNavigator.handleForbiddenError(httpException, resultJson);
        }
        int errorCode = -1;
        if (resultJson != null) {
            // resultJson is only non-null when e is an HttpException, so the casts below hold.
            // Example: body code 1001 gives errorCode 1001 with the body's msg; body code 0 on an
            // HTTP 403 gives errorCode 403 with the exception's message.
            if (resultJson.getCode() != 0) {

                errorCode = resultJson.getCode();
                errorMsg = resultJson.getMsg();
            } else if (resultJson.getCode() == 0 && ((HttpException) e).code() != 0) {
                errorCode = ((HttpException) e).code();
                errorMsg = e.getMessage();
            }

            // An empty message falls back to the body's error, then its message field, then the
            // default string.
            if (TextUtils.isEmpty(errorMsg)) {
                if (resultJson.getError() != null) {
                    errorMsg = resultJson.getError();
                } else if (resultJson.getMessage() != null) {
                    errorMsg = resultJson.getMessage();
                } else {
                    errorMsg = ResourceStrings.getString("ob_common_network_failed_issues");
                }
            }
        }

        // An HttpTimeException keeps the derived errorMsg but replaces errorCode with its own
        // code.
        if (null != callback) {
            if (e instanceof HttpTimeException) {
                HttpTimeException exception = (HttpTimeException) e;
                callback.onError(exception.getCode(), errorMsg);
            } else {
                callback.onError(errorCode, errorMsg);

            }
        } else if (null != jsonCallback) {
            if (e instanceof HttpTimeException) {
                HttpTimeException exception = (HttpTimeException) e;
                jsonCallback.onError(exception.getCode(), errorMsg);
            } else {
                jsonCallback.onError(errorCode, errorMsg);
            }
        } else if (null != timedCallback) {
            if (e instanceof HttpTimeException) {
                HttpTimeException exception = (HttpTimeException) e;
                timedCallback.onError(exception.getCode(), errorMsg);
            } else {
                timedCallback.onError(errorCode, errorMsg);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
