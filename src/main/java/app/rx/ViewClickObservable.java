/*
 * Emits a marker object for each click on one view. A subscription made on the main thread wraps
 * the observer in a ClickDisposable, which acts as the view's click listener until it is disposed.
 * Disposing clears the listener.
 */
package app.rx;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewClickObservable extends Observable<Object> {
    private final View view;

    ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        if (Preconditions.checkMainThread(observer)) {
            ClickDisposable disposable = new ClickDisposable(this.view, observer);
            // The observer receives the disposable before the listener is set, so it can dispose
            // before any click arrives.
            observer.onSubscribe(disposable);
            // This replaces any listener already on the view, including one left by an earlier
            // subscription.
            this.view.setOnClickListener(disposable);
        }
    }

    static final class ClickDisposable extends MainThreadDisposable implements View.OnClickListener {
        private final Observer<? super Object> observer;
        private final View view;

        ClickDisposable(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            this.view.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            if (!isDisposed()) {
                this.observer.onNext(Notification.INSTANCE);
            }
        }
    }
}
