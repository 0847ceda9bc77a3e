/*
 * Contract for a component that injects dependencies into FuturesAccountAssetsFragment instances.
 */
package app.assets.di;

import com.ixlatix.mvp.ui.fragment.assets.FuturesAccountAssetsFragment;

public interface FuturesAccountAssetsFragmentInjector {
  void inject(FuturesAccountAssetsFragment instance);
}
