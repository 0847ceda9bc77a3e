/*
 * Stores byte arrays as files named by identifier in a subdirectory of the given cache directory.
 * Read and write are synchronized on the instance so they never interleave. Write creates the
 * directory and file when needed, and read turns failures into a CacheStorage.LoadResult.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import java.io.FileNotFoundException

internal class CacheFileStorage(cacheDir: String?) : CacheStorage {

    private val cacheDir: String? = cacheDir?.let { "$cacheDir/$subDirName" }

    @Synchronized
    override fun read(identifier: String): TypedOutcome<ByteArray, CacheStorage.LoadResult> {
        // The safe call wraps the block's own result, so both layers are merged into one
        val result = ResultUnwrap.flatten(setPivotYN16904 {
            val filePath = "$cacheDir/$identifier"
            val file = File(filePath)
            when {
                // Checking existence first makes a missing entry show up as FileNotFoundException,
                // which the mapping below turns into Absent.
                !file.exists() -> FailureOutcome(FileNotFoundException())
                else -> SuccessOutcome(file.readBytes())
            }
        })
        // A missing file maps to Absent; any other error, such as a failed read, maps to Empty.
        return when (result) {
            is SuccessOutcome -> result
            is FailureOutcome -> FailureOutcome(
                when (result.error) {
                    is FileNotFoundException -> CacheStorage.LoadResult.Absent
                    else -> CacheStorage.LoadResult.Empty
                }
            )
        }
    }

    @Synchronized
    override fun write(bytes: ByteArray, identifier: String): TypedOutcome<Unit, Throwable> {
        return setPivotYN16904 {
            createCacheDirIfNeeded()
            val file = createFileIfNotExists(identifier)
            // writeBytes replaces any earlier content, so a shorter write leaves none of the old
            // bytes behind.
            file.writeBytes(bytes)
        }
    }

    private fun createCacheDirIfNeeded() {
        // Runs before each write; mkdirs also creates any missing parent directories.
        File(cacheDir!!).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    private fun createFileIfNotExists(identifier: String) =
        File("$cacheDir/$identifier").apply {
            if (!exists()) {
                createNewFile()
            }
        }

    companion object {
        private val subDirName = Strings.CacheDirName.value
    }
}
