/*
 * Backs the Telegram bot authorization flow. requestAuthorizeTgBot calls the search repository and
 * posts a Success or Error ActionResult to a one-shot event LiveData, while syncUserInfo asks the
 * user repository to fetch the signed-in user's info, whose flow is exposed as userInfo. Both run
 * through the inherited scope helper.
 */
package com.ixlatix.app.request.authorize

import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.DexSearchRepository
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.listener.ActionResult
import livedata.EventLiveData
import app.viewmodel.silent.SilentErrorViewModel

class RequestAuthViewModel : SilentErrorViewModel() {
    private val serviceLazy = lazy { DexSearchRepository.getInstance() }
    private val repositoryLazy = lazy { UserRepository.instance }
    /**
     * Reading repository here forces repositoryLazy during construction, which works only because
     * repositoryLazy is declared above this line.
     */
    private val userInfoFlow = repository.userInfoFlow
    private val tgAuthLiveData = EventLiveData<ActionResult>()

    private val service: DexSearchRepository
        get() = serviceLazy.value
    private val repository: UserRepository
        get() = repositoryLazy.value

    fun getTgAuthResults(): EventLiveData<ActionResult> {
        return tgAuthLiveData
    }

    val userInfo: MutableStateFlow<UserInfoEntity?>
        get() = userInfoFlow

    fun requestAuthorizeTgBot(tgbotAuthParams: TgBotAuthParams) {
        // On failure, posts an ApiException's errorMsg, falling back to the throwable's message,
        // which may be null.
        scope(
            onError = { e ->
                val apiException = e as? ApiException
                val requestMessage = apiException?.errorMsg ?: e.message
                getTgAuthResults().postValue(ActionResult.Error(requestMessage))
                true
            },
            block = {
                service.authorizeTgBot(tgbotAuthParams)
                getTgAuthResults().postValue(ActionResult.Success("", "tg_authorize_success"))
            }
        )
    }

    fun syncUserInfo() {
        scope(
            block = {
                repository.fetchAuthUserInfo()
            }
        )
    }
}
