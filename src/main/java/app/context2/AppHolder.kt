/*
 * Holds one process-wide, nullable Application reference for static access.
 */
package app.context2

import android.app.Application

object AppHolder {
    @JvmStatic
    var application: Application? = null
}
