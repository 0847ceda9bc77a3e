package q4;

import android.app.Dialog;

import com.ixlatix.mvp.model.entity.account.SpotOrFuturesNotifyConfigEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.jess.arms.mvp.IView;

/**
 * The spot or futures notification page, as its presenter sees it: the stored preferences
 * (f), one accepted change (D), the push switches (n0), the alert thresholds (h0) and the
 * trade-success switch set back (r5).
 */
public interface SpotOrFuturesNotifyView extends IView {
    void f(UserPrefEntity userPref);

    void D(String key, String value);

    void n0(SpotOrFuturesNotifyConfigEntity spotOrFuturesNotifyConfigEntity);

    void h0(String triggerDelay, String liquidationFrequency, String marginRatioThreshold, String fundingRateThreshold);

    void r5(boolean isChecked);

    Dialog o1();
}
