package com.ixlatix.app.usercenter.kyc;

import com.jess.arms.mvp.IView;

/**
 * The KYC status page as an MVP view: it shows an error, and through IView starts a page and
 * closes itself.
 */
public interface KycStatusView extends IView {
    void showError(String error);
}
