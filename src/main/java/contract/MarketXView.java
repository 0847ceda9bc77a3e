package contract;

import android.content.Intent;

import com.jess.arms.mvp.IView;

/**
 * The market page with its tabs, as its presenter drives it.
 */
public interface MarketXView extends IView {
    /** The market socket is open again: the page reloads its data. */
    void refreshData();

    void closeHost();

    void launchIntent(Intent intent);
}
