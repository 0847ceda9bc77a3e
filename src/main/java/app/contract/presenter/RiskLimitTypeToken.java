/*
 * Captures BaseWsJson<RiskLimitEntity> for Gson by subclassing TypeToken, and holds a
 * FuturesTradePresenter.RiskLimitListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;

class RiskLimitTypeToken extends TypeToken<BaseWsJson<RiskLimitEntity>> {
    final FuturesTradePresenter.RiskLimitListener listener;

    RiskLimitTypeToken(FuturesTradePresenter.RiskLimitListener listener) {
        this.listener = listener;
    }
}
