package di.market;

import com.ixlatix.mvp.model.market.MarketXModel;

import market.contract.MarketXModel2;

public final class MarketXModelFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's createModel result, passed through dagger.internal.b_2.e.
   */
  public static MarketXModel2 provideModel(MarketXModule instance, MarketXModel model) {
    return dagger.internal.b_2.e(instance.createModel(model));
  }
}
