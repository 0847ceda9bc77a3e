/*
 * Contract for a component that injects dependencies into FiatCurrencyAccountAssetFragment
 * instances.
 */
package app.assets.di;

import com.ixlatix.mvp.ui.fragment.assets.FiatCurrencyAccountAssetFragment;

public interface FiatCurrencyAccountAssetFragmentInjector {
  void inject(FiatCurrencyAccountAssetFragment instance);
}
