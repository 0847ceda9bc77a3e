package rx.fuseable;

import org.reactivestreams.Subscription;

/**
 * A fuseable queue that is also a Subscription.
 *
 */
public interface FuseableSubscription<T> extends FuseableQueue<T>, Subscription {
}
