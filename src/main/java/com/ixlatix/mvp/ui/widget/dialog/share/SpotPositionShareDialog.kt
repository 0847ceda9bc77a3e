/*
 * Shows a share dialog for one spot position on top of BaseShareDialog. onCreate must run first,
 * since it unpacks the SpotPositionShareInfo that every later override reads. getExtraContentView
 * builds, binds and keeps the card view, so toggling tags 1 and 2 works only after it has run. The
 * subtitle, background media and invite id fall back to the base dialog when the share info or the
 * user session lacks them.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity
import com.ixlatix.utilslib.DecimalUtils
import app.pnl.share.SpotPositionShareView
import views.ViewVisibility

/**
 * Spot position share dialog.
 * Tagging order: 1 PnL, 2 Price, 3 Personal info.
 */
class SpotPositionShareDialog : BaseShareDialog() {

    private lateinit var shareInfo: SpotPositionShareInfo
    private lateinit var shareView: SpotPositionShareView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The !! throws if the argument is missing, so the dialog cannot start without it. API
            // 33 and later use the typed getter, and older versions use the deprecated one.
            requireArguments().getParcelable("SHARE_INFO_KEY", SpotPositionShareInfo::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<SpotPositionShareInfo>("SHARE_INFO_KEY")!!
        }
    }

    override fun shareCard() {
        super.shareCard()
    }

    override fun isShareButtonVisible(): Boolean = true

    /**
     * Animated output is allowed when the return rate compares at or above zero, so a rate of "0"
     * qualifies and "-3" does not.
     */
    override fun isGifEnabled(): Boolean =
        DecimalUtils.compare(shareInfo.getReturnRate(), DecimalUtils.zeroValue) >= 0

    override fun getShareItems(): MutableList<ShareTagItem> {
        return mutableListOf<ShareTagItem>().apply {
            add(ShareTagItem(1, ResourceStrings.getString("ob_share_pnl_amount"), false))
            add(ShareTagItem(2, ResourceStrings.getString("ob_common_price"), true))
            // The personal-info tag is offered only when a nickname is present, so the list holds
            // two or three items.
            if (!TextUtils.isEmpty(getNickname())) {
                add(ShareTagItem(3, ResourceStrings.getString("ob_user_info"), true))
            }
        }
    }

    override fun onTagChecked(id: Int, checked: Boolean) {}

    override fun onTagSelected(id: Int, checked: Boolean) {
        when (id) {
            // Ids match those built in getShareItems. shareView is lateinit, so ids 1 and 2 need
            // getExtraContentView to have run.
            1 -> shareView.setIncomeAmountVisible(checked)
            2 -> shareView.setPriceVisible(checked)
            3 -> ViewVisibility.setVisible(nicknameView, checked)
        }
    }

    override fun getExtraContentView(): View {
        val view = SpotPositionShareView(requireContext())
        view.bind(shareInfo)
        shareView = view
        return view
    }

    override fun getSubtitle(): String {
        val data = shareInfo.shareProfitInfo
        // A blank randomContent counts as missing, so the base subtitle is used instead.
        return if (data == null || TextUtil.isBlankOrNull(data.randomContent)) super.getSubtitle() else data.randomContent
    }

    override fun loadBackgroundMediaList(): List<ShareProfitInfoEntity.BackgroundMediaBean>? {
        val data = shareInfo.shareProfitInfo
        // A non-null media list is used even when it is empty. Only a missing profit info or media
        // list defers to the base.
        return if (data?.backgroundMedia != null) data.backgroundMedia else super.loadBackgroundMediaList()
    }

    override fun getInviteUserId(): String {
        val userInfo = UserSession.getInstance().getUserInfo()
        // With no logged-in user info, the base dialog supplies the invite id.
        return if (userInfo != null) userInfo.inviteCode else super.getInviteUserId()
    }

    companion object
}
