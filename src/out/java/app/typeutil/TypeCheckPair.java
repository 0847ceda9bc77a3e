/*
 * Immutable holder of a declaration and a subtype/supertype pair, all set once in the constructor
 * and read through final getters. isSubtype passes the stored subtype and supertype, in that
 * order, to e_2.a.d and returns its boolean.
 */
package app.typeutil;

import kotlin.reflect.jvm.internal.impl.descriptors.h1_2;
import kotlin.reflect.jvm.internal.impl.types.checker.e_2;
import kotlin.reflect.jvm.internal.impl.types.t0_2;

import org.jetbrains.annotations.NotNull;

final class TypeCheckPair {
    @NotNull
    private final t0_2 subtype;
    @NotNull
    private final t0_2 supertype;
    @NotNull
    private final h1_2 declaration;

    /**
     * The parameters come in the order declaration, subtype, supertype, which differs from the
     * field order. Swapping the two types changes what isSubtype passes on.
     */
    public TypeCheckPair(@NotNull h1_2 declaration, @NotNull t0_2 subtype, @NotNull t0_2 supertype) {
        super();
        this.declaration = declaration;
        this.subtype = subtype;
        this.supertype = supertype;
    }

    @NotNull
    public final t0_2 getSubtype() {
        return this.subtype;
    }

    @NotNull
    public final t0_2 getSupertype() {
        return this.supertype;
    }

    @NotNull
    public final h1_2 getDeclaration() {
        return this.declaration;
    }

    public final boolean isSubtype() {
        return e_2.a.d(this.subtype, this.supertype);
    }
}
