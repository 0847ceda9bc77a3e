/*
 * A centered dialog asks the user to set a password and, once they confirm, routes them to the
 * password-update screen, inserting a passkey verification step when AppSession reports the
 * feature enabled. Confirming triggers a bind-info fetch, and the collector in onViewCreated
 * reacts to non-null bind info by launching verification through the launcher or opening the
 * update screen directly. Verification results come back through handleActivityResult, which
 * filters them before calling startPasskeyAuth or startVerifyIntent. The use case lives only from
 * onCreate to onDestroy.
 */
package com.ixlatix.app.usercenter.security

import android.app.Activity
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import builder.MessageDialogBuilder
import com.ixlatix.app.account.UpdatePwdActivity
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.passkeys.VerifyPasskeyActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.ResultCallback
import com.ixlatix.mvp.model.entity.account.UserBindEntity
import com.ixlatix.mvvm.usecase.UserBindInfoUseCase
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import kotlinx.coroutines.flow.collectLatest
import toast.ToastHelper

class TipSetupPwdDialog : SimpleCenterDialog(), ResultCallback {

    /**
     * Set to the change-password type in onCreate, sent to the verification screen, and compared
     * with the type echoed back in results.
     */
    private lateinit var verifyType: String
    /**
     * Registered in onCreate, before the fragment starts, as the activity result API requires.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    /**
     * Non-null only between onCreate and onDestroy.
     */
    private var bindInfoUseCase: UserBindInfoUseCase? = null
    /**
     * Arguments are applied in the constructor, so every new instance already carries its title,
     * buttons and message before show.
     */
    init {
        val mb: MessageDialogBuilder = MessageDialogBuilder()
        mb.setTitle(ResourceStrings.getString("ob_common_tip"))
        mb.setPositive(ResourceStrings.getString("ob_user_set_password"))
        mb.setNegative(ResourceStrings.getString("ob_common_cancel"))
        mb.bundle.putString("arg_message", ResourceStrings.getString("ob_uc_tip_set_password"))
        applyArguments(mb.getArgs())
    }

    companion object {
        @JvmStatic
        fun showIn(manager: FragmentManager) {
            if (manager.findFragmentByTag("TipSetupPwdDialog") != null) {
                return  // 已存在，防止重复显示
            }
            TipSetupPwdDialog().show(manager, "TipSetupPwdDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyType =
            AppConfig.SendVerfType.CHANGE_PASSWORD.type
        bindInfoUseCase = UserBindInfoUseCase() // 初始化 UseCase，方便整个生命周期复用
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleActivityResult(result)
            }
    }

    override fun onDestroy() {
        super.onDestroy() // 确保调用父类的 onDestroy
        // 清除 UseCase 中的内部状态
        getBindInfoUseCase().clear()

        this.bindInfoUseCase = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ubiuc = getBindInfoUseCase()
        launchWhenStarted {
            // collectLatest cancels handling of an older value when a newer one arrives.
            ubiuc.getBindInfoFlow().collectLatest {
                if (it==null)return@collectLatest
                // When the feature is on, verification runs first and its result is handled in
                // handleActivityResult; otherwise the update screen opens without verification.
                if (AppSession.isFeatureEnabled())
                    activityLauncher.launch(
                        VerifyPasskeyActivity
                            .createIntentWithItems(requireContext(), type = verifyType, it)
                    )
                else
                    startVerifyIntent(verifyType, it)
            }
        }
        launchWhenStarted {
            ubiuc.getMessageFlow().collectLatest {
                // Null or empty messages are ignored, so only real text raises an error toast.
                if (!it.isNullOrEmpty())
                    ToastHelper.showError(it)
            }
        }
        getPositiveButton().bindClick() {
            // Only starts the fetch; the outcome arrives through the two flows collected above.
            getBindInfoUseCase().fetchUserBindInfo()
        }
    }

    /**
     * Throws NullPointerException if called before onCreate or after onDestroy.
     */
    private fun getBindInfoUseCase(): UserBindInfoUseCase = bindInfoUseCase!!

    // 处理身份验证页面返回的结果：取消则直接继续，验证成功则携带验证数据继续
    private fun handleActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        // A non-OK result or missing data returns without dismissing the dialog or opening
        // anything.
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        if ("result_verify_token_failure" == data.getStringExtra("result_verify_failure")) return
        // A result whose echoed type differs from verifyType is ignored.
        if (verifyType != data.getStringExtra("extra_verity_type")) return
        // API 33 and above use the typed overload; older versions fall back to the deprecated one.
        val item: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("extra_item", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<Parcelable>("extra_item")
        }
        // Cancelling verification still opens the update screen, only without a passkey token.
        if ("result_click_cancel" == data.getStringExtra("result_click")) {
            startVerifyIntent(verifyType, item)
            return
        }
        val validateData: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("result_verify_success", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<Parcelable>("result_verify_success")
        }
        // Without a success payload nothing further happens.
        if (validateData != null) {
            startPasskeyAuth(validateData, verifyType, item)
        }
    }

    override fun startPasskeyAuth(
        validateData: Parcelable,
        type: String?,
        item: Parcelable?,
    ) {
        // Allowing state loss keeps the dismissal from throwing if the fragment's state has
        // already been saved.
        dismissAllowingStateLoss()
        var intent: Intent? = createUpdatePwdIntent(item)
        if (intent != null) {
            intent.putExtra("extra_passkey_auth_token", validateData)
            // If the fragment has no context, the dialog is dismissed but no screen opens.
            context?.startActivity(intent)
        }
    }

    override fun startVerifyIntent(type: String?, item: Parcelable?) {
        dismissAllowingStateLoss()
        val intent: Intent? = createUpdatePwdIntent(item)
        if (intent != null) {
            context?.startActivity(intent)
        }
    }

    /**
     * Returns null for any item that is not a UserBindEntity, including null, and callers then
     * open nothing.
     */
    private fun createUpdatePwdIntent(item: Parcelable?): Intent? {
        if (item is UserBindEntity) {
            return UpdatePwdActivity.createIntent(
                context,
                item
            )
        }
        return null
    }
}
