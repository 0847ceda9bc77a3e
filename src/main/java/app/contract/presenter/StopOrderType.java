/*
 * Gives Gson the full generic type of a socket message carrying a stop order, and keeps the
 * listener that created it.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;

class StopOrderType extends TypeToken<BaseWsJson<FuturesStopOrderEntity>> {

    final PositionPresenter.StopOrderListener listener;

    StopOrderType(PositionPresenter.StopOrderListener listener) {
        this.listener = listener;
    }
}
