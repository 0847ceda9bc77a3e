package contract;

import android.content.Intent;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;

/**
 * The add price alert screen, as its presenter drives it.
 */
public interface PriceAlertAddView extends IView {
    void onTickerUpdated(FuturesTickerEntity ticker);

    void onSymbolInfoUpdated(FuturesMarketSymbolEntity item);

    /** The alert was created. */
    void finishWithSuccess();

    void closePage();

    void startIntent(Intent intent);
}
