/*
 * A Gson TypeToken subclass for BaseWsJson<FuturesStopOrderEntity> that keeps the generic argument
 * at runtime, and also stores a StopOrderListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;

class FuturesStopOrderTypeToken extends TypeToken<BaseWsJson<FuturesStopOrderEntity>> {
    final FuturesTradePresenter.StopOrderListener listener;

    FuturesStopOrderTypeToken(FuturesTradePresenter.StopOrderListener listener) {
        this.listener = listener;
    }
}
