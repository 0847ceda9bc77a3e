/*
 * One reward stage with its reward and a nullable list of multi-task configs.
 */
package com.ixlatix.mvp.model.entity.activity

import androidx.annotation.Keep

@Keep
data class NewUserRewardMultiLevelReward(
    val stage: Int = 0,
    val reward: String,
    val multiTaskConfig: List<NewUserRewardMultiTask>?
)
