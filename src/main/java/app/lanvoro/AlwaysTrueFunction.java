/*
 * Stateless Function1 singleton that ignores its argument and returns true through
 * FunctionsKt.alwaysTrue.
 */
package app.lanvoro;

import kotlin.jvm.functions.Function1;

class AlwaysTrueFunction implements Function1 {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction(){}

    @Override
    public Object invoke(Object v){
        return FunctionsKt.alwaysTrue(v);
    }
}
