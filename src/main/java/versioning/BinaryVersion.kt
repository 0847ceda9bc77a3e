package versioning

/**
 * Denotes a version in the format major.minor.patch, optionally followed by extra components.
 */
abstract class BinaryVersion {
    /**
     * Returns an array of integers which represent this version.
     */
    val versionArray: IntArray

    val major: Int
    val minor: Int
    private val patch: Int

    /**
     * Additional components of the version number, after the first 3 components, or an empty list if there are no such components.
     */
    private val extraComponents: List<Int>

    constructor(vararg versionArray: Int) {
        this.versionArray = versionArray
        // Missing components default to -1, so BinaryVersion(1) has major 1, minor -1 and patch
        // -1.
        major = this.versionArray.getOrElse(0) { -1 }
        minor = this.versionArray.getOrElse(1) { -1 }
        patch = this.versionArray.getOrElse(2) { -1 }

        extraComponents = if (this.versionArray.size > 3) {
            // The 1024 limit is checked only when there are extra components, because shorter
            // arrays never reach this branch.
            require(this.versionArray.size <= 1024) {
                "BinaryVersion with length more than 1024 are not supported. Provided length ${this.versionArray.size}."
            }

            // toList copies the tail, so later writes to versionArray don't change
            // extraComponents.
            this.versionArray.asList().subList(3, this.versionArray.size).toList()
        } else {
            emptyList()
        }
    }

    /**
     * Compares major, then minor, then patch, and ignores extra components. Equal versions count
     * as at least. Missing parts compare as -1, so BinaryVersion(1).isAtLeast(1, 0, 0) is false.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        if (this.patch < patch) return false
        return true
    }

    fun isAtLeastVersion(other: BinaryVersion): Boolean {
        return isAtLeast(other.major, other.minor, other.patch);
    }

    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major < major) return true
        if (this.major > major) return false
        if (this.minor < minor) return true
        if (this.minor > minor) return false
        if (this.patch > patch) return false
        return true
    }

    /**
     * @return true if this version supports the version represented by [other]
     */
    protected fun isCompatibleWith(other: BinaryVersion): Boolean {
        // Under major 0 every minor is treated as breaking, so 0.2 only supports 0.2. Otherwise
        // the major must match and this minor may not exceed the other's: 1.2 supports 1.5 but not
        // 1.1.
        if (major == 0) {
            return other.major == 0 && minor == other.minor
        }
        return major == other.major && minor <= other.minor
    }

    /**
     * Subclasses never equal each other even with the same numbers.
     */
    override fun equals(other: Any?) =
        other != null &&
                javaClass == other.javaClass &&
                major == (other as BinaryVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                extraComponents == other.extraComponents

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraComponents.hashCode()
        return result
    }

    open override fun toString() =
        // Drop invalid values, e.g. [-1, -1, -1], [1, -1, -1], [0, 0, -1], [0, -1, 5], etc.
        versionArray.takeWhile { it != -1 }.toList().ifEmpty { listOf("unknown") }.joinToString(".")

    companion object {
    }
}
