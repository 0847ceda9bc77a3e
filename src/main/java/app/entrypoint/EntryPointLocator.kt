/*
 * Resolves a Hilt entry point from any Context by going through its application context, so an
 * activity or service context gives the same application-level result.
 */
package app.entrypoint

import android.content.Context
import dagger.hilt.android.internal.Contexts
import dagger.hilt.EntryPoints

object EntryPointLocator {
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        val appContext = context.applicationContext
        val hiltEntryPoint = Contexts.getApplication(appContext)
        return EntryPoints.get(hiltEntryPoint, entryPoint)
    }
}
