/*
 * Collects user-info changes and syncs proxy-board data on each; collectLatest cancels an
 * unfinished sync when newer info arrives.
 */
package com.ixlatix.app.home.editable

import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.flow.collectLatest

internal class UserInfoSyncCollector {
    suspend fun run() {
        UserRepository.instance.userInfoFlow.collectLatest {
            ProxyBoardSyncer().onUserInfo()
        }
    }
}
