/*
 * Shows one setup guide screen whose kind comes from the type name that createIntent puts into the
 * intent. On creation it registers with PassGuideManager.registerBackCallback, stores
 * SF_GESTURE_GUIDE_SWITCH as true and fills the texts and icons for that kind. The primary button
 * either enables fingerprint login through AccountSecurityUseCase or opens GesturePasswordActivity
 * for a result. Both paths end in onSetupFinished, which toasts and calls
 * PassGuideManager.dismissToMain on success, and only toasts on failure. Skip calls
 * PassGuideManager.resetAndFinish.
 */
package com.ixlatix.app.passkeyguide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.usercenter.security.AccountSecurityUseCase
import com.ixlatix.app.usercenter.security.FingerprintDialogVerifier
import com.ixlatix.app.usercenter.security.GesturePasswordActivity
import com.ixlatix.app.usercenter.security.LoginStateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityPassGuideBiometricBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.launch
import toast.ToastHelper
import app.util.PreferenceStore

/**
 * 生物识别引导页
 *
 * 统一承载人脸识别、指纹识别、手势密码三种引导。
 */
class PassGuideBiometricActivity : StatusBarBindingActivity<BaseViewModel, ActivityPassGuideBiometricBinding>() {

    companion object {
        private const val EXTRA_BIOMETRIC_TYPE = "extra_biometric_type"

        /**
         * 创建引导页 Intent。
         */
        fun createIntent(context: Context, biometricType: BiometricGuideType): Intent {
            return Intent(context, PassGuideBiometricActivity::class.java).apply {
                // The enum name is stored and fromName turns it back, so a missing or unknown
                // value opens the fingerprint guide.
                putExtra(EXTRA_BIOMETRIC_TYPE, biometricType.name)
            }
        }

        private fun createSecurityUseCase(): AccountSecurityUseCase {
            return AccountSecurityUseCase(LoginStateUtils(), FingerprintDialogVerifier())
        }
    }

    /**
     * Resolves binding on first read, which happens in setupViews after super.onCreate.
     */
    private val pageBinding: ActivityPassGuideBiometricBinding by lazy { binding }
    private var guideType: BiometricGuideType = BiometricGuideType.FINGERPRINT
    /**
     * Lazy, so the use case is built only on the first fingerprint activation.
     */
    private val securityUseCase: AccountSecurityUseCase by lazy { createSecurityUseCase() }
    /**
     * Registered during construction, before the activity starts, as registerForActivityResult
     * requires. Any result code other than RESULT_OK, including a cancel, counts as failure.
     */
    private val gestureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSetupFinished(success = result.resultCode == Activity.RESULT_OK)
        }

    /**
     * 初始化页面。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PassGuideManager.registerBackCallback(this)
        // Written on every creation of this page, whichever guide type it shows.
        PreferenceStore.putBoolean(this, "SF_GESTURE_GUIDE_SWITCH", true)
        guideType = BiometricGuideType.fromName(intent.getStringExtra(EXTRA_BIOMETRIC_TYPE))
        setupViews()
    }

    /**
     * 绑定页面内容。
     */
    private fun setupViews() {
        val binding = pageBinding
        binding.tvTitle.setTextFromKey("ob_user_welcome_back")
        binding.btnActivate.setTextFromKey("ob_user_open_now")
        binding.btnSkip.setTextFromKey("ob_user_do_after")

        when (guideType) {
            // FACE changes nothing beyond the three shared texts.
            BiometricGuideType.FACE -> Unit

            BiometricGuideType.FINGERPRINT -> {
                binding.secondImg.setImageResource(R.drawable.fingerprint)
                binding.tvGuide.setTextFromKey("ob_user_touch_id_setting")
                binding.tvDesc.setTextFromKey("ob_quick_secure_verify_biometrics_tip1")
            }

            BiometricGuideType.GESTURE -> {
                binding.secondImg.setImageResource(R.drawable.gesture_password_icon)
                binding.tvGuide.setTextFromKey("ob_user_tosetting_the_gesture_password")
                // The gesture guide has no description line.
                binding.tvDesc.visibility = View.GONE
            }
        }

        binding.btnActivate.bindClick { onPrimaryAction() }
        binding.btnSkip.bindClick {
            PassGuideManager.resetAndFinish(this)
        }
    }

    /**
     * 主按钮点击事件。
     */
    private fun onPrimaryAction() {
        when (guideType) {
            // The primary button does nothing for FACE.
            BiometricGuideType.FACE -> Unit
            BiometricGuideType.FINGERPRINT -> enableFingerprint()
            BiometricGuideType.GESTURE -> launchGestureSetup()
        }
    }

    /**
     * 开启指纹登录。
     */
    private fun enableFingerprint() {
        lifecycleScope.launch {
            val success = securityUseCase.setFingerprintEnabled(this@PassGuideBiometricActivity, true)
            // The coroutine may resume after the user has left, so results for a finishing or
            // destroyed page are dropped.
            if (!isFinishing && !isDestroyed) {
                onSetupFinished(success)
            }
        }
    }

    /**
     * 拉起手势密码设置页。
     */
    private fun launchGestureSetup() {
        val intent = GesturePasswordActivity.newIntent(
            this,
            AppConfig.StateOfGestures.SWITCH.state,
            true
        )
        gestureLauncher.launch(intent)
    }

    /**
     * 引导设置完成后的统一结果处理。
     */
    private fun onSetupFinished(success: Boolean) {
        // For example, the gesture page returning RESULT_CANCELED gives success as false, so the
        // incomplete toast shows and the page stays open.
        if (!isFinishing && !isDestroyed) {
            if (success) {
                ToastHelper.showErrorIn(ResourceStrings.getString(getEnabledTipKey()))
                PassGuideManager.dismissToMain(this)
            } else {
                ToastHelper.showErrorIn(ResourceStrings.getString("ob_pass_guide_setup_incomplete"))
            }
        }
    }

    /**
     * 获取开启成功提示文案。
     */
    private fun getEnabledTipKey(): String {
        // Returns a string key that ResourceStrings resolves, one per guide type.
        return when (guideType) {
            BiometricGuideType.FACE -> "ob_pass_guide_face_enabled_tip"
            BiometricGuideType.FINGERPRINT -> "ob_pass_guide_fingerprint_enabled_tip"
            BiometricGuideType.GESTURE -> "ob_pass_guide_gesture_enabled_tip"
        }
    }
}
