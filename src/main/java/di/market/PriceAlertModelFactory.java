/*
 * Supplies the IPriceAlertModel by passing the injected PriceAlertModel to the module's
 * createModel; Dagger's checkNotNullFromProvides rejects a null result.
 */
package di.market;

import com.ixlatix.mvp.model.market.PriceAlertModel;

import contract.IPriceAlertModel;

public final class PriceAlertModelFactory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static IPriceAlertModel provideModel(PriceAlertModule instance,
      PriceAlertModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
