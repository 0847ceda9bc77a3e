/*
 * Walks a throwable's class chain, matching by canonical name so the cancellation class need not
 * be linked, and rethrows any throwable.
 */
package app.lanvoro

fun Throwable.isProcessCanceledException(): Boolean {
    var cls: Class<*>? = javaClass
    do {
        if (cls == null) return false
        if (cls.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true
        cls = cls.superclass
    } while (true)
}

/**
 * Rethrows [e] unchanged.
 */
fun throwUnchecked(e: Throwable): RuntimeException {
    throw e
}
