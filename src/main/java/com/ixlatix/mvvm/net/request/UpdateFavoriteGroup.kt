/*
 * Request body for updating a favorite group; Gson sends groupName under the JSON key "group".
 */
package com.ixlatix.mvvm.net.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateFavoriteGroup(
  @SerializedName("group") val groupName: String?,
  val isAllGroup: Boolean = false,
  val rename: String? = null,
  val favoriteList: List<String>? = null
)
