package com.ixlatix.mvvm.repo;


import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin Function1 be used as a java.util.function.Function; apply invokes it.
 */
public final class Function1Wrapper implements Function {
    public final Function1 function;

    public Function1Wrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1) {
        return this.function.invoke(p1);
    }

    @Override
    public Function compose(Function function) {
        // compose and andThen reuse the interface defaults.
        return Function.super.compose(function);
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }
}
