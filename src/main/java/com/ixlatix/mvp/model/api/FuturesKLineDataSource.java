/*
 * Supplies futures K-line candles to the chart controller in two ways: a one-shot HTTP fetch of a
 * time range, and live WebSocket pushes routed through CallbackRouter. The price series comes from
 * the count held in RequestThrottler: 2 selects index price, 1 selects fair price, and any other
 * value selects the regular series. subscribeKLine stores the symbol, interval, callback and
 * chosen series in fields. The shared listener and unsubscribeKLine later read those fields, so
 * subscribeKLine must run before pushes are expected and before the matching unsubscribe.
 */
package com.ixlatix.mvp.model.api;

import com.github.jalvitra.klinechart.KLineEntity;
import com.ixlatix.app.utils.KLineDataController;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RequestThrottler;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvvm.kline.entity.FuturesKLineDto;

import app.context.AppContext;

import app.facade.CallbackRouter;

import app.context2.WsMessageListener;

import kline.util.KLineDataMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import logger.Logs;

public class FuturesKLineDataSource implements KLineDataController.KLineDataSource {

    private static final String TAG = "ContractKLineDataSource";
    private String mSymbol;
    private String mInterval;
    private KLineDataController.KLinePushListener mWsCallback;
    /**
     * Series chosen at the last subscribe: 2 is index, 1 is fair price, anything else is regular.
     * It stays 0, the regular series, until the first subscribe.
     */
    private int mLastPriceType = 0;

    private final FuturesService mFuturesService;

    public FuturesKLineDataSource() {
        mFuturesService = AppContext.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(FuturesService.class);
    }

    public Observable<BaseJson<FuturesKLineDto>> getKLineObservable(String symbol, Map<String, Object> paramsMap) {
        // Read on every call, so the HTTP series follows the current count rather than the one
        // saved at subscribe time.
        int count = RequestThrottler.getInstance().getCount();
        if (2 == count) {

            //指数
            return mFuturesService.getKLineDataIndexPrice(symbol, paramsMap);

        }
        if (1 == count) {

            //标记
            return mFuturesService.getKLineDataFairPrice(symbol, paramsMap);
        }
        return mFuturesService.getKLineData(symbol, paramsMap);
    }


    @Override
    public Observable<List<KLineEntity>> requestApi(String symbol, String interval, long from, long to) {
        if (TextUtil.isBlankOrNull(symbol)) {
            // A blank or null symbol yields an empty list without any network call.
            return Observable.just(Collections.emptyList());
        }
        Map<String, Object> paramsMap = new RequestMap();
        paramsMap.put("start", from);
        paramsMap.put("end", to);
        // The chart's interval is converted to the server's form, and the WebSocket subscriptions
        // use the same conversion.
        paramsMap.put("interval", KLineIntervals.getSourceInterval(interval));

        return getKLineObservable(symbol, paramsMap)
                .flatMap(new Function<BaseJson<FuturesKLineDto>, ObservableSource<List<KLineEntity>>>() {
                    @Override
                    public ObservableSource<List<KLineEntity>> apply(BaseJson<FuturesKLineDto> entityBaseJson) throws Exception {
                        return Observable.just(KLineDataMapper.buildKLineList(entityBaseJson.getData(), symbol));
                    }
                });


    }


    /**
     * One listener instance is passed to every subscribe and unsubscribe call, so the unsubscribe
     * hands over the very object that was registered.
     */
    private final WsMessageListener mWsMsgListener = new WsMessageListener() {
        @Override
        public void onMessage(String message) {
            KLineEntity kLineEntity = KLineDataMapper.parseWsKLine(message, mSymbol, KLineIntervals.getSourceInterval(mInterval));
            // Messages that do not parse into an entity, or that arrive before a callback is set,
            // are dropped.
            if (mWsCallback != null && kLineEntity != null) {
                mWsCallback.onKLineUpdate(kLineEntity);
            }
        }
    };

    @Override
    public void subscribeKLine(String symbol, String interval, KLineDataController.KLinePushListener callback) {
        mSymbol = symbol;
        mInterval = interval;
        mWsCallback = callback;
        String srcInterval = KLineIntervals.getSourceInterval(interval);
        // Saved so that unsubscribeKLine leaves the same series it joined, even if the count has
        // changed since.
        mLastPriceType = RequestThrottler.getInstance().getCount();

        if (2 == mLastPriceType) {

            CallbackRouter.subscribeIndexPrice(symbol, srcInterval, mWsMsgListener);

        } else if (1 == mLastPriceType) {

            CallbackRouter.subscribeFairPrice(symbol, srcInterval, mWsMsgListener);

        } else {

            CallbackRouter.subscribeKline(symbol, srcInterval, mWsMsgListener);
        }
        Logs.tag("ContractKLineDataSource").log("subscribeKLine, subKLine=" + mLastPriceType);
    }

    @Override
    public void unsubscribeKLine(String symbol, String interval) {
        String srcInterval = KLineIntervals.getSourceInterval(interval);

        if (2 == mLastPriceType) {

            CallbackRouter.unsubscribeIndexPrice(symbol, srcInterval, mWsMsgListener);

        } else if (1 == mLastPriceType) {

            CallbackRouter.unsubscribeFairPrice(symbol, srcInterval, mWsMsgListener);

        } else {
            CallbackRouter.unsubscribeKline(symbol, srcInterval, mWsMsgListener);

        }
        Logs.tag(TAG).log("unsubscribeKLine, unsubKLine=" + mLastPriceType);
    }


}
