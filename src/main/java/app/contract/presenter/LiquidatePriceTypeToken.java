/*
 * Captures BaseWsJson<LiquidatePriceEntity> as a parameterized Gson type through TypeToken
 * subclassing, and holds a LiquidatePriceListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;

class LiquidatePriceTypeToken extends TypeToken<BaseWsJson<LiquidatePriceEntity>> {
    final FuturesTradePresenter.LiquidatePriceListener listener;

    LiquidatePriceTypeToken(FuturesTradePresenter.LiquidatePriceListener listener) {
        this.listener = listener;
    }
}
