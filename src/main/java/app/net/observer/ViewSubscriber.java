/*
 * Drives a PageStateViewModel's page status around one request. On subscribe it shows status 0, or
 * a loading indicator when loading is set. Before onSuccess it sets status -1. On error it sets 5
 * for code 401 or 1 otherwise, then calls onFailure. Non-ApiException errors are first wrapped
 * with ApiException.builder.
 */
package app.net.observer;

import androidx.annotation.CallSuper;

import com.ixlatix.component.base.viewmodel.PageStateViewModel;
import com.ixlatix.mvvm.net.exception.ApiException;
import com.ixlatix.mvvm.net.exception.ErrorType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


public abstract class ViewSubscriber<T, V extends PageStateViewModel> implements Observer<T> {

    private final V view;
    private boolean loading;

    public ViewSubscriber(V view) {
        this.view = view;
    }

    /**
     * Overriders must call super so the status update and onFailure still happen. Only NETWORK and
     * SERVER_MAINTENANCE errors put their message in the state text.
     */
    @CallSuper
    public void showError(ApiException exception) {
        // 出现异常时，判断异常类型
        if (exception.getErrorCode() == 401) {
            view.showStatus(5);
        } else {
            view.showStatus(1);
            if (exception.getErrorType() == ErrorType.NETWORK || exception.getErrorType() == ErrorType.SERVER_MAINTENANCE) {
                view.setStateText(exception.getErrorMsg());
            }
        }
        // 用对应异常的子类实现来响应
        onFailure(exception);
    }

    @Override
    public void onComplete() {

    }

    //整个订阅过程中的异常都会回调到这个方法
    @Override
    public void onError(Throwable e) {
        if (loading) {
            view.showLoading(false);
        }
        if (e instanceof ApiException) {
            showError((ApiException) e);
        } else {
            // 其他异常统一转换为 ApiException
            showError(ApiException.builder(e));
        }
    }

    @Override
    public void onNext(T result) {
        // The loading indicator is cleared before the status changes and onSuccess runs.
        if (loading) {
            view.showLoading(false);
        }
        view.showStatus(-1);
        onSuccess(result);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loading) {
            view.showLoading(true);
        } else {
            view.showStatus(0);
        }
    }


    public abstract void onSuccess(T result);

    public abstract void onFailure(ApiException exception);
}
