/*
 * Prepares and shows share dialogs for trading results from one activity. Each share first
 * requests profit info from CommonService behind a loading dialog and attaches any returned data
 * to the share object. It then shows the dialog whether or not the request succeeded. Futures
 * position data gets a FuturesPositionShareDialog kept in a field; other data gets the generic
 * BaseShareDialog. Asset PnL shares zip two requests into one AssetsPnlShareDialog. Static helpers
 * keep a share threshold and last share timestamp in memory, load them lazily from PreferenceStore
 * and write changes back.
 */
package com.ixlatix.app.utils;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.LoadingType;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity;
import com.ixlatix.mvp.ui.widget.dialog.share.AssetsPnlInfo;
import com.ixlatix.mvp.ui.widget.dialog.share.AssetsPnlShareDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareData;
import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo;

import app.context.HasAppComponent;
import app.net.observer.CallbackObserver;
import app.callback3.DataListener;
import app.util.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog Present Manager
 *
 */
public class ShareManager {
    private final BaseActivity<?> activity;
    private FuturesPositionShareDialog futuresDialog;

    public ShareManager(BaseActivity<?> activity) {
        this.activity = activity;
    }


    /**
     * null means not yet read from preferences.
     */
    private static String cachedThreshold;
    /**
     * -1 means not yet read. Cached values are never negative afterwards because
     * setLastShareTimestamp skips non-positive input.
     */
    private static long cachedTimestamp = -1;


    public static String getShareThreshold() {
        // The first read loads the stored value with a default of 100; later reads use the cache.
        if(null == cachedThreshold)
            cachedThreshold = PreferenceStore.getStringOrDefault(AppSession.getAppContext(), "sf_contract_share_threshold", "100");
        return cachedThreshold;
    }


    public static long getLastShareTimestamp() {
        // The first read loads the stored value, or 0 when none was stored.
        if(cachedTimestamp < 0L)
            cachedTimestamp = PreferenceStore.getLong(AppSession.getAppContext(), "sf_contract_share_last_timestamp", 0L);
        return cachedTimestamp;
    }

