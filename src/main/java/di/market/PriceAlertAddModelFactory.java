/*
 * Supplies the IPriceAlertAddModel by calling the module's createModel with the injected
 * PriceAlertAddModel; Dagger's checkNotNullFromProvides throws if the result is null.
 */
package di.market;

import com.ixlatix.mvp.model.market.PriceAlertAddModel;

import contract.IPriceAlertAddModel;

public final class PriceAlertAddModelFactory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static IPriceAlertAddModel provideModel(PriceAlertAddModule instance,
      PriceAlertAddModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
