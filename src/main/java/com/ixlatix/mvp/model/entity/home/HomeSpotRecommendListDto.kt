/*
 * Groups lists of home-screen spot items by category as Gson reads them. Any list whose key is
 * missing from the JSON stays null.
 */
package com.ixlatix.mvp.model.entity.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class HomeSpotRecommendListDto {
    var down: List<HomeSpotItemDto>? = null
    var hot: List<HomeSpotItemDto>? = null

    /**
     * new is a Kotlin keyword, so the field is named newX and mapped back to the "new" key.
     */
    @SerializedName("new")
    var newX: List<HomeSpotItemDto>? = null
    var recommend: List<HomeSpotItemDto>? = null
    var star: List<HomeSpotItemDto>? = null
    var tradfi: List<HomeSpotItemDto>? = null
    var turnover: List<HomeSpotItemDto>? = null
    var up: List<HomeSpotItemDto>? = null

    /**
     * Maps the snake_case JSON key to this camelCase field.
     */
    @SerializedName("up_ranking")
    var upRanking: List<HomeSpotItemDto>? = null
}
