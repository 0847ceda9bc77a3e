package rx.fuseable;

import io.reactivex.l_2;

/**
 * Supplies an l_2 source for this object, without subscribing to it.
 */
public interface FlowableSupplier<T> {
    l_2<T> getFlowable();
}
