/*
 * Reports file-system statistics for the system root directory, or null if building the StatFs
 * throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal object RootStatFsReader : () -> StatFs? {

    override fun invoke(): StatFs? = readRootStatFs()

    fun readRootStatFs(): StatFs? =
        runCatching { StatFs(Environment.getRootDirectory().absolutePath) }
            .getOrNull()
}
