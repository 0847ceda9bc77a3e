/*
 * Parses a HomeModuleId from its constant name; because of id!!, a null id fails the same way as
 * an unmatched name, printing the stack trace and returning null.
 */
package app.home2

import com.ixlatix.app.home.editable.model.HomeModuleId

object HomeModuleIdParser {

    fun parse(id: String?): HomeModuleId? {
        return runCatching {
            HomeModuleId.valueOf(id!!)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }
}