    /**
     * The service comes from the application's component, so the activity's application context
     * must implement HasAppComponent.
     */
    private void requestShareInfo(Map<String, Object> map,  BaseShareData shareData){
        ((HasAppComponent)activity.getApplicationContext())
                .getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .getShareProfitInfo(map)
                .compose(RxTransformers.loadingTransformer(activity, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(
                        activity,
                        new DataListener<ShareProfitInfoEntity>() {
                            @Override
                            public void onError(int errCode, String errMsg) {
                                // A failed request still shows the dialog, only without profit
                                // info attached.
                                if (shareData instanceof FuturesPositionShareInfo) {
                                    showFuturesPositionDialog(shareData);
                                }else {
                                    BaseShareDialog.show(activity.getSupportFragmentManager(), shareData);
                                }
                            }

                            @Override
                            public void onNext(ShareProfitInfoEntity entity) {
                                // The profit info is attached before the dialog is built, so the
                                // dialog receives it with the share data.
                                shareData.setShareProfitInfo(entity);
                                if (shareData instanceof FuturesPositionShareInfo) {
                                    showFuturesPositionDialog(shareData);
                                }else {
                                    BaseShareDialog.show(activity.getSupportFragmentManager(), shareData);
                                }
                            }
                        }
                ));
    }

    public static void setShareThreshold(String ratio){
        // An unchanged value skips the preference write. A null ratio clears the cache, so the
        // next getShareThreshold reads the store again.
        if(cachedThreshold != null && cachedThreshold.equals(ratio))
            return;
        cachedThreshold = ratio;
        PreferenceStore.putString(AppSession.getAppContext(), "sf_contract_share_threshold", ratio);
    }

    public static void setLastShareTimestamp(long timestamp){
        // Zero and negative timestamps are ignored, leaving both the cache and the store
        // unchanged.
        if(timestamp <= 0)
            return;

        cachedTimestamp = timestamp;
        PreferenceStore.putLong(AppSession.getAppContext(), "sf_contract_share_last_timestamp", timestamp);
    }

    private void onFuturesDialogEvent(boolean show) {

    }

    private void showFuturesPositionDialog(BaseShareData shareData) {
        // A new dialog replaces the field each time, so getFuturesDialog returns the most recent
        // one.
        futuresDialog = new FuturesPositionShareDialog();
        Bundle bundle = new Bundle();
        // The dialog gets the share data through its arguments under SHARE_INFO_KEY; the fragment
        // tag is shareImagePreview.
        bundle.putParcelable("SHARE_INFO_KEY", shareData);
        futuresDialog.setArguments(bundle);
        futuresDialog.setDismissListener(show -> {
            onFuturesDialogEvent(show);
        });
        futuresDialog.show(activity.getSupportFragmentManager(), "shareImagePreview");
    }

    public FuturesPositionShareDialog getFuturesDialog() {
        return futuresDialog;
    }

    /**
     * 获取分享收益信息
     *
     */
    public io.reactivex.Observable<BaseJson<ShareProfitInfoEntity>> getShareProfitInfo(Map<String, Object> map) {
        // Returns the raw request without the loading dialog or a subscription; the caller
        // subscribes and handles errors.
        return ((HasAppComponent) activity.getApplicationContext())
                .getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .getShareProfitInfo(
                        map
                );
    }


    public void shareAssetsPnl(@NonNull AssetsPnlInfo assetsPnlInfo) {
        CommonService commonService = ((HasAppComponent) activity.getApplicationContext())
                .getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(CommonService.class);
        // Both requests share type and show type; reqParam1 carries the cumulative PnL share
        // content and reqParam2 today's.
        Map<String, Object> reqParam1 = new HashMap<>();
        Map<String, Object> reqParam2 = new HashMap<>();
        reqParam1.put("type", assetsPnlInfo.getShareType());
        reqParam1.put("profitRate", assetsPnlInfo.getCumulativePnlInfo().getPnlData().getShareContent());
        reqParam1.put("showType", "V2");

        reqParam2.put("type", assetsPnlInfo.getShareType());
        reqParam2.put("profitRate", assetsPnlInfo.getTodayPnlInfo().getPnlData().getShareContent());
        reqParam2.put("showType", "V2");

        // The info object's own api type and profit rate come from today's figures.
        assetsPnlInfo.setApiType(assetsPnlInfo.getShareType());
        assetsPnlInfo.setProfitRate(assetsPnlInfo.getTodayPnlInfo().getPnlData().getShareContent());
        io.reactivex.Observable.zip(
                commonService.getShareProfitInfo(reqParam1),
                commonService.getShareProfitInfo(reqParam2),
                (resp1, resp2) -> {
                    BaseJson<AssetsPnlInfo> baseJson = new BaseJson<>();
                    // Each response fills only its own half, so one failed server response leaves
                    // the other half's data in place.
                    if (resp1.isSuccessMain() && resp1.getData() != null) {
                        assetsPnlInfo.getCumulativePnlInfo().getPnlData().setShareProfitInfo(resp1.getData());
                    }

                    if (resp2.isSuccessMain() && resp2.getData() != null) {
                        assetsPnlInfo.getTodayPnlInfo().getPnlData().setShareProfitInfo(resp2.getData());
                    }
                    // The combined result is always marked OK, so the dialog shows even when both
                    // server responses fail. A transport error on either request fails the zip and
                    // reaches onError.
                    baseJson.setCode(BaseJson.CODE_MAIN_OK);
                    baseJson.setData(assetsPnlInfo);
                    return baseJson;
                })
                .compose(RxTransformers.loadingTransformer(activity, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(
                        activity,
                        new DataListener<AssetsPnlInfo>() {
                            @Override
                            public void onError(int errCode, String errMsg) {
                                // On error the dialog still opens with whatever data the info
                                // object already holds.
                                AssetsPnlShareDialog.showDialog(activity.getSupportFragmentManager(), assetsPnlInfo);
                            }

                            @Override
                            public void onNext(AssetsPnlInfo assetsPnlInfo) {
                                AssetsPnlShareDialog.showDialog(activity.getSupportFragmentManager(), assetsPnlInfo);
                            }
                        }
                ));
    }

    public void shareContract(@NonNull BaseShareData shareData) {
        shareContractWithListener(shareData, null);
    }

    public void shareContractWithListener(@NonNull BaseShareData shareData,@Nullable ShareListener listener) {
        shareWithType(shareData,"CONTRACT",listener);
    }

    public void shareWithType(@NonNull BaseShareData shareData,String type,@Nullable ShareListener listener) {
        Map<String, Object> reqParam = new HashMap<>();
        reqParam.put("type", type);
        reqParam.put("profitRate", shareData.getShareContent());
        reqParam.put("showType", "V2");
        // symbol is sent only when the share data has one.
        if (!TextUtils.isEmpty(shareData.getSymbol())) {
            reqParam.put("symbol", shareData.getSymbol());
        }
        // The api type and profit rate are copied onto the share data before the request, matching
        // the parameters sent.
        shareData.setApiType(type);
        shareData.setProfitRate(shareData.getShareContent());
        requestShareInfo(reqParam, shareData);
    }

    public interface ShareListener {

    }

}
