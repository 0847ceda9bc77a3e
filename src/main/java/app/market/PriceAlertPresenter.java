/*
 * Loads the user's price alerts through the model, keeps them in `alerts`, and rebuilds them into
 * one flat row list for the view: a header row per symbol, that symbol's alert rows, then one
 * trailing help row. Symbols are ordered by their position in the cached futures symbol list and
 * alerts within a symbol newest first. An optional symbol from the view limits which alerts
 * appear. Loading, deleting and resuming all end in refreshView, the only place the view receives
 * rows; header prices come from cached tickers, so a rebuild picks up newer prices.
 */
package app.market;

import android.app.Application;
import android.text.TextUtils;

import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.common.util.ContractDataCache;
import app.net.observer.CallbackObserver;
import app.contract.presenter.ContractWebSocketPresenter;
import app.cache.result.ActivityRouter;

import com.google.android.gms.common.util.CollectionUtils;
import com.ixlatix.LoadingType;
import com.ixlatix.app.market.PriceNotificationActivity;
import com.ixlatix.app.market.PriceNotificationActivity.PriceAlertHeader;
import com.ixlatix.app.market.PriceNotificationActivity.PriceAlertItem;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.market.MarketPriceAlertEntity;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.IPriceAlertModel;
import contract.PriceAlertView;

public class PriceAlertPresenter extends ContractWebSocketPresenter<IPriceAlertModel, PriceAlertView> {

    private RxErrorHandler errorHandler;

    private Application application;

    private ActivityRouter settingsCache;

    private ValueHolder cacheManager;

    /**
     * Null before the first successful load and after a failed one; resume relies on this to skip
     * rebuilding, while refreshView treats null and empty alike.
     */
    private List<MarketPriceAlertEntity> alerts;

