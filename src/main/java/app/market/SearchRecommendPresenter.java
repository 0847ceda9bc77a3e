/*
 * Fills the search screen with two kinds of content: banners from one recommend-event request, and
 * a ranked hot search list shown with a second set of events. The hot search list first appears
 * from a JSON copy in the in-memory cache. It is then fetched again, zipped with the events, and
 * the fresh list is written back to that cache. `hotSearchList` holds the latest list from either
 * path and is the fallback when the zipped request fails. Entries are ranked by hot level,
 * resolved to futures or spot market items from cached symbol data, stripped of hidden or unknown
 * symbols, and numbered from 1.
 */
package app.market;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import app.cache.ValueHolder;
import app.common.util.ContractDataCache;
import app.net.observer.ApiErrorSubscriber;
import app.cache.result.ActivityRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.market.HotSearchItem;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.market.HotSearchEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.market.RecommendEvent;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.net.ApiRxUtils;
import com.ixlatix.mvvm.net.exception.ApiException;
import com.ixlatix.mvvm.repo.FavoriteRepository;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.log.AppLog;

import contract.ISearchRecommendModel;
import contract.SearchRecommendView;

public class SearchRecommendPresenter extends BasePresenter<ISearchRecommendModel, SearchRecommendView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder cacheManager;
    private ActivityRouter favoriteCache;
    /**
     * Last list shown, from the cache or the network; null until one arrives.
     */
    private List<HotSearchEntity> hotSearchList;

    public SearchRecommendPresenter(ISearchRecommendModel model, SearchRecommendView rootView, RxErrorHandler errorHandler, Application application, ValueHolder cacheManager, ActivityRouter favoriteCache) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.cacheManager = cacheManager;
        this.favoriteCache = favoriteCache;
    }

    /**
     * Starts the banner request, then the hot search load; neither waits for the other.
     */
    public void onTickerUnsubscribed() {
        onTickerSubscribed();
        loadHotSearch();
    }

    private void onTickerSubscribed() {
        ApiRxUtils.unwrap(model.getRecommendEvents("app_search_operation", "4", "NONE"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber<List<RecommendEvent>>() {
                    @Override
                    public void onNext(List<RecommendEvent> events) {
                        showRecommendEvents(events);
                    }

                    // A failed banner request is ignored, leaving whatever banners the view
                    // already shows.
                    @Override
                    public void onApiError(ApiException exception) {
                    }
                });
    }

    private void loadHotSearch() {
        // Show the cached list first, then fetch from the API
        String cachedHotSearchList = CacheManager.getMemoryCache().get("hotSearchList");
        // With no cached copy, only the network result fills the list.
        if (!TextUtils.isEmpty(cachedHotSearchList)) {
            io.reactivex.Observable.just(cachedHotSearchList)
                    .flatMap(this::parseCachedList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onHotSearchLoaded);
        }
        // Fetch hot search and recommend events together
        io.reactivex.Observable
                .zip(ApiRxUtils.unwrap(model.getHostSearch())
                        .doOnNext(this::cacheHotSearchList), ApiRxUtils.unwrap(model.getRecommendEvents("app_search_activity", "4", "NONE")), Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorSubscriber<Pair<List<HotSearchEntity>, List<RecommendEvent>>>() {
                    // The zip emits only after both the hot search and the event requests emit; if
                    // either fails, onApiError runs instead.
                    @Override
                    public void onNext(Pair<List<HotSearchEntity>, List<RecommendEvent>> pair) {
                        List<HotSearchEntity> hotSearchEntities = pair.first;
                        List<RecommendEvent> recommendEvents = pair.second;
                        hotSearchList = hotSearchEntities;
                        showHotSearch(hotSearchList, recommendEvents);
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        // Falls back to the last known list with no events. If only the event
                        // request failed, doOnNext has already stored the fresh hot search list
                        // here; if nothing arrived, the view gets an empty item list.
                        showHotSearch(hotSearchList, new ArrayList<>());
                    }
                });
    }

    /**
     * The TypeToken keeps the element type, so Gson builds HotSearchEntity objects instead of
     * generic maps.
     */
    private ObservableSource<List<HotSearchEntity>> parseCachedList(String cached) throws Exception {
        return io.reactivex.Observable.just(new Gson().fromJson(cached, new TypeToken<List<HotSearchEntity>>() {
        }.getType()));
    }

    private void onHotSearchLoaded(List list) throws Exception {
        hotSearchList = list;
        showHotSearch(list, new ArrayList<>());
    }

    /**
     * A serialisation failure is logged and swallowed so the zipped request still completes; the
     * in-memory list is updated either way.
     */
    private void cacheHotSearchList(List hot) throws Exception {
        try {
            CacheManager.getMemoryCache().put("hotSearchList", new Gson().toJson(hot));
        } catch (Exception e) {
            AppLog.tag("TAG_HOT_SEARCH").error("cache hot search list error", e);
        }
        hotSearchList = hot;
    }

    private void showHotSearch(List<HotSearchEntity> hotSearchEntities, List<RecommendEvent> events) {
        List<HotSearchItem> items = buildHotSearchItems(hotSearchEntities);
        view.showHotSearchData(items, events);
    }

    private void showRecommendEvents(List<RecommendEvent> events) {
        view.showBanners(events);
    }

    /**
     * Sorts the passed list in place, by hot level descending, so the stored list keeps that
     * order. Example: levels 3, 9, 5 become 9, 5, 3.
     */
    private List<HotSearchItem> buildHotSearchItems(List<HotSearchEntity> hotSearchList) {
        List<HotSearchItem> items = new ArrayList<>();
        if (CollectionUtils.isEmpty(hotSearchList)) {
            return items;
        }
        Collections.sort(hotSearchList, (o1, o2) -> o2.hotLevel - o1.hotLevel);
        int index = 0;
        MarketListManager configProvider = MarketListManager.getInstance();
        for (int i = 0; i < hotSearchList.size(); i++) {
            MarketItemEntity item;
            HotSearchEntity hotSearch = hotSearchList.get(i);
            // Futures entries resolve through the cached futures symbols and their ticker; others
            // go through the spot symbol lookup. Unknown or hidden symbols yield null and are
            // skipped.
            if (hotSearch.isFutureSymbol()) {
                FuturesMarketSymbolEntity symbol = ContractDataCache.lookupSymbol(hotSearch.getSymbol());
                if (symbol != null && !symbol.isHidden()) {
                    FuturesTickerEntity ticker = ContractDataCache.getTicker(symbol.getSymbol());
                    item = configProvider.buildContractMarketItem(symbol, ticker);
                } else {
                    item = null;
                }
            } else {
                MarketSymbolEntity symbol = configProvider.getSymbolEntity(hotSearch.getSymbol());
                if (symbol != null && !symbol.isHidden()) {
                    // The hot search alias is set on the converted item so the shared symbol
                    // keeps its own alias.
                    item = toMarketItem(symbol);
                    item.setDisplayAlias(hotSearch.getDisplayAlias());
                } else {
                    item = null;
                }
            }
            if (item != null) {
                HotSearchItem searchItem = new HotSearchItem("", item, null);
                searchItem.setHotSearchLevel(hotSearchList.get(i).hotLevel);
                // Numbering counts only kept items, so if the second of three entries is dropped,
                // the others get 1 and 2.
                index++;
                searchItem.setIndex(index);
                items.add(searchItem);
            }
        }
        return items;
    }

    /**
     * Builds a fresh spot item from the symbol's fields with group id 1; the favourite flag comes
     * from the repository under "SPOT".
     */
    private MarketItemEntity toMarketItem(MarketSymbolEntity symbolEntity) {
        MarketItemEntity item = new MarketItemEntity();
        item.setSymbol(symbolEntity.getSymbol());
        item.setCurrency(symbolEntity.getCurrencyDisplayName());
        item.setMarket(symbolEntity.getMarket());
        item.setPrice(symbolEntity.getClosePrice());
        item.setUpDownRate(symbolEntity.getRate());
        item.setGroupId(1);
        item.setDisplayAlias(symbolEntity.getDisplayAlias());
        item.setFullName(symbolEntity.getFullName());
        item.setIcon(symbolEntity.getIcon());
        boolean selected = FavoriteRepository.getInstance().isFavorite("SPOT", item.getSymbol());
        item.setCollected(selected);
        return item;
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base class has shut down.
        super.onDestroy();
        errorHandler = null;
        favoriteCache = null;
        cacheManager = null;
        application = null;
    }
}
