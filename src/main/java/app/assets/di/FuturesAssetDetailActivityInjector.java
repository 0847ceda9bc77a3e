/*
 * Contract for a component that injects dependencies into FuturesAssetDetailActivity instances.
 */
package app.assets.di;

import com.ixlatix.app.assets.FuturesAssetDetailActivity;

public interface FuturesAssetDetailActivityInjector {
  void inject(FuturesAssetDetailActivity instance);
}
