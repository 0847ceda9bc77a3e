/*
 * The KYC country presenter drives its page through these calls: the country list with an index
 * list, the ID card types, a camera permission prompt, an authorize prompt or a ready token for a
 * verify result, the end of senior verification, and a navigator.
 */
package com.ixlatix.app.usercenter.kyc;

import com.ixlatix.base.activity.ActivityHelper;
import com.ixlatix.mvp.model.entity.account.KYCVerifyEntity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The KYC country and ID-type page, as its presenter sees it.
 */
public interface KYCCountryView extends IView {
    void showCountries(List<KYCCountryPresenter.CountryItem> items, List<String> indexList);

    void showCardTypes(List<KYCCountryPresenter.CardTypeItem> cardTypes);

    void showCameraPermissionDialog();

    void showAuthorizeDialog(KYCVerifyEntity result);

    void onSeniorVerificationDone();

    void onTokenReady(KYCVerifyEntity result);

    ActivityHelper getNavigator();
}
