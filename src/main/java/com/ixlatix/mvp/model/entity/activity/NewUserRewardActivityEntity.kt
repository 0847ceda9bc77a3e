/*
 * Holds one new-user reward task record: its state, progress, stage and reward, its task config,
 * and sub-progress details keyed by string.
 */
package com.ixlatix.mvp.model.entity.activity

import androidx.annotation.Keep

@Keep
data class NewUserRewardActivityEntity(
    val id: Long = 0L,
    val state: String,
    val type: String,
    val target: String,
    val progress: String,
    val taskCategory: String,
    val stage: Int = 0,
    val reward: String,
    val expireTime: Long = 0L,
    val updateTime: Long = 0L,
    val taskConfig: NewUserRewardTaskConfig,
    val subProgressDetail: Map<String, NewUserRewardSubProgress>
)
