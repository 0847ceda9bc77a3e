/*
 * hasTargetAnnotation passes a callback to binaryClass.d. The callback's c compares each
 * annotationId it receives with f0_2.a.a() and sets the returned flag on a match.
 * NULLABILITY_ANNOTATIONS converts six g0_2 values through b_2.d.c, and TARGET_ANNOTATION converts
 * g0_2.j the same way.
 */
package app.nullability

import kotlin.reflect.jvm.internal.impl.descriptors.c1_2
import kotlin.reflect.jvm.internal.impl.load.java.f0_2
import kotlin.reflect.jvm.internal.impl.load.java.g0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.w_2
import kotlin.reflect.jvm.internal.impl.name.b_2

object AnnotationChecker {
    fun hasTargetAnnotation(binaryClass: w_2): Boolean {
        var result = false
        binaryClass.d(object : w_2.c_2 {
            override fun c(annotationId: b_2, source: c1_2): w_2.a_2? {
                if (annotationId == f0_2.a.a()) {
                    result = true
                }
                return null
            }

            override fun a() {}
        }, null)
        // result is read after d returns, so a match is only seen if c runs during that call.
        return result
    }

    val NULLABILITY_ANNOTATIONS: Set<b_2> = listOf(
        g0_2.a,
        g0_2.l,
        g0_2.m,
        g0_2.d,
        g0_2.f,
        g0_2.i
    )
        .map { b_2.d.c(it) }
        .toSet()

    val TARGET_ANNOTATION: b_2 = b_2.d.c(g0_2.j)
}
