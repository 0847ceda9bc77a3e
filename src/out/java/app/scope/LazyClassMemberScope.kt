/*
 * Serves a fixed member set for classDescriptor: two functions from c_2.g and c_2.h, plus one
 * property from c_2.f only when includeConstructor is true. Both lists are held as h values
 * created by storageManager.c and read by invoking them. Name lookups filter those lists by exact
 * name into a new k_2, f returns everything, and g returns null.
 */
package app.scope

import androidx.media3.extractor.mp4.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.u0_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.storage.h
import kotlin.reflect.jvm.internal.impl.storage.m_2
import app.scope.d_2
import app.scope.l_2
import app.markers.b_2
import app.lanvoro.k_2

class LazyClassMemberScope(
    storageManager: m_2,
    private val classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.d_2,
    private val includeConstructor: Boolean
) : l_2() {

    init {
        // The kind is read but not enforced.
        if (classDescriptor.kind == ClassKind.CLASS) {
        }
    }

    private val functions: h<List<b1_2>> =
        storageManager.c {
            listOf<b1_2>(
                c_2.g(classDescriptor),
                c_2.h(classDescriptor)
            )
        }

    /**
     * When includeConstructor is false this list is empty, so b returns an empty collection for
     * every name.
     */
    private val properties: h<List<u0_2>> =
        storageManager.c {
            if (includeConstructor) {
                listOf(
                    c_2.f(classDescriptor)
                )
            } else emptyList()
        }

    private fun getFunctions(): List<b1_2> = functions()
    private fun getProperties(): List<u0_2> = properties()

    override fun b(
        name: f_2,
        location: b_2
    ): Collection<u0_2> {
        return getProperties()
            .filterTo(k_2()) { it.name == name }
    }

    /**
     * Returns null for every name.
     */
    override fun g(
        name: f_2,
        location: b_2
    ): Nothing? = null

    /**
     * Both filters are ignored; the list holds functions then properties, for example two
     * functions plus one property give three entries.
     */
    override fun f(
        kindFilter: d_2,
        nameFilter: (f_2) -> Boolean
    ): List<CallableMemberDescriptor> =
        getFunctions() + getProperties()

    override fun d(
        name: f_2,
        location: b_2
    ): k_2<b1_2> {
        // A name matching neither function yields an empty k_2.
        return getFunctions()
            .filterTo(k_2()) { it.name == name }
    }
}
