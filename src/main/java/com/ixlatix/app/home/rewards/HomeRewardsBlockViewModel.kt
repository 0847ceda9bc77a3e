/*
 * Exposes the shared reward and block-state flows held by NewUserRewardDisplayUseCase, pairs the
 * reward with current user info, and forwards reset and dismiss requests to the use case.
 */
package com.ixlatix.app.home.rewards

import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvp.model.entity.activity.NewUserRewardActivityEntity
import com.ixlatix.mvvm.repo.RewardRepository
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.viewmodel.silent.SilentErrorViewModel

class HomeRewardsBlockViewModel : SilentErrorViewModel() {

    private val useCase = NewUserRewardDisplayUseCase(RewardRepository.getInstance())

    val newUserRewardFlow: MutableStateFlow<NewUserRewardActivityEntity?> = useCase.rewardFlow
    val blockStateFlow: MutableStateFlow<RewardBlockDisplayData?> = useCase.stateFlow

    /**
     * combine emits a new pair whenever either source changes, after each has emitted once; a null
     * reward still produces a pair.
     */
    val userWithNewUserRewardFlow: Flow<Pair<UserInfoEntity?, NewUserRewardActivityEntity?>> =
        combine(
            UserRepository.instance.userInfoFlow,
            newUserRewardFlow,
        ) { user, reward -> user to reward }

    /**
     * Clears both flows but leaves the persisted hidden flag untouched, unlike hideReward.
     */
    fun reset() {
        useCase.resetFlows()
    }

    fun hideReward() {
        useCase.dismissReward()
    }
}
