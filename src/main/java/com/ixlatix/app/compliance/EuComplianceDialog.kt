/*
 * Decides whether to show a non-cancelable notice dialog, and shows it at most once per app
 * process. showIfNeeded has four conditions: the geo country code is in the configured compliance
 * list, the current language is not in the configured limit list, no opt-out was saved in the last
 * two weeks, and no fragment already uses the same tag. When all of them hold, it sets the process
 * flag, puts the title and button texts into arguments and shows the dialog. Inside the dialog,
 * close only dismisses it, while confirm with the checkbox ticked also saves the current time as
 * the start of the opt-out.
 */
package com.ixlatix.app.compliance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.client.databinding.DialogEuComplianceBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog


class EuComplianceDialog : BaseCenterDialog() {
    /**
     * Non-null only from getContentView until onDestroyView; the binding getter throws if it is
     * read outside that span.
     */
    private var _binding: DialogEuComplianceBinding? = null
    private val binding: DialogEuComplianceBinding get() = _binding!!

    override fun getContentView(): View {
        _binding = DialogEuComplianceBinding.inflate(LayoutInflater.from(requireContext()))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the two buttons are the only
        // ways out.
        setCancelable(false)

        val binding = binding
        binding.fontText.setTextFromKey("ob_compliance_eu_desc")
        // The 14 here matches the 14 days in TWO_WEEKS_MILLIS, which is how long a ticked checkbox
        // suppresses the dialog.
        binding.checkBox.setText(ResourceStrings.formatString("ob_days_no_more_reminders", 14))

        getNegativeButton().bindClick { onCloseClicked(it) }
        getPositiveButton().bindClick { onConfirmClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        // Closing never saves an opt-out; dismissAllowingStateLoss does not throw if the host
        // state is already saved.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        // Confirm saves the opt-out only when the checkbox is ticked; an unticked confirm behaves
        // like close.
        val isChecked = binding.checkBox.isChecked
        if (isChecked) {
            saveNoTipsDate()
        }
        dismissAllowingStateLoss()
    }


    companion object {
        private const val TAG = "EuComplianceDialog"

        /**
         * Whether this dialog instance has been shown in the current app process
         */
        @Volatile
        private var IS_SHOWN: Boolean = false

        /**
         * Only check [countryCode] (geo) against complianceLimitListV2.countryCodeList.
         * Compliance shows when geo is in this list (EEA/EU etc.).
         */
        private fun isInComplianceCountry(countryCode: String): Boolean {
            val countryList = AppConfigs.getCommonConfig().complianceLimitListV2?.countryCodeList
            if (countryList.isNullOrEmpty()) return false
            // Both sides are trimmed and upper-cased, so a geo of " de " matches an entry "DE"; a
            // null or empty list means no country qualifies.
            val normalizedCountry = countryCode.trim().uppercase()
            return countryList.any { it.trim().uppercase() == normalizedCountry }
        }

        /**
         * Whether currentLanguage is in complianceLimitLanguageList → if yes, do not show/return.
         * Matching: forbidden language list vs current language (case-insensitive exact match).
         */
        private fun isInComplianceLanguage(language: String): Boolean {
            val forbiddenList = AppConfigs.getCommonConfig().complianceLimitLanguageList
            val current = language.trim()
            // Blank entries never match, and an empty list returns false, which lets the dialog go
            // ahead.
            return forbiddenList.any { forbidden ->
                if (forbidden.isBlank()) return@any false
                val f = forbidden.trim()
                f.equals(current, ignoreCase = true)
            }
        }

        /**
         * 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms.
         */
        private const val TWO_WEEKS_MILLIS = 14L * 24 * 60 * 60 * 1000

        private fun isWithinNoTipsPeriod(): Boolean {
            val noTipsTime = CacheManager.getKeyValueCache().getLong(
                "EU_COMPLIANCE_NO_TIPS_DATE",
                0L
            )
            // 0 is the default for a missing key, so it means no opt-out was ever saved.
            if (noTipsTime == 0L) return false
            val now = System.currentTimeMillis()
            // The comparison is strict: for a save at time T, a check at T plus 13 days is inside
            // the period and a check at exactly T plus 14 days is not; if the clock is set back
            // before T, the difference is negative and also counts as inside.
            return now - noTipsTime < TWO_WEEKS_MILLIS
        }

        private fun saveNoTipsDate() {
            val now = System.currentTimeMillis()
            CacheManager.getKeyValueCache()
                .putLong("EU_COMPLIANCE_NO_TIPS_DATE", now)
        }

        @JvmStatic
        fun showIfNeeded(fragmentManager: FragmentManager, countryCode: String?) {
            // Each check returns early with no side effects, so IS_SHOWN changes only once every
            // condition has passed.
            if (IS_SHOWN) return

            if (countryCode.isNullOrBlank()) return
            if (!isInComplianceCountry(countryCode)) return

            val language = CacheUtils.getCurrentStandardName()
            if (isInComplianceLanguage(language)) return

            if (isWithinNoTipsPeriod()) return

            if (fragmentManager.findFragmentByTag(TAG) != null) return

            // This is set before the dialog is shown and is not reset here, so after dismissal the
            // dialog stays suppressed until the process restarts.
            IS_SHOWN = true

            val dialog = EuComplianceDialog()
            val args = MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_note"))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositive(ResourceStrings.getString("ob_i_ready_know"))
                .setActionMode(0)
                .setCancelable(false)
                .getArgs()
            // The arguments carry the title, the button texts and the non-cancelable flag into the
            // dialog before it is shown.
            dialog.applyArguments(args)
            dialog.show(fragmentManager, TAG)
        }
    }
}
