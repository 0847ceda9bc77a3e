/*
 * Holds a type's nullability and mutability qualifiers plus two flags as an immutable value;
 * data-class equality and hashing compare all four fields, while toString is overridden with its
 * own labels.
 */
package app.typing

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

data class TypeQualifiers(
    val nullability: NullabilityQualifier?,
    val mutability: MutabilityQualifier?,
    val definitelyNotNull: Boolean,
    val forWarning: Boolean = false,
) {
    companion object {
        /**
         * Has no qualifiers and both flags false.
         */
        val default = TypeQualifiers(null, null, false)
    }

    override fun toString(): String =
        "JavaTypeQualifiers(nullability=$nullability, mutability=$mutability, definitelyNotNull=$definitelyNotNull" +
            ", isNullabilityQualifierForWarning=$forWarning)"
}
