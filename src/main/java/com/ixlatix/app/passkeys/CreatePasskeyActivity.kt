/*
 * Asks the platform Credential Manager to register a passkey for a registration challenge passed
 * in the launch intent, and mirrors the view model's state flow in a title, progress bar and retry
 * button. onCreate sets up the toolbar, hands the challenge to the view model and starts
 * collecting its flows before the creation request is posted. Success marks the guide as shown and
 * closes the screen, while failure shows a retry button that reopens the passkeys list.
 */
package com.ixlatix.app.passkeys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.passkeyguide.PassGuideRepository
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityCreatePasskeyBinding
import com.ixlatix.mvvm.net.response.RegChallenge
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import views.ViewVisibility

class CreatePasskeyActivity : StatusBarBindingActivity<CreatePasskeyViewModel, ActivityCreatePasskeyBinding>() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, regChallenge: RegChallenge): Intent {
            return Intent(context, CreatePasskeyActivity::class.java).apply {
                putExtra("CreatePasskeyActivity.extra_reg_challenge", regChallenge)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        observeViewModel()

        // Posting runs the request after onCreate returns, when both collectors in
        // observeViewModel have already been launched.
        binding.root.post {
            requestPasskeyCreation()
        }
    }

    private fun setupToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                finish()
            }
            actionButton.setTextFromKey("ob_common_try_again")
            actionButton.setOnClickListener {
                // Retry does not restart creation here; it closes this screen and opens the
                // passkeys list with the add-passkey flag set.
                finish()
                val launchIntent = PasskeysListActivity.createIntent(this@CreatePasskeyActivity).apply {
                    putExtra("PasskeysListActivity.extra_add_passkey", true)
                }
                startActivity(launchIntent)
            }
        }
    }

    private fun observeViewModel() {
        val createActivityViewModel = viewModel

        // Extract challenge from intent
        val regChallenge = intent.getParcelableExtra<RegChallenge>("CreatePasskeyActivity.extra_reg_challenge")
        // If the extra is missing, the view model's challenge is left unchanged.
        regChallenge?.let { createActivityViewModel.challenge = it }

        // Observe state changes
        lifecycleScope.launch {
            // collectLatest drops any unfinished handling of an older state when a newer one
            // arrives; every branch shows the text for the state's key.
            createActivityViewModel.stateFlow.collectLatest { state ->
                when (state) {
                    PasskeyStatus.Creating -> {
                        ViewVisibility.show(binding.progressBar)
                        binding.titleText.setTextFromKey(state.key)
                    }
                    PasskeyStatus.Verifying -> {
                        ViewVisibility.show(binding.progressBar)
                        binding.titleText.setTextFromKey(state.key)
                    }
                    // Only this state hides the progress bar and reveals the retry button.
                    PasskeyStatus.AddFailure -> {
                        ViewVisibility.hide(binding.progressBar)
                        binding.titleText.setTextFromKey(state.key)
                        ViewVisibility.show(binding.actionButton)
                    }
                    // The progress bar is not hidden here, since the activity finishes right away.
                    PasskeyStatus.CreateSuccess -> {
                        binding.titleText.setTextFromKey(state.key)
                        createActivityViewModel.showToast(ResourceStrings.getLocalizedString(state.key))
                        PassGuideRepository.markGuideShown()
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            createActivityViewModel.errorMessages.collectLatest { errorMessage ->
                errorMessage?.let {
                    createActivityViewModel.showToast(it)
                }
            }
        }
    }

    /**
     * Trigger Credential Manager registration
     */
    private fun requestPasskeyCreation() {
        // Shows the creating text before the view model emits any state.
        binding.titleText.setTextFromKey("ob_passkeys_creating")

        viewModel.creatingPasskey(
            this@CreatePasskeyActivity,
            CredentialManager.create(this)
        )
    }
}
