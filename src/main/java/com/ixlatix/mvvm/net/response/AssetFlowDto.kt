/*
 * Response wrapper holding a reassignable resultList of ResultListDto entries.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep

@Keep
data class AssetFlowDto(
  var resultList: List<ResultListDto>
)
