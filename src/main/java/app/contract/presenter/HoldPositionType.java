/*
 * Gives Gson the full generic type of a socket message carrying a held position, and keeps the
 * listener that created it.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;

class HoldPositionType extends TypeToken<BaseWsJson<FuturesHoldPositionEntity>> {
    final PositionPresenter.HoldPositionListener listener;

    HoldPositionType(PositionPresenter.HoldPositionListener listener) {
        this.listener = listener;
    }
}
