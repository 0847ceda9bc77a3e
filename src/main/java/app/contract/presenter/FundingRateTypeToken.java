/*
 * Subclassing TypeToken keeps BaseWsJson<FundingRateEntity> available to Gson at runtime, and the
 * instance also carries a FundingRateListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;

class FundingRateTypeToken extends TypeToken<BaseWsJson<FundingRateEntity>> {
    final FuturesTradePresenter.FundingRateListener listener;

    FundingRateTypeToken(FuturesTradePresenter.FundingRateListener listener) {
        this.listener = listener;
    }
}
