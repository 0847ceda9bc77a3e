/*
 * Interface for injecting dependencies into a MarketPriceWarningActivity instance.
 */
package app.market.di;

import com.ixlatix.app.market.MarketPriceWarningActivity;

public interface MarketPriceWarningInjector {
  void inject(MarketPriceWarningActivity activity);
}
