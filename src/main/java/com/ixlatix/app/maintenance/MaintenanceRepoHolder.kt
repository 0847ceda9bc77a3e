/*
 * Creates one shared MaintenanceRepo lazily on the first getRepo call, which also registers its
 * lifecycle listener.
 */
package com.ixlatix.app.maintenance

object MaintenanceRepoHolder {

    private val repoLazy = lazy { createRepo() }

    private fun createRepo() : MaintenanceRepo {
        return MaintenanceRepo()
    }

    private fun getRepoValue() = repoLazy.value

    fun getRepo() = getRepoValue()
}
