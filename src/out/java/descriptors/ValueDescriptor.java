/*
 * Extends c1_2 with a getTarget accessor that returns a DescriptorTarget marked @NotNull.
 */
package descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.c1_2;

import org.jetbrains.annotations.NotNull;

import target.DescriptorTarget;

public interface ValueDescriptor extends c1_2 {
    @NotNull
    DescriptorTarget getTarget();
}
