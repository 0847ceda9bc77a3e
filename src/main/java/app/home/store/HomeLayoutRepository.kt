/*
 * Declares how an account's ordered home modules are loaded.
 */
package app.home.store

import com.ixlatix.app.home.editable.model.HomeModule

interface HomeLayoutRepository {
    fun loadLayout(accountId: String): List<HomeModule>
}
