/*
 * Backs a user settings screen: `userInfo` starts from the session's cached user and `accountList`
 * is built from it. One-off results such as the avatar choices or an error message go out through
 * `event`. Submitting an avatar sends it to the repository and then re-fetches the user. The
 * re-fetch updates `userInfo` and rebuilds `accountList`, so both stay in step with the server
 * copy.
 */
package com.ixlatix.app.usercenter.userinfo

import android.text.TextUtils
import com.ixlatix.app.utils.UserSession
import com.ixlatix.component.base.viewmodel.CoroutineViewModel
import com.ixlatix.mvp.model.entity.account.UserAccountEntity
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import uievent.UserInfoSettingEvent

class UserInfoSettingViewModel : CoroutineViewModel() {

    private val repository by lazy {
        UserRepository.instance
    }
    /**
     * May hold null; only `syncUserInfo` replaces it after construction.
     */
    val userInfo = MutableStateFlow(
        UserSession.getInstance().getUserInfo()
    )

    val accountList: MutableStateFlow<List<UserAccountEntity>> = MutableStateFlow(mutableListOf())

    /**
     * No replay buffer, so an event emitted while nothing is collecting is lost.
     */
    val event = MutableSharedFlow<UserInfoSettingEvent>()

    init {
        setupAccountList(userInfo.value)
    }


    fun submitAvatar(avatar: String) {
        launchWithLoadingAndError(showLoad = true, block = {
            repository.updateAvatar(avatar)
            syncUserInfo()
        }, errorBlock = {
            event.emit(UserInfoSettingEvent.Error(it.message))
        })
    }

    fun syncAvatarList() {
        launchWithLoadingAndError(showLoad = true, block = {
            val list = repository.fetchAvatarList()
            val items = list.map {
                // The flag is true only for entries equal to the current avatar; with null user
                // info every flag is false.
                UserAvatarListDialog.AvatarItem(it, userInfo.value?.avatar == it)
            }
            event.emit(UserInfoSettingEvent.AvatarList(items))
        }, errorBlock = {
            event.emit(UserInfoSettingEvent.Error(it.message))
        })
    }

    fun syncUserInfo() {
        launchWithLoading(block = {
            val entity = repository.fetchAuthUserInfo()
            if (entity != null) {
                // A null fetch result leaves both flows at their previous values.
                userInfo.emit(entity)
                setupAccountList(entity)
            }
        })
    }

    /**
     * On null user info or a missing origin account nothing is emitted, so the old list stays.
     */
    private fun setupAccountList(userInfoEntity: UserInfoEntity?): Job = launchWithLoading(block = {

        if (userInfoEntity == null) {
            return@launchWithLoading
        }

        val accountEntity = userInfoEntity.userOriginAccountEntity ?: return@launchWithLoading

        val tempList = mutableListOf<UserAccountEntity>()

        // account type 2: email
        if (!TextUtils.isEmpty(userInfoEntity.email)) {
            // Email is added before mobile, so the list holds zero to two entries in that order.
            tempList.add(
                UserAccountEntity(
                    2,
                    userInfoEntity.email,
                    accountEntity.email
                )
            )
        }

        // account type 1: mobile
        if (!TextUtils.isEmpty(userInfoEntity.mobile)) {
            tempList.add(
                UserAccountEntity(
                    1,
                    userInfoEntity.mobile,
                    accountEntity.mobile
                )
            )
        }

        accountList.emit(tempList)
    })
}
