/*
 * Reads a whole stream as text, in UTF-8 by default, and closes it afterward.
 */
package util.ext

import java.io.InputStream
import java.nio.charset.Charset

fun InputStream.readText(charset: Charset = Charsets.UTF_8): String =
    use { stream -> stream.bufferedReader(charset).use { it.readText() } }
