package q4;

import android.app.Dialog;

import com.ixlatix.mvp.model.entity.account.SpotOrFuturesNotifyConfigEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.jess.arms.mvp.IView;

/**
 * The spot or futures notification page, as its presenter sees it: the stored preferences, one
 * accepted change, the push switches, the alert thresholds and the trade-success switch set back.
 */
public interface SpotOrFuturesNotifyView extends IView {
    void showUserPref(UserPrefEntity userPref);

    void onUserPrefSaved(String key, String value);

    void showNotifySwitchConfig(SpotOrFuturesNotifyConfigEntity spotOrFuturesNotifyConfigEntity);

    void showAlertSettings(String triggerDelay, String liquidationFrequency, String marginRatioThreshold, String fundingRateThreshold);

    void setTradeSuccessSwitch(boolean isChecked);

    Dialog getActivityHelper();
}
