/*
 * Presenter for the futures asset detail list of one settlement currency, which the view supplies.
 * setupView must run first: it builds the fixed head rows, creates the adapter and starts the
 * hold-position and asset-info requests. Hold positions then decide which market rows follow the
 * head rows. Every change to the row list goes through addLayoutItems, which edits the shared
 * detailEntities list in place and sends matching adapter notifications. It defers the edit while
 * the RecyclerView is computing layout.
 */
package app.assets.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.ixlatix.LoadingType;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ContractTipsDialogs;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetsDetailLayoutEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.ui.adapter.asset.FuturesAssetsDetailItemAdapter;
import com.ixlatix.mvp.presenter.BasePresenter;

import app.mvp.asset.FuturesPositionModel;
import app.mvp.asset.FuturesPositionView;
import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.callback3.ValueListener;
import app.common.util.ContractDataCache;
import app.lifecycle.LifecycleActivity;
import app.navigation.FlutterNavigator;
import app.net.observer.CallbackObserver;
import app.cache.result.ActivityRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FuturesAssetsDetailPresenter extends BasePresenter<FuturesPositionModel, FuturesPositionView> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ValueHolder appManager;
    private ActivityRouter cacheManager;

    /**
     * Backing list shared with the adapter, so it must only change together with a matching notify
     * call. Index 0 is the view-type-0 row holding the futures item, and index 1 is the
     * view-type-1 title row.
     */
    private List<FuturesAssetsDetailLayoutEntity> detailEntities;
    private FuturesAssetsDetailItemAdapter adapter;
    /**
     * Settlement currency taken from the view's futures item in setupView; it stays null if that
     * item is missing.
     */
    private String currency;

    public FuturesAssetsDetailPresenter(FuturesPositionModel model, FuturesPositionView rootView, RxErrorHandler rxErrorHandler, Application application, ValueHolder appManager, ActivityRouter cacheManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.appManager = appManager;
        this.cacheManager = cacheManager;
    }

    /**
     * Resets detailEntities to just the two head rows; setupView hands the same list to the
     * adapter.
     */
    private List<FuturesAssetsDetailLayoutEntity> buildDisplayList() {
        detailEntities = new ArrayList<>();
        FuturesAssetsDetailLayoutEntity entity = new FuturesAssetsDetailLayoutEntity(0);
        entity.setContractItemEntity(view.getFuturesItem());
        detailEntities.add(entity);
        FuturesAssetsDetailLayoutEntity pzEntity = new FuturesAssetsDetailLayoutEntity(1);
        pzEntity.setTradeTitleDesc(ResourceStrings.getString("ob_common_gotrade"));
        detailEntities.add(pzEntity);
        return detailEntities;
    }

    /**
     * Used for the "USDT" currency: it stores the positions in ContractDataCache, then shows the
     * holding items that MarketListManager derives from them.
     */
    private void applyAssetFilter(List holdPositions) {
        //U位
        ContractDataCache.setHoldPositions(holdPositions);
        //加入持有的合约
        addMarketItems(MarketListManager.getInstance().getHoldingItems(holdPositions, currency));
    }

    /**
     * Used for any other currency: isEmpty stays true unless some position's symbol, looked up in
     * ContractDataCache, settles in the current currency.
     */
    private void handleHoldPositions(List list) {
        boolean isEmpty = true;
        for (FuturesHoldPositionEntity entity : (List<FuturesHoldPositionEntity>) list) {
            FuturesMarketSymbolEntity marketSymbolEntity = ContractDataCache.getSymbol(entity.getSymbol());
            if (marketSymbolEntity != null && marketSymbolEntity.getSettleCoin().equals(currency)) {
                isEmpty = false;
                break;
            }
        }

        //加入未持有的合约
        List<MarketItemEntity> unHoldItems = MarketListManager.getInstance().getReverseContracts(view.getFuturesItem().getCurrency(), isEmpty);
        // With no market items for this currency, a single view-type-3 row is shown instead.
        if (ListUtils.isEmpty(unHoldItems)) {
            addEmptyState();
        } else {
            addMarketItems(unHoldItems);
        }
    }

    /**
     * The emitted integer is only the value that triggered the main-thread hop.
     */
    private void addItemsAfterLayout(List list, boolean hasFilterData, Integer integer) throws Exception {
        addLayoutItems(list, hasFilterData);
    }

    /**
     * Runs the retry on the Android main thread; addLayoutItems may defer again if layout is still
     * in progress.
     */
    private void scheduleAddItems(List list, boolean hasFilterData) {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> addItemsAfterLayout(list, hasFilterData, o));
    }

    /**
     * Wraps each market item in a view-type-2 row. An empty input still reaches addLayoutItems,
     * which then shows a view-type-3 row.
     */
    private void addMarketItems(List<MarketItemEntity> itemEntities) {
        List<FuturesAssetsDetailLayoutEntity> entities = new ArrayList<>();
        for (MarketItemEntity itemEntity : itemEntities) {
            FuturesAssetsDetailLayoutEntity tradeEntity = new FuturesAssetsDetailLayoutEntity(2);
            tradeEntity.setTradeItem(itemEntity);
            entities.add(tradeEntity);
        }
        addLayoutItems(entities, false);
    }

    /**
     * synchronized serializes edits of detailEntities through this presenter. Changing the list
     * while the RecyclerView is computing layout is not allowed, so the call is retried about 100
     * ms later.
     */
    private synchronized void addLayoutItems(@NonNull List<FuturesAssetsDetailLayoutEntity> list, boolean hasFilterData) {
        //RecyclerView 正在布局时，稍后再添加
        if (view.getRecyclerView().isComputingLayout()) {
            view.getRecyclerView().postDelayed(() -> scheduleAddItems(list, hasFilterData), 100);
        } else {
            // Removed rows are reported as one range at the tail. This holds because the head rows
            // never get removed and every other row is appended after them. Example: rows
            // [0,1,2,2,2] leave [0,1], so three items are reported removed from index 2.
            int oldSize = detailEntities.size();
            removePlaceholders();
            adapter.notifyItemRangeRemoved(detailEntities.size(), oldSize - detailEntities.size());

            // An empty list leaves one placeholder row: view type 4 when hasFilterData is true,
            // otherwise view type 3.
            if (list.size() == 0) {
                FuturesAssetsDetailLayoutEntity tmpEntity = hasFilterData ? new FuturesAssetsDetailLayoutEntity(4) : new FuturesAssetsDetailLayoutEntity(3), placeholderEntit = tmpEntity;
                detailEntities.add(placeholderEntit);
                adapter.notifyItemRangeInserted(detailEntities.size() - 1, 1);
            } else {
                detailEntities.addAll(list);
                adapter.notifyItemRangeInserted(detailEntities.size() - list.size(), list.size());
            }
        }
    }

    /**
     * Goes through addLayoutItems so any earlier market or placeholder rows are cleared first.
     */
    private void addEmptyState() {
        List<FuturesAssetsDetailLayoutEntity> placeholderEntities = new ArrayList<>();
        FuturesAssetsDetailLayoutEntity placeholderEntit = new FuturesAssetsDetailLayoutEntity(3);
        placeholderEntities.add(placeholderEntit);
        addLayoutItems(placeholderEntities, false);
    }

    /**
     * Keeps only the view-type-0 and view-type-1 head rows.
     */
    private void removePlaceholders() {
        Iterator<FuturesAssetsDetailLayoutEntity> iterator = detailEntities.iterator();
        while (iterator.hasNext()) {
            FuturesAssetsDetailLayoutEntity next = iterator.next();
            if (next.getViewType() == 3 ||
                    next.getViewType() == 2 ||
                    next.getViewType() == 4) {
                iterator.remove();
            }
        }
    }

    /**
     * Only the bonus expire time on the head row's futures item is updated, followed by a
     * single-item refresh at position 0. It needs the adapter from setupView, and it quietly does
     * nothing if the head row or its item is missing.
     */
    public void loadAssetInfo() {
        model.getAssetInfo(currency)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<FuturesAssetsEntity>() {
                    @Override
                    public void onError(int type, String msg) {
                        showError(type, msg);
                    }

                    @Override
                    public void onNext(FuturesAssetsEntity result) {
                        if (result == null) {
                            return;
                        }
                        FuturesAssetsDetailLayoutEntity headEntity = adapter.getItem(0);
                        if (headEntity == null) {
                            return;
                        }
                        FuturesItemEntity entity = headEntity.getContractItemEntity();
                        if (entity == null) {
                            return;
                        }
                        entity.setBonusExpireTime(result.getBonusExpireTime());
                        headEntity.setContractItemEntity(entity);
                        adapter.notifyItemChanged(0);
                    }
                }));
    }

    /**
     * The result is passed to valueListener unchanged, possibly null; errors go to showError and
     * the listener is not called.
     */
    public void loadHoldPositions(ValueListener<List<FuturesHoldPositionEntity>> valueListener) {
        model.getHoldPosition()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<List<FuturesHoldPositionEntity>>() {
                    @Override
                    public void onError(int type, String msg) {
                        showError(type, msg);
                    }

                    @Override
                    public void onNext(List<FuturesHoldPositionEntity> result) {
                        valueListener.onValue(result);
                    }
                }));
    }

    /**
     * Passes a null currency when the view has no futures item.
     */
    public void trackPageView() {
        FlutterNavigator.openTransfer("3", null != view.getFuturesItem() ? view.getFuturesItem().getCurrency() : null);
    }

    /**
     * The adapter is attached before the currency check, so the two head rows show even when the
     * futures item is null. In that case no data is requested.
     */
    public void setupView() {
        buildDisplayList();
        adapter = new FuturesAssetsDetailItemAdapter(detailEntities);
        adapter.setListener(new FuturesAssetsDetailItemAdapter.FuturesAssetsActionListener() {
            @Override
            public void onBonusAfterDeductionTipClick(String type) {
                // The three tip listeners differ only in the last argument; each casts the view's
                // activity to LifecycleActivity.
                ContractTipsDialogs.show(((LifecycleActivity) view.getActivity()).getSupportFragmentManager(), view.getActivity(), type, 2);
            }

            @Override
            public void onFeeDeductionTipClick(String type) {
                ContractTipsDialogs.show(((LifecycleActivity) view.getActivity()).getSupportFragmentManager(), view.getActivity(), type, 3);
            }

            @Override
            public void onBonusTipClick(String type) {
                ContractTipsDialogs.show(((LifecycleActivity) view.getActivity()).getSupportFragmentManager(), view.getActivity(), type, 1);
            }

            @Override
            public void onTradeItemClick(MarketItemEntity itemEntity) {
                // The trade screen gets 1 (long) in one-way position mode and 0 (open) otherwise.
                boolean isUSDT = MyApplication.getApp().isBuySellMode();
                Intent intent = MainActivity.createFuturesTradeIntent(view.getActivity(), isUSDT ? 1 : 0, itemEntity.getSymbol(), null);
                view.launchActivity(intent);
            }
        });
        view.setAdapter(adapter);

        if (null == view.getFuturesItem()) {
            return;
        }
        currency = view.getFuturesItem().getCurrency();

        // Both paths make the same hold-position request and differ only in how its result fills
        // the list.
        if ("USDT".equals(currency)) {
            loadHoldPositions(valueList -> applyAssetFilter(valueList));
        } else {
            loadHoldPositions(valueList -> handleHoldPositions(valueList));
        }
        loadAssetInfo();
    }

    @Override
    public void onDestroy() {
        //移除 RecyclerView 上待执行的延迟回调
        Handler handler = view.getRecyclerView().getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // The injected references are released only after the base cleanup has run.
        this.rxErrorHandler = null;
        this.cacheManager = null;
        this.appManager = null;
        this.application = null;
    }
}
