/*
 * Captures the generic type BaseWsJson<FuturesVoucherUpdateEntity> for Gson through TypeToken, and
 * holds a VoucherUpdateListener from FuturesTradePresenter.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesVoucherUpdateEntity;

class FuturesVoucherUpdateTypeToken extends TypeToken<BaseWsJson<FuturesVoucherUpdateEntity>> {
    final FuturesTradePresenter.VoucherUpdateListener listener;

    FuturesVoucherUpdateTypeToken(FuturesTradePresenter.VoucherUpdateListener listener) {
        this.listener = listener;
    }
}
