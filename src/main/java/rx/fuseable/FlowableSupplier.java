package rx.fuseable;

import io.reactivex.Observable;

/**
 * Supplies an Observable source for this object, without subscribing to it.
 */
public interface FlowableSupplier<T> {
    Observable<T> getFlowable();
}
