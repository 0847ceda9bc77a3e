/*
 * Combines the agent summary flow with the user info flow, so the board is rebuilt whenever either
 * one emits. States that isSameState finds equal are dropped.
 */
package com.ixlatix.app.home.proxyboard

import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.viewmodel.silent.SilentErrorViewModel

class ProxyBoardViewModel : SilentErrorViewModel() {

    val uiState: Flow<ProxyBoardUIState> = combine(
        ProxyBoardRepo.proxyBoardFlow,
        UserRepository.instance.userInfoFlow
    ) { list, user: UserInfoEntity? ->
        buildUiState(list, user?.inviteCode)
    }.distinctUntilChanged { a, b ->
        a.isSameState(b)
    }

    private fun buildUiState(list: List<ProxyBoardDto>, inviteCode: String?): ProxyBoardUIState {
        // Only open entries count, and at most the first three in list order are shown.
        val indicatorList = list.filter { it.open }
            .take(3)
            .map { it.toIndicator() }
        return ProxyBoardUIState(indicatorList, inviteCode.formatInviteCode())
    }
}
