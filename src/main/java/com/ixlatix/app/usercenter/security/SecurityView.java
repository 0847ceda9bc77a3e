/*
 * View contract for the account security screen. It takes a login-record adapter, account and bind
 * details, security button states, the anti-phishing code and the email-bound status, plus
 * loading, dismiss and error hooks.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.ui.adapter.account.RecentLoginRecordAdapter;

public interface SecurityView extends IView {

    // 用户登录记录
    void setRecordAdapter(RecentLoginRecordAdapter adapter);

    // 用户账户信息
    void showAccountInfo(String email, String mobile, boolean isTwoLevelAuth, int twoLevelType, boolean isTradePwd, String googlePhoto);

    // 用户绑定情况
    void showBindInfo(int authLevel, UserBindEntity userBindEntity);

    void openGoogleCertification();

    /**
     * Receives four independent flags, so each security button can be set apart from the account
     * details shown by showAccountInfo.
     */
    void updateSecurityButtons(boolean isTwoLevelAuth, boolean isEmail, boolean isGoogleAuth, boolean isTelAuth);

    //显示反钓鱼码
    void showAntiPhishingCode(String antiPhishingCode);
    //检查邮箱是否已经绑定
    void setEmailBound(Boolean isEmailBound);

    /**
     * Hooks for the security request's loading, dialog dismissal and error states.
     */
    void showSecurityLoading();
    void dismissSecurityDialog();
    void showSecurityError();

}
