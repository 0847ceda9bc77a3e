/*
 * A TypeToken subclass that captures BaseWsJson<FuturesCurrentEntrustEntity> so Gson can read that
 * generic type, and also holds a LimitEntrustListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;

class FuturesCurrentEntrustTypeToken extends TypeToken<BaseWsJson<FuturesCurrentEntrustEntity>> {
    final FuturesTradePresenter.LimitEntrustListener listener;

    FuturesCurrentEntrustTypeToken(FuturesTradePresenter.LimitEntrustListener listener) {
        this.listener = listener;
    }
}
