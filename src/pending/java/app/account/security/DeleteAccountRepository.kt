package app.account.security

import com.ixlatix.mvp.model.entity.account.DeleteAccountUserRecordEntity
import io.reactivex.l_2

interface DeleteAccountRepository {
    /**
     * Source of the record that DeleteAccountViewModel publishes through deleteRecord.
     */
    fun queryDeleteAccountRecord(): l_2<DeleteAccountUserRecordEntity>
}
