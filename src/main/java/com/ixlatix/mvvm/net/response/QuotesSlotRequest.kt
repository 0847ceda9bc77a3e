/*
 * Request body carrying just the required slot type to query.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep

@Keep
data class QuotesSlotRequest(
    val slotType: Int
)
