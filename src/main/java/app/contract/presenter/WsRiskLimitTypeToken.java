/*
 * A TypeToken subclass that gives Gson the runtime type BaseWsJson<WsRiskLimitEntity>, and also
 * stores a WsRiskLimitListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.WsRiskLimitEntity;

class WsRiskLimitTypeToken extends TypeToken<BaseWsJson<WsRiskLimitEntity>> {
    final FuturesTradePresenter.WsRiskLimitListener listener;

    WsRiskLimitTypeToken(FuturesTradePresenter.WsRiskLimitListener listener) {
        this.listener = listener;
    }
}
