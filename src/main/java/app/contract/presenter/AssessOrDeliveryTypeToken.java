/*
 * A Gson TypeToken subclass that captures BaseWsJson<AssessOrDeliveryEntity> as a runtime type,
 * and also holds a FuturesTradePresenter.AssessDeliveryListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;

class AssessOrDeliveryTypeToken extends TypeToken<BaseWsJson<AssessOrDeliveryEntity>> {
    final FuturesTradePresenter.AssessDeliveryListener listener;

    AssessOrDeliveryTypeToken(FuturesTradePresenter.AssessDeliveryListener listener) {
        this.listener = listener;
    }
}
