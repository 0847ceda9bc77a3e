/*
 * Generic request body pairing a businessType string with a batch of items of any type.
 */
package com.ixlatix.mvvm.net.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateFavoriteRequest<T>(
  @SerializedName("businessType") val businessType: String,
  val batch: List<T>
)
