/*
 * Response entry holding a coin name and id, both of which may be null.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep

@Keep
data class CoinDto(
  val vcoinName: String?,
  val vcoinId: String?
)
