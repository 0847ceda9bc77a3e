/*
 * Stateless Function3 singleton that ignores all three arguments and returns Unit.INSTANCE;
 * FunctionsKt.returnUnit3Function hands it out.
 */
package app.lanvoro;

import kotlin.jvm.functions.Function3;

class ReturnUnit3Function implements Function3 {
    public static final ReturnUnit3Function INSTANCE = new ReturnUnit3Function();

    public ReturnUnit3Function() {
    }

    @Override
    public Object invoke(Object t1, Object t2, Object t3) {
        return FunctionsKt.returnUnit3(t1, t2, t3);
    }
}
