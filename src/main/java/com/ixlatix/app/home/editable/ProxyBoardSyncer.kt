/*
 * Triggers a proxy-board data sync on the shared repository when called.
 */
package com.ixlatix.app.home.editable

import com.ixlatix.app.home.proxyboard.ProxyBoardRepo

internal class ProxyBoardSyncer {
    suspend fun onUserInfo() {
        ProxyBoardRepo.syncProxyBoardData()
    }
}
