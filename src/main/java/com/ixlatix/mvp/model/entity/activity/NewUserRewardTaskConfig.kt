/*
 * Groups a task's type, target, award and reward settings; configExtra and both lists are
 * nullable, but rewardConfig must be present.
 */
package com.ixlatix.mvp.model.entity.activity

import androidx.annotation.Keep

@Keep
data class NewUserRewardTaskConfig(
    val type:String,
    val target:String,
    val configExtra: NewUserRewardConfigExtra?,
    val award:String,
    val rewardType:String,
    val rewardConfig:NewUserRewardConfig,
    val taskCategory:String,
    val multiTaskConfig:List<NewUserRewardMultiTask>?,
    val multiLevelRewardConfig:List<NewUserRewardMultiLevelReward>?
)
