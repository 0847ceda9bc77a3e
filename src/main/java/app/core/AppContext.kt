/*
 * Keeps one process-wide AppContext wrapping a Context; init creates it once, getInstance reads
 * it, and clear resets it so the next init creates another.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics

class AppContext(private val applicationContext: Context) {
    fun getDisplayMetrics(): DisplayMetrics {
        return applicationContext.resources.displayMetrics
    }
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: AppContext? = null
        @JvmStatic
        fun init(context: Context): AppContext {
            // A repeated init returns the first instance and ignores the new context.
            if (instance != null) return instance!!
            instance = AppContext(context)
            return instance!!
        }
        fun getInstance(): AppContext {
            // Throws IllegalArgumentException if init never ran or clear ran since.
            requireNotNull(instance) { "AppContext is null" }
            return instance!!
        }
        @JvmStatic
        fun clear() {
            instance = null
        }
    }
}
