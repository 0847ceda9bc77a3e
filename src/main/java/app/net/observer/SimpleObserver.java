/*
 * Runs the same flow as CallbackObserver for a single DataListener. A success body code hides the
 * view's loading state and delivers the data. Failure codes and thrown errors become
 * DataListener.onError calls with a code and message. HTTP failures are decoded from the error
 * body and passed to SchemeNavigator.handleForbiddenError before the listener is notified.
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

public class SimpleObserver<T> extends DisposableObserver<BaseJson<T>> {

    /**
     * Left null by the listener-only constructor, which skips any loading-state change.
     */
    private IView view;
    private DataListener callback;

    public SimpleObserver(IView view, DataListener callback) {
        this.callback = callback;
        this.view = view;
    }

    public SimpleObserver(DataListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(BaseJson<T> response) {
        // Only CODE_OK counts as success here, while CallbackObserver checks CODE_MAIN_OK. Any
        // other body code goes to onError with the server's own code and message.
        if (response.getCode() == BaseJson.CODE_OK) {
            // Only LOADING_LAYOUT and LOADING_NULL views are hidden; other loading types are left
            // as they are.
            if (view != null && LoadingType.LOADING_LAYOUT.getTypeName().equals(view.getLoadingType())) {
                view.hideLoadingState();
            } else if (view != null && LoadingType.LOADING_NULL.getTypeName().equals(view.getLoadingType())) {
                view.hideLoadingState();
            }
            // A listener exception during success handling is printed and swallowed rather than
            // routed to onError.
            try {
                if (null != callback) {
                    callback.onNext(response.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A maintenance response (code 500, message "Maintenanceing", non-empty url) stores
            // its url in the static ServerErrorActivity.serverUrl before the listener's onError
            // runs.
            if (500 == response.getCode() && "Maintenanceing".equals(response.getMsg()) && !TextUtils.isEmpty(response.getUrl())) {
                ServerErrorActivity.serverUrl = response.getUrl();
            }
            if (null != callback) {
                callback.onError(response.getCode(), response.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {

        String errorMsg = ResourceStrings.getString("ob_common_network_failed_issues");

        ResultJson resultJson = null;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            resultJson = HttpErrorParser.parseResultJson(httpException);
            SchemeNavigator.handleForbiddenError(httpException, resultJson);
        }
        int errorCode = -1;
        if (resultJson != null) {
            // Reached only for an HttpException. A non-zero body code wins. A zero body code falls
            // back to the HTTP status, for example 502 with the exception's message. Without a
            // parsed body, errorCode stays -1 with the default string.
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

        if (null != callback) {
            // HttpTimeException supplies its own code, while the message is whatever was derived
            // above.
            if (e instanceof HttpTimeException) {
                HttpTimeException exception = (HttpTimeException) e;
                callback.onError(exception.getCode(), errorMsg);
            } else {
                callback.onError(errorCode, errorMsg);

            }
        }
    }

    @Override
    public void onComplete() {

    }
}
