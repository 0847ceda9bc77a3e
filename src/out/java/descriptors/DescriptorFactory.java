/*
 * Creates a ValueDescriptor for a given DescriptorTarget; both the argument and the result are
 * marked @NotNull.
 */
package descriptors;

import org.jetbrains.annotations.NotNull;

import target.DescriptorTarget;

public interface DescriptorFactory {
    @NotNull
    ValueDescriptor create(@NotNull DescriptorTarget unit);
}
