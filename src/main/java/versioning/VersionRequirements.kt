/*
 * Wraps a list of protobuf version requirements that can only be built through create, which
 * reuses one shared empty instance when the table has no entries.
 */
package versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable

class VersionRequirements private constructor(private val requirements: List<VersionRequirement>) {
    companion object {
        val empty = VersionRequirements(emptyList())

        fun create(table: VersionRequirementTable): VersionRequirements {
            return if (table.requirementCount == 0) empty
            else VersionRequirements(table.requirementList)
        }
    }
}
