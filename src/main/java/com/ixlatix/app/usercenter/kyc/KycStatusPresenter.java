/*
 * Fetches the KYC country list through CountryModel while a loading dialog shows, then reports the
 * name of the country whose code was asked for. The first country with a matching code triggers a
 * single callback. An error goes to view.showError. requestCountry passes a null callback, so it
 * still sends the request and shows the dialog but never delivers a name.
 */
package com.ixlatix.app.usercenter.kyc;

import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import app.callback3.DataListener;
import app.contract.CountryModel;
import app.net.observer.CallbackObserver;

/**
 * Looks up the name of a KYC country for the status page.
 */
public class KycStatusPresenter extends BasePresenter<CountryModel, KycStatusView> {

    /**
     * Receives the name of the country asked for.
     */
    public interface Callback {
        void onCountryName(String countryName);
    }

    public KycStatusPresenter(CountryModel model, KycStatusView view) {
        super(model, view);
    }

    /**
     * Fetches the KYC countries; the name of the one whose code matches goes to the callback. An
     * unknown code gives no call.
     */
    public void requestCountryName(String countryCode, Callback callback) {
        Map<String, Object> params = new RequestMap();
        // The KYC business type asks for the country list of the KYC module only.
        params.put("businessType", AppConfig.SelectCountryModuleType.KYC.getValue());
        model.getCountry(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<List<CountryEntity>>(view, new DataListener<List<CountryEntity>>() {
                    @Override
                    public void onNext(List<CountryEntity> countries) {
                        // An empty result or a null callback ends quietly, with no callback and no
                        // error shown.
                        if (countries == null || callback == null) {
                            return;
                        }
                        for (CountryEntity country : countries) {
                            // TextUtils.equals treats two nulls as equal, so a null countryCode
                            // matches a country whose code is null.
                            if (TextUtils.equals(country.getCode(), countryCode)) {
                                callback.onCountryName(country.getCountryName());
                                // Returning here stops at the first match, so if the list holds
                                // the same code twice, only the first name is reported.
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // The view can be gone by the time the request fails, and in that case the
                        // error is dropped.
                        if (view != null) {
                            view.showError(errorMsg);
                        }
                    }
                }));
    }

    /**
     * This is the same request with no callback, so only the loading dialog and any error are
     * seen.
     */
    public void requestCountry(String countryCode) {
        requestCountryName(countryCode, null);
    }
}
