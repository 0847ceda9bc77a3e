/*
 * Interface for injecting dependencies into a MarketXFragment instance.
 */
package app.market.di;

import com.ixlatix.mvp.ui.fragment.market.MarketXFragment;

public interface MarketXFragmentInjector {
  void inject(MarketXFragment fragment);
}
