package di.market;

import com.ixlatix.mvp.model.market.PriceAlertAddModel;

import market.contract.PriceAlertAddModel2;

public final class PriceAlertAddModelFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's createModel result, passed through dagger.internal.b_2.e.
   */
  public static PriceAlertAddModel2 provideModel(PriceAlertAddModule instance,
      PriceAlertAddModel model) {
    return dagger.internal.b_2.e(instance.createModel(model));
  }
}
