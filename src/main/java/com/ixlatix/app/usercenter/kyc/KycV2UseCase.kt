/*
 * Turns KYC data from KycRepository into values the view model uses directly. It resolves a
 * country code to a name on the IO dispatcher and keeps found names in an in-memory cache. It also
 * builds a KycState from user info plus origin account info, and that state is empty unless senior
 * KYC succeeded.
 */
package com.ixlatix.app.usercenter.kyc

import com.ixlatix.app.utils.AppSession
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvp.model.entity.account.UserOriginAccountEntity
import com.ixlatix.mvvm.repo.KycRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ixlatix.app.utils.CacheUtils

/**
 * KYC V2 业务逻辑封装
 * - 统一给 ViewModel 提供可直接消费的数据（国家名称、完整的 KYC 状态）
 */
class KycV2UseCase(
    private val repo: KycRepository
) {
    // 国家编码 -> 国家名称
    private var countryCache = hashMapOf<String, String>()

    /**
     * 拉取原始账户信息（邮箱/手机号等）
     */
    suspend fun fetchOriginInfo(): UserOriginAccountEntity =
        withContext(Dispatchers.IO) {
            repo.fetchOriginAccount()
        }

    /**
     * 根据国家编码获取对应国家名称
     * 空结果时返回空字符串，由上层决定如何处理
     */
    suspend fun getCountry(countryCode: String): String = withContext(Dispatchers.IO) {
        // A stored non-empty name is returned without a repository call; codes with no match are
        // never cached, so each later lookup refetches the whole list.
        if (countryCache[countryCode].isNullOrEmpty().not()) {
            return@withContext countryCache.getValue(countryCode)
        }
        val list = repo.fetchCountries()
        // Matching ignores case, but the cache key is the code exactly as passed, so "ab" and "AB"
        // get separate entries.
        list.firstOrNull { it.code.equals(countryCode, ignoreCase = true) }?.let {
            // The cached name keeps the language that was current at its first lookup.
            val name = if (AppSession.isEnglish(CacheUtils.getCurrentLocale())) it.englishName else it.countryName
            countryCache[countryCode] = name
            return@withContext name
        }
        ""
    }

    /**
     * 将用户信息 + 账户信息转换成 KycState
     * 当 senior KYC 未成功时，统一返回空状态
     */
    fun buildKycState(userInfo: UserInfoEntity?, originAccount: UserOriginAccountEntity?): KycState {
        // KycState.empty() results from missing user info, a missing senior record, or an
        // unsuccessful one.
        if (userInfo == null) return KycState.empty()
        val senior = userInfo.kycInfo.senior ?: return KycState.empty()
        if (!senior.isSuccess) {
            return KycState.empty()
        }
        // email and mobile come from the origin account and are null if it is missing, while
        // phoneEmail and phoneMobile come from the user info.
        return KycState(
            senior.isSuccess,
            country = senior.country,
            authRealName = senior.authRealName,
            authName = senior.authName,
            email = originAccount?.email,
            phoneEmail = userInfo.email,
            mobile = originAccount?.mobile,
            phoneMobile = userInfo.mobile,
            cardType = senior.cardType,
            cardNo = senior.cardNo,
            passTime = senior.passTime,
            dateOfBirth = senior.dateOfBirth,
            realDateOfBirth = senior.realDateOfBirth
        )
    }
}
