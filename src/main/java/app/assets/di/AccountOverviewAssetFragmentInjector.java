/*
 * Contract that supplies an AccountOverviewAssetFragment with its presenter and other
 * dependencies.
 */
package app.assets.di;

import com.ixlatix.mvp.ui.fragment.assets.AccountOverviewAssetFragment;

public interface AccountOverviewAssetFragmentInjector {

    void inject(AccountOverviewAssetFragment fragment);
}
