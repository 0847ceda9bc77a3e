/*
 * A stream stage over double values. M and N throw UnsupportedOperationException. When the stream
 * is not parallel, forEach and forEachOrdered pass the consumer straight to forEachRemaining on
 * B.U(P()); when it is parallel, they use the superclass. unordered returns this unless H() is
 * true. parallel_3 and sequential_3 change the mode and return this same instance.
 */
package j$.util.stream;

import j$.util.Spliterator;

import java.util.function.DoubleConsumer;

final class z_2 extends B {
    public z_2(Spliterator spliterator, int i, boolean z) {
        super(spliterator, i, z);
    }

    @Override
    final boolean M() {
        throw new UnsupportedOperationException();
    }

    @Override
    final o2_2 N(int i, o2_2 boxingDoubleConsumer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEach(DoubleConsumer doubleConsumer) {
        // Both forEach variants share this sequential path, because without parallelism encounter
        // order holds anyway.
        if (!isParallel()) {
            B.U(P()).forEachRemaining(doubleConsumer);
        } else {
            super.forEach(doubleConsumer);
        }
    }

    @Override
    public final void forEachOrdered(DoubleConsumer doubleConsumer) {
        if (!isParallel()) {
            B.U(P()).forEachRemaining(doubleConsumer);
        } else {
            super.forEachOrdered(doubleConsumer);
        }
    }

    @Override
    public final BaseStream unordered() {
        return !H() ? this : new u_2(this, c3.r, 1);
    }

    @Override
    public final E parallel_3() {
        parallel_2();
        return (E) this;
    }

    @Override
    public final E sequential_3() {
        sequential_2();
        return (E) this;
    }

    @Override
    public final Spliterator spliterator() {
        return spliterator_2();
    }
}
