/*
 * Gives Gson the full generic type of a socket message carrying a ticker, and keeps the listener
 * that created it.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;

class TickerType extends TypeToken<BaseWsJson<FuturesTickerEntity>> {
    final PositionPresenter.TickerListener listener;

    TickerType(PositionPresenter.TickerListener listener) {
        this.listener = listener;
    }
}
