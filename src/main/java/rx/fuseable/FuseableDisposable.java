package rx.fuseable;

import io.reactivex.disposables.Disposable;

/**
 * A fuseable queue that can also be disposed.
 */
public interface FuseableDisposable<T> extends FuseableQueue<T>, Disposable {
}
