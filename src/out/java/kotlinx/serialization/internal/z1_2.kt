/*
 * Wraps a descriptor to mark it nullable: b() reports true, h() gets a trailing question mark, and
 * the other queries forward to the wrapped descriptor. Equality depends only on the wrapped
 * descriptor, and the hash is its hash times 31.
 */
package kotlinx.serialization.internal

import kotlinx.serialization.descriptors.f_2
import kotlinx.serialization.descriptors.h

internal class z1_2(original: f_2) : f_2,
    n_2 {
    private val a: f_2 = original
    /**
     * Computed once at construction; for example, an original h() of x gives x?.
     */
    private val b: String = original.h() + "?"
    override fun b(): Boolean = true
    override val annotations: List<Annotation>
        get() = a.annotations
    private val c: Set<String> = p1_2.a(original)

    override fun a(): Set<String> = c

    override fun c(name: String): Int = a.c(name)

    override val kind: h
        get() = a.kind
    override val isInline: Boolean
        get() = a.isInline
    override fun d(): Int = a.d()

    override fun e(index: Int): String = a.e(index)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is z1_2) return false
        if (a != other.a) return false
        return true
    }

    override fun f(index: Int): List<Annotation> = a.f(index)

    override fun g(index: Int): f_2 = a.g(index)
    override fun h(): String = b
    override fun hashCode(): Int = a.hashCode() * 31

    override fun i(index: Int): Boolean = a.i(index)

    /**
     * Gives callers the unwrapped descriptor.
     */
    fun j(): f_2 = a

    override fun toString(): String = "$a?"
}
