/*
 * Captures the parameterized type BaseWsJson<FuturesAssetsEntity> for Gson through TypeToken
 * subclassing, and stores an AssetsListener from FuturesTradePresenter.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;

class FuturesAssetsTypeToken extends TypeToken<BaseWsJson<FuturesAssetsEntity>> {
    final FuturesTradePresenter.AssetsListener listener;

    FuturesAssetsTypeToken(FuturesTradePresenter.AssetsListener listener) {
        this.listener = listener;
    }
}
