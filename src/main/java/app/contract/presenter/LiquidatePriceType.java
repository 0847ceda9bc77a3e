/*
 * Gives Gson the full generic type of a socket message carrying a liquidation price, and keeps the
 * listener that created it.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;

class LiquidatePriceType extends TypeToken<BaseWsJson<LiquidatePriceEntity>> {
    final PositionPresenter.LiquidatePriceListener listener;

    LiquidatePriceType(PositionPresenter.LiquidatePriceListener listener) {
        this.listener = listener;
    }
}
