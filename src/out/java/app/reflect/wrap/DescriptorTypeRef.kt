/*
 * Wraps a d_2 descriptor and exposes it, along with the type from its l(), through the HasType and
 * HasDescriptor interfaces. Equality and hashing go by the descriptor alone.
 */
package app.reflect.wrap

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.e1_2

open class DescriptorTypeRef(private val descriptor: d_2, base: DescriptorTypeRef?) : HasType, HasDescriptor<d_2> {
    private val base = base ?: this

    private val original = descriptor

    override fun getType(): e1_2 {
        return descriptor.l()
    }

    override fun equals(other: Any?): Boolean {
        // A non-DescriptorTypeRef argument yields null, which never equals the non-null
        // descriptor.
        return descriptor == (other as? DescriptorTypeRef)?.descriptor
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    final override fun getDescriptor(): d_2 {
        return descriptor
    }

    override fun toString(): String {
        return "Class{${getType()}}"
    }

}
