package navigation

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/**
 * Switches that the remote config sets by key, e.g. "android_is_fetch_app_info". A key that the
 * remote config does not hold, or holds in a form that does not fit, gives the default.
 */
object AccountLimitConfig {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defaultValue: T): T {
        val text = Firebase.remoteConfig.getString(key)
        if (text.isEmpty()) return defaultValue
        return when (defaultValue) {
            is Boolean -> text.toBooleanStrictOrNull() ?: defaultValue
            is Int -> text.toIntOrNull() ?: defaultValue
            is Long -> text.toLongOrNull() ?: defaultValue
            is String -> text
            else -> defaultValue
        } as T
    }
}
