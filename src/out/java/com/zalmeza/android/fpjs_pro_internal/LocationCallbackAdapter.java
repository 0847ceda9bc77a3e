/*
 * Adapts a ResultCallback and a CancellationSignal into a java.util.function.Consumer. Each value
 * the consumer receives is cast to Location and passed, together with both stored objects, to
 * CurrentLocationLambda.notifyLocation.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.os.CancellationSignal;


import java.util.function.Consumer;

public final class LocationCallbackAdapter implements Consumer {
    public final ResultCallback callback;
    public final CancellationSignal cancellationSignal;

    public LocationCallbackAdapter(ResultCallback resultCallback, CancellationSignal cancellationSignal) {
        this.callback = resultCallback;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for a non-Location argument, while null passes
        // through to notifyLocation.
        CurrentLocationLambda.notifyLocation(this.callback, this.cancellationSignal, (Location) obj);
    }

    public Consumer andThen(Consumer consumer) {
        // Uses the interface default, which runs this consumer first and then the given one.
        return Consumer.super.andThen(consumer);
    }
}
