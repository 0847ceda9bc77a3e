package contract;

import com.jess.arms.mvp.IView;

/**
 * The indicator list screen of the price alerts.
 */
public interface IndicatorsListView extends IView {
    void closeActivity();
}
