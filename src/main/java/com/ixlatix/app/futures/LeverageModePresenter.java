/*
 * Reads and changes the futures leverage mode on the server and publishes the confirmed value
 * through modeLiveData. Both requests are tied to this view model's scope through
 * LifeTransformers.untilScope. A failure only shows the server's error message as a toast and
 * leaves modeLiveData unchanged.
 */
package com.ixlatix.app.futures;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.component.base.lifecycle.LifeTransformers;
import com.ixlatix.component.base.viewmodel.PageStateViewModel;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvvm.net.ApiRxUtils;
import com.ixlatix.mvvm.net.exception.ApiException;

import java.util.Collections;

import app.net.observer.ViewSubscriber;
import common.EmptyResult;
import okhttp3.RequestBody;
import toast.ToastHelper;

/**
 * Holds the leverage mode (1 simple, 2 advanced) for LeverageModeSettingsActivity: reads it from
 * the server and sends a change, publishing the current value through modeLiveData.
 */
public class LeverageModePresenter extends PageStateViewModel {

    private final FuturesService futuresService =
        MyApplication.getRepositoryManager().getService(FuturesService.class);
    /**
     * Holds no value until fetchMode or setLeverageMode first succeeds.
     */
    public MutableLiveData<Integer> modeLiveData = new MutableLiveData<>();

    public void fetchMode() {
        ApiRxUtils.unwrap(futuresService.queryLeverageMode())
            .as(LifeTransformers.untilScope(this))
            .subscribeObserver(new ViewSubscriber<Integer, LeverageModePresenter>(this) {
                @Override
                public void onFailure(ApiException e) {
                    ToastHelper.showError(e.getErrorMsg());
                }

                @Override
                public void onSuccess(Integer mode) {
                    modeLiveData.setValue(mode);
                }
            });
    }

    /**
     * Sends {"leverageMode": mode}; the shown mode changes only once the server accepts it.
     */
    public void setLeverageMode(int mode) {
        // For mode 2, the body is the JSON object {"leverageMode":2}, built with Gson from a
        // single-entry map.
        RequestBody body = RequestBody.create(new Gson().toJson(Collections.singletonMap("leverageMode", mode)), Api.JSON);
        ApiRxUtils.unwrap(futuresService.changeLeverageMode(body))
            .as(LifeTransformers.untilScope(this))
            .subscribeObserver(new ViewSubscriber<EmptyResult, LeverageModePresenter>(this) {
                @Override
                public void onFailure(ApiException e) {
                    ToastHelper.showError(e.getErrorMsg());
                }

                @Override
                public void onSuccess(EmptyResult result) {
                    // Publishes the requested mode taken from the argument, because the reply is
                    // an EmptyResult.
                    modeLiveData.setValue(mode);
                }
            });
    }
}
