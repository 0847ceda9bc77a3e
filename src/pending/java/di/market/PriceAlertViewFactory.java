package di.market;

import market.contract.PriceAlertView;

public final class PriceAlertViewFactory implements dagger.internal.Factory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static PriceAlertView provideView(PriceAlertModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
