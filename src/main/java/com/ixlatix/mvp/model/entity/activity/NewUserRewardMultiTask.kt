/*
 * Immutable value pairing a task type with its target string.
 */
package com.ixlatix.mvp.model.entity.activity

import androidx.annotation.Keep

@Keep
data class NewUserRewardMultiTask(
    val type:String,
    val target:String
)
