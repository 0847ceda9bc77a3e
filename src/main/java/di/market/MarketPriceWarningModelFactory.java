package di.market;

import com.ixlatix.mvp.model.market.MarketPriceWarningModel;

import contract.IMarketPriceWarningModel;

public final class MarketPriceWarningModelFactory {
  /**
   * Returns the module's createModel result, after it passes through dagger.internal.Preconditions.e.
   */
  public static IMarketPriceWarningModel provideModel(MarketPriceWarningModule instance,
      MarketPriceWarningModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
