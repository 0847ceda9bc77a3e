/*
 * Contract for giving an AssetsCurrencyDetailsFragment its presenter and other dependencies.
 */
package app.assets.di;

import com.ixlatix.mvp.ui.fragment.assets.AssetsCurrencyDetailsFragment;

public interface AssetsCurrencyDetailsFragmentInjector {

    void inject(AssetsCurrencyDetailsFragment fragment);
}
