package com.ixlatix.app.risklimit

import com.ixlatix.mvp.model.entity.account.RiskCheckLimitDetail
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RiskLimitUseCase(val repository: UserRepository) {

    /**
     * The repository call runs on Dispatchers.IO, and the result comes back
     * on the caller's context.
     */
    suspend fun getRiskCheckLimit(limitType: String): RiskCheckLimitDetail {
        return withContext(Dispatchers.IO) {
            repository.getRiskCheckLimitDetail(limitType)!!
        }
    }

}