    public PriceAlertPresenter(IPriceAlertModel model, PriceAlertView rootView, RxErrorHandler errorHandler, Application application, ValueHolder cacheManager, ActivityRouter settingsCache) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.cacheManager = cacheManager;
        this.settingsCache = settingsCache;
    }

    /**
     * Uses the full-layout loading state; a result replaces the whole list, never merges with it.
     */
    public void loadAlerts() {
        model.getPriceAlertList("")
                .compose(RxTransformers.loadingStatusTransformer(view, LoadingType.LOADING_LAYOUT.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<MarketPriceAlertEntity>>() {
                    @Override
                    public void onNext(List<MarketPriceAlertEntity> data) {
                        alerts = data;
                        refreshView();
                    }

                    @Override
                    public void onError(int code, String message) {
                        showError(code, message);
                        // Clearing before the rebuild sends the view an empty row list instead of
                        // stale rows, and stops resume from rebuilding until a later load
                        // succeeds.
                        alerts = null;
                        refreshView();
                    }
                }));
    }

    /**
     * The local list changes only after the server confirms the delete; a failure goes to
     * onRequestError and leaves both list and view unchanged.
     */
    public void deleteAlert(final String id) {
        model.removePriceAlert(id)
                .compose(RxTransformers.loadingStatusTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String data) {
                        showToast(ResourceStrings.getString("ob_delete_success"));
                        removeAlert(id);
                    }


                    @Override
                    public void onError(int code, String message) {
                        PriceAlertPresenter.this.onRequestError(code, message);
                    }

                }));
    }

    /**
     * Removes only the first alert whose id matches and rebuilds even when none matched; with no
     * alerts loaded it returns without touching the view.
     */
    private void removeAlert(String id) {
        if (CollectionCheckUtils.isEmpty(alerts)) {
            return;
        }
        Iterator<MarketPriceAlertEntity> iterator = alerts.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(id)) {
                iterator.remove();
                break;
            }
        }
        refreshView();
    }

    /**
     * Stops the ticker polling while the list is hidden.
     */
    public void pause() {
        stopHttpLoop();
    }

    /**
     * Rebuilds the loaded list with the latest cached tickers when it shows again.
     */
    public void resume() {
        // Nothing has loaded yet, or the last load failed, so there is nothing to rebuild.
        if (alerts != null) {
            refreshView();
        }
    }

    public void refreshView() {
        // An empty or null symbol shows alerts for every symbol; otherwise only exact matches are
        // kept.
        String filterSymbol = view.getSymbol();
        // Group alerts by symbol, ordered by the futures symbol list
        List<String> sortedSymbolNames = ContractDataCache.getSymbolNames();
        // Keys sort by index in the symbol list, and names missing from it get index -1, so they
        // come first, alphabetically. Example: list [BTC, ETH] and alerts for ETH, XRP, ADA give
        // ADA(-1), XRP(-1), ETH(1). The comparator returns 0 only for equal names, so distinct
        // symbols never collapse into one key.
        TreeMap<String, List<MarketPriceAlertEntity>> sortedMap = new TreeMap<>(
            (s1, s2) -> compareSymbolOrder(sortedSymbolNames, s1, s2));
        if (!CollectionUtils.isEmpty(alerts)) {
            for (MarketPriceAlertEntity alert : alerts) {
                String symbolName = alert.getSymbol();
                if (!TextUtils.isEmpty(filterSymbol) && !filterSymbol.equals(symbolName)) {
                    continue;
                }
                // Get-or-create; putting the same list back for an existing key is harmless.
                List<MarketPriceAlertEntity> symbolAlerts = sortedMap.get(symbolName);
                if (symbolAlerts == null) {
                    symbolAlerts = new ArrayList<>();
                }
                symbolAlerts.add(alert);
                sortedMap.put(symbolName, symbolAlerts);
            }
        }
        List<PriceAlertItem> list = new ArrayList<>();
        Set<Map.Entry<String, List<MarketPriceAlertEntity>>> entries = sortedMap.entrySet();
        for (Map.Entry<String, List<MarketPriceAlertEntity>> entry : entries) {
            String symbol = entry.getKey();
            // list is empty only before the first header is added, so only the first symbol's
            // header is highlighted.
            PriceAlertItem headerItem = buildSymbolHeader(symbol, list.isEmpty());
            list.add(headerItem);
            List<MarketPriceAlertEntity> symbolAlerts = entry.getValue();
            // Sorts newest first by creation time. These lists are built here, so `alerts` keeps
            // its own order.
            Collections.sort(symbolAlerts, (o1, o2) -> {
                long time1 = o1.getCreateTime();
                long time2 = o2.getCreateTime();
                return Long.compare(time2, time1);
            });
            for (MarketPriceAlertEntity alert : symbolAlerts) {
                PriceAlertItem item = new PriceNotificationActivity.PriceAlertItem();
                // Row types used here: 0 header, 1 alert, 2 help.
                item.setItemType(1);
                item.setAlert(alert);
                list.add(item);
            }
        }
        // The help row is added only when some symbol produced rows, so no matching alerts gives
        // the view an empty list.
        if (!CollectionCheckUtils.isEmpty(list)) {
            PriceAlertItem helpItem = new PriceNotificationActivity.PriceAlertItem();
            helpItem.setItemType(2);
            list.add(helpItem);
        }
        view.onAlertsLoaded(list);
    }

    /**
     * Missing symbol data and a missing ticker are handled separately, each filling its own fields
     * with "--".
     */
    private PriceAlertItem buildSymbolHeader(String symbolName, boolean selected) {
        PriceAlertItem headerItem = new PriceNotificationActivity.PriceAlertItem();
        headerItem.setItemType(0);
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(symbolName);
        PriceAlertHeader header = new PriceNotificationActivity.PriceAlertHeader();
        header.setHighlighted(selected);
        if (symbolEntity != null) {
            header.setTitle(symbolEntity.getDisplayName());
            header.setLeftValue(symbolEntity.getFutureTypeString());
        } else {
            header.setTitle("--");
            header.setLeftValue("--");
        }
        FuturesTickerEntity ticker = ContractDataCache.getTicker(symbolName);
        if (ticker != null) {
            // The rate is multiplied by 100 before sign and percent formatting, so 0.0123 becomes
            // 1.23 first.
            String riseFallRate = PercentUtils.formatPercent(AmountFormatter.formatWithSign(DecimalUtils.multiplyStripped(ticker.getRiseFallRate(), "100")));
            header.setRightValue(AmountFormatter.formatDefault(ticker.getLastPrice()));
            header.setSubtitle(riseFallRate);
            // Without a ticker this flag is never set and keeps the header's default.
            header.setCompact(ticker.isRise());
        } else {
            header.setRightValue("--");
            header.setSubtitle("--");
        }
        headerItem.setHeader(header);
        return headerItem;
    }


    @Override
    public void onDestroy() {
        // Drops the injected references after the base class has shut down.
        super.onDestroy();
        errorHandler = null;
        settingsCache = null;
        cacheManager = null;
        application = null;
    }

    /**
     * Index ties between different names happen only when neither is in the list (both -1); those
     * fall back to a null-first, then alphabetical order, which keeps the comparison consistent
     * for the TreeMap.
     */
    private static int compareSymbolOrder(List<String> order, String s1, String s2) {
        int cmp = Integer.compare(order.indexOf(s1), order.indexOf(s2));
        if (cmp != 0) {
            return cmp;
        }
        if (s1 == null || s2 == null) {
            return s1 == null ? (s2 == null ? 0 : -1) : 1;
        }
        return s1.compareTo(s2);
    }
}
