package di.market;

import com.ixlatix.mvp.model.market.MarketXModel;

import contract.IMarketXModel;

public final class MarketXModelFactory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static IMarketXModel provideModel(MarketXModule instance, MarketXModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
