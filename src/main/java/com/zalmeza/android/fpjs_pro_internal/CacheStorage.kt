/*
 * Abstracts keyed byte storage: read yields bytes or a LoadResult telling absent from empty, and
 * write reports any Throwable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal interface CacheStorage {
    fun read(key: String): TypedOutcome<ByteArray, LoadResult>
    fun write(inferredJson: ByteArray, key: String): TypedOutcome<Unit, Throwable>

    sealed class LoadResult() {
        object Absent : LoadResult()
        object Empty : LoadResult()
    }
}
