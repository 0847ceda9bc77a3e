package di.market;

import com.ixlatix.mvp.model.market.PriceAlertAddModel;

import market.contract.PriceAlertAddModel2;

public final class PriceAlertAddModelFactory implements dagger.internal.Factory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static PriceAlertAddModel2 provideModel(PriceAlertAddModule instance,
      PriceAlertAddModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
