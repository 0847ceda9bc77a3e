/*
 * Shows a bottom dialog that asks the signed-in user to confirm a tg bot authorization described
 * by an incoming link. The companion's show checks the link's uid, turns the link into
 * TgBotAuthParams stored under "arg_params", and either reuses a visible dialog with the same tag
 * or replaces a stale one. Once the view exists, the dialog fills its texts, binds confirm and
 * cancel, collects user info to draw the avatar, and observes authorization results. Confirm reads
 * the stored params and asks the view model to authorize; any result closes the dialog. An error
 * shows its message first, and one success action also opens a follow-up dialog.
 */
package com.ixlatix.app.request.authorize

import android.net.Uri
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsFacade
import app.listener.ActionResult
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogRequestAuthorizeTgbotBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import kotlinx.coroutines.flow.collectLatest
import com.bumptech.glide.Glide
import toast.ToastHelper

class RequestAuthorizeTGBotDialog : BaseBottomDialogV2() {

    /**
     * Set in getContentView and cleared in onDestroyView, so the !! uses below only hold while the
     * view exists.
     */
    private var binding: DialogRequestAuthorizeTgbotBinding? = null

    private val model: RequestAuthViewModel by viewModels()

    private fun initViewModel() {
        launchWhenStarted {
            // collectLatest drops work on an older user value when a newer one arrives.
            model.userInfo.collectLatest {
                // With no user info, the default avatar drawable is shown directly.
                if (it == null) {
                    binding!!.botImage.setImageResource(R.drawable.icon_avatar)
                } else {
                    Glide.with(this@RequestAuthorizeTGBotDialog)
                        .load(Api.getImageUrl(it.avatar))
                        .placeholder(R.drawable.icon_avatar)
                        .transforms(CircleCrop())
                        .into(binding!!.botImage)
                }
            }
        }

        model.getTgAuthResults().observe(this) { result ->
            handleAuthResult(result)
        }

        // Triggers the user info load that the collector above draws the avatar from.
        model.syncUserInfo()
    }

    private fun handleAuthResult(result: ActionResult) {
        when (result) {
            is ActionResult.Success -> {
                // Only this action opens the follow-up dialog; it goes on the activity's fragment
                // manager so it stays after this dialog is dismissed.
                if (result.action == "tg_authorize_success") {
                    AuthorizeSuccessTGBotDialog.showIn(requireActivity().supportFragmentManager)
                }
                dismiss()
            }

            is ActionResult.Error -> {
                // An error without a message closes the dialog with no toast.
                result.message?.let {
                    ToastHelper.showError(it)
                }
                dismiss()
            }
        }
    }

    private fun onConfirmClick(view: View) {
        val args = requireArguments()
        // API 33 and later use the typed lookup; older versions use the untyped call with a safe
        // cast, so a wrong type yields null.
        val tgArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("arg_params", TgBotAuthParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable("arg_params") as? TgBotAuthParams
        }
        // Throws if the arguments lack params; show() always puts them before showing.
        model.requestAuthorizeTgBot(tgArgs!!)
        AnalyticsFacade.track(
            "App_Tgbot_Authorize_Result",
            AnalyticsBusinessEventParams().apply {
                this.eventName = "tgbot授权弹窗点击情况"
                this.itemName = "Confirm"
            })
    }

    private fun onCancelClick(view: View) {
        dismiss()
        AnalyticsFacade.track(
            "App_Tgbot_Authorize_Result",
            AnalyticsBusinessEventParams().apply {
                this.eventName = "tgbot授权弹窗点击情况"
                this.itemName = "Cancel"
            })
    }

    override fun getContentView(): View {
        val binding = DialogRequestAuthorizeTgbotBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.titleText.setTextFromKey("ob_authorize_tgbot_desc")
        binding!!.descriptionText.setTextFromKey("ob_authorize_tgbot_desc_1")

        // Both views are optional, so a missing view simply gets no click handler.
        titleView?.bindClick(::onConfirmClick)
        messageView?.bindClick(::onCancelClick)

        initViewModel()
        AnalyticsFacade.track("App_Tgbot_Authorize_Show",
            AnalyticsBusinessEventParams().apply {
                this.eventName="tgbot授权弹窗曝光"
            })
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, uri: Uri) {
            // Only links meant for the signed-in user open the dialog
            val queryUid = uri.getQueryParameter("uid").toString()
            val uid = UserConfigManager.getCurrentUserId()

            if (queryUid != uid) return

            val params = TgBotAuthParams(uri)

            val tag = "RequestAuthorizeTGBotDialog"
            val existing = fragmentManager.findFragmentByTag(tag) as? RequestAuthorizeTGBotDialog

            if (existing != null) {
                // A tagged fragment that is not added or whose dialog is hidden counts as stale.
                val isShowing = existing.isAdded && existing.dialog?.isShowing == true
                if (isShowing) {
                    // A visible dialog just takes the new parameters
                    existing.arguments?.putParcelable("arg_params", params)
                    return
                } else {
                    fragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss()
                    // Runs the removal now so the stale fragment is gone before a new one is added
                    // under the same tag.
                    fragmentManager.executePendingTransactions()
                }
            }

            val dialog = RequestAuthorizeTGBotDialog()
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_authorize_tgbot_title"))
                .setBottomActionMode(2)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
                .args

            // Params ride in the same bundle as the builder's settings, which becomes the dialog's
            // arguments.
            args.putParcelable("arg_params", params)
            dialog.arguments = args
            dialog.show(fragmentManager, tag)
        }
    }

}
