/*
 * Loads demo-trading assets and publishes the formatted USDT available balance through
 * balanceLiveData. queryAssets fetches the asset list. When asked to, and every asset shows a zero
 * balance, it calls receiveAllAndRefresh instead of displaying. That method claims through
 * receiveAll and then queries again with needReceiveAll false, so at most one claim follows a
 * call. When either request fails, the page status is set to -1, an error toast is shown and the
 * last known usdtBalance is republished.
 */
package com.ixlatix.app.futures;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.component.base.lifecycle.LifeTransformers;
import com.ixlatix.component.base.viewmodel.PageStateViewModel;
import com.ixlatix.mvp.model.api.service.DemoTradingService;
import com.ixlatix.mvvm.net.ApiRxUtils;
import com.ixlatix.mvvm.net.exception.ApiException;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;

import app.net.observer.ViewSubscriber;
import com.ixlatix.mvvm.net.ApiResponse;

import toast.ToastHelper;

/**
 * 模拟合约
 *
 */
public class DemoTradingViewModel extends PageStateViewModel {

    private final DemoTradingService demoTradingService =
        MyApplication.getRepositoryManager().getService(DemoTradingService.class);
    public MutableLiveData<String> balanceLiveData = new MutableLiveData<>();

    /**
     * Last USDT balance seen. It starts as "--" and is republished unchanged on failure, so the
     * view keeps its previous value.
     */
    private String usdtBalance = "--";

    public DemoTradingViewModel() {
    }

    public void receiveAllAndRefresh() {
        // The receiveAll response body is not used; success only triggers a fresh asset query.
        ApiRxUtils.unwrap(demoTradingService.receiveAll())
            .as(LifeTransformers.untilScope(this))
            .subscribeObserver(new ViewSubscriber<ApiResponse, DemoTradingViewModel>(this) {
                @Override
                public void onFailure(ApiException e) {
                    DemoTradingViewModel.this.showStatus(-1);
                    ToastHelper.showError(e.getErrorMsg());
                    balanceLiveData.setValue(usdtBalance);
                }

                @Override
                public void onSuccess(ApiResponse apiResponse) {
                    // Passing false prevents a second claim, so the refreshed balance is shown
                    // even if it is still zero.
                    queryAssets(false);
                }
            });
    }

    /**
     * needReceiveAll asks for an automatic claim when the account has assets but all of them are
     * at zero.
     */
    @SuppressLint("CheckResult")
    public void queryAssets(boolean needReceiveAll) {
        ApiRxUtils.unwrap(demoTradingService.queryDemoTradingAssets())
            .as(LifeTransformers.untilScope(this))
            .subscribeObserver(new ViewSubscriber<List<FuturesDemoTradingAssetsData>, DemoTradingViewModel>(this) {
                @Override
                public void onFailure(ApiException e) {
                    DemoTradingViewModel.this.showStatus(-1);
                    balanceLiveData.setValue(usdtBalance);
                    ToastHelper.showError(e.getErrorMsg());
                }

                @Override
                public void onSuccess(List<FuturesDemoTradingAssetsData> data) {
                    // An empty list makes this false from the start, so an empty response goes
                    // straight to display with usdtBalance unchanged.
                    boolean isAllZeroBalance = needReceiveAll && !data.isEmpty();
                    for (FuturesDemoTradingAssetsData demoTradingAsset : data) {
                        String allAvlBalance = demoTradingAsset.getAllAvlBalance();
                        if ("USDT".equals(demoTradingAsset.getCurrency())) {
                            usdtBalance = allAvlBalance;
                        }
                        // Stays true only while every asset's available balance equals zero;
                        // only checked when needReceiveAll is set.
                        if (isAllZeroBalance) {
                            isAllZeroBalance = DecimalUtils.compare(allAvlBalance, DecimalUtils.zeroValue) == 0;
                        }
                    }

                    if (!isAllZeroBalance) {
                        // The balance is cut to 4 decimal places before it is formatted for
                        // display.
                        String balance = DecimalUtils.truncate(usdtBalance, 4);
                        String displayBalance = AmountFormatter.formatWithFlag(balance, false);
                        balanceLiveData.setValue(displayBalance);
                        return;
                    }

                    // Reached only when needReceiveAll was true, the list was non-empty and every
                    // asset's balance compared equal to zero.
                    receiveAllAndRefresh();
                }
            });
    }
}
