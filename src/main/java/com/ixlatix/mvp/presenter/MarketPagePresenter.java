/*
 * Builds the tab list and the item list for a market page, picking data sources by asking the view
 * which state it is in (isLoading or hasMore, isRefreshing, isReverseContractPage), and keeps a
 * per-page symbol history through SearchHistoryManager. Item loads run their lookup on the io
 * scheduler and hand the list to the view on the main thread. The dataLoaded flag lets a forced
 * load call disposeAll and start over, while unforced loads are dropped until the previous one
 * finishes. categoryTabsEnabled is set while tabs are built and read later by the symbol-update
 * event handler to decide whether to rebuild tabs. The trade_spot, contract_trade_usdt and
 * contract_trade_coin page keys map to history record types 1, 2 and 3.
 */
package com.ixlatix.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.cache.ValueHolder;
import app.contract.MarketView;
import app.contract.StubModel;
import app.common.util.ContractDataCache;
import rx.DisposableHolder;
import app.cache.result.ActivityRouter;
import app.search.SearchHistoryManager;

import com.ixlatix.app.marketplatecategory.PlateCategoryHelper;
import com.ixlatix.app.marketplatecategory.PlateCategoryRepo;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.market.MarketTabEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class MarketPagePresenter extends BasePresenter<StubModel, MarketView> {
    /**
     * 标记上一次请求是否已结束
     */
    private boolean dataLoaded = false;

    private String pageKey;

    /**
     * Written by addPlateTabs and addContractTabs each time they run, and read only by
     * updateAllSymbols; true means plate tabs were left out because their source data was not
     * ready.
     */
    private boolean categoryTabsEnabled = false;


    public MarketPagePresenter(StubModel model, MarketView rootView, RxErrorHandler handler, Application application, ValueHolder loaderHelper, ActivityRouter serviceHelper) {
        super(model, rootView);
    }


    /**
     * 添加板块
     */
    private void addPlateTabs(List<MarketTabEntity> list) {
        // The flag is true when the sorted depth-key list is empty. It is set before the
        // empty-list check, so it is updated even when no tabs are added; while it is true no
        // plate tab is appended.
        categoryTabsEnabled = CollectionCheckUtils.isEmpty(ContractDataCache.getSortedDepthKeys(false));
        if (CollectionCheckUtils.isEmpty(list)) {
            return;
        }
        List<String> plateRepoList = PlateCategoryRepo.getEntryKeys();

        if (!CollectionCheckUtils.isEmpty(plateRepoList)) {
            if (!categoryTabsEnabled) {
                // Each plate key that has items becomes a tab whose id is the key and whose name
                // is the string looked up by that key; plates keep repo key order and go after the
                // existing tabs.
                for (String plateId : plateRepoList) {
                    if (!PlateCategoryHelper.INSTANCE.isCategoryEmpty(plateId)) {
                        MarketTabEntity entity = new MarketTabEntity();
                        entity.setId(plateId);
                        entity.setName(ResourceStrings.getString(plateId));
                        list.add(entity);
                    }
                }
            }
        }
    }

    /**
     * Same tab-appending steps as addPlateTabs, but readiness is judged by the spot symbol load,
     * and a plate is kept when isCategoryBasisEmpty returns false.
     */
    private void addContractTabs(List<MarketTabEntity> list) {
        // Here the flag is true while the spot symbols are not loaded. Plate tabs are then left
        // out.
        categoryTabsEnabled = !MarketListManager.getInstance().isSpotSymbolsLoaded();
        if (CollectionCheckUtils.isEmpty(list)) {
            return;
        }
        List<String> plateRepoList = PlateCategoryRepo.getEntryKeys();

        if (!CollectionCheckUtils.isEmpty(plateRepoList)) {
            if (!categoryTabsEnabled) {
                for (String plateId : plateRepoList) {
                    if (!PlateCategoryHelper.INSTANCE.isCategoryBasisEmpty(plateId, "")) {
                        MarketTabEntity entity = new MarketTabEntity();
                        entity.setId(plateId);
                        entity.setName(ResourceStrings.getString(plateId));
                        list.add(entity);
                    }
                }
            }
        }
    }

    /**
     * 发射异步数据
     */
    private void emitMarketItems(String plateId, String coinId, String sortType, ObservableEmitter<List<MarketItemEntity>> e) throws Exception {
        // Runs on the io scheduler and emits one list with no onComplete; a view in neither
        // checked state gets an empty list.
        List<MarketItemEntity> data = new ArrayList<>();
        // Whether plateId is a known plate, together with whether coinId is empty or
        // ob_common_all, picks the source method.
        boolean isPlate = PlateCategoryRepo.containsPlate(plateId);
        if (view.isLoading() || view.hasMore()) {
            // In the first state a non-plate tab uses getBasisItems with the coin id even when
            // that id is empty.
            if (!isPlate) {
                data = PlateCategoryHelper.INSTANCE.getBasisItems(coinId, sortType);
            } else {
                if (TextUtils.isEmpty(coinId) || coinId.equals("ob_common_all")) {
                    data = PlateCategoryHelper.INSTANCE.getCategoryBasisItems(plateId, sortType);
                } else {
                    data = PlateCategoryHelper.INSTANCE.getBasisItems(coinId, sortType);
                }
            }
        } else if (view.isRefreshing()) {
            // Example: refreshing on a plate tab with coinId ob_common_all emits
            // getCategoryItems(plateId); the same tab with a specific coin emits
            // getEntryItems(coinId).
            if (!isPlate) {
                if (TextUtils.isEmpty(coinId) || coinId.equals("ob_common_all")) {
                    data = PlateCategoryHelper.INSTANCE.getEntryItems(plateId);
                } else {
                    data = PlateCategoryHelper.INSTANCE.getEntryItems(coinId);
                }
            } else {
                if (TextUtils.isEmpty(coinId) || coinId.equals("ob_common_all")) {
                    data = PlateCategoryHelper.INSTANCE.getCategoryItems(plateId);
                } else {
                    data = PlateCategoryHelper.INSTANCE.getEntryItems(coinId);
                }
            }
        }
        e.onNext(data);
    }


    /**
     * Success path of loadSymbols: marks the request finished so the next unforced load may run,
     * drops its disposable from the presenter's set and passes isShowLoading on to the view.
     */
    private void onSpotItemsLoaded(DisposableHolder<Disposable> disposableHolder, boolean isShowLoading, List<MarketItemEntity> data) throws Exception {
        dataLoaded = true;
        disposeRequest(disposableHolder.get());
        view.showItems(data, isShowLoading);
    }


    /**
     * 失败
     */
    private void onSpotItemsError(DisposableHolder<Disposable> disposableHolder, Throwable throwable) throws Exception {
        // Failure path: the request is marked finished and released, but the view is not told, so
        // it keeps what it last showed.
        dataLoaded = true;
        disposeRequest(disposableHolder.get());
    }

    /**
     * Uses pageKey as the query: searchSpot in the first state, searchContracts with false when
     * refreshing and with true on the reverse contract page; any other state emits an empty list.
     */
    private void emitFuturesItems(String pageKey, ObservableEmitter<List<MarketItemEntity>> e) throws Exception {
        List<MarketItemEntity> list = new ArrayList<>();
        if (view.isLoading() || view.hasMore()) {
            list = MarketListManager.getInstance().searchSpot(pageKey);
        } else if (view.isRefreshing()) {
            list = MarketListManager.getInstance().searchContracts(pageKey, false);
        } else if (view.isReverseContractPage()) {
            list = MarketListManager.getInstance().searchContracts(pageKey, true);
        }
        e.onNext(list);
    }

    /**
     * Same bookkeeping as onSpotItemsLoaded, for requests started by loadFuturesItems.
     */
    private void onFuturesItemsLoaded(DisposableHolder<Disposable> disposableHolder, boolean isShowLoading, List<MarketItemEntity> data) throws Exception {
        disposeRequest(disposableHolder.get());
        dataLoaded = true;
        view.showItems(data, isShowLoading);
    }

    private void onFuturesItemsError(DisposableHolder<Disposable> disposableHolder, Throwable throwable) throws Exception {
        dataLoaded = true;
        disposeRequest(disposableHolder.get());
    }

    /**
     * A null disposable, as when the holder was never filled, or a missing disposables set is
     * skipped.
     */
    private void disposeRequest(Disposable disposable) {
        if (disposable != null && disposables != null) {
            disposables.remove(disposable);
        }
    }

    /**
     * Turns a stored history entry into a base coin by joining it with USDT and looking it up with
     * type false; returns null for an empty entry, an unknown pair, or one that is hidden or fails
     * isActiveOrSuspendStockSymbol.
     */
    @Nullable
    private String getActiveBaseCoin(String symbol) {
        if (TextUtils.isEmpty(symbol)) return null;
        String fullSymbol = SpotPositionUtils.joinSymbol(symbol, "USDT");
        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbolByType(false, fullSymbol);
        if (entity != null && !entity.isHidden() && entity.isActiveOrSuspendStockSymbol()) {
            return entity.getBaseCoinName();
        }
        return null;
    }

    /**
     * Spot records survive only when both the item and the symbol entity exist, and are shown by
     * display alias; USDT records become active base coins; coin records are returned unchanged.
     * An unknown key returns null, and a null key throws because a String switch calls hashCode.
     */
    public List<String> getPageSymbols(String pageKey) {
        List<String> list = null;
        switch (pageKey) {
            case "trade_spot_page_key": {
                List<String> cachedSymbols = SearchHistoryManager.getInstance().getRecords(1);


                List<String> symbol = new ArrayList<>();
                com.ixlatix.app.utils.MarketListManager mls = MarketListManager.getInstance();
                for (String s : cachedSymbols) {
                    if (mls.getItemBySymbol(s) == null)
                        continue;
                    MarketSymbolEntity sym = mls.getSymbolEntity(s);
                    if (sym == null)
                        continue;
                    symbol.add(sym.getDisplayAliasName());

                }
                list = symbol;
            }
            break;
            case "contract_trade_usdt_page_key": {
                List<String> cachedSymbols = SearchHistoryManager.getInstance().getRecords(2);
                List<String> symbol = new ArrayList<>();
                for (String s : cachedSymbols) {
                    String baseCoin = getActiveBaseCoin(s);
                    if (!TextUtils.isEmpty(baseCoin))
                        symbol.add(baseCoin);
                }
                list = symbol;
            }
            break;
            case "contract_trade_coin_page_key": {
                List<String> cachedSymbols = SearchHistoryManager.getInstance().getRecords(3);
                list = cachedSymbols;
            }
            break;
        }
        return list;
    }


    /**
     * For a valid tab, isShowLoading true disposes running requests and starts a new one; false
     * starts one only after the previous request reported success or error. Because dataLoaded
     * starts false, the first load must pass true or nothing runs.
     */
    public void loadSymbols(String plateId, boolean isShowLoading, String coinId, String sortType) {
        if (TextUtils.isEmpty(plateId)) {
            return;
        }
        // The collected tab has no load here and leaves dataLoaded untouched.
        if ("COLLECTED".equals(plateId)) {
            return;
        }
        if (isShowLoading) {
            disposeAll();
        } else {
            //避免多次请求
            if (!dataLoaded) {
                return;
            }
        }
        // Cleared before subscribing; it returns to true only in the success or error callback.
        dataLoaded = false;

        //容纳Disposable的包装实例
        DisposableHolder<Disposable> disposableHolder = new DisposableHolder<>();

        // Delivery is bound to the activity's lifecycle, the lookup runs on the io scheduler and
        // results arrive on the main thread.
        Disposable subscribe =
                Observable.create((ObservableEmitter<List<MarketItemEntity>> e) -> emitMarketItems(plateId, coinId, sortType, e))
                        .compose(RxTransformers.bindUntilActivityDestroy(view))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> onSpotItemsLoaded(disposableHolder, isShowLoading, data), throwable -> onSpotItemsError(disposableHolder, throwable));


        // The holder is filled after subscribe returns, so the callbacks, built earlier, can reach
        // this Disposable to release it.
        disposableHolder.set(subscribe);
        addDisposable(disposableHolder.get());

    }


    /**
     * Rebuilds tabs for the current view state and puts the collected tab first. Example: in the
     * first state with two non-empty plates and spot symbols loaded, the view gets collected,
     * ob_crypto_coin, plate A, plate B.
     */
    public void loadTabs() {
        view.onRefresh();
        List<MarketTabEntity> tabs = null;
        if (view.isLoading() || view.hasMore()) {
            //更新tab
            tabs = new ArrayList<>();
            MarketTabEntity cryptotab = new MarketTabEntity();
            cryptotab.setId("ob_crypto_coin");
            cryptotab.setName(ResourceStrings.getString("ob_crypto_coin"));
            tabs.add(cryptotab);
            //加入板块分类
            addContractTabs(tabs);

        } else if (view.isRefreshing()) {
            // The list from getTabs must accept add, since plate tabs and the collected tab are
            // inserted into it.
            tabs = MarketListManager.getInstance().getTabs(view.getActivity(), false);

            addPlateTabs(tabs);

        } else if (view.isReverseContractPage()) {
            // The reverse contract page gets no plate tabs and keeps categoryTabsEnabled as the
            // last add*Tabs call set it.
            tabs = MarketListManager.getInstance().getTabs(view.getActivity(), true);
        }
        // A view in none of the states gets no showTabs call.
        if (tabs == null) {
            return;
        }
        tabs.add(0, MarketUtils.createCollectedTab(view.getActivity()));
        view.showTabs(tabs);
    }


    /**
     * Follows the same forced-versus-unforced rules and shares dataLoaded with loadSymbols, so a
     * running loadSymbols request also blocks an unforced futures load.
     */
    public void loadFuturesItems(String pageKey, boolean isShowLoading) {
        if (isShowLoading) {
            disposeAll();
        } else {
            //避免多次请求
            if (!dataLoaded) {
                return;
            }
        }
        dataLoaded = false;

        //容纳Disposable的包装实例
        DisposableHolder<Disposable> disposableHolder = new DisposableHolder<>();
        Disposable subscribe = Observable.create((ObservableEmitter<List<MarketItemEntity>> e) -> emitFuturesItems(pageKey, e))
                .compose(RxTransformers.bindUntilActivityDestroy(view))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> onFuturesItemsLoaded(disposableHolder, isShowLoading, data), (throwable -> onFuturesItemsError(disposableHolder, throwable)));
        disposableHolder.set(subscribe);
        addDisposable(disposableHolder.get());
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发现需要刷新板块 在刷新
     */
    @Subscriber(tag = "event_update_all_symbol")
    public void updateAllSymbols(String object) {
        // Acts only after an add*Tabs call has set the flag. Tabs reload in the refreshing state
        // once contract symbols exist, and in the isReverseContractPage state while spot is not ready.
        if (categoryTabsEnabled) {
            // Example: while refreshing, an event that arrives once the sorted depth keys are
            // filled reloads tabs; that reload runs addPlateTabs, which now sets the flag false,
            // so later events do nothing.
            boolean isLoadTabData = false;
            if (view.isRefreshing()) {
                boolean categoryTabsCheck = CollectionCheckUtils.isEmpty(ContractDataCache.getSortedDepthKeys(false));
                if (!categoryTabsCheck) {
                    isLoadTabData = true;
                }
            } else if (view.isReverseContractPage()) {
                isLoadTabData = !MarketListManager.getInstance().isSpotSymbolsLoaded();
            }
            if (isLoadTabData) {
                loadTabs();
            }
        }

    }

    /**
     * 添加symbol到history page
     */
    public void addPageSymbol(MarketItemEntity item, String currentPageKey) {
        // Spot pages store the symbol itself; contract pages store the cached contract's base coin
        // name and skip items with no cached contract. getPageSymbols reads these records back by
        // the same type numbers.
        switch (currentPageKey) {
            case "trade_spot_page_key": {
                SearchHistoryManager.getInstance().addRecord(item.getSymbol(), 1);
            }
            break;
            case "contract_trade_usdt_page_key": {
                FuturesMarketSymbolEntity fm = ContractDataCache.getSymbol(item.getSymbol());
                if (fm != null) {
                    SearchHistoryManager.getInstance().addRecord(fm.getBaseCoinName(), 2);
                }
            }
            break;
            case "contract_trade_coin_page_key": {
                FuturesMarketSymbolEntity fm = ContractDataCache.getSymbol(item.getSymbol());
                if (fm != null) {
                    SearchHistoryManager.getInstance().addRecord(fm.getBaseCoinName(), 3);
                }
            }
            break;
        }
    }

    /**
     * 清除当前page类型下的symbol
     */
    public void clearPageSymbols(String pageKey) {
        // Clears the history type that addPageSymbol and getPageSymbols use for the same key;
        // other keys are ignored.
        switch (pageKey) {
            case "trade_spot_page_key": {
                SearchHistoryManager.getInstance().clearRecords(1);
            }
            break;
            case "contract_trade_usdt_page_key": {
                SearchHistoryManager.getInstance().clearRecords(2);
            }
            break;
            case "contract_trade_coin_page_key": {
                SearchHistoryManager.getInstance().clearRecords(3);
            }
            break;
        }
    }
}
