/*
 * Keeps the list of saved accounts for account switching, each paired with its total in the chosen
 * currency, and publishes it through accountsFlow. loadCache works from the locally saved account
 * map: it seeds the map with the current user when it is empty, updates that user's account name
 * and emits the cached list. syncUsersInfo collects one token per saved account, fetches fresh
 * account data from the repository and emits again, posting any error message to toast.
 */
package com.ixlatix.app.usercenter

import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.UserSession
import com.ixlatix.component.base.viewmodel.CoroutineViewModel
import com.ixlatix.mvp.model.entity.AccountEntity
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class UserSwitchViewModel: CoroutineViewModel() {

    private val repository: UserRepository by lazy { createRepository() }
    private fun createRepository(): UserRepository {
        return UserRepository.instance
    }

    /**
     * replay = 1 hands the latest list to late collectors; the extra buffer slot lets one emit
     * finish without waiting for a slow collector.
     */
    val accountsFlow = MutableSharedFlow<List<Pair<AccountEntity, String>>>(replay = 1, extraBufferCapacity = 1)
    /**
     * Each read of this getter builds a new LiveData from the flow.
     */
    val accountsLiveData: LiveData<List<Pair<AccountEntity, String>>> get() = accountsFlow.asLiveData()

    /**
     * Read once on first use; later changes to the cached currency are not seen by this instance.
     */
    val currency: String by lazy { loadCurrency() }

    private fun loadCurrency(): String {
        return CacheManager.getInstance().getString("sf_asset_switch_currency") ?: "BTC"
    }

    // Tokens of all saved accounts, the current user included
    private suspend fun prepareTokens(): List<String> = withContext(Dispatchers.IO) {
        // With no logged-in user there are no tokens to send.
        val userInfo = UserSession.getInstance().getUserInfo() ?: return@withContext emptyList<String>()
        val map = UserConfigManager.getInstance().getPublicUserConfig().accountMap
        val digitalIdList = arrayListOf<String>()
        for((k, _) in map) {
            digitalIdList.add(k)
        }
        // Adds the current user even when that user is not yet in the saved map.
        if (!digitalIdList.contains(userInfo.digitalId)) {
            digitalIdList.add(
                userInfo.digitalId
            )
        }

        val tokens = arrayListOf<String>()
        digitalIdList.forEach {
            val config = UserConfigManager.getInstance().readUserConfigFor(it)
            // A missing config or token adds an empty string, keeping one entry per id: saved ids
            // a and b plus an unsaved current user c give [tokenA, tokenB, ""].
            tokens.add(config?.token ?: "")
        }
        tokens
    }

    private suspend fun updateAccountMap(map: Map<String, AccountEntity>) {
        withContext(Dispatchers.IO) {
            map.values.forEach { UserConfigManager.getInstance().saveAccount(it) }
        }
    }

    fun loadCache() {
        launchWithLoading {
            val userInfo = UserSession.getInstance().getUserInfo() ?: return@launchWithLoading

            var map = UserConfigManager.getInstance().getPublicUserConfig().accountMap
            // Seeds the map with a bare entry for the current user, also saving it.
            if (CollectionCheckUtils.isMapEmpty(map)) {
                map = mutableMapOf()
                val accountEntity = AccountEntity(userInfo.digitalId, userInfo.account, "", "", "", "", false)
                map[userInfo.digitalId] = accountEntity
                UserConfigManager.getInstance().saveAccount(accountEntity)
            }

            if (CollectionCheckUtils.isMapEmpty(map)) return@launchWithLoading

            map[userInfo.digitalId]?.run {
                // Brings the stored account name in line with the session, then saves every entry
                // again.
                if (userInfo.account != account) {
                    account = userInfo.account
                    map[userInfo.digitalId] = this
                    updateAccountMap(map)
                }
            }

            // A missing total for the currency becomes an empty string.
            val list = map.values.toList().map {  entity ->
                Pair(entity, entity.findTotal(currency) ?: "")
            }
            accountsFlow.emit(list)
        }
    }

    fun syncUsersInfo() {
        launch({
            // loadCache starts its own coroutine, so this fetch does not wait for the cached list
            // to be emitted.
            loadCache()
            val list = repository.getAccountsInfo(prepareTokens()).map {  entity ->
                Pair(entity, entity.findTotal(currency) ?: "")
            }
            accountsFlow.emit(list)
        }, {
            // On failure only the message is posted; the last list emitted stays in the flow's
            // replay slot.
            toast.postValue(it.message)
        })
    }

}
