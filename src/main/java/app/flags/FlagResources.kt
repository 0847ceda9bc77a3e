/*
 * Looks up flag drawables by name, mapping a name to the drawable resource "ob_" plus its
 * lowercase form and resolving it at runtime in the app's own package.
 */
package app.flags

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.util.Locale

@SuppressLint("DiscouragedApi")
object FlagResources {

    private fun toFlagResourceName(resName: String): String =
        "ob_${resName.lowercase(Locale.ENGLISH)}"

    @JvmStatic
    fun getFlagDrawable(context: Context, flagName: String): Drawable? {
        val identifier = context.resources.getIdentifier(
            toFlagResourceName(flagName),
            "drawable",
            context.packageName
        )

        // getIdentifier returns 0 for an unknown name, and loading id 0 throws NotFoundException,
        // so a missing flag yields null.
        return try {
            ContextCompat.getDrawable(context, identifier)
        } catch (_: Resources.NotFoundException) {
            null
        }
    }

    @JvmStatic
    fun getFlagResourceId(context: Context, flagName: String): Int {
        // Returns 0 when no such drawable exists, and callers must check for that.
        return context.resources.getIdentifier(
            toFlagResourceName(flagName),
            "drawable",
            context.packageName
        )
    }
}
