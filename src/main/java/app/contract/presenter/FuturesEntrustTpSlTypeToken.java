/*
 * Captures BaseWsJson<FuturesEntrustTpSlEntity> as a Gson TypeToken that keeps its generic
 * argument at runtime, and holds an EntrustTpSlListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesEntrustTpSlEntity;

class FuturesEntrustTpSlTypeToken extends TypeToken<BaseWsJson<FuturesEntrustTpSlEntity>> {
    final FuturesTradePresenter.EntrustTpSlListener listener;

    FuturesEntrustTpSlTypeToken(FuturesTradePresenter.EntrustTpSlListener listener) {
        this.listener = listener;
    }
}
