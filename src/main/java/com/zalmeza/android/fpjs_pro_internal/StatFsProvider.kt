/*
 * Reports file-system statistics for the app's external cache directory, returning null unless
 * external storage is mounted read-write or read-only and that directory exists and is readable.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

internal class StatFsProvider(private val context: Context) : () -> StatFs? {

    override fun invoke(): StatFs? {
        return readStatFs()
    }

    fun readStatFs(): StatFs? {
        if ((Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED ||
                    Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED_READ_ONLY)
        ) {
            // A thrown error becomes null here, and the null-safe check below then skips StatFs.
            val extDir: File? = runCatching { context.externalCacheDir }
                .getOrNull()

            if (extDir?.exists() == true && extDir.canRead()) {
                return runCatching { StatFs(extDir.absolutePath) }
                    .getOrNull()
            }
        }
        return null
    }
}
