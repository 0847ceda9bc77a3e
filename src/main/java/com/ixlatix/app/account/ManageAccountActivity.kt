/*
 * Offers two account actions: freezing and deleting. Freeze opens FreezeAccountActivity directly.
 * Delete opens the institution delete screen for institution accounts. Otherwise it asks
 * DeleteAccountViewModel for a delete record, and the observed record chooses between the success
 * screen and the regular delete screen. The view model's loadingState switches between onConnected
 * and onClosed.
 */
package com.ixlatix.app.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback3.ClickDebounceListener
import com.ixlatix.app.account.freeze.FreezeAccountActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.UserSession
import com.ixlatix.base.activity.ViewBindingContentActivity
import com.ixlatix.client.databinding.ActivityManageAccountBinding
import com.ixlatix.mvp.model.entity.account.DeleteAccountUserRecordEntity
import app.ui.helpers.setTextFromKey
import app.account.DeleteAccountRepository
import app.account.security.DeleteAccountViewModel

class ManageAccountActivity : ViewBindingContentActivity<DeleteAccountViewModel, ActivityManageAccountBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.showStatus(-1)
        binding.secondLayout.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                startActivity(Intent(getActivity(), FreezeAccountActivity::class.java))
            }
        })
        binding.firstLayout.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                startDeleteFlow()
            }
        })
        viewModel.deleteRecord.observe(this, ::onDeleteRecordLoaded)
        viewModel.loadingState.observe(this, ::onFreezeStateChanged)
        bindLabels()
        viewModel.repository = DeleteAccountRepository()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onClosed also runs on destroy, even if loadingState never emitted false.
        onClosed()
    }

    private fun bindLabels() {
        setToolbarTitle(ResourceStrings.getString("ob_user_manage_ob_account"))
        binding.fontTextThree.setTextFromKey("ob_user_freeze_account")
        binding.fontTextFour.setTextFromKey("ob_user_freeze_account_desc")
        binding.fontTextOne.setTextFromKey("ob_user_delete_account")
        binding.fontTextTwo.setTextFromKey("ob_user_delete_account_desc")
    }

    private fun startDeleteFlow() {
        val userInfo = UserSession.getInstance().getUserInfo()
        // Without cached user info, the click does nothing.
        if (userInfo == null) {
            return
        }
        // Institution customers, or sessions reporting institution approval, go to a separate
        // screen and never reach the view model request.
        if (userInfo.isInstCustomer() || AppSession.isInstitutionApproved()) {
            startActivity(DelInstitutionAccountActivity.newIntent(this))
        } else {
            viewModel.requestDeleteAccount()
        }
    }

    private fun onFreezeStateChanged(b: Boolean?) {
        // Only an explicit false calls onClosed. Both true and null call onConnected.
        if (b == false) {
            onClosed()
        } else {
            onConnected()
        }
    }

    private fun onDeleteRecordLoaded(deleteAccountUserRecordEntity: DeleteAccountUserRecordEntity) {
        // When has() is true, the success screen opens with the record's submissionTime. Otherwise
        // the regular delete screen opens.
        if (deleteAccountUserRecordEntity.has()) {
            startActivity(
                DelAccountSuccessActivity.newIntent(
                    this,
                    deleteAccountUserRecordEntity.submissionTime()
                )
            )
        } else {
            startActivity(DelAccountActivity.createIntent(this))
        }
    }
}
