package com.ixlatix.app.usercenter.kyc;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.KYCVerifyEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.net.ApiRxUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;
import app.callback3.DataListener;
import app.contract.CountryModel;
import app.net.observer.CallbackObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The KYC country and ID-type page: lists the countries by letter, the ID types of the chosen
 * country, and starts the identity check, either through the check SDK's token or through the
 * app's own pages.
 */
public class KYCCountryPresenter extends BasePresenter<CountryModel, KYCCountryView> {
    private final RepositoryManager repositoryManager;

    private List<CountryEntity> countries = new ArrayList<>();

    public KYCCountryPresenter(CountryModel model, KYCCountryView view, RepositoryManager repositoryManager) {
        super(model, view);
        this.repositoryManager = repositoryManager;
    }

    public void loadCountries() {
        Map<String, Object> params = new RequestMap();
        params.put("businessType", AppConfig.SelectCountryModuleType.KYC.getValue());
        model.getCountry(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_LAYOUT.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<List<CountryEntity>>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        showError(code, errorMsg);
                    }

                    @Override
                    public void onNext(List<CountryEntity> data) {
                        countries = data == null ? new ArrayList<>() : new ArrayList<>(data);
                        Collections.sort(countries, (a, b) -> a.getSort().compareToIgnoreCase(b.getSort()));
                        filterCountries("");
                    }
                }));
    }

    /**
     * Shows the countries whose search text holds the filter, under a header row for each first
     * letter; an empty filter shows them all.
     */
    public void filterCountries(String filter) {
        boolean isChinese = CacheUtils.isChinese();
        List<CountryItem> items = new ArrayList<>();
        List<String> indexList = new ArrayList<>();
        for (CountryEntity country : countries) {
            if (!country.getSearchContent(isChinese).toLowerCase().contains(filter.toLowerCase())) {
                continue;
            }
            String index = TextUtils.isEmpty(country.getSort()) ? "#" : country.getSort().substring(0, 1).toUpperCase();
            if (!indexList.contains(index)) {
                indexList.add(index);
                items.add(new CountryItem(0, index, null));
            }
            items.add(new CountryItem(1, index, country));
        }
        view.showCountries(items, indexList);
    }

    /**
     * The ID types the check accepts: identity card, passport and driving licence.
     */
    public void loadCardTypes(String countryCode) {
        List<CardTypeItem> cardTypes = new ArrayList<>();
        cardTypes.add(new CardTypeItem("1", ResourceStrings.getString("ob_kyc_id_card")));
        cardTypes.add(new CardTypeItem("2", ResourceStrings.getString("ob_kyc_passport")));
        cardTypes.add(new CardTypeItem("0", ResourceStrings.getString("ob_kyc_driving_license")));
        view.showCardTypes(cardTypes);
    }

    /**
     * Fetches the check SDK's token; with the camera already allowed the SDK starts at once,
     * otherwise the page first explains why the camera is needed.
     */
    public void requestSumsubToken(String countryCode, String cardType) {
        ApiRxUtils.unwrap(service().getKycSdkTokenV2(tokenParams(countryCode, cardType)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (new RxPermissions((FragmentActivity) view.getActivity()).isGranted(Manifest.permission.CAMERA)) {
                        view.onTokenReady(result);
                    } else {
                        view.showAuthorizeDialog(result);
                    }
                }, throwable -> view.showMessage(ResourceStrings.getString("ob_common_contract_error9999")));
    }

    public void requestCameraPermission(KYCVerifyEntity result) {
        new RxPermissions((FragmentActivity) view.getActivity()).request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        view.onTokenReady(result);
                    } else {
                        view.showCameraPermissionDialog();
                    }
                }, throwable -> view.showCameraPermissionDialog());
    }

    /**
     * Without the check SDK, the app's own pages take the chosen country's details and documents.
     */
    public void startVerification(String countryCode, String cardType) {
        for (CountryEntity country : countries) {
            if (TextUtils.equals(country.getCode(), countryCode)) {
                view.launchActivity(KYCActivity.createIntent(view.getActivity(), country));
                return;
            }
        }
    }

    /**
     * Reports the pending record; the page closes once the server has it.
     */
    public void onVerificationPending(String recordId) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        service().commitSumsub(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        showError(code, errorMsg);
                    }

                    @Override
                    public void onNext(String data) {
                        view.onSeniorVerificationDone();
                    }
                }));
    }

    /**
     * Blocks the calling thread, the SDK's own, until a fresh token arrives; null when it fails.
     */
    public KYCVerifyEntity getAccessTokenSync(String countryCode, String cardType) {
        try {
            return ApiRxUtils.unwrap(service().getKycSdkTokenV2(tokenParams(countryCode, cardType))).blockingFirst();
        } catch (Exception e) {
            return null;
        }
    }

    private CommonService service() {
        return repositoryManager.obtainRetrofitService(CommonService.class);
    }

    private static Map<String, String> tokenParams(String countryCode, String cardType) {
        Map<String, String> params = new HashMap<>();
        params.put("countryCode", countryCode);
        params.put("cardType", cardType);
        return params;
    }

    /**
     * A row of the country list: a letter header (type 0) or a country (type 1) under that letter.
     */
    public static class CountryItem implements MultiItemEntity {
        private final int itemType;
        private final String index;
        private final CountryEntity country;

        public CountryItem(int itemType, String index, CountryEntity country) {
            this.itemType = itemType;
            this.index = index;
            this.country = country;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getIndex() {
            return index;
        }

        public CountryEntity getCountry() {
            return country;
        }
    }

    /**
     * An ID type to choose, by its code, with its name and whether it is chosen.
     */
    public static class CardTypeItem {
        private final String type;
        private final String name;
        private boolean selected;

        public CardTypeItem(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
