package contract;

import android.content.Intent;

import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.jess.arms.mvp.IView;

/**
 * A futures settings page, as FuturesPresenter drives it: it shows the user's preferences, one
 * key at a time or all at once.
 */
public interface ContractView extends IView {
    void applyPrefValue(String key, String value);

    void onUserPrefLoaded(UserPrefEntity pref);

    void startPage(Intent intent);
}
