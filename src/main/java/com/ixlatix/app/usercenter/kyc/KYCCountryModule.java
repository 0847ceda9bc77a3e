package com.ixlatix.app.usercenter.kyc;

import com.ixlatix.mvp.model.SelectCountryModel;

import app.contract.CountryModel;

/**
 * Hands the KYC country page to its presenter as the view, and the country model as its model.
 */
public class KYCCountryModule {
    private final KYCCountryView view;

    public KYCCountryModule(KYCCountryView view) {
        this.view = view;
    }

    public CountryModel provideModel(SelectCountryModel model) {
        return model;
    }

    public KYCCountryView provideView() {
        return view;
    }
}
