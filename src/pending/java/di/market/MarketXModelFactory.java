package di.market;

import com.ixlatix.mvp.model.market.MarketXModel;

import market.contract.MarketXModel2;

public final class MarketXModelFactory implements dagger.internal.Factory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static MarketXModel2 provideModel(MarketXModule instance, MarketXModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
