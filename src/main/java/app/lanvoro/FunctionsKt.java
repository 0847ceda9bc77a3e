/*
 * Holds one shared instance of each constant function: identity, always true, always null, and the
 * Unit-returning ones of one, two and three arguments. Each wrapper class's invoke calls back into
 * the static helpers here, which ignore their arguments, except identity. alwaysTrueFunction and
 * returnUnit3Function hand out the shared instances rather than new ones.
 */
package app.lanvoro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function3;

public final class FunctionsKt {
    /**
     * 返回参数本身的函数。
     */
    @NotNull
    private static final Function1<Object, Object> IDENTITY = IdentityFunction.INSTANCE;
    @NotNull
    private static final Function1<Object, Boolean> ALWAYS_TRUE = AlwaysTrueFunction.INSTANCE;
    @NotNull
    private static final Function1<Object, Object> ALWAYS_NULL = ReturnNullFunction.INSTANCE;
    @NotNull
    private static final Function1<Object, Unit> DO_NOTHING = ReturnUnitFunction.INSTANCE;
    @NotNull
    private static final Function2<Object, Object, Unit> DO_NOTHING_2 = ReturnUnit2Function.INSTANCE;
    @NotNull
    private static final Function3<Object, Object, Object, Unit> DO_NOTHING_3 = ReturnUnit3Function.INSTANCE;


    static final boolean alwaysTrue(Object it) {
        return true;
    }

    static final Unit returnUnit(Object it) {
        return Unit.INSTANCE;
    }

    static final Unit returnUnit2(Object t1, Object t2){
        return Unit.INSTANCE;
    }

    static final Unit returnUnit3(Object t1, Object t2, Object t3) {
        return Unit.INSTANCE;
    }

    static final Object identity(Object x){
        return x;
    }

    /**
     * 获取一个始终返回值为 true 的函数
     */
    @SuppressWarnings("unchecked")
    @NotNull
    public static final <T> Function1<T, Boolean> alwaysTrueFunction() {
        // The raw cast is unchecked, but the function never reads its argument, so one instance
        // serves every T.
        Function1 function = ALWAYS_TRUE;
        return (Function1<T, Boolean>)function;
    }

    @NotNull
    public static final Function3<Object, Object, Object, Unit> returnUnit3Function(){
        return DO_NOTHING_3;
    }
}
