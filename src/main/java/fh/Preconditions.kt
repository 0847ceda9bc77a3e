package fh

/**
 * Internal consistency checks of the persistent collections.
 */
object Preconditions {
    @JvmStatic
    fun assert(condition: Boolean) {
        if (!condition) throw AssertionError("Assertion failed")
    }
}
