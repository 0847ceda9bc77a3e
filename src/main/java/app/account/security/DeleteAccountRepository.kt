/*
 * Declares the source from which the deletion screen fetches its account-deletion record stream.
 */
package app.account.security

import com.ixlatix.mvp.model.entity.account.DeleteAccountUserRecordEntity
import io.reactivex.Observable

interface DeleteAccountRepository {
    fun queryDeleteAccountRecord(): Observable<DeleteAccountUserRecordEntity>
}
