/*
 * Captures BaseWsJson<FuturesReversePositionOrderEntity> as a runtime Gson type through TypeToken
 * subclassing, and holds a FuturesTradePresenter.ReversePositionListener in a final field.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesReversePositionOrderEntity;

class FuturesReversePositionOrderTypeToken extends TypeToken<BaseWsJson<FuturesReversePositionOrderEntity>> {
    final FuturesTradePresenter.ReversePositionListener listener;

    FuturesReversePositionOrderTypeToken(FuturesTradePresenter.ReversePositionListener listener) {
        this.listener = listener;
    }
}
