/*
 * Stateless Function1 singleton that returns its argument unchanged through FunctionsKt.identity.
 */
package app.lanvoro;

import kotlin.jvm.functions.Function1;

class IdentityFunction implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction(){}

    @Override
    public Object invoke(Object v){
        return FunctionsKt.identity(v);
    }
}
