/*
 * Gives Gson the runtime type BaseWsJson<FuturesUserPrefEntity> by subclassing TypeToken, and
 * keeps a UserPrefListener in a final field.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPrefEntity;

class FuturesUserPrefTypeToken extends TypeToken<BaseWsJson<FuturesUserPrefEntity>> {
    final FuturesTradePresenter.UserPrefListener listener;

    FuturesUserPrefTypeToken(FuturesTradePresenter.UserPrefListener listener) {
        this.listener = listener;
    }
}
