/*
 * Paged voucher response; counts default to zero and page size to fifty.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep

@Keep
data class FuturesVoucherDto(
  val pageSize: Int = 50,
  val totalCount: Int = 0,
  val totalPage: Int = 0,
  val currentPage: Int = 0,
  val resultList: List<VoucherListDto>?
)
