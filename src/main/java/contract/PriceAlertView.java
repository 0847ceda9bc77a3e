package contract;

import android.content.Intent;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.market.PriceNotificationActivity;

import java.util.List;

/**
 * The price alert list screen, as its presenter drives it.
 */
public interface PriceAlertView extends IView {
    /** The symbol whose alerts are shown; empty or null for all. */
    String getSymbol();

    void onAlertsLoaded(List<PriceNotificationActivity.PriceAlertItem> list);

    void closeActivity();

    void startIntent(Intent intent);
}
