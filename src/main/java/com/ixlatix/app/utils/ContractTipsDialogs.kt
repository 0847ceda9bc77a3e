/*
 * Shows a contract tips dialog chosen by a numeric tips type. Types 1, 2 and 3 pick the title and
 * lead text from string codes; any other type leaves both empty. The message is the lead text, a
 * newline, then the caller's tips coloured with the theme's green attribute. Both buttons get
 * fixed string codes. Type 3 opens FeeDeductionBonusTipsDialog with the type added to the args;
 * every other type opens ImportantCenterDialog.
 */
package com.ixlatix.app.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import app.util.UiUtils
import builder.MessageDialogBuilder
import com.ixlatix.mvp.ui.widget.dialog.contract.FeeDeductionBonusTipsDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.ImportantCenterDialog

object ContractTipsDialogs {

    @JvmStatic
    fun show(fragmentManager: FragmentManager, context: Context, tips: String, tipsType: Int) {
        val messageText = buildTipsText(context, tips, tipsType)
        val builder = MessageDialogBuilder()
            .setTitle(getTitleText(tipsType))
            .setMessage(messageText)
            .setNegativeWithCode(getString("ob_search_view_more"))
            .setPositiveWithCode(getString("ob_i_ready_know"))
        // These args already hold the title, message and button texts. For type 3 the bonus type
        // key is added to this same Bundle before showing.
        val args = builder.args

        if (tipsType == 3) {
            args.putInt("key_bonus_type", tipsType)
            FeeDeductionBonusTipsDialog.show(fragmentManager, args)
        } else {
            ImportantCenterDialog.show(fragmentManager, args)
        }
    }

    private fun buildTipsText(context: Context, tips: String, tipsType: Int): CharSequence {
        if (TextUtils.isEmpty(tips)) {
            // With no tips there is nothing to colour, so the plain lead text is returned without
            // a span.
            return getTipsTitle(tipsType)
        }
        val greenColor = ForegroundColorSpan(
            UiUtils.getThemeAttrData(context, com.ixlatix.mvp.R.attr.toptool_green)
        )
        val content = TextUtil.concat(getTipsTitle(tipsType), "\n", tips)
        // lastIndexOf finds the appended copy even when the lead text also contains the tips text.
        // For example, lead "A" and tips "B" give "A\nB", so the span covers 2 to 3.
        val startPos = content.lastIndexOf(tips)
        val endPos = startPos + tips.length
        return SpannableString(content).apply {
            setSpan(greenColor, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun getTipsTitle(tipsType: Int): String {
        return when (tipsType) {
            1 -> getString("ob_assets_contract_detail_bonus_tips")
            2 -> getString("ob_bonus_later_deduction_tips")
            3 -> getString("ob_contract_fee_deduction_bonus_tips")
            else -> ""
        }
    }

    private fun getTitleText(tipsType: Int): String {
        return when (tipsType) {
            1 -> getString("ob_experience_gold")
            2 -> getString("ob_bonus_later_deduction")
            3 -> getString("ob_contract_fee_deduction_bonus")
            else -> ""
        }
    }
}
