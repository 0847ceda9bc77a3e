/*
 * Share dialog for a futures position, marked deprecated. onViewCreated reads a
 * FuturesPositionShareInfo from the arguments before calling super, so the share info is set when
 * the base setup runs. The info's flags decide which toggle tags appear. Selecting a tag shows or
 * hides parts of the share view, except tag 0, whose state is held and passed to the dismiss
 * listener when the dialog closes.
 */
package com.ixlatix.mvp.ui.widget.dialog.share;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.pnl.share.FuturesPositionShareView;

import com.ixlatix.utilslib.DecimalUtils;

@Deprecated
public class FuturesPositionShareDialog extends BaseShareDialog {

    private FuturesPositionShareView shareView;

    /**
     * Share data read from the arguments under "SHARE_INFO_KEY"; while it is null, most overrides
     * fall back to the base behaviour.
     */
    private FuturesPositionShareInfo shareInfo3;
    private ShareDismissListener dismissListener;
    /**
     * Last checked state of tag 0, passed to dismissListener in onDismiss; it stays false until
     * that tag is selected.
     */
    private boolean checkedFlag;


    public interface ShareDismissListener {
        public void onDismissResult(boolean checked);
    }

    /**
     * Uses the background media from the share's profit info when there is one, otherwise the base
     * list.
     */
    @Override
    protected List<ShareProfitInfoEntity.BackgroundMediaBean> loadBackgroundMediaList() {
        if (shareInfo3 != null && shareInfo3.getShareProfitInfo() != null){
            return shareInfo3.getShareProfitInfo().getBackgroundMedia();
        }
        return super.loadBackgroundMediaList();
    }

    @Override
    protected String getInviteUserId() {
        // Returns the invite code from the session's user info, or the base value when no user
        // info is available.
        UserInfoEntity infoEntity = UserSession.getInstance().getUserInfo();
        if (infoEntity != null) {
            return infoEntity.getInviteCode();
        }
        return super.getInviteUserId();
    }

    /**
     * The first number of each ShareTagItem is the id that onTagSelected switches on. The three
     * checks are independent, so a position matching more than one flag gets the tags of every
     * matching block.
     */
    @Override
    protected List<ShareTagItem> getShareItems() {
        List<ShareTagItem> itemList = new ArrayList<>();
        // A close-triggered share adds tag 0, whose choice is kept only in checkedFlag, and adds
        // the user-info tag when a nickname exists.
        if (shareInfo3 != null && shareInfo3.isTriggeredByClose()) {
            itemList.add(new ShareTagItem(0, ResourceStrings.getString("ob_share_24h_notips"), false));

            if (!TextUtils.isEmpty(getNickname())){
                itemList.add(new ShareTagItem(3, ResourceStrings.getString("ob_user_info"), true));
            }
        }
        // Held and historical positions get the same tags: amount (1), price (2) and, when a
        // nickname exists, user info (3).
        if (shareInfo3 != null && shareInfo3.isHoldPosition()) {
            itemList.add(new ShareTagItem(1, ResourceStrings.getString("ob_share_pnl_amount"), false));
            itemList.add(new ShareTagItem(2, ResourceStrings.getString("ob_common_price"), true)); // 平仓价格/开仓价格
            if (!TextUtils.isEmpty(getNickname())){
                itemList.add(new ShareTagItem(3, ResourceStrings.getString("ob_user_info"), true));
            }
        }
        if (shareInfo3 != null && shareInfo3.isHistoryPosition()){
            itemList.add(new ShareTagItem(1, ResourceStrings.getString("ob_share_pnl_amount"), false));
            itemList.add(new ShareTagItem(2, ResourceStrings.getString("ob_common_price"), true)); // 平仓价格/开仓价格
            if (!TextUtils.isEmpty(getNickname())){
                itemList.add(new ShareTagItem(3, ResourceStrings.getString("ob_user_info"), true));
            }
        }
        return itemList;
    }


    @Override
    protected View getExtraContentView() {
        // A new view is built on each call and bound to shareInfo3; onTagSelected later toggles
        // parts of it, so it must exist before any tag is selected.
        shareView = new FuturesPositionShareView(getContext());
        shareView.bind(shareInfo3);
        return shareView;
    }

    @Override
    protected boolean isShareButtonVisible() {
        return true;
    }

    @Override
    protected void onTagChecked(int position, boolean checked) {

    }

    /**
     * position is a tag id from getShareItems. Id 0 only records the choice for the dismiss
     * listener, 1 and 2 show or hide parts of shareView, 3 shows or hides the base class's user
     * info group, and other ids do nothing.
     */
    @Override
    protected void onTagSelected(int position, boolean checked) {
        switch (position) {
            case 0:
                checkedFlag = checked;
                break;

            case 1: // 盈亏金额
                shareView.setIncomeAmountVisible(checked);
                break;

            case 2: // 平仓价/开仓价
                shareView.setPriceVisible(checked);
                break;

            case 3:
                // 用户信息
                userInfoGroup.setVisibility(checked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected String getSubtitle() {
        // Uses the profit info's random content as the subtitle unless it is blank or null.
        if (shareInfo3 != null && shareInfo3.getShareProfitInfo() != null){
            String randomContent = shareInfo3.getShareProfitInfo().getRandomContent();
            if (!TextUtil.isBlankOrNull(randomContent)){
                return randomContent;
            }
        }
        return super.getSubtitle();
    }

    @Override
    protected boolean isGifEnabled() {
        if (shareInfo3 != null){
            // GIF is enabled only when the return rate is zero or more; for example 0.05 enables
            // it and -0.02 does not.
            return DecimalUtils.compare(shareInfo3.getReturnRate(),DecimalUtils.zeroValue) >= 0;
        }
        return super.isGifEnabled();
    }

    @Override
    protected void shareCard(){
        super.shareCard();
    }

    public void setDismissListener(ShareDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports the last tag 0 choice after the base dismiss handling has run.
        if (dismissListener != null) {
            dismissListener.onDismissResult(checkedFlag);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 分享信息类
        shareInfo3 = getArguments().getParcelable("SHARE_INFO_KEY");
        // shareInfo3 is assigned above this call, so it is already set when the base setup runs.
        super.onViewCreated(view, savedInstanceState);
    }

}
