/*
 * Backs an account-switching screen: it lists saved accounts with their balance in the chosen
 * currency, refreshes them from the server, and logs in to another saved account using its stored
 * token. Account data comes from the per-user configs in UserConfigManager and from
 * UserRepository. Results go out through a state flow of account/total pairs, a shared flow of
 * sub-accounts, and one-shot LiveData events.
 */
package com.ixlatix.app.usercenter.account

import android.app.Activity
import android.text.TextUtils
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.utils.UserSession
import com.ixlatix.flutter.bridge.model.LoginSuccessDTO
import com.ixlatix.flutter.bridge.model.LoginSuccessData
import com.ixlatix.mvp.model.entity.AccountEntity
import com.ixlatix.mvp.model.entity.SubAccountSimpleEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.UserRepository
import com.ixlatix.mvvm.usecase.UserLoginUseCase
import livedata.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class UserSwitchViewModel : SilentErrorViewModel() {

    private val repository by lazy { createRepository() }
    private val loginUseCase by lazy { createLoginUseCase() }

    @JvmField
    val selectedAccount = EventLiveData<AccountEntity>()
    @JvmField
    val expiredToken = EventLiveData<Pair<String, AccountEntity>>()

    /**
     * Starts as null, so observers can tell "not yet loaded" apart from an empty list; each pair
     * holds an account and its total, or "" when findTotal returns null.
     */
    private val accountListFlow = MutableStateFlow<List<Pair<AccountEntity, String>>?>(null)
    private val subAccountListFlow = MutableSharedFlow<List<SubAccountSimpleEntity>>()

    /**
     * Read once per view model, defaulting to "BTC" when unset; later changes to the cached key
     * are not seen.
     */
    val currency: String by lazy { CacheManager.getKeyValueCache().getString("sf_asset_switch_currency") ?: "BTC" }
    val userInfo = repository.userInfoFlow
    val accountList: MutableStateFlow<List<Pair<AccountEntity, String>>?> get() = accountListFlow
    val subAccountList: MutableSharedFlow<List<SubAccountSimpleEntity>> get() = subAccountListFlow

    private fun createRepository() = UserRepository.instance
    private fun createLoginUseCase() = UserLoginUseCase(repository)

    fun getSubAccountSimpleList() {
        scope {
            // Sub-accounts get no list, and nothing is emitted, so collectors receive no value at
            // all.
            if (repository.userInfoFlow.value?.isSubAccount == true) return@scope
            subAccountList.emit(repository.getSubAccountSimpleList())
        }
    }

    fun loadCache() {
        scope {
            // The backup is restored before the map is read, so the listing includes restored
            // accounts.
            UserConfigManager.getInstance().restoreAccountMapFromBackup()
            val accountMap = UserConfigManager.getInstance().getPublicUserConfig().accountMap
            // An empty map emits nothing, leaving accountList at its previous value, which is null
            // on first load.
            if (!CollectionCheckUtils.isMapEmpty(accountMap)) {
                accountList.emit(accountMap.values.toList().map { it to (it.findTotal(currency) ?: "") })
            }
        }
    }

    fun switchAccount(activity: Activity, entity: AccountEntity, uid: String) {
        val config = UserConfigManager.getInstance().readUserConfigFor(uid)
        // With no stored token there is nothing to log in with, so the entity is handed to the UI
        // instead.
        if (config == null || TextUtils.isEmpty(config.token)) {
            selectedAccount.postValue(entity)
            return
        }
        scope(showLoad = true) {
            try {
                val dto = LoginSuccessDTO(
                    type = "",
                    accountType = entity.loginType ?: "",
                    data = LoginSuccessData(config.token, false)
                )
                loginUseCase.requestFullUserInfo(activity, dto, false)
            } catch (e: Exception) {
                if (e is ApiException) {
                    // Stored token has expired: report it and clear it from the saved config
                    if (e.errorCode == 401) {
                        expiredToken.postValue(config.token to entity)
                        // With the token cleared, the next switch to this uid takes the no-token
                        // branch above.
                        config.token = ""
                        UserConfigManager.getInstance().saveUserConfigFor(uid, config)
                    }
                }
            }
        }
    }

    fun syncUsersInfo() {
        scope(onError = { e ->
            toast.postValue(e.message)
            true
        }) {
            // loadCache launches its own scope, so this block does not wait for it.
            loadCache()
            val tokens = prepareTokens()
            val accounts = repository.getAccountsInfo(tokens)
            accountList.emit(accounts.map { it to (it.findTotal(currency) ?: "") })
        }
    }

    /**
     * Token order follows the saved account keys, with the current user's digitalId appended if
     * missing; keys [a, b] and current user c give tokens for [a, b, c]. A config that is missing
     * yields "", and no logged-in user yields an empty list.
     */
    private suspend fun prepareTokens(): List<String> = withContext(Dispatchers.IO) {
        UserSession.getInstance().userInfo?.let { userInfo ->
            UserConfigManager.getInstance().publicUserConfig.accountMap.keys.toMutableList().apply {
                if (!contains(userInfo.digitalId)) {
                    add(userInfo.digitalId)
                }
            }.map { digitalId ->
                UserConfigManager.getInstance().readUserConfigFor(digitalId)?.token ?: ""
            }
        } ?: emptyList()
    }
}
