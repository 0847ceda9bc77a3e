/*
 * Contract for giving a CurrencyAccountAssetsFragment its presenter and other dependencies.
 */
package app.assets.di;

import com.ixlatix.mvp.ui.fragment.assets.CurrencyAccountAssetsFragment;

public interface CurrencyAccountAssetsFragmentInjector {

    void inject(CurrencyAccountAssetsFragment fragment);
}
