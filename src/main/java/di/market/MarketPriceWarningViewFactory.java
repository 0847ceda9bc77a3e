package di.market;

import contract.MarketPriceWarningView;

public final class MarketPriceWarningViewFactory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static MarketPriceWarningView provideView(MarketPriceWarningModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
