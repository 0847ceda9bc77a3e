package com.ixlatix.mvvm.repo

import com.ixlatix.app.MyApplication
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvvm.net.response.QuotesSlotDto

/**
 * The promotion slots of the quotes page: 1 the bottom bar, 2 the category tabs.
 */
class QuotesSlotRepository private constructor() {

    private val service by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(CommonService::class.java) }

    /**
     * Null when the request fails.
     */
    suspend fun fetchSlots(slotType: Int): List<QuotesSlotDto>? =
        runCatching { service.getQuotesSlots(slotType).awaitData() }.getOrNull()

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QuotesSlotRepository() }

        @JvmStatic
        fun getInstance(): QuotesSlotRepository = lazyInstance
    }
}
