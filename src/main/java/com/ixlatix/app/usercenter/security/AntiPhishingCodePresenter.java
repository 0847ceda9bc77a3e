/*
 * Sends the user's anti-phishing code to the server and tells the view when the save succeeds.
 * saveAntiPhishingCode wraps the code in a one-entry JSON object and posts it through the model,
 * with RxTransformers showing a dialog-type loading while the request runs. Success calls
 * view.onVerifyDone, and failures go to the inherited onRequestError. onDestroy runs the base
 * teardown first and then drops the injected helpers.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

/**
 * Presenter for saving the anti-phishing code.
 */
public class AntiPhishingCodePresenter extends BasePresenter<AntiPhishingCodeContractModel, ResetSecurityOneView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ValueHolder dataSource;
    private ActivityRouter cacheService;

    public AntiPhishingCodePresenter(AntiPhishingCodeContractModel model, ResetSecurityOneView view,
                                     RxErrorHandler handler, Application application,
                                     ValueHolder repositoryManager, ActivityRouter imageLoader) {
        super(model, view);
        this.rxErrorHandler = handler;
        this.application = application;
        this.dataSource = repositoryManager;
        this.cacheService = imageLoader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.cacheService = null;
        this.dataSource = null;
        this.application = null;
    }

    public void saveAntiPhishingCode(String antiPhishingCode){
        // Without a model no request is made, and the view gets no callback at all.
        if (model == null) {
            return;
        }
        // The body is the JSON object {"phishingCode": code}, sent with the Api.JSON media type.
        Map<String,String> params = new HashMap<>();
        params.put("phishingCode",antiPhishingCode);
        model.setAntiPhishingCode(RequestBody.create(new Gson().toJson(params), Api.JSON))
                .compose(RxTransformers.loadingStatusTransformer(view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new CallbackObserver<>(new DataListener<String>() {
            @Override
            public void onNext(String data) {
                // The view can be gone by the time the response arrives, so it is checked before
                // use.
                if(view!=null){
                    view.onVerifyDone();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors are not handled here; the code and message are handed to the shared
                // handler in BasePresenter.
                onRequestError(code, message);
            }
        }));
    }

}
