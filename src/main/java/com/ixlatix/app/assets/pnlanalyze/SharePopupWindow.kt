/*
 * Share-guide bubble that inflates its layout, picks the spot or contract tip text by isSpot, and
 * appears under the anchor when show() is called.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import app.util.PreferenceStore
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TouchAreaUtils
import com.ixlatix.client.R
import com.ixlatix.uicomponents.text.FontTextView

/**
 * 在锚点视图下方显示分享引导气泡，关闭时记录引导状态
 */
class SharePopupWindow(
    private val anchorView: View,
    private val context: Context,
    private val isSpot: Boolean,
    private val guideStateKey: String
) : PopupWindow() {

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_asset_analysis_share_guide, null, false)
        this.contentView = contentView
        // The width is the fixed dp_332 dimension converted to pixels, not the real screen width.
        val screenWidth = context.resources.getDimension(R.dimen.dp_332).toInt()
        width = screenWidth
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        contentView.setBackgroundColor(Color.TRANSPARENT)
        val tipView = contentView.findViewById<FontTextView>(R.id.tv_share_tip)!!
        tipView.text = if (isSpot) ResourceStrings.getString("ob_spot_analysis_share_tip") else ResourceStrings.getString("ob_contract_analysis_share_tip")
        val closeView = contentView.findViewById<AppCompatImageView>(R.id.iv_close_share)!!
        // The small close icon gets an enlarged touch area so it is easier to hit.
        TouchAreaUtils.expandTouchArea(closeView, 4)
        closeView.setOnClickListener {
            dismiss()
            // Only the close button writes false under guideStateKey; a dismissal by an outside
            // touch leaves the stored state unchanged.
            PreferenceStore.putBoolean(context, guideStateKey, false)
        }
        isOutsideTouchable = true
        isTouchable = true
    }

    fun show() {
        // A y offset of -25 pixels pulls the bubble up so that it overlaps the bottom edge of the
        // anchor.
        showAsDropDown(anchorView, 0, -25)
    }
}
