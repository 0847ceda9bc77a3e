/*
 * Presenter for one currency's recharge/withdraw screen, whose currency name comes from the view.
 * It loads the currency's POS configs, keeps those with positive yield and shows them through one
 * reused adapter. It also enables transfer when the futures asset list contains the currency, and
 * caches the account transfer-enable flag for later callers. A recharge/withdraw update event for
 * the same currency reloads the currency info.
 */
package app.assets.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.assets.CurrencyInfoDetailEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;
import com.ixlatix.mvp.model.entity.assets.PosConfigEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.account.RechargeWithdrawPosAdapter;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;
import com.ixlatix.utilslib.DecimalUtils;

import app.mvp.asset.ContractAssetModel;
import app.mvp.asset.CurrencyInfoView;
import app.cache.ValueHolder;
import app.callback3.DataListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import app.callback3.ValueListener;
import app.navigation.FlutterNavigator;
import app.net.observer.CallbackObserver;
import app.net.observer.SimpleObserver;
import app.cache.result.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class RechargeWithdrawPresenter extends BasePresenter<ContractAssetModel, CurrencyInfoView> {

    /**
     * Replaced by each successful futures asset response.
     */
    private List<FuturesItemEntity> futuresItems;
    /**
     * Null until the transfer-enable query first succeeds. After that it answers any caller that
     * passes a listener, with no new request.
     */
    private Boolean transferEnabled;
    /**
     * Created on the first non-empty result and reused afterwards, so the click listeners are
     * wired only once.
     */
    private RechargeWithdrawPosAdapter posAdapter;

    public RechargeWithdrawPresenter(ContractAssetModel model, CurrencyInfoView rootView, RxErrorHandler rxErrorHandler, Application application, ValueHolder appManager, ActivityRouter cacheManager) {
        super(model, rootView);
    }

    /**
     * Returns null for empty input, otherwise a new list with the entries whose yield is strictly
     * above zero. For example, yields 0, -1 and 0.5 keep only the 0.5 entry; if every entry is
     * dropped the list is empty.
     */
    private List<PosConfigEntity> keepPositiveYield(@NonNull List<PosConfigEntity> list) {
        if (CollectionCheckUtils.isEmpty(list)) {
            return null;
        }
        List<PosConfigEntity> entities = new ArrayList<>();
        for (PosConfigEntity entity : list) {
            if (DecimalUtils.compare(entity.getYield(), DecimalUtils.zeroValue) <= 0) {
                continue;
            }
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Later calls only swap the data with setNewData, so the view keeps the same adapter instance.
     */
    private void bindPosAdapter(List<PosConfigEntity> entities) {
        if (posAdapter == null) {
            posAdapter = new RechargeWithdrawPosAdapter(entities);
            posAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @Nullable View view, int position) {
                    posAdapter.setOnItemClick(view, position);
                }
            });
            posAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Shows the clicked entry's direct URL through the view's showMessage; rows
                    // with no item do nothing.
                    PosConfigEntity entity = (PosConfigEntity) adapter.getItem(position);
                    if (entity == null) {
                        return;
                    }
                    RechargeWithdrawPresenter.this.view.showMessage(entity.getDirectUrl());
                }
            });
        } else {
            posAdapter.setNewData(entities);
        }
    }

    public void loadPosConfigs(String currencyName) {
        // When nothing is left after filtering, only favorite is set to false and the previous
        // adapter data stays in place. Otherwise the adapter is bound and set on the view again.
        model.getSupportPosCurrencyList(currencyName, "V2")
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<List<PosConfigEntity>>() {
                    @Override
                    public void onError(int type, String msg) {
                        showError(type, msg);
                    }

                    @Override
                    public void onNext(List<PosConfigEntity> result) {
                        List<PosConfigEntity> entities = keepPositiveYield(result);
                        if (CollectionCheckUtils.isEmpty(entities)) {
                            view.setFavorite(false);
                            return;
                        }
                        view.setFavorite(true);
                        bindPosAdapter(entities);
                        view.setCurrencyAdapter(posAdapter);
                    }
                }));
    }

    /**
     * The dialog can't be cancelled and has a single button. The cast means the view's activity
     * must be a BaseActivity.
     */
    public void showConfirmDialog(String content) {
        SimpleConfirmDialog.Builder builder = new SimpleConfirmDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setContentText(content)
                .setContentGravity(Gravity.CENTER)
                .setCancelable(false)
                .setPositiveText(ResourceStrings.getString("ob_common_iknow"));
        builder.build().show(((BaseActivity) view.getActivity()).getSupportFragmentManager(), "SimpleConfirmDialog");
    }

    public void trackPageView() {
        FlutterNavigator.openTransfer("3", view.getCurrencyName());
    }

    /**
     * Transfer is enabled when an asset's currency, upper-cased, equals the view's currency name
     * exactly. For example, view "BTC" with asset "btc" enables it, but view "btc" never matches.
     */
    public void loadFuturesAssets() {
        model.getContractAssetList().compose(RxTransformers.retryLoadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new SimpleObserver(view, new DataListener<FuturesAssetEntity>() {
                    @Override
                    public void onError(int type, String msg) {
                        showError(type, msg);
                    }

                    @Override
                    public void onNext(FuturesAssetEntity result) {
                        if (result == null || result.getAssets() == null) {
                            view.setTransferEnabled(false);
                            return;
                        }
                        futuresItems = result.getAssets();
                        for (FuturesItemEntity itemEntity : futuresItems) {
                            if (view.getCurrencyName().equals(itemEntity.getCurrency().toUpperCase())) {
                                view.setTransferEnabled(true);
                                return;
                            }
                        }
                        view.setTransferEnabled(false);
                    }
                }));
    }

    /**
     * With a listener and a cached value it answers at once. A null listener always queries, with
     * no loading indicator, and only refreshes the cache. A listener triggers a loading dialog
     * instead.
     */
    public void checkTransferEnable(ValueListener<Boolean> listener) {
        if (transferEnabled != null && listener != null) {
            listener.onValue(transferEnabled);
            return;
        }
        String typeName = listener == null ? LoadingType.LOADING_NULL.getTypeName() : LoadingType.LOADING_DIALOG.getTypeName();
        model.queryAccountsTransferEnable()
                .compose(RxTransformers.loadingTransformer(view, typeName))
                .subscribe(new CallbackObserver(view, new DataListener<Boolean>() {
                    @Override
                    public void onError(int type, String msg) {
                        showError(type, msg);
                        if (listener != null) {
                            // On failure the listener still gets called, with the cached value,
                            // which may be null.
                            listener.onValue(transferEnabled);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        transferEnabled = result;
                        if (listener != null) {
                            listener.onValue(transferEnabled);
                        }
                    }
                }));
    }

    /**
     * 收到充值/提现更新事件时刷新当前币种信息
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.assets.AssetsCurrencyDetailsPresenter_UPDATE_ASSET_RECHARGE_WITHDRAW")
    public void getCurrencyInfoDetail(String asset) {
        // The event is ignored unless it names the screen's currency, compared case-insensitively;
        // for example, "usdt" matches "USDT".
        if (TextUtils.isEmpty(asset) || TextUtils.isEmpty(view.getCurrencyName()) || !asset.equalsIgnoreCase(view.getCurrencyName())) {
            return;
        }
        model.getCurrencyInfoDetail(asset)
                .compose(RxTransformers.retryLoadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new SimpleObserver(view, new DataListener<CurrencyInfoDetailEntity>() {
                    @Override
                    public void onError(int type, String msg) {
                        showError(type, msg);
                    }

                    @Override
                    public void onNext(CurrencyInfoDetailEntity result) {
                        // The response may arrive after the view reference is cleared, so a null
                        // view ends the callback.
                        if (result == null || view == null) {
                            return;
                        }
                        view.showCurrencyInfo(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
