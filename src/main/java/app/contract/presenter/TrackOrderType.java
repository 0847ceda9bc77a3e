/*
 * Gives Gson the full generic type of a socket message carrying a track order, and keeps the
 * listener that created it.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;

class TrackOrderType extends TypeToken<BaseWsJson<FuturesUserTrackOrderEntity>> {
    final PositionPresenter.TrackOrderListener listener;

    TrackOrderType(PositionPresenter.TrackOrderListener listener) {
        this.listener = listener;
    }
}
