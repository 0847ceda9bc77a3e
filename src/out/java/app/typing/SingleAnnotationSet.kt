/*
 * Presents one fully qualified annotation name as an Annotations set: lookups match only that
 * name, yet iteration yields nothing.
 */
package app.typing

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

private class SingleAnnotationSet(
    private val fqName: FqName,
) : Annotations {
    /**
     * An equal name returns MatchedAnnotation; any other name returns null.
     */
    override fun findAnnotation(fqName: FqName): MatchedAnnotation? =
        if (fqName == this.fqName) MatchedAnnotation else null

    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
}
