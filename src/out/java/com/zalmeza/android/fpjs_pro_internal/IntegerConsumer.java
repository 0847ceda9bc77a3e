/*
 * Adapts IntegerSink.handleValue to java.util.function.Consumer. accept casts each object to
 * Integer and passes it together with the stored owner, so any input that is not an Integer throws
 * ClassCastException.
 */
package com.zalmeza.android.fpjs_pro_internal;


import java.util.function.Consumer;

public final class IntegerConsumer implements Consumer {
    public final IntegerSink owner;

    public IntegerConsumer(IntegerSink integerSink) {
        this.owner = integerSink;
    }

    @Override
    public final void accept(Object obj) {
        IntegerSink.handleValue(this.owner, (Integer) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
