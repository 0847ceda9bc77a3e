package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;

/**
 * Subclassing keeps BaseWsJson<FundingRateEntity> readable by Gson at runtime, paired with its
 * listener.
 */
class FundingRateTypeToken extends TypeToken<BaseWsJson<FundingRateEntity>> {
    final ContractPresenter2.FundingRateListener listener;

    FundingRateTypeToken(ContractPresenter2.FundingRateListener listener) {
        this.listener = listener;
    }
}
