/*
 * Runs a passkey verification screen that reads its mode and payloads from the launching intent,
 * starts verification through the view model, and returns the outcome to the caller with setResult
 * before finishing. onCreate must fill the lateinit fields before initView, observeViewModel and
 * verifyPasskey run, since all three read them. Each way out (a success from resultFlow, one
 * specific API error, the toolbar back arrow, or the primary button) ends the activity, and all
 * but the back arrow build a fresh Intent with RESULT_OK that differs only in its extras. When
 * launched with the Flutter flag, success and the primary button use plain string keys instead of
 * the companion constants.
 */
package com.ixlatix.app.passkeys

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.credentials.CredentialManager
import androidx.lifecycle.lifecycleScope
import com.ixlatix.app.config.AppConfig.VerifyLogicType
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityVerifyPasskeyBinding
import com.ixlatix.component.base.lifecycle.launchWhenCreated
import com.ixlatix.mvvm.net.response.LoginWithPasskey
import com.ixlatix.mvvm.net.response.ValidateChallenge
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import views.hide
import views.show

class VerifyPasskeyActivity : StatusBarBindingActivity<VerifyPasskeyViewModel, ActivityVerifyPasskeyBinding>() {
    /**
     * Created once in onCreate and handed to the view model on every verification attempt,
     * including retries.
     */
    private lateinit var credentialManager: CredentialManager
    private lateinit var verifyType: String
    /**
     * Optional caller payload that is echoed back unchanged in non-Flutter results.
     */
    private var item: Parcelable? = null
    private var fromFlutter = false

    /**
     * Starts two independent collectors; collectLatest drops handling of an earlier emission if a
     * newer one arrives first.
     */
    private fun observeViewModel() {
        launchWhenCreated {
            viewModel.apiErrors.collectLatest {
                // Both buttons are hidden on every error, and only code 11371 brings back the
                // secondary button, whose click runs verifyPasskey again.
                binding.btnPrimary.hide()
                binding.btnSecondary.hide()
                when (it.errorCode) {
                    11371 -> binding.btnSecondary.show()
                    // This code ends the screen with RESULT_OK rather than an error result, so the
                    // caller must check the failure extra to tell it apart from success; the
                    // return skips the body text update below.
                    11376 -> {
                        viewModel.showToast(ResourceStrings.getInstance().getMainCode("11374"))
                        val passwordIntent = Intent()
                        passwordIntent.putExtra(KEY_RESULT_VERIFY_FAILURE, KEY_RESULT_VERIFY_TOKEN_FAILURE)
                        setResult(Activity.RESULT_OK, passwordIntent)
                        finish()
                        return@collectLatest
                    }
                }
                // Reached for every code except 11376, so the server message replaces the loading
                // text.
                binding.tvBody.text = it.errorMsg
            }
        }

        launchWhenCreated {
            viewModel.resultFlow.collectLatest {
                val switchIntent = Intent()
                // Flutter extras are filled only when the second value is a ValidateChallenge;
                // otherwise an Intent with no extras is still returned as RESULT_OK.
                if (fromFlutter) {
                    val result = it.second
                    if (result is ValidateChallenge) {
                        switchIntent.putExtra("type", "Verified")
                        switchIntent.putExtra("credentialId", result.id)
                        val response = result.response
                        switchIntent.putExtra("authenticatorData", response.authenticatorData)
                        switchIntent.putExtra("clientData", response.clientDataJSON)
                        switchIntent.putExtra("signature", response.signature)
                    }
                } else {
                    // The native caller gets the raw result together with verifyType and the
                    // echoed item.
                    switchIntent.putExtra(KEY_RESULT_VERIFY_SUCCESS, it.second)
                    switchIntent.putExtra(KEY_EXTRA_VERIFY_TYPE, verifyType)
                    item?.let { item -> switchIntent.putExtra(KEY_EXTRA_ITEM, item) }
                }
                setResult(Activity.RESULT_OK, switchIntent)
                finish()
            }
        }
    }

