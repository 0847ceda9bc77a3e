/*
 * A TypeToken subclass that gives Gson the full type BaseWsJson<FuturesHoldPositionEntity>, and
 * also keeps a HoldPositionListener from FuturesTradePresenter.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;

class FuturesHoldPositionTypeToken extends TypeToken<BaseWsJson<FuturesHoldPositionEntity>> {
    final FuturesTradePresenter.HoldPositionListener listener;

    FuturesHoldPositionTypeToken(FuturesTradePresenter.HoldPositionListener listener) {
        this.listener = listener;
    }
}
