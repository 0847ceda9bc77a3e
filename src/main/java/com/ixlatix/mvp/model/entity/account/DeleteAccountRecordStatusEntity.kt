package com.ixlatix.mvp.model.entity.account

import androidx.annotation.Keep

/**
 * 注销查询
 *
 */
@Keep
data class DeleteAccountRecordStatusEntity (val status:Int? = null,val rejectReason:List<Int>? = null)
