/*
 * Captures BaseWsJson<FuturesTickerEntity> for Gson through a TypeToken subclass, and holds a
 * TickerListener from FuturesTradePresenter.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;

class FuturesTickerTypeToken extends TypeToken<BaseWsJson<FuturesTickerEntity>> {
    final FuturesTradePresenter.TickerListener listener;

    FuturesTickerTypeToken(FuturesTradePresenter.TickerListener listener) {
        this.listener = listener;
    }
}