    private fun verifyPasskey() {
        // Re-showing both buttons undoes the hiding done by the error collector, so a retry starts
        // from the initial layout.
        binding.btnSecondary.show()
        binding.btnPrimary.show()
        lifecycleScope.launch {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed overload; older versions fall back to the
                // deprecated one. A missing extra passes null to the view model.
                intent.getParcelableExtra(KEY_API_ITEM, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(KEY_API_ITEM)
            }
            viewModel.verifyPasskey(this@VerifyPasskeyActivity, credentialManager, verifyType, result)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        setSupportActionBar(binding.title)
        binding.title.setNavigationOnClickListener { finish() }
        val loginItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_API_ITEM, LoginWithPasskey::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(KEY_API_ITEM) as? LoginWithPasskey
        }
        loginItem?.let {
            // An empty country shows only the account; for example, country "1" with account
            // "alice" gives "+1 alice", and trim drops the trailing space when the account is
            // empty.
            binding.tvTitle.text = if (TextUtils.isEmpty(it.country)) it.account else ("+${it.country} ${it.account}").trim()
        }

        // The body shows a loading message for the verify type until an error replaces it.
        binding.tvBody.text = viewModel.loadingMessage(verifyType)
        binding.btnSecondary.also {
            it.setTextFromKey("ob_passkeys_verify")
            it.setOnClickListener { _ ->
                verifyPasskey()
            }
        }
        // The primary button leaves verification for another path (password login or another auth
        // method, per the label set below).
        binding.btnPrimary.setOnClickListener {
            val backIntent = Intent()
            if (fromFlutter) {
                backIntent.putExtra("type", "SwitchVerify")
            } else {
                backIntent.putExtra(KEY_RESULT_CLICK, KEY_RESULT_CLICK_CANCEL)
                backIntent.putExtra(KEY_EXTRA_VERIFY_TYPE, intent.getStringExtra(KEY_EXTRA_VERIFY_TYPE))
                item?.let { item -> backIntent.putExtra(KEY_EXTRA_ITEM, item) }

                // Shadows the item field with a fresh read of the API item; a value that is not a
                // LoginWithPasskey yields null and adds no extra.
                val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(KEY_API_ITEM, LoginWithPasskey::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(KEY_API_ITEM) as? LoginWithPasskey
                }
                item?.let { f ->
                    if (verifyType == VerifyLogicType.PASS_KEY_LOGIN.value) {
                        // For passkey login the sign token is cleared on this object before it is
                        // returned, so the result carries no token.
                        f.loginChallenge.loginSignToken = null
                    }
                    backIntent.putExtra(KEY_RESULT_API_ITEM, f)
                }
            }
            setResult(Activity.RESULT_OK, backIntent)
            finish()
        }

        if (verifyType == VerifyLogicType.PASS_KEY_LOGIN.value) {
            binding.btnPrimary.setTextFromKey("ob_login_with_password")
        } else {
            binding.btnPrimary.setTextFromKey("ob_switch_auth_other")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        credentialManager = CredentialManager.create(this)
        // The !! throws if the extra is absent; both factory methods below always write it.
        verifyType = intent.getStringExtra(KEY_EXTRA_VERIFY_TYPE)!!
        item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_EXTRA_ITEM, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_EXTRA_ITEM)
        }
        fromFlutter = intent.getBooleanExtra(KEY_EXTRA_FROM_FLUTTER, false)
        // initView runs before verifyPasskey so listeners and labels exist before the first
        // attempt re-shows the buttons.
        initView()
        observeViewModel()
        verifyPasskey()
    }

    companion object {

        const val KEY_RESULT_VERIFY_SUCCESS = "result_verify_success"
        const val KEY_EXTRA_ITEM = "extra_item"
        const val KEY_API_ITEM = "extra_api_item"
        const val KEY_EXTRA_VERIFY_TYPE = "extra_verity_type"
        /**
         * Internal keys are visible only within this module, unlike the public ones above.
         */
        internal const val KEY_RESULT_VERIFY_FAILURE = "result_verify_failure"
        internal const val KEY_RESULT_VERIFY_TOKEN_FAILURE = "result_verify_token_failure"
        internal const val KEY_RESULT_CLICK = "result_click"
        internal const val KEY_RESULT_CLICK_CANCEL = "result_click_cancel"
        internal const val KEY_RESULT_API_ITEM = "result_api_item"
        internal const val KEY_EXTRA_FROM_FLUTTER = "extra_from_flutter"

        @JvmStatic
        fun createIntent(
            context: Context,
            type: String,
        ): Intent = createIntentWithItems(context, type)

        @JvmStatic
        fun createIntentWithItems(
            context: Context,
            type: String,
            item: Parcelable? = null,
            apiItem: Parcelable? = null,
            fromFlutter: Boolean = false,
        ): Intent {
            // Null item and apiItem are simply not written, while fromFlutter is always stored,
            // defaulting to false.
            return Intent(context, VerifyPasskeyActivity::class.java).also {
                it.putExtra(KEY_EXTRA_VERIFY_TYPE, type)
                item?.let { item -> it.putExtra(KEY_EXTRA_ITEM, item) }
                apiItem?.let { item -> it.putExtra(KEY_API_ITEM, item) }
                it.putExtra(KEY_EXTRA_FROM_FLUTTER, fromFlutter)
            }
        }
    }
}
