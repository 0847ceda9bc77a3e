/*
 * Version built from a list of numbers on top of BinaryVersion, with a support check against 1.0.7
 * and a reader for a length-prefixed binary form.
 */
package app.version

import java.io.DataInputStream
import java.io.InputStream
import versioning.BinaryVersion

class SemanticVersion(vararg numbers: Int) : BinaryVersion(
    *numbers
) {
    fun isSupported(): Boolean {
        return isCompatibleWith(VERSION_1_0_7)
    }

    companion object {
        @JvmField
        val VERSION_1_0_7 = SemanticVersion(1, 0, 7)
        @JvmField
        val EMPTY = SemanticVersion()

        fun read(stream: InputStream): SemanticVersion {
            val buf = DataInputStream(stream)
            // The first int is the count, followed by that many ints. For example, 3, 1, 0, 7
            // reads as 1.0.7, and a count of zero or less gives an empty version.
            val versionArray = (1..buf.readInt()).map { buf.readInt() }.toIntArray()
            return SemanticVersion(*versionArray)
        }

    }
}
