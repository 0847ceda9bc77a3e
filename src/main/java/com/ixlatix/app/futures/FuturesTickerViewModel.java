/*
 * Listens for ticker pushes for one symbol and stores matching tickers in ContractDataCache.
 * subscribeTicker records the symbol and registers the inner listener with CallbackRouter;
 * unsubscribeTicker removes it and clears the symbol. Each message is logged lazily and parsed
 * with Gson on the thread that delivered it. It is then handled on the main thread, where tickers
 * for other symbols are dropped. Matching tickers are cached and then onTickerChanged is called.
 */
package com.ixlatix.app.futures;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.context2.WsMessageListener;
import app.log.AppLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.facade.CallbackRouter;
import app.common.util.ContractDataCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.utils.LazyLogger;
import com.ixlatix.component.base.viewmodel.PageStateViewModel;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import kotlin.Unit;

public class FuturesTickerViewModel extends PageStateViewModel {

  /**
   * Only tickers for this symbol are applied. It is null after unsubscribeTicker, so every message
   * is dropped then.
   */
  private String symbol;
  private final TickerMessageListener tickerListener = new TickerMessageListener();

  public void subscribeTicker(String symbol) {
    this.symbol = symbol;
    CallbackRouter.subscribeTicker(symbol, tickerListener);
  }

  public void unsubscribeTicker(String symbol) {
    CallbackRouter.unsubscribeTicker(symbol, tickerListener);
    this.symbol = null;
  }

  /**
   * Called on the main thread after each matching ticker is cached; it does nothing in this class.
   */
  protected void onTickerChanged() {

  }

  private class TickerMessageListener implements WsMessageListener {

    private Unit logTickerInfo(String message) {
      AppLog.tag("ContractPresenter").log("Cur Ticker Info =" + message);
      return null;
    }

    private FuturesTickerEntity parseTicker(String message) throws Exception {
      // The TypeToken subclass keeps the generic BaseWsJson<FuturesTickerEntity> type available to
      // Gson at runtime.
      Type type = new TickerTypeToken().getType();
      Gson gson = new Gson();
      BaseWsJson<FuturesTickerEntity> baseWsJson = gson.fromJson(message, type);
      return baseWsJson.getData();
    }

    private void applyTicker(FuturesTickerEntity part) throws Exception {
      // Messages with no data or no symbol are ignored.
      if (part == null || TextUtils.isEmpty(part.getSymbol())) {
        return;
      }
      
      String symbol = part.getSymbol();
      // Compared on the main thread against the current field, so a ticker parsed before
      // unsubscribing is still dropped if it arrives afterwards.
      if (!symbol.equals(FuturesTickerViewModel.this.symbol)) {
        return;
      }

      ContractDataCache.setLastTicker(part);
      onTickerChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onMessage(String message) {
      LazyLogger.log(() -> logTickerInfo(message));
      // There is no subscribeOn, so parsing runs on the thread that called onMessage. A parse
      // error only logs and ends this one stream, and the next message starts a new one.
      Observable
          .fromCallable(() -> parseTicker(message))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> applyTicker(result),
              throwable -> AppLog.tag("ContractPresenter").log("Ticker message dropped: " + throwable));
    }

    class TickerTypeToken extends TypeToken<BaseWsJson<FuturesTickerEntity>> {

    }
  }
}
