package localconfig

import android.content.Context
import java.io.File

/**
 * Reads text files that ship with the app (assets) or that it saved in its cache folder.
 */
object ConfigFiles {
    /** The asset's text, or "" when the app has no such asset. */
    @JvmStatic
    fun readAsset(context: Context, name: String): String =
        runCatching { context.assets.open(name).bufferedReader().use { it.readText() } }.getOrDefault("")

    /** The text of the file saved under [name] in [dir], or null when there is none. */
    @JvmStatic
    fun readCacheFile(dir: File, name: String): String? {
        val file = File(dir, name)
        return if (file.isFile) file.readText() else null
    }
}
