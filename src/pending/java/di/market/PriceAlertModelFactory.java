package di.market;

import com.ixlatix.mvp.model.market.PriceAlertModel;

import market.contract.PriceAlertModel2;

public final class PriceAlertModelFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's createModel result, passed through dagger.internal.b_2.e.
   */
  public static PriceAlertModel2 provideModel(PriceAlertModule instance,
      PriceAlertModel model) {
    return dagger.internal.b_2.e(instance.createModel(model));
  }
}
