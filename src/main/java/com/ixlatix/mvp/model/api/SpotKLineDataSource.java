/*
 * Supplies spot K-line candles to the chart controller. requestApi fetches a time range from
 * MarketService, and subscribeKLine registers for live updates through RequestRouter. Pushes reach
 * one shared listener, which uses the symbol, interval and callback stored at subscribe time to
 * pick out the matching candle.
 */
package com.ixlatix.mvp.model.api;

import com.github.jalvitra.klinechart.KLineEntity;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.KLineDataController;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.entity.BaseJson;

import app.context.AppContext;

import app.facade.RequestRouter;

import app.context2.WsMessageListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpotKLineDataSource implements KLineDataController.KLineDataSource {

    private final MarketService mMarketService;
    private String mSymbol;
    private String mInterval;
    private KLineDataController.KLinePushListener mWsCallback;

    public SpotKLineDataSource() {
        mMarketService = AppContext.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(MarketService.class);
    }

    @Override
    public Observable<List<KLineEntity>> requestApi(String symbol, String interval, long from, long to) {
        Map<String, Object> paramsMap = new RequestMap();
        paramsMap.put("interval", KLineIntervals.getSourceInterval(interval));
        paramsMap.put("start", from);
        paramsMap.put("end", to);
        // Unlike the futures source, the symbol goes into the query map and one endpoint serves
        // every request.
        paramsMap.put("symbol", symbol);
        paramsMap.put("openPriceMode", KLineChartHelper.getOpenPriceType());


        return mMarketService.getKlineHistoryData(paramsMap)
                .flatMap(new Function<BaseJson<List<KLineEntity>>, ObservableSource<List<KLineEntity>>>() {

                    @Override
                    public ObservableSource<List<KLineEntity>> apply(BaseJson<List<KLineEntity>> listBaseJson) throws Exception {
                        List<KLineEntity> result = listBaseJson.getData();


                        // Null data becomes an empty list, so subscribers never receive null.
                        if (result == null) {
                            result = new ArrayList<>();
                        }

                        return Observable.just(result);
                    }
                });

    }


    private final WsMessageListener mWsMsgListener = new WsMessageListener() {
        @Override
        public void onMessage(String message) {
            // Receives the interval as passed to subscribeKLine, not the converted form sent to
            // RequestRouter.
            KLineEntity kLineEntity = KLineChartHelper.findKLineEntity(message, mSymbol, mInterval);
            // Entities that fail to match, or that arrive before a callback is set, are dropped.
            if (mWsCallback != null && kLineEntity != null) {
                mWsCallback.onKLineUpdate(kLineEntity);
            }
        }
    };

    @Override
    public void subscribeKLine(String symbol, String interval, KLineDataController.KLinePushListener callback) {
        // Fields are set before registering so the listener already has them when the first push
        // arrives.
        mSymbol = symbol;
        mInterval = interval;
        mWsCallback = callback;
        String srcInterval = KLineIntervals.getSourceInterval(interval);
        RequestRouter.subscribeKline(symbol, srcInterval, mWsMsgListener);

    }


    @Override
    public void unsubscribeKLine(String symbol, String interval) {
        String srcInterval = KLineIntervals.getSourceInterval(interval);
        // Passes the same listener instance that subscribeKLine registered.
        RequestRouter.unsubscribeKline(symbol, srcInterval, mWsMsgListener);
    }
}
