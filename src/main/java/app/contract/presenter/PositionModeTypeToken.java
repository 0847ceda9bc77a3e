/*
 * A Gson TypeToken subclass that captures BaseWsJson<PositionModeEntity> with its generic
 * argument, and also keeps a PositionModeListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.PositionModeEntity;

class PositionModeTypeToken extends TypeToken<BaseWsJson<PositionModeEntity>> {
    final FuturesTradePresenter.PositionModeListener listener;

    PositionModeTypeToken(FuturesTradePresenter.PositionModeListener listener) {
        this.listener = listener;
    }
}
