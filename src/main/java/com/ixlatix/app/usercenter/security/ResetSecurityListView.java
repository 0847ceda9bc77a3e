/*
 * View contract for the reset-security list screen: it supplies request parameters, switches steps
 * by type, shows items with email, phone, Google and auth flags, and reports submit results.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.account.ResetSecurityItemEntity;

import java.util.List;
import java.util.Map;

public interface ResetSecurityListView extends IView {

    void setSymbolAdapter(ThirdLoginParams params);

    Map<String, Object> getSecurityParams();
    void showStep(int type);
    void showSecurityItems(List<ResetSecurityItemEntity> v, boolean isEmail, boolean isTelAuth , boolean isGoogleAuth , boolean isAuth);

    void showSubmitResult(String type, String agentid);
}
