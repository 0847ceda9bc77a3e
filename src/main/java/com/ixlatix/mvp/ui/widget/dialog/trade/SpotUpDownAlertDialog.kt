/*
 * Shows a centered risk warning that a trading symbol has risen or fallen by a given rate, and
 * records the user's acknowledgement in the key-value cache. The arguments are the single source
 * for symbol, direction and rate: show writes them, and readArguments copies them into fields in
 * onCreate and after every updateAlert. renderMessage builds the colored title from those fields.
 * If a dialog is already attached, show reuses it through updateAlert instead of adding a second
 * one.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.text.Spanned
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogSpotIncreasedReminderBinding
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import com.ixlatix.utilslib.StringUtils
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors as ThemeUtils

class SpotUpDownAlertDialog : BaseCenterDialog() {
    private var binding: DialogSpotIncreasedReminderBinding? = null
    private var symbol: String = ""
    private var direction: String = ""
    private var rate: String = ""

    /**
     * updateAlert relies on this so it redraws only while the dialog is on screen.
     */
    val isDialogShowing: Boolean
        get() = getDialog()?.isShowing ?: false

    /**
     * Null inputs are stored as empty strings. If the dialog is not showing yet, the new values
     * still reach the screen, because onViewCreated renders from the refreshed fields.
     */
    fun updateAlert(symbol: String?, upDown: String?, rate: String?) {
        requireArguments().putString(KEY_SYMBOL, symbol.orEmpty())
        requireArguments().putString(KEY_UP_OR_DOWN, upDown.orEmpty())
        requireArguments().putString(KEY_RATE, rate.orEmpty())
        readArguments()
        if (isDialogShowing) {
            renderMessage()
        }
    }

    override fun getContentView(): View {
        binding = DialogSpotIncreasedReminderBinding.inflate(getLayoutInflater())
        return (binding!!.getRoot() as View)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding1: DialogSpotIncreasedReminderBinding = binding!!
        binding1.description.setTextFromKey("ob_system_risk_warning_title")
        renderMessage()
        binding1.checkBox.setText(ResourceStrings.getString("ob_spot_up_down_dialog_checkbox"))
        // The positive button only saves and dismisses; nothing is reported back to the caller.
        getPositiveButton().setOnClickListener(View.OnClickListener { v: View? -> onConfirmClicked() })
    }

    private fun onConfirmClicked() {
        saveReminderRecord()
        dismissAllowingStateLoss()
    }

    /**
     * With an empty symbol nothing is written, since the key would be only the fixed prefix.
     */
    private fun saveReminderRecord() {
        if (TextUtils.isEmpty(symbol)) {
            return
        }
        // The value is a comma-joined record of corrected time, checkbox flag, direction and rate.
        // For example, with the box checked, direction "1" and rate "5.2" it reads
        // "<millis>,1,1,5.2". Readers must split on commas in that order.
        CacheManager.getKeyValueCache().put(
            "tags_spot_symbol_up_down_info$symbol",
            java.lang.StringBuilder().apply {
                append(DateUtils.getCorrectedTimeMillis())
                append(",")
                append(if (binding!!.checkBox.isChecked) "1" else "0")
                append(",")
                append(direction)
                append(",")
                append(rate)
            }.toString()
        )
    }

    /**
     * Direction "1" picks the increased text, and anything else, including empty, picks the
     * decreased text. Underscores in the symbol become slashes, so "BTC_USDT" shows as "BTC/USDT".
     */
    private fun renderMessage() {
        val text = SpannableString(
            ResourceStrings.formatString(
                if ("1" == direction) "ob_spot_up_down_dialog_increased" else "ob_spot_up_down_dialog_decreased",
                symbol.replace("_", "/"),
                StringUtils.wrapLtr(rate)
            )
        )
        if (!TextUtils.isEmpty(direction) && !TextUtils.isEmpty(rate)) {
            // Searches for the raw rate in the formatted text and colors the first match. If the
            // message does not contain the rate verbatim, start is -1 and no color is applied.
            val start: Int = text.toString().indexOf(rate, 0, false)
            val end: Int = rate.length + start
            if (start > -1) {
                text.setSpan(
                    ForegroundColorSpan(
                        ThemeUtils.getThemeColor(
                            requireContext(),
                            if ("1" == direction) com.ixlatix.client.R.attr.upColor else com.ixlatix.client.R.attr.downColor
                        )
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding!!.title.text = text
    }

    /**
     * Bundle.getString with a default also returns the default for keys stored as null, so these
     * fields never hold null even when show received nulls.
     */
    private fun readArguments() {
        symbol = requireArguments().getString(KEY_SYMBOL, "")
        direction = requireArguments().getString(KEY_UP_OR_DOWN, "")
        rate = requireArguments().getString(KEY_RATE, "")
    }

    companion object Launcher {
        private const val TAG = "SpotUpDownAlertDialog"
        private const val KEY_SYMBOL = "symbol"
        private const val KEY_UP_OR_DOWN = "upOrDown"
        private const val KEY_RATE = "rate"

        fun show(fragmentManager: FragmentManager, symbol: String?, upDown: String?, rate: String?) {
            val existing = fragmentManager.findFragmentByTag(TAG)
            // This is a type check rather than a null check, so a different fragment under the
            // same tag falls through and a new dialog is shown.
            if (existing is SpotUpDownAlertDialog) {
                existing.updateAlert(symbol, upDown, rate)
                return
            }
            val dialog = SpotUpDownAlertDialog()
            val args = MessageDialogBuilder()
                .setActionMode(3)
                .setPositiveWithCode(ResourceStrings.getString("ob_i_ready_know"))
                .getArgs()
            args.putString(KEY_SYMBOL, symbol)
            args.putString(KEY_UP_OR_DOWN, upDown)
            args.putString(KEY_RATE, rate)
            dialog.setArguments(args)
            dialog.show(fragmentManager, TAG)
        }
    }
}
