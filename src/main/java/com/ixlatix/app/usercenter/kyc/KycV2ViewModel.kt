/*
 * Loads user info and origin account info in parallel and publishes the merged KycState through
 * state, and resolves country names on request through countryFlow. Both dependencies are created
 * lazily from shared repository instances. A page observes state and collects countryFlow, then
 * calls syncAll or getCountryName.
 */
package com.ixlatix.app.usercenter.kyc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlatix.component.base.viewmodel.CoroutineViewModel
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvp.model.entity.account.UserOriginAccountEntity
import com.ixlatix.mvvm.repo.KycRepository
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * KYC V2 页面 ViewModel
 * - 在 ViewModel 中负责并行请求并合并结果
 * - 提供给页面直接可用的 KycState
 */
class KycV2ViewModel : CoroutineViewModel() {

    private val useCase: KycV2UseCase by lazy { createUseCase() }
    private val repository: UserRepository by lazy { createRepository() }

    // 使用 LiveData 持有 UI 状态
    private val mutableState = MutableLiveData<KycState>()
    val state: LiveData<KycState> = mutableState

    fun getUserInfoFlow() = repository.userInfoFlow

    /**
     * 获取原始账户信息（邮箱 / 手机号等）
     */
    private suspend fun fetchOriginInfo(): UserOriginAccountEntity {
        return useCase.fetchOriginInfo()
    }

    /**
     * 将用户信息与账户信息合并后同步到 LiveData
     */
    private fun applyResult(
        userInfo: UserInfoEntity?,
        originAccount: UserOriginAccountEntity?
    ) {
        val kycState = useCase.buildKycState(userInfo, originAccount)
        // postValue is used because this may run off the main thread, and quick successive posts
        // deliver only the latest value.
        mutableState.postValue(kycState)
    }

    /**
     * With no replay or buffer, a name emitted while nothing collects is dropped, so collection
     * must start before getCountryName is called.
     */
    val countryFlow = MutableSharedFlow<String>()

    /**
     * 查询国家名称并发送到 countryFlow
     */
    fun getCountryName(countryCode: String) {
        launchWithLoading(true) {
            countryFlow.emit(useCase.getCountry(countryCode))
        }
    }


    private fun createUseCase(): KycV2UseCase {
        val repo = KycRepository.getInstance()
        return KycV2UseCase(repo)
    }

    private fun createRepository(): UserRepository {
        return UserRepository.instance
    }

    /**
     * 并行获取用户信息与账户信息
     */
    fun syncAll() {
        launchWithLoading {
            coroutineScope {
                // If either request throws, coroutineScope cancels the other and rethrows, and
                // state is left unchanged.
                val results = listOf(
                    async { repository.fetchAuthUserInfo() },
                    async { fetchOriginInfo() }
                ).awaitAll()
                // The list element type is a common supertype, so each result is cast back; a
                // mismatch yields null.
                val userInfo = results[0] as? UserInfoEntity
                val originAccount = results[1] as? UserOriginAccountEntity

                // State is posted only for a successful senior KYC, so the empty state from
                // buildKycState is never posted here and state keeps its previous value.
                userInfo?.kycInfo?.senior?.let {
                    if(it.isSuccess!!){
                        applyResult(userInfo, originAccount)
                    }
                }

            }
        }
    }
}
