/*
 * Returns source.c() when it is an ig.e_2, and otherwise, null included, the static ig.e_2.i, so
 * the final cast cannot fail.
 */
package app.lanvoro;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.n_2;

import org.jetbrains.annotations.NotNull;

public final class ClassDescriptorKt {
    @NotNull
    public static final ig.e_2 getClassDescriptor(@NotNull n_2 source) {
        hg.a_2 version = source.c();
        Object result = version instanceof ig.e_2 ? version : null;
        if (result == null) {
            result = ig.e_2.i;
        }

        return (ig.e_2) result;
    }
}
