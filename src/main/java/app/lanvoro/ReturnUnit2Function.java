/*
 * Stateless Function2 singleton that ignores both arguments and returns Unit.INSTANCE through
 * FunctionsKt.returnUnit2.
 */
package app.lanvoro;

import kotlin.jvm.functions.Function2;

class ReturnUnit2Function implements Function2 {
    public static final ReturnUnit2Function INSTANCE = new ReturnUnit2Function();

    public ReturnUnit2Function() {
    }

    @Override
    public Object invoke(Object v1, Object v2) {
        return FunctionsKt.returnUnit2(v1, v2);
    }
}
