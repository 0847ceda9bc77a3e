/*
 * Kotlin Function1 singleton that casts its argument to l2_2 and returns KeyboardUtils.mapType of
 * it. An argument of any other type throws a ClassCastException.
 */
package app.typeutil;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.l2_2;

class TypeConstructorMapper implements Function1 {
    public static final TypeConstructorMapper INSTANCE = new TypeConstructorMapper();

    @Override
    public Object invoke(Object type) {
        return KeyboardUtils.mapType((l2_2) type);
    }

    public TypeConstructorMapper() {
    }
}
