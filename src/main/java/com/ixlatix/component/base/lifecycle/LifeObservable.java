package com.ixlatix.component.base.lifecycle;

import com.ixlatix.component.base.lifecycle.scope.ScopeListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Returned by LifeTransformer; every subscribe path ends in subscribeDownstream, which wraps the
 * observer in a LifeObserver tied to scope.
 */
public class LifeObservable<T> extends ScopeHolder<Observer<? super T>> {

    private final Observable<T> source;

    LifeObservable(Observable<T> source, ScopeListener scope, boolean observeOnMain) {
        super(scope, observeOnMain);

        this.source = source;
    }

    private void subscribeDownstream(Observer<? super T> observer) {
        Observable<T> downstream = source;
        if (observeOnMain) {
            // Only downstream delivery moves to the main thread; where upstream runs is unchanged.
            downstream = downstream.observeOn(AndroidSchedulers.mainThread());
        }
        // onTerminateDetach drops references along the chain after termination or dispose, so a
        // finished subscription does not keep the observer reachable.
        downstream
                .onTerminateDetach()
                .subscribe(new LifeObserver<T>(observer, scope));
    }

    /**
     * Subscribes to an ObservableSource and provides a callback to handle the items it emits.
     *
     * @param onNext the <code>Consumer<T></code> you have designed to accept each item emitted by
     *               the ObservableSource
     * @return a {@link Disposable} reference can request the {@link Observable} stop work.
     * @throws NullPointerException if {@code onNext} is null
     */
    public final Disposable subscribeNext(Consumer<? super T> onNext) {
        // With no error callback, an error goes to RxJavaPlugins as
        // OnErrorNotImplementedException.
        return subscribeActions(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Subscribes to an ObservableSource and provides callbacks to handle the items it emits and
     * any error notification it issues.
     *
     * @param onNext  the <code>Consumer<T></code> you have designed to accept each item emitted by
     *                the ObservableSource
     * @param onError the <code>Consumer<Throwable></code> you have designed to accept any error
     *                notification from the ObservableSource
     * @return a {@link Disposable} reference can request the {@link Observable} stop work.
     * @throws NullPointerException if {@code onNext} is null, or
     *                              if {@code onError} is null
     */
    public final Disposable subscribeNextError(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribeActions(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final Disposable subscribeActions(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");

        // The LambdaObserver is both the subscriber and the returned Disposable, so disposing it
        // cancels upstream.
        LambdaObserver<T> ls = new LambdaObserver<T>(onNext, onError, onComplete, onSubscribe);

        subscribeObserver(ls);
        return ls;
    }

    public final void subscribeObserver(Observer<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            // The hook sees the raw source, not the chain built in subscribeDownstream, and may
            // replace the observer.
            observer = RxJavaPlugins.onSubscribe(source, observer);

            ObjectHelper.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please change the handler provided to RxJavaPlugins.setOnObservableSubscribe for invalid null returns. " +
                    "Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeDownstream(observer);
        } catch (NullPointerException e){
            throw e;
        } catch (Throwable e) {
            // Other non-fatal failures go to RxJavaPlugins and are rethrown as a
            // NullPointerException with the original as cause, since Reactive Streams lets
            // subscribe throw only that type.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
}
