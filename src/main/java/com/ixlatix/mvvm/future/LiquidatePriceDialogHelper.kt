/*
 * Shows a liquidation-detail dialog. The liquidation price, the dealt volume with its unit and the
 * bankruptcy price are inserted into a formatted message, followed by a link line that opens the
 * liquidation help page in a web view. Each inserted value is found in the final message by text
 * search and restyled, and the link line gets a click span. Failures while formatting or adding
 * spans are caught and logged. Nothing is shown when the activity is null.
 */
package com.ixlatix.mvvm.future

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import app.urls.SupportUrls
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceDetailEntity
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog

object LiquidatePriceDialogHelper {
    fun showLiquidateDetail(activity: Activity?, fragmentManger: FragmentManager, liquidatePriceDetailEntity: LiquidatePriceDetailEntity) {
        val tipGo=ResourceStrings.getString("ob_force_close_fuc")+">>"
        val dealVol= TextUtil.joinWithSpace(liquidatePriceDetailEntity.dealVol,liquidatePriceDetailEntity.dealVolUnit)
        // This stays empty if formatting throws. In that case every index below is -1, the first
        // setSpan throws, and the dialog shows an empty message.
        var message:String = ""
        try {
            message = ResourceStrings.formatString(
                "ob_contract_force_liq_details",
                liquidatePriceDetailEntity.liquidatePrice,
                dealVol,
                liquidatePriceDetailEntity.bankruptcyPrice
            )
            message = "$message\n$tipGo"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val spannableBuilder = SpannableStringBuilder(message)
        val indexLiquidatePrice = message.indexOf(liquidatePriceDetailEntity.liquidatePrice)
        val endLiquidatePrice = indexLiquidatePrice + liquidatePriceDetailEntity.liquidatePrice.length
        val indexOpenVol = message.indexOf(dealVol)
        val endOpenVol = indexOpenVol + dealVol.length
        // lastIndexOf picks the last occurrence. A bankruptcy price whose text equals the
        // liquidation price therefore does not resolve to the range found for the liquidation
        // price.
        val indexBankruptcyPrice = message.lastIndexOf(liquidatePriceDetailEntity.bankruptcyPrice)
        val endBankruptcyPrice = indexBankruptcyPrice + liquidatePriceDetailEntity.bankruptcyPrice.length


        val indexGo = message.indexOf(tipGo)

        // All spans share one try block, so the first setSpan that fails, for example on a -1
        // index, skips every span after it.
        try {
            spannableBuilder.setSpan(
                ForceCloseClickableSpan(activity),
                indexGo,
                message.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // TextAppearanceSpan needs a Context, so the value and link styling is applied only
            // when there is an activity. The click span above is attached either way.
            if (activity != null) {
                spannableBuilder.setSpan(
                    TextAppearanceSpan(activity, R.style.DialogMessage2Style),
                    indexLiquidatePrice,
                    endLiquidatePrice,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.setSpan(
                    TextAppearanceSpan(activity,R.style.DialogMessage2Style),
                    indexOpenVol,
                    endOpenVol,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.setSpan(
                    TextAppearanceSpan(activity,R.style.DialogMessage2Style),
                    indexBankruptcyPrice,
                    endBankruptcyPrice,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.setSpan(
                    TextAppearanceSpan(activity,R.style.DialogTitle4Style),
                    indexGo,
                    message.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (activity == null) {
            return
        }

        SimpleCenterDialog.Companion.showMessageCancelable(
            fragmentManger,
            ResourceStrings.getString("ob_force_close_details"),
            spannableBuilder,
            ResourceStrings.getString("ob_i_ready_know"),
            false
        )
    }

    /**
     * This is the click span for the link line. The activity, even when null, is passed to
     * WebActivity.start as it is.
     */
    class ForceCloseClickableSpan(private val activity: Activity?) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebActivity.start(
                activity,
                ResourceStrings.getString("ob_forceclose_and_risk_limitation"),
                SupportUrls.liquidationUrl()
            )
        }

        /**
         * This does not call super, so ClickableSpan's default link colour and underline are never
         * applied and the TextAppearanceSpan styling remains.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不显示下划线
            ds.setUnderlineText(false)
        }
    }
}
