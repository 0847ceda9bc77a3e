/*
 * Loads the hot search ranking and turns it into display rows for the view. fetchHotSearch
 * requests the list from the model, stores it as JSON in the in-memory cache under
 * "hotSearchList", and shows it. When a symbol-update event arrives, the cached JSON is reparsed
 * on an io thread and shown on the main thread. Rows are thus rebuilt against current symbol
 * metadata without a new request. toHotSearchItems sorts entries by hot level, drops symbols that
 * are unknown or hidden, and ranks the rest from 1. Event bus tags trigger both paths.
 */
package app.market;

import android.app.Application;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.ixlatix.app.market.HotSearchItem;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.market.HotSearchEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.net.ApiRxUtils;
import com.ixlatix.mvvm.net.exception.ApiException;
import com.ixlatix.mvvm.repo.FavoriteRepository;

import io.reactivex.schedulers.Schedulers;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.common.util.ContractDataCache;
import app.log.AppLog;
import contract.HotSearchCache;
import contract.HotSearchDataSource;
import app.net.observer.ApiErrorSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class HotSearchPresenter extends BasePresenter<HotSearchDataSource, HotSearchCache> {
   /**
    * Holds the subscription of the cached reload so onDestroy can cancel it.
    */
   private Disposable refreshDisposable;

   private RxErrorHandler errorHandler;
   private Application application;
   private ValueHolder cache;
   private ActivityRouter navigator;

   public HotSearchPresenter(HotSearchDataSource   model, HotSearchCache indexView, RxErrorHandler errorHandler, Application application, ValueHolder cache, ActivityRouter navigator) {
      super(model, indexView);
      this.errorHandler = errorHandler;
      this.application  = application;
      this.cache        = cache;
      this.navigator    = navigator;
   }
   private ObservableSource<List<HotSearchEntity>> parseHotSearchCache(String data, String finalData) throws Exception {
      // The data argument is not used; the captured finalData string is parsed. The TypeToken
      // subclass supplies the generic List<HotSearchEntity> type, so Gson builds typed elements
      // instead of maps.
      List<HotSearchEntity> entityList = new Gson().fromJson(finalData, new HotSearchTypeToken(HotSearchPresenter.this).getType());
      return Observable.just(entityList);
   }

   private void showHotSearch(List<HotSearchEntity> hotSearchEntities) throws Exception {
      List<HotSearchItem> hotSearchItems = toHotSearchItems(hotSearchEntities);
      view.showHotSearchList(hotSearchItems);
   }

   private static void cacheHotSearchList(List<HotSearchEntity> hotSearchList) throws Exception {
      try {
         // Serialization or cache failures are logged and swallowed. Because this runs in
         // doOnNext, a throw here would otherwise end the stream before the list reached the view.
         CacheManager.getMemoryCache().put("hotSearchList", new Gson().toJson(hotSearchList));
      } catch (Exception e) {
         AppLog.withTag("TAG_HOT_SEARCH").error("cache hot search list error", e);
      }
   }
   private static int compareByHotLevel(HotSearchEntity item1, HotSearchEntity item2) {
      // Subtracting item1 from item2 puts higher levels first: levels 3 and 7 give 7 − 3 = 4, so
      // the level-7 entry sorts ahead.
      return item2.hotLevel - item1.hotLevel;
   }
   private List<HotSearchItem> toHotSearchItems(List<HotSearchEntity> hotSearchEntities) {
      List<HotSearchItem> newData = new ArrayList<>();
      // Null or empty input returns an empty list rather than null, so the view always receives a
      // list.
      if (CollectionUtils.isEmpty(hotSearchEntities))
         return newData;
      // sort by desc
      Collections.sort(hotSearchEntities, (item1, item2) -> compareByHotLevel(item1, item2));
      // indexNum counts only the rows that are kept, so ranks stay consecutive when entries are
      // skipped. With five entries where the second is hidden, the ranks are 1, 2, 3, 4.
      int indexNum = 0;
      MarketListManager marketListManager = MarketListManager.getInstance();
      for (int i = 0; i < hotSearchEntities.size(); i++) {
         MarketItemEntity info;
         HotSearchEntity hotSearchEntity = hotSearchEntities.get(i);
         // Futures entries are looked up in the contract cache and built together with their
         // cached ticker. Spot entries come from the market list manager and also get a favorite
         // flag.
         if (hotSearchEntity.isFutureSymbol()) {
            FuturesMarketSymbolEntity symbolEntity = ContractDataCache.lookupSymbol(hotSearchEntity.getSymbol());
            // A symbol missing from the local data, or marked hidden, produces no row.
            if (symbolEntity == null || symbolEntity.isHidden()) {
               info = null;
            } else {
               info = marketListManager.buildContractMarketItem(symbolEntity, ContractDataCache.getTicker(symbolEntity.getSymbol()));
            }
         } else {
            MarketSymbolEntity symbolEntity = marketListManager.getSymbolEntity(hotSearchEntity.getSymbol());
            if (symbolEntity == null || symbolEntity.isHidden()) {
               info = null;
            } else {
               info = toMarketItem(symbolEntity);
               // Only spot rows set the collected flag here, using the "SPOT" favorite category.
               info.setCollected(FavoriteRepository.getInstance().isFavorite("SPOT", symbolEntity.getSymbol()));
            }
         }

         if (info != null) {
            HotSearchItem hotSearchItem = new HotSearchItem("", info, null);
            // hotSearchEntities.get(i) is the same entry as hotSearchEntity; the pre-increment
            // makes the first kept row rank 1.
            hotSearchItem.setHotSearchLevel(hotSearchEntities.get(i).hotLevel);
            hotSearchItem.setIndex(++indexNum);
            newData.add(hotSearchItem);
         }
      }
      return newData;
   }

   private MarketItemEntity toMarketItem(MarketSymbolEntity symbolEntity) {
      MarketItemEntity marketItem = new MarketItemEntity();
      marketItem.setSymbol(symbolEntity.getSymbol());
      marketItem.setCurrency(symbolEntity.getCurrencyDisplayName());
      marketItem.setMarket(symbolEntity.getMarket());
      marketItem.setPrice(symbolEntity.getClosePrice());
      marketItem.setUpDownRate(symbolEntity.getRate());
      marketItem.setGroupId(1);
      marketItem.setDisplayAlias(symbolEntity.getDisplayAlias());
      marketItem.setIcon(symbolEntity.getIcon());
      return marketItem;
   }

   private void loadCachedHotSearch() {
      // Reads the JSON written by the last successful fetch. If no fetch has completed yet the
      // cache is empty and nothing is shown.
      String cachedData = CacheManager.getMemoryCache().get("hotSearchList");
      if (!TextUtils.isEmpty(cachedData)) {
         // Parsing runs on the io scheduler and the view is updated on the main thread. Only an
         // onNext consumer is given, so a parse error is routed to RxJava's global error handler.
         refreshDisposable = Observable.just(cachedData).observeOn(Schedulers.io()).flatMap(data -> parseHotSearchCache(data, cachedData)).observeOn(AndroidSchedulers.mainThread()).subscribe(entityList -> showHotSearch(entityList));
      }
   }

   public void fetchHotSearch() {
      // cacheHotSearchList runs in doOnNext before observeOn, so caching happens on whatever
      // thread emits the result, not on the main thread.
      ApiRxUtils.unwrap(model.getHostSearch()).doOnNext(list -> cacheHotSearchList(list)).observeOn(AndroidSchedulers.mainThread()).subscribe(
          new ApiErrorSubscriber<List<HotSearchEntity>>() {
         // API errors are ignored, so the list already on screen stays as it is.
         @Override
         public void onApiError(ApiException apiException) {}
         @Override
         public void onNext(List<HotSearchEntity> hotSearchEntities) {
            List<HotSearchItem> newData = toHotSearchItems(hotSearchEntities);
            view.showHotSearchList(newData);
         }
      });
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Cancels a pending cached reload so it cannot push rows to the view after teardown.
      if (refreshDisposable != null) {
         refreshDisposable.dispose();
         refreshDisposable = null;
      }
      this.errorHandler = null;
      this.navigator    = null;
      this.cache        = null;
      this.application  = null;
   }

   /**
    * Both symbol-update events rebuild the rows from cached JSON, so hidden flags, prices and
    * favorites reflect the updated symbol data.
    */
   @Subscriber(tag = "event_update_all_symbol")
   public void refreshMarketHotSearchEvent(String x) {
      loadCachedHotSearch();
   }

   @Subscriber(tag = "event_update_futures_symbol")
   public void refreshFuturesHotSearchEvent(String x) {
      loadCachedHotSearch();
   }

   /**
    * This tag is the only event that triggers a network fetch instead of a cache reload.
    */
   @Subscriber(tag = "notify_refresh_hot_search_list")
   public void refreshHotSearchEvent(String x) {
      fetchHotSearch();
   }
}
