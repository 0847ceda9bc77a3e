package com.ixlatix.app.usercenter.kyc;

import com.jess.arms.mvp.IView;

import tc.KycInjector;

/**
 * The KYC info and upload page, as its presenter sees it: it moves on to the upload step, reports
 * a submitted check, and hands its pages their injector.
 */
public interface KycView extends IView {
    void showSuccessful();

    void onUploadSelected();

    KycInjector getInjector();
}
