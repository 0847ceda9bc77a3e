/*
 * Fetches the user's submitted account-deletion request as an Observable record entity, satisfying
 * the security-package repository contract through the app component's UserService.
 */
package app.account

import app.context.AppContext
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.account.DeleteAccountUserRecordEntity
import com.ixlatix.mvvm.net.ApiRxUtils
import io.reactivex.Observable

/**
 * 注销账户
 */
class DeleteAccountRepository : app.account.security.DeleteAccountRepository {

    private fun createUserService(): UserService =
        AppContext.getInstance().appComponent.serviceManager().getService(UserService::class.java)

    /**
     * Looked up through AppContext on first use rather than at construction.
     */
    private val userService: UserService by lazy { createUserService() }

    /**
     * 查询用户提交的注销申请
     */
    override fun queryDeleteAccountRecord(): Observable<DeleteAccountUserRecordEntity> {
        val hashMap = hashMapOf<String, Any>()
        hashMap["needJumpLogin"] = true
        // The params map goes along to unwrapping the response.
        return ApiRxUtils.unwrapWithParams(userService.queryDeleteAccountRecord2(), hashMap)
    }
}
