package contract;

import android.content.Intent;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.market.MarketPriceNotifyEntity;

import java.util.List;

/**
 * The market price warning screen, as its presenter drives it.
 */
public interface MarketPriceWarningView extends IView {
    void updateList(List<MarketPriceNotifyEntity> models);

    /** A warning was created: the input is emptied for the next one. */
    void clearInput();

    void closeActivity();

    void navigateTo(Intent intent);
}
