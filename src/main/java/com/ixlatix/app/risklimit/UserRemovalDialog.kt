/*
 * Shows a non-cancelable center dialog about a scheduled user removal, with one button that only
 * closes it and one that opens the withdrawal currency search before closing. The companion builds
 * the arguments through MessageDialogBuilder and adds the OffboardingCheck parcelable under a
 * single key. onViewCreated reads that parcelable back and renders it through
 * showOffboardingCheck. When a dialog with the same tag is already in the FragmentManager,
 * showIfNeeded rewrites its arguments and re-renders it instead of adding a second one.
 */
package com.ixlatix.app.risklimit

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogUserRemovalBinding
import com.ixlatix.mvp.model.entity.account.OffboardingCheck
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import java.util.Locale
import app.ui.helpers.setTextFromKey
import app.navigation.FlutterNavigator

/**
 * 用戶退場提示對話框。
 */
class UserRemovalDialog : BaseCenterDialog() {

    /**
     * Throws if read before getContentView has created the binding.
     */
    private var _binding: DialogUserRemovalBinding? = null
    private val binding get() = _binding!!

    override fun getContentView(): View {
        _binding = DialogUserRemovalBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(ResourceStrings.getString("ob_user_removal_title"))
        binding.tvBtn.setTextFromKey("ob_user_removal_label")
        binding.tvTitle.setTextFromKey("ob_user_removal_desc_1")
        binding.tvSubTitle.setTextFromKey("ob_user_removal_desc_2")

        val bundle = requireArguments()
        // API 33+ uses the typed lookup; older versions cast the untyped result, so a missing or
        // wrongly typed value yields null, and showOffboardingCheck then dismisses the dialog.
        val offboardingCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(KEY_OFFBOARDING_CHECK, OffboardingCheck::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(KEY_OFFBOARDING_CHECK) as? OffboardingCheck
        }
        showOffboardingCheck(offboardingCheck)

        getNegativeButton().setOnClickListener {
            dismiss()
        }
        getPositiveButton().setOnClickListener {
            FlutterNavigator.openWithdrawCurrencySearch()
            dismiss()
        }
    }

    /**
     * 展示 offboarding 数据。
     */
    fun showOffboardingCheck(offboardingCheck: OffboardingCheck?) {
        // A null check leaves nothing to show, so the dialog closes itself rather than showing the
        // tip without a time.
        if (offboardingCheck == null) {
            dismiss()
            return
        }
        // The scheduled time is formatted to the minute in GMT+8 with English month and day names,
        // and a null scheduledAt is passed on as 0L.
        binding.viewStatus.setTexts(ResourceStrings.formatString("ob_user_removal_tip",
            DateUtils.formatMinuteInZone(offboardingCheck.scheduledAt ?: 0L,
                "GMT+8",
                Locale.ENGLISH
            )))
    }

    companion object {
        private const val TAG = "UserRemovalDialog"
        private const val KEY_OFFBOARDING_CHECK = "arg_off_boarding_check"

        /**
         * 展示用戶移除提示，已展示則刷新參數。
         */
        fun showIfNeeded(fragmentManager: FragmentManager, offboardingCheck: OffboardingCheck) {
            // Returns only for an explicit true, so both false and null go on to show or refresh
            // the dialog.
            if (offboardingCheck.normal == true) return
            val dialog = fragmentManager.findFragmentByTag(TAG) as? UserRemovalDialog
            if (dialog != null) {
                // The arguments are updated as well as the view, so a view created again later
                // from these arguments shows the newest check.
                dialog.requireArguments().putParcelable(KEY_OFFBOARDING_CHECK, offboardingCheck)
                dialog.showOffboardingCheck(offboardingCheck)
                return
            }
            UserRemovalDialog().apply {
                // This replaces the whole arguments bundle, so the check must be added afterwards,
                // as on the next line; putting it in first would lose it.
                arguments = MessageDialogBuilder()
                    .setActionMode(2)
                    .setNegativeWithCode(ResourceStrings.getString("ob_common_iknow"))
                    .setPositiveWithCode(ResourceStrings.getString("ob_common_withdraw_now"))
                    .setCancelable(false)
                    .args
                getArguments()?.putParcelable(KEY_OFFBOARDING_CHECK, offboardingCheck)
            }.show(fragmentManager, TAG)
        }
    }
}
