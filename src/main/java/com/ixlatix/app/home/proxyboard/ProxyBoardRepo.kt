/*
 * Keeps the agent dashboard list as a process-wide StateFlow that starts empty and is replaced
 * only by successful fetches. Both the sync and the open check first require UserRepository to
 * report the current user as an agent. If it does not, the sync does nothing and hasOpenProxyBoard
 * returns false.
 */
package com.ixlatix.app.home.proxyboard

import com.ixlatix.app.MyApplication
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import util.ext.uiScope

/**
 * 仓库
 */
object ProxyBoardRepo {
    // 代理商看板数据
    private val proxyBoardData = MutableStateFlow(listOf<ProxyBoardDto>())
    /**
     * A read-only view for collectors; only this object writes the list.
     */
    val proxyBoardFlow = proxyBoardData.asStateFlow()

    // 是否是代理商
    private val isCurrentUserAgent: Boolean get() = UserRepository.instance.userInfoFlow.value?.isAgent() ?: false

    // Flutter 刷新代理设置
    fun flutterRefreshAgentSettings() {
        // Fire-and-forget, so the caller cannot tell when the list has updated.
        uiScope.launch {
            syncProxyBoardData()
        }
    }

    // 是否拥有已开通的代理商看板
    fun hasOpenProxyBoard(): Boolean {
        if (!isCurrentUserAgent) return false
        // True when at least one entry is open; an empty list gives false.
        return proxyBoardData.value.any { it.open }
    }

    // 同步代理商看板数据
    suspend fun syncProxyBoardData() {
        if (!isCurrentUserAgent) return

        try {
            val retrofitApi = MyApplication.getRepositoryManager().obtainRetrofitService(AgentSummaryApi::class.java)

            val response = retrofitApi.fetchAgentSummary()

            if (response.isSuccess()) {
                // A successful response with null data clears the list, while a failed response
                // keeps the old list.
                proxyBoardData.value = response.data ?: listOf()
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels; other errors are only
            // printed and the old list stays.
            if (e is CancellationException) {
                throw e
            }
            e.printStackTrace()
        }
    }
}
