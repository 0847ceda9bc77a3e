/*
 * Lets the user pick a reason for freezing the account, then runs a verification step before the
 * success page. Choosing a radio option stores that option's shown text in reason and enables the
 * proceed button. Proceeding opens a count-down bottom dialog, and its fragment result starts
 * verification. AppSession.isFeatureEnabled picks the path: VerifyActivity directly, or
 * VerifyPasskeyActivity through verifyLauncher, whose result opens FreezeAccountSuccessActivity or
 * falls back to VerifyActivity. The one reason value is read at every step and passed to whichever
 * verify page opens.
 */
package com.ixlatix.app.account.freeze

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.callback3.ClickDebounceListener
import app.ui.helpers.setRadioText
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.account.VerifyActivity
import com.ixlatix.app.config.AppConfig.VerifyLogicType
import com.ixlatix.app.passkeys.VerifyPasskeyActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.ViewBindingContentActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityFreezeAccountBinding
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.CommonCountDownBottomDialog
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView

class FreezeAccountActivity : ViewBindingContentActivity<PageStateViewModel, ActivityFreezeAccountBinding>() {

    /**
     * Holds the selected radio's text, not its id, so it is the localized label set in bindLabels;
     * it stays null until the user picks an option.
     */
    private var reason: String? = null

    /**
     * Assigned in onCreate by registerVerifyLauncher and used only on the passkey path.
     */
    private lateinit var verifyLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(ResourceStrings.getString("ob_user_freeze_ob_account"))
        // Registration has to happen here because AndroidX rejects registerForActivityResult once
        // the lifecycle has reached STARTED.
        registerVerifyLauncher()
        viewModel.showStatus(-1)
        // Only the five listed ids change reason; any other id leaves it as it was, yet the button
        // state is still refreshed from the current value.
        binding.radioGroup.setOnSelectedChangeListener { group: RadioGroupView, selectedId: Int ->
            when(selectedId){
                R.id.option_one_radio ->{
                    reason = binding.optionOneRadio.getText().toString()
                }
                R.id.option_two_radio ->{
                    reason = binding.optionTwoRadio.getText().toString()
                }
                R.id.option_three_radio ->{
                    reason = binding.optionThreeRadio.getText().toString()
                }
                R.id.option_four_radio ->{
                    reason = binding.optionFourRadio.getText().toString()
                }
                R.id.option_five_radio ->{
                    reason = binding.optionFiveRadio.getText().toString()
                }
            }
            updateProceedButton()
        }
        // Debounced so a quick double tap opens one dialog; the empty check repeats the button's
        // enabled rule for clicks that arrive while reason is unset.
        binding.confirmButton.setOnClickListener(object : ClickDebounceListener(){
            override fun onDebouncedClick(v: View) {
                if (TextUtils.isEmpty(reason)){
                    return
                }
                showCountDownDialog()
            }
        })
        binding.confirmButton.isEnabled = false
        bindLabels()
        // Confirmation from the count-down dialog starts the verification flow
        supportFragmentManager.setFragmentResultListener("request_key_btn_click", this) { requestKey, bundle ->
            if (!AppSession.isFeatureEnabled()) {
                // VerifyActivity is started without a result callback here, so this screen does
                // not react to how that verification ends.
                openVerifyActivity(VerifyLogicType.SELF_FROZEN.value)
            } else {
                // The reason travels inside the intent as a Reason parcelable, and the outcome
                // returns to the callback set up in registerVerifyLauncher.
                val intent = VerifyPasskeyActivity.createIntentWithItems(activity, VerifyLogicType.SELF_FROZEN.value, item = Reason(reason))
                verifyLauncher.launch(intent)
            }

        }
    }

    /**
     * Because reason copies the radio text, these keys decide the string that is submitted; option
     * one gets the generic others key.
     */
    private fun bindLabels() {
        binding.descriptionText.setTextFromKey("ob_user_why_freeze_account")
        binding.optionTwoRadio.setRadioText("ob_user_suspicious_logins")
        binding.optionThreeRadio.setRadioText("ob_user_unauthorised_transactions")
        binding.optionFiveRadio.setRadioText("ob_user_unauthorised_withdrawals")
        binding.optionFourRadio.setRadioText("ob_user_unauthorised_transfers")
        binding.optionOneRadio.setRadioText("ob_user_others")
        binding.confirmButton.setTextFromKey("ob_common_proceed")
    }


    private fun showCountDownDialog() {
        val countDownNotification = ResourceStrings.getString("ob_user_freeze_account_dialog_content")
        CommonCountDownBottomDialog.newInstance(countDownNotification,ResourceStrings.getString("ob_user_freeze_account"))
            .show(supportFragmentManager, "CommonCountDownBottomDialog")
    }

    private fun openVerifyActivity(type: String) {
        startActivity(VerifyActivity.buildIntentWithReasonAndType(activity, reason,type))
    }

    private fun registerVerifyLauncher() {
        // Each early return drops the result silently: a non-OK code, missing data, the
        // token-failure marker, or a verify type other than SELF_FROZEN.
        verifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK || result.data == null) return@registerForActivityResult
            val data = result.data!!
            if ("result_verify_token_failure" == data.getStringExtra("result_verify_failure")) return@registerForActivityResult
            if (VerifyLogicType.SELF_FROZEN.value!= data.getStringExtra("extra_verity_type")) return@registerForActivityResult
            // Cancelled verification falls back to the regular verify page
            if ("result_click_cancel" == data.getStringExtra("result_click")) {
                val changeCardressType = VerifyLogicType.SELF_FROZEN
                openVerifyActivity(changeCardressType.value)
            } else {
                // Any matching result other than a cancel counts as success.
                openSuccessPage()
            }
        }
    }



    /**
     * Example: picking option two sets reason to its label, so the button turns on; an empty label
     * would keep it off.
     */
    private fun updateProceedButton() {
        binding.confirmButton.isEnabled = !TextUtils.isEmpty(reason)
    }

    private fun openSuccessPage() {
        startActivity(Intent(this, FreezeAccountSuccessActivity::class.java))
        finish()
    }
}
