/*
 * Stateless Function1 singleton that ignores its argument and returns Unit.INSTANCE through
 * FunctionsKt.returnUnit.
 */
package app.lanvoro;

import kotlin.jvm.functions.Function1;

class ReturnUnitFunction implements Function1 {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
    }

    @Override
    public Object invoke(Object v) {
        return FunctionsKt.returnUnit(v);
    }
}
