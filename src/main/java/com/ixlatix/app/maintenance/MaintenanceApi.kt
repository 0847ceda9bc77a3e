/*
 * Declares the Retrofit endpoint that fetches the maintenance status as an ApiResponse wrapping
 * MaintenanceDto.
 */
package com.ixlatix.app.maintenance

import com.ixlatix.mvvm.net.ApiResponse
import retrofit2.http.ApiModule
import retrofit2.http.GET

interface MaintenanceApi {

    @ApiModule("api")
    @GET("/api/maintain-check")
    suspend fun fetchMaintenance(): ApiResponse<MaintenanceDto>
}
