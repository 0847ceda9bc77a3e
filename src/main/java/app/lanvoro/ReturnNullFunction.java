/*
 * Stateless Function1 singleton whose invoke ignores its argument and returns null.
 */
package app.lanvoro;

import kotlin.jvm.functions.Function1;

final class ReturnNullFunction implements Function1 {
    public static final ReturnNullFunction INSTANCE = new ReturnNullFunction();

    @Override
    public final Void invoke(Object value) {
        return null;
    }
}
