/*
 * Asks the user to complete a liveness step, and opens either a web liveness page or the KYC flow
 * depending on the LivenessItem. show picks the item from the user's senior KYC flag. It then
 * either creates the dialog with the item in its arguments or, when one is already found under the
 * tag, rebinds that dialog in place. onViewCreated reads the item back, binds its texts and wires
 * the two buttons.
 */
package com.ixlatix.app.risklimit

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.DialogUserLivenessBinding
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import app.navigation.FlutterNavigator
import app.urls.SupportUrls
import views.visible

class UserLivenessBottomDialog : BaseBottomDialogV2() {

    private var mBinding: DialogUserLivenessBinding? = null

    /**
     * The item bound last. The action click prefers it over the item read at creation, so a rebind
     * from show changes what the button does.
     */
    private var mItem: LivenessItem? = null

    override fun getContentView(): View {
        mBinding = DialogUserLivenessBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments hold no LivenessItem, the dialog dismisses itself and returns before
        // binding or wiring clicks.
        val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("arg_liveness_items", LivenessItem::class.java)
        } else {
            requireArguments().getParcelable<Parcelable>("arg_liveness_items") as? LivenessItem
        } ?: run {
            dismissAllowingStateLoss()
            return
        }

        bindItem(items)


        messageView?.setOnClickListener { onCloseClicked(it) }
        titleView?.bindClick {
            onActionClicked(mItem ?: items, it)
        }
    }

    /**
     * Requires the view to exist, since mBinding is read with !!.
     */
    fun bindItem(items: LivenessItem) {
        val binding = mBinding!!
        mItem = items
        binding.viewStatus.setTexts(ResourceStrings.getString(items.tipKey))
        binding.tvBtn.setTextFromKey(items.stepTipKey)
        // first() throws on an empty list, and both items define at least one step key.
        binding.tvTitle.setTextFromKey(items.stepKeys.first())
        // A second step reveals the content container for its text. With a single step the
        // container is hidden.
        if (items.stepKeys.size > 1) {
            binding.lContent.visible()
            binding.tvSubTitle.setTextFromKey(items.stepKeys[1])
        } else {
            binding.lContent.visibility = View.GONE
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onActionClicked(item: LivenessItem, view: View) {
        // Normal opens the liveness web page and Kyc opens the KYC info screen; the dialog is
        // dismissed after either.
        when (item) {
            is LivenessItem.Normal -> {
                WebActivity.start(requireContext(), "", SupportUrls.sumsubLivenessUrl())
            }

            is LivenessItem.Kyc -> {
                FlutterNavigator.openKycInfo(requireContext())
            }
        }
        dismiss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, userInfo: UserInfoEntity?) {
            if (userInfo == null) return
            val items = LivenessItem.forUserVerification(userInfo.isKycSeniorVerified) ?: return
            val tag = "UserLivenessBottomDialog"

            // For an existing dialog, the arguments are updated so a recreated view reads the new
            // item, and bindItem refreshes the texts now on screen.
            val existing = fragmentManager.findFragmentByTag(tag) as? UserLivenessBottomDialog
            if (existing != null) {
                existing.arguments?.putParcelable("arg_liveness_items", items)
                existing.bindItem(items)
                return
            }

            val dialog = UserLivenessBottomDialog()
            // The title, cancel and go-complete texts are resolved here once, and the item is put
            // in the same Bundle for onViewCreated to read.
            dialog.arguments = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString(items.titleKey))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositive(ResourceStrings.getString("ob_task_go_complete"))
                .setBottomActionMode(2)
                .args.also { it.putParcelable("arg_liveness_items", items) }

            dialog.show(fragmentManager, tag)
        }
    }
}
