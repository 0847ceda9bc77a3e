/*
 * Pairs a required currency and total with an optional icon and full name.
 */
package com.ixlatix.mvp.model.entity.assets

import androidx.annotation.Keep

@Keep
data class ProcessingAssets(
    val currency: String,
    val total: String,
    val icon: String? = null,
    val vcoinNameFull: String? = null
)
