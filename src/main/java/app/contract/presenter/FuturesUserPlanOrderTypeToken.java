/*
 * A TypeToken subclass that captures BaseWsJson<FuturesUserPlanOrderEntity> so Gson sees the full
 * generic type, and also holds a PlanEntrustListener.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;

class FuturesUserPlanOrderTypeToken extends TypeToken<BaseWsJson<FuturesUserPlanOrderEntity>> {
    final FuturesTradePresenter.PlanEntrustListener listener;

    FuturesUserPlanOrderTypeToken(FuturesTradePresenter.PlanEntrustListener listener) {
        this.listener = listener;
    }
}
