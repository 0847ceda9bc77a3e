/*
 * Loads the data for a user center screen and publishes it through flows: the signed-in user's
 * info, whether a newer version exists, and the feature grid list. refresh starts one job through
 * scope with loading shown. That job runs the three loads concurrently, and each load writes to
 * its own flow. Repositories and use cases are created lazily on first use, and the feature use
 * case runs in viewModelScope.
 */
package com.ixlatix.app.usercenter

import androidx.lifecycle.viewModelScope
import com.ixlatix.app.home.morefucntion.FeaturesUseCase
import com.ixlatix.app.home.morefucntion.GridItem
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.VersionUseCase
import com.ixlatix.mvvm.repo.HomeRepository
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.viewmodel.silent.SilentErrorViewModel

class UserCenterViewModel : SilentErrorViewModel() {

    private val homeRepo by lazy { HomeRepository.getInstance() }
    private val userRepo by lazy { UserRepository.instance }

    private val featuresUseCase by lazy { FeaturesUseCase(homeRepo, viewModelScope) }
    private val versionUseCase by lazy { VersionUseCase() }

    /**
     * Replay is zero, so a list emitted while no collector is active is dropped. The one-slot
     * buffer lets emit return without waiting for a slow collector.
     */
    val features = MutableSharedFlow<List<GridItem>>(extraBufferCapacity = 1)

    /**
     * Has no buffer, so emit suspends until every current collector has taken the value.
     */
    val hasUpdate = MutableSharedFlow<Boolean>()

    /**
     * Exposes the repository's own flow, so this class and the repository write into the same
     * state.
     */
    val userInfoFlow: MutableStateFlow<UserInfoEntity?>
        get() = userRepo.userInfoFlow

    private suspend fun updateUserInfo() {
        // Without a token, the user info is cleared to null instead of fetched.
        if (!AppSession.hasUserToken()) {
            userInfoFlow.emit(null)
        } else {
            userRepo.fetchAuthUserInfo()
        }
    }

    private suspend fun syncVersion() {
        val response = versionUseCase.checkVersion()

        // A non-null check result means an update is available.
        hasUpdate.emit(response != null)
    }

    fun refresh() {
        scope(showLoad = true) {
            // Waits for all three loads. A failure in one cancels the others and is rethrown to
            // scope.
            coroutineScope {
                listOf(
                    async { updateUserInfo() },
                    async { syncVersion() },
                    async {
                        val list = featuresUseCase.syncFeaturesEntrance(
                            AppConfigs.getCommonConfig().userCenterFeaturesGroups,
                            3
                        ) ?: return@async

                        features.emit(list)
                    }
                ).awaitAll()
            }
        }
    }
}
