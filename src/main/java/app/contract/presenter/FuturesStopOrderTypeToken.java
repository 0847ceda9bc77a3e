package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;

/**
 * Subclassing keeps BaseWsJson<FuturesStopOrderEntity> readable by Gson at runtime, paired with
 * its listener.
 */
class FuturesStopOrderTypeToken extends TypeToken<BaseWsJson<FuturesStopOrderEntity>> {
    final ContractPresenter2.StopOrderListener listener;

    FuturesStopOrderTypeToken(ContractPresenter2.StopOrderListener listener) {
        this.listener = listener;
    }
}
