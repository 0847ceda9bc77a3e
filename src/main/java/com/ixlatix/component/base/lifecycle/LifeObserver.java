/*
 * Sits between an upstream source and a downstream Observer and ties the subscription to a scope.
 * It calls addObserver on subscribe and removeObserver before forwarding a terminal event. The
 * upstream Disposable is kept in the reference that AbstractLifecycle provides and that
 * DisposableHelper, get and lazySet act on, so dispose, isDisposed and the terminal paths share
 * one state. After a terminal event that reference is set to DISPOSED, so later onNext and
 * onComplete calls are dropped and later errors go to RxJavaPlugins.
 */
package com.ixlatix.component.base.lifecycle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;

import com.ixlatix.component.base.lifecycle.scope.ScopeListener;

import io.reactivex.plugins.RxJavaPlugins;

final class LifeObserver<T> extends AbstractLifecycle<Disposable> implements Observer<T> {

    private final Observer<? super T> downstream;

     LifeObserver(Observer<? super T> downstream, ScopeListener scope) {
        super(scope);
        this.downstream = downstream;
    }

    @Override
    public void dispose(){
         DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // setOnce accepts only the first Disposable; on a second onSubscribe it disposes the new
        // one and reports the violation to RxJavaPlugins.
        if(DisposableHelper.setOnce(this, d)) {
            try {
                // addObserver runs before the downstream sees onSubscribe. If either throws, the
                // upstream is disposed and the failure goes through onError, which also runs
                // removeObserver.
                addObserver();
                downstream.onSubscribe(d);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                d.dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onNext(T value) {
        if (isDisposed()) {
            return;
        }

        // If the downstream throws, the upstream is disposed, but the stored reference still holds
        // that Disposable rather than DISPOSED. isDisposed therefore stays false, and onError
        // below still forwards the failure downstream.
        try {
            downstream.onNext(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (isDisposed()) {
            RxJavaPlugins.onError(t);
        } else {
            // Marking the reference as disposed before forwarding means any later onNext or
            // onComplete is ignored, and a second onError goes to RxJavaPlugins instead.
            lazySet(DisposableHelper.DISPOSED);

            try {
                removeObserver();
                downstream.onError(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The downstream can no longer receive errors, so the original error and the one
                // thrown by the handler are combined and reported globally.
                CompositeException ex = new CompositeException(t, e);
                RxJavaPlugins.onError(ex);
            }

        }
    }

    @Override
    public void onComplete() {
        if (isDisposed()) {
            return;
        }

        lazySet(DisposableHelper.DISPOSED);
        try {
            removeObserver();
            downstream.onComplete();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }


}
