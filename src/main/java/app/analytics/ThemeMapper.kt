/*
 * Maps a theme type to its analytics label; only follow_app is renamed, and any other value passes
 * through unchanged.
 */
package app.analytics

object ThemeMapper{
    @JvmStatic
    fun themeLabel(themeType: String): String {
        return when (themeType) {
            "follow_app" -> "跟随App"
            "dark" -> "dark"
            "light" -> "light"
            else -> themeType
        }
    }
}
