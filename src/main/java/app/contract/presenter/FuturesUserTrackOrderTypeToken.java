/*
 * A Gson TypeToken subclass that captures BaseWsJson<FuturesUserTrackOrderEntity> at runtime, and
 * also carries a FuturesTradePresenter.TrackEntrustListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;

class FuturesUserTrackOrderTypeToken extends TypeToken<BaseWsJson<FuturesUserTrackOrderEntity>> {
    final FuturesTradePresenter.TrackEntrustListener listener;

    FuturesUserTrackOrderTypeToken(FuturesTradePresenter.TrackEntrustListener listener) {
        this.listener = listener;
    }
}
