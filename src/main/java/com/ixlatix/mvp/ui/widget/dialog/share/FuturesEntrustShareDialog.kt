/*
 * Share dialog that fills BaseShareDialog's hooks from a FuturesEntrustShareInfo and previews it
 * in a FuturesEntrustShareView. onViewCreated reads the info from the arguments before calling
 * super, so any hook the base class calls from then on can use it. getExtraContentView creates the
 * preview and keeps a reference to it. onTagSelected later toggles parts of that preview, or the
 * nickname view, by tag id.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.pnl.share.FuturesEntrustShareView
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity
import java.math.BigDecimal

class FuturesEntrustShareDialog : BaseShareDialog() {
    companion object {}

    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var shareInfo: FuturesEntrustShareInfo
    /**
     * This stays null until getExtraContentView runs, which is why onTagSelected calls through it
     * with ?.
     */
    private var previewView: FuturesEntrustShareView? = null
    private var amountVisible: Boolean = false

    override fun loadBackgroundMediaList(): MutableList<ShareProfitInfoEntity.BackgroundMediaBean?>? {
        // This falls back to the base list when either shareProfitInfo or its backgroundMedia is
        // null.
        return shareInfo.shareProfitInfo?.backgroundMedia ?: super.loadBackgroundMediaList()
    }

    override fun getInviteUserId(): String {
        // This uses the current user's invite code when user info exists, and the base value
        // otherwise.
        return UserSession.getInstance().getUserInfo()?.inviteCode ?: super.getInviteUserId()
    }

    override fun getShareItems(): List<ShareTagItem> {
        return mutableListOf<ShareTagItem>().apply {
            // Tags exist only when isHistoryTriggeredByClose is true; otherwise the list is empty.
            // The user-info tag is added only when getNickname() is non-empty.
            if (shareInfo.isHistoryTriggeredByClose) {
                add(ShareTagItem(1, ResourceStrings.getString("ob_share_pnl_amount"), false))
                add(ShareTagItem(2, ResourceStrings.getString("ob_common_price"), true))
                if (!TextUtils.isEmpty(getNickname())) add(ShareTagItem(3, ResourceStrings.getString("ob_user_info"), true))
            }
        }
    }

    override fun getSubtitle(): String {
        // A null or empty randomContent both fall back to the base subtitle.
        return shareInfo.shareProfitInfo?.randomContent?.ifEmpty { super.getSubtitle() } ?: super.getSubtitle()
    }

    override fun isGifEnabled(): Boolean {
        // The comparison uses compareTo, so 0.00 counts as zero and enables GIFs, while -0.01
        // disables them.
        return (shareInfo.returnRate >= BigDecimal.ZERO)
    }

    override fun isShareButtonVisible(): Boolean {
        return true
    }

    override fun onTagChecked(selectionId: Int, isChecked: Boolean) {
    }

    override fun onTagSelected(selectionId: Int, isChecked: Boolean) {
        // Ids 1..3 match the items built in getShareItems
        when (selectionId) {
            0 -> amountVisible = isChecked
            1 -> previewView?.setIncomeAmountVisible(isChecked)
            2 -> previewView?.setPriceVisible(isChecked)
            // Unchecking hides the nickname with GONE, so it takes no layout space.
            3 -> nicknameView.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    override fun getExtraContentView(): FuturesEntrustShareView {
        // The view is stored in previewView before bind, so later tag callbacks act on this same
        // instance.
        return FuturesEntrustShareView(requireContext()).also { previewView = it }.apply { bind(shareInfo) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before super.onViewCreated, because the base may call hooks that read
        // shareInfo. !! throws if "SHARE_INFO_KEY" is missing from the arguments.
        shareInfo = requireArguments().getParcelable<FuturesEntrustShareInfo>("SHARE_INFO_KEY")!!
        super.onViewCreated(view, savedInstanceState)
    }
}
