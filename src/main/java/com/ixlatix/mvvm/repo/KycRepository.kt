/*
 * Loads the identity verification page's data by suspending on awaitData of two services that are
 * created on first use. A missing account is an error, while missing countries become an empty
 * list. getInstance hands out one shared repository.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.CountryEntity
import com.ixlatix.mvp.model.entity.account.UserOriginAccountEntity
import com.ixlatix.mvvm.net.exception.ApiException

/**
 * The data of the identity verification page: the account's original contacts and the countries.
 */
class KycRepository private constructor() {

    private val userService by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(UserService::class.java) }
    private val commonService by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(CommonService::class.java) }

    /**
     * The account's original email and mobile; throws when the request fails.
     */
    suspend fun fetchOriginAccount(): UserOriginAccountEntity =
        userService.getOriginUserAccount().awaitData() ?: throw ApiException.builder().errorMsg("No account")

    /**
     * A null reply gives an empty list; failures from awaitData propagate.
     */
    suspend fun fetchCountries(): List<CountryEntity> =
        commonService.getCountry(RequestMap()).awaitData() ?: emptyList()

    companion object {
        // Created on the first getInstance call and reused afterwards.
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KycRepository() }

        @JvmStatic
        fun getInstance(): KycRepository = lazyInstance
    }
}
