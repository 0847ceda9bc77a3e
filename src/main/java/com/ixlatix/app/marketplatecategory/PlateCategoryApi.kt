/*
 * Suspending Retrofit endpoint that returns every concept-plate category, each with its plate
 * list, wrapped in ApiResponse.
 */
package com.ixlatix.app.marketplatecategory

import com.ixlatix.mvvm.net.ApiResponse
import retrofit2.http.ApiModule
import retrofit2.http.GET

interface PlateCategoryApi {

    @ApiModule("api")
    @GET("/app/platform/spot/market/concept_plate_categorys")
    suspend fun fetchCategories(): ApiResponse<List<MarketPlateCategory>>
}
