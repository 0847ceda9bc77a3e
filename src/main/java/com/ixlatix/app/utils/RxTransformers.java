/*
 * Provides ready-made RxJava transformers that run upstream work on the io scheduler and deliver
 * results on the Android main thread. The loading variants first set the view's loading type when
 * the stream is subscribed, then call endLoading in doFinally. Because doFinally also runs on
 * dispose, the loading state ends however the stream stops. They also tie the stream to the view's
 * lifecycle through RxLifecycle, which is why the view must be a LifecycleActivity or an
 * RxFragment. The bind helpers pick the lifecycle event by view type and throw for any other IView
 * when the transformer is applied.
 */
package com.ixlatix.app.utils;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import app.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.lifecycle.LifecycleActivity;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        // Same scheduling as ioToMainSchedulers, but routed through the raw-typed subscribeIoMain.
        return (upstream) -> subscribeIoMain(upstream);
    }

    public static <T> ObservableTransformer<T, T> ioToMainSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Plain scheduling with no loading state and no lifecycle binding, so the
                // subscription is not ended automatically.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> loadingTransformer(IView view, String loadingType) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // The later subscribeOn(mainThread) decides where subscription starts, so
                // showLoading runs on the main thread, while the earlier subscribeOn(io) moves the
                // source's work to io.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(view, loadingType,disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading(view, loadingType))
                        .compose(bindUntilDestroy(view));

            }
        };
    }

    /**
     * Same as loadingTransformer, except that an activity view is bound until
     * ActivityEvent.DESTROY instead of through its bindToLifecycle.
     */
    public static <T> ObservableTransformer<T, T> loadingTransformerActivity(IView view, String loadingType) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(view, loadingType,disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading(view, loadingType))
                        .compose(bindUntilActivityDestroy(view));
            }
        };
    }

    /**
     * Shows no loading state; its subscribe hook and onTerminate do nothing, and doAfterTerminate,
     * unlike doFinally, does not run on dispose.
     */
    public static <T> ObservableTransformer<T, T> progressTransformer(IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> onTerminate())
                        .compose(bindUntilDestroy(view));

            }
        };
    }

    /**
     * Builds the same chain as loadingTransformer.
     */
    public static <T> ObservableTransformer<T, T> loadingStatusTransformer(
            IView baseView, String loadingType) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(baseView, loadingType,disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading(baseView, loadingType))
                        .compose(bindUntilDestroy(baseView));

            }
        };
    }

    /**
     * retryWhen sits upstream of doOnSubscribe and doFinally, so the loading state is set once and
     * ends only after the RetryPolicy gives up or the stream succeeds.
     */
    public static <T> ObservableTransformer<T, T> retryLoadingTransformer(
            IView baseView, String loadingType) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryPolicy(3,3))
                        .doOnSubscribe(disposable -> showLoading(baseView, loadingType,disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading(baseView, loadingType))
                        .compose(bindUntilDestroy(baseView));

            }
        };
    }

    /**
     * Activities use their bindToLifecycle, and fragments are bound until FragmentEvent.DESTROY.
     */
    public static <T> LifecycleTransformer<T> bindUntilDestroy(IView view) {
        LifecycleTransformer<T> transformer;
        if (view instanceof LifecycleActivity) {
            transformer = ((LifecycleActivity)view).bindToLifecycle();
        } else {
            if (!(view instanceof RxFragment)) {
                // Any other IView throws at the point where the transformer is applied.
                throw new IllegalArgumentException("view isn't activity or fragment");
            }

            transformer = ((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY);
        }

        return transformer;
    }

    /**
     * Like bindUntilDestroy, but an activity ends at the fixed ActivityEvent.DESTROY.
     */
    public static <T> LifecycleTransformer<T> bindUntilActivityDestroy(IView view) {
        LifecycleTransformer<T> transformer;
        if (view instanceof LifecycleActivity) {
            transformer = ((LifecycleActivity)view).bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            if (!(view instanceof  RxFragment)) {
                throw new IllegalArgumentException("view isn't activity or fragment");
            }

            transformer = ((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY);
        }

        return transformer;
    }

    /**
     * Only fragments end at PAUSE; an activity gets the same bindToLifecycle binding as in
     * bindUntilDestroy.
     */
    public static <T> LifecycleTransformer<T> bindUntilPause(IView view) {
        LifecycleTransformer<T> transformer;
        if (view instanceof LifecycleActivity) {
            transformer = ((LifecycleActivity)view).bindToLifecycle();
        } else {
            if (!(view instanceof  RxFragment)) {
                throw new IllegalArgumentException("view isn't activity or fragment");
            }

            transformer = ((RxFragment)view).bindUntilEvent(FragmentEvent.PAUSE);
        }

        return transformer;
    }

    private static void onTerminate() throws Exception {
    }

    /**
     * The loading state is shown only by setting the loading type on the view.
     */
    private static void showLoading(IView view, String loadingType, Disposable d) throws Exception {
        view.setLoadingType(loadingType);
    }

    /**
     * Errors from endLoading are printed and swallowed, so the doFinally callback never throws
     * into the stream.
     */
    private static void hideLoading(IView view, String loadingType) {

        try {
            view.endLoading(loadingType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Raw types let one helper serve any element type; the cast back to ObservableSource<T>
     * happens at the lambda in ioToMainTransformer.
     */
    private static ObservableSource subscribeIoMain(Observable upstream) {
        // This subscribes on the same IO scheduler as the other transformers.
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
