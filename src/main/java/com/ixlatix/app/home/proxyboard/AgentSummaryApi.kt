/*
 * Retrofit endpoint that fetches the agent summary as a list of ProxyBoardDto, tagged with the
 * "swap" module.
 */
package com.ixlatix.app.home.proxyboard

import com.ixlatix.mvvm.net.ApiResponse
import retrofit2.http.ApiModule
import retrofit2.http.GET

interface AgentSummaryApi {
    @GET("/private/agent/agentSummary")
    @ApiModule("swap")
    suspend fun fetchAgentSummary(): ApiResponse<List<ProxyBoardDto>>
}
