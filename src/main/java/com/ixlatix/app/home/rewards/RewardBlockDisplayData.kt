package com.ixlatix.app.home.rewards

import com.ixlatix.mvp.model.entity.activity.NewUserRewardSubProgress

/** The step labels of the new-user reward tasks and the state of each step. */
data class StepProgressData(val labels: List<String>, val states: List<StepState>)

/**
 * What the home reward block shows: the step progress, the reward, the hint for the next step,
 * the button's text key, the task the button opens, the activity state and when it expires.
 */
data class RewardBlockDisplayData(
    val progressData: StepProgressData,
    val currentTask: Pair<String, NewUserRewardSubProgress>?,
    val rewardTitle: String,
    val subtitle: String,
    val buttonTextKey: String,
    val state: String,
    val expireTime: Long
)
