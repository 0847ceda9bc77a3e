/*
 * Carries a task's state, target, progress and type, all as non-null strings.
 */
package com.ixlatix.mvp.model.entity.activity

import androidx.annotation.Keep

@Keep
data class NewUserRewardSubProgress(
    val state:String,
    val target:String,
    val progress:String,
    val taskType:String
)
