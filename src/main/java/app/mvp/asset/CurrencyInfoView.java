/*
 * View contract on IView for currency information: it takes an adapter and a detail entity,
 * reports its currency name, and shows favourite state, transfer availability and messages.
 */
package app.mvp.asset;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.assets.CurrencyInfoDetailEntity;

public interface CurrencyInfoView extends IView {


    void setCurrencyAdapter(BaseQuickAdapter currencyInfoAdapter);

    void showCurrencyInfo(CurrencyInfoDetailEntity entity);

    String getCurrencyName();

    void setFavorite(boolean isFavorite);

    void setTransferEnabled(boolean isTransferEnabled);

    void showMessage(String message);
}
