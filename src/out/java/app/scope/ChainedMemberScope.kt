/*
 * Extends pg.a_2 so that property, function and descriptor results from the superclass each pass
 * through kg.k_2.b together with a lambda that returns its argument typed as a_2. create collects
 * k() from every input t0_2, passes that list to yg.a_2.b, hands the result to pg.b_2.d.b, and
 * adds this wrapper only when the list holds more than one entry. i() returns the object produced
 * by pg.b_2.d.b.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.descriptors.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.u0_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.t0_2
import app.scope.d_2
import app.scope.k_2

class ChainedMemberScope private constructor(
    private val debugName: String,
    private val delegate: k_2
) : pg.a_2() {

    override fun b(
        name: f_2,
        location: zf.b_2
    ): Collection<u0_2> {
        return kg.k_2.b<u0_2>(super.b(name, location), propertyCallable)
    }

    override fun d(
        name: f_2,
        location: zf.b_2
    ): Collection<b1_2> {
        return kg.k_2.b<b1_2>(super.d(name, location), functionCallable)
    }

    override fun f(
        kindFilter: d_2,
        nameFilter: (f_2) -> Boolean
    ): Collection<kotlin.reflect.jvm.internal.impl.descriptors.k_2> {
        val descriptors = super.f(kindFilter, nameFilter)
        // Only elements that are a_2 go through kg.k_2.b; the others are appended after them, so
        // those results always come first.
        val (constructors, others) = descriptors.partition { it is a_2 }
        // The cast holds because partition placed only a_2 instances in the first list.
        @Suppress("UNCHECKED_CAST")
        return (kg.k_2.b<a_2>(constructors as List<a_2>, identityCallable) + others)
    }

    override fun i(): k_2 = delegate

    companion object {
        @JvmStatic
        fun create(
            debugName: String,
            scopes: Collection<t0_2>
        ): k_2 {
            val chainedMemberScopes = scopes.map { it.k() }
            val scope =
                yg.a_2.b<k_2>(chainedMemberScopes)

            val resultScopes =
                pg.b_2.d.b(debugName, scope)

            // With zero or one entries the pg.b_2.d.b result is returned as is; two or more
            // entries get wrapped.
            return if (scope.size <= 1) {
                resultScopes
            } else {
                ChainedMemberScope(debugName, resultScopes)
            }
        }

        /**
         * These lambdas only widen the element type to a_2, and one instance of each is shared by
         * every call.
         */
        private val identityCallable: (a_2) -> a_2 = { it }
        private val functionCallable: (b1_2) -> a_2 = { it }
        private val propertyCallable: (u0_2) -> a_2 = { it }
    }
}
