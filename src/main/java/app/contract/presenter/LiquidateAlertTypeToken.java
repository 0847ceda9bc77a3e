/*
 * A TypeToken subclass that keeps BaseWsJson<LiquidateAlertEntity> available to Gson at runtime,
 * and also stores a LiquidateAlertListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.LiquidateAlertEntity;

class LiquidateAlertTypeToken extends TypeToken<BaseWsJson<LiquidateAlertEntity>> {
    final FuturesTradePresenter.LiquidateAlertListener listener;

    LiquidateAlertTypeToken(FuturesTradePresenter.LiquidateAlertListener listener) {
        this.listener = listener;
    }
}
