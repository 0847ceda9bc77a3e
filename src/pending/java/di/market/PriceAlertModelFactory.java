package di.market;

import com.ixlatix.mvp.model.market.PriceAlertModel;

import market.contract.PriceAlertModel2;

public final class PriceAlertModelFactory implements dagger.internal.Factory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static PriceAlertModel2 provideModel(PriceAlertModule instance,
      PriceAlertModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
