/*
 * Help-center model that asks the common service for a phone customer-service link and for whether
 * a phone-customer template exists. Both calls read the raw response body as JSON text and map it
 * to a plain value. They return an empty string or false when the body is empty or the expected
 * data field is absent.
 */
package com.ixlatix.mvp.model.account;

import contract.HelpCenterContractModel;
import io.reactivex.functions.Function;
import app.cache.result.RepositoryManager;

import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import android.text.TextUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HelpCenterModel extends BaseModel implements HelpCenterContractModel {

    /**
     * These three values are sent as the key, platform and category arguments of getCommonTemplate
     * in isShowPhoneCustomer.
     */
    private static final String CATEGORY = "NONE";
    private static final String PLATFORM_ANDROID = "4";
    private static final String MAIN_CUSTOMER_PHONE = "main_customer_phone";

    public HelpCenterModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<String> getPhoneCustomerLinkUrl() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPhoneCustomerLinkUrl()
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // string() consumes the body, so the text is read once and then reused.
                        // Malformed JSON makes the JSONObject constructor throw, which ends the
                        // Observable with an error.
                        String json = responseBody.string();
                        if (TextUtils.isEmpty(json)) {
                            return "";
                        }
                        JSONObject object = new JSONObject(json);
                        // For {"data":"abc"} this yields abc; a missing data key yields the empty
                        // string.
                        return object.optString("data", "");
                    }
                });
    }

    public Observable<Boolean> isShowPhoneCustomer() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCommonTemplate(MAIN_CUSTOMER_PHONE, PLATFORM_ANDROID, CATEGORY)
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        if (TextUtils.isEmpty(json)) {
                            return false;
                        }
                        JSONObject object = new JSONObject(json);
                        // optJSONArray returns null when data is missing or is not an array, as in
                        // {"data":"x"}, so that case reports false.
                        JSONArray jsonArray = object.optJSONArray("data");
                        if (jsonArray == null) {
                            return false;
                        }
                        // An array with one or more entries gives true, while {"data":[]} gives
                        // false.
                        return jsonArray.length() > 0;
                    }
                });

    }
}
