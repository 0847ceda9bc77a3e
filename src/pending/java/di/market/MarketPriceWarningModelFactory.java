package di.market;

import com.ixlatix.mvp.model.market.MarketPriceWarningModel;

import market.contract.MarketPriceWarningModel2;

public final class MarketPriceWarningModelFactory implements dagger.internal.Factory {
  /**
   * Returns the module's createModel result, after it passes through dagger.internal.Preconditions.e.
   */
  public static MarketPriceWarningModel2 provideModel(MarketPriceWarningModule instance,
      MarketPriceWarningModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
