package di.market;

import market.contract.MarketPriceWarningView;

public final class MarketPriceWarningViewFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's stored view, passed through dagger.internal.b_2.e.
   */
  public static MarketPriceWarningView provideView(MarketPriceWarningModule instance) {
    return dagger.internal.b_2.e(instance.getView());
  }
}
