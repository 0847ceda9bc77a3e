/*
 * Reads the whole file at a fixed path as UTF-8 with surrounding whitespace trimmed; invoking the
 * object does the same, and read errors are not caught here.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File

internal object FileContentReader : () -> String {

    fun readContent(): String = String(File(Strings.ContentFilePath.value).readBytes(), Charsets.UTF_8).trim()

    override fun invoke(): String = readContent()
}
