/*
 * Base RxJava Observer that leaves onSubscribe and onComplete empty and sends every error into one
 * abstract onApiError, so subclasses implement only onNext and onApiError.
 */
package app.net.observer;

import com.ixlatix.mvvm.net.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


public abstract class ApiErrorSubscriber<T> implements Observer<T> {

    @Override
    public void onComplete() {

    }

    /**
     * Subclasses always receive an ApiException, whatever was thrown upstream.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else {
            // Other throwables are converted by ApiException.builder first.
            onApiError(ApiException.builder(e));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 错误回调
     */
    public abstract void onApiError(ApiException e);
}
