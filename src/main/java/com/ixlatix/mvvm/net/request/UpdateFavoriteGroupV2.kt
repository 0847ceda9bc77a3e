/*
 * Same request body shape as UpdateFavoriteGroup, but favoriteList carries Favorite objects rather
 * than strings, and groupName still serializes as "group".
 */
package com.ixlatix.mvvm.net.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixlatix.mvp.model.entity.favorite.Favorite

@Keep
data class UpdateFavoriteGroupV2(
  @SerializedName("group") val groupName: String?,
  val isAllGroup: Boolean = false,
  val rename: String? = null,
  val favoriteList: List<Favorite>? = null
)
