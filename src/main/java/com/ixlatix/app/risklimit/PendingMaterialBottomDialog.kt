/*
 * Shows an account-safety bottom dialog for a pending material record and, on the positive action,
 * opens a web page with that record's id and punish time as parameters. show stores the record in
 * the arguments under arg_object, and the click handler reads it back from there. The binding
 * exists only between getContentView and onDestroyView.
 */
package com.ixlatix.app.risklimit

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.DialogPendingMaterialBinding
import com.ixlatix.mvp.model.entity.account.PendingMaterial
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import app.urls.SupportUrls

class PendingMaterialBottomDialog : BaseBottomDialogV2() {

    /**
     * Set in getContentView and cleared in onDestroyView, so the !! reads hold only while the view
     * exists.
     */
    private var mBinding: DialogPendingMaterialBinding? = null

    override fun getContentView(): View {
        mBinding = DialogPendingMaterialBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = mBinding!!
        binding.subtitleText.setTextFromKey("ob_account_safe_alert_title")
        binding.titleText.setTextFromKey("ob_account_safe_alert_content")

        // If the URL is empty, the arguments are missing or they hold no PendingMaterial, the
        // click returns without opening anything or dismissing.
        titleView?.bindClick {
            val actionUrl = SupportUrls.applyRiskControlUrl()
            if (TextUtils.isEmpty(actionUrl)) {
                return@bindClick
            }
            val args = arguments ?: return@bindClick
            // On API 33 and above the typed getParcelable overload is used. Older versions use the
            // untyped one with a safe cast.
            val pendingMaterial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("arg_object", PendingMaterial::class.java)
            } else {
                args.getParcelable<Parcelable>("arg_object") as? PendingMaterial
            } ?: return@bindClick
            val params = HashMap<String, String>().also {
                it["recordId"] = pendingMaterial.recordId
                it["punishTime"] = pendingMaterial.punishTime
            }
            WebActivity.startWithParams(requireContext(), "", actionUrl, params)
            dismissAllowingStateLoss()
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager, pendingMaterial: PendingMaterial?) {
            // A null record, or a fragment already found under this tag, skips showing.
            if (pendingMaterial == null) return
            val tag = "PendingMaterialBottomDialog"
            if (fragmentManager.findFragmentByTag(tag) != null) return

            val dialog = PendingMaterialBottomDialog()
            // The record is added to the Bundle produced by the builder, so the builder's settings
            // and the record travel together as the fragment arguments.
            dialog.arguments = BottomDialogBuilder()
                .setTitleMode(1)
                .setPositive(ResourceStrings.getString("ob_account_safe_alert_submit"))
                .setBottomActionMode(1)
                .args.also { it.putParcelable("arg_object", pendingMaterial) }

            dialog.show(fragmentManager, tag)
        }
    }
}
