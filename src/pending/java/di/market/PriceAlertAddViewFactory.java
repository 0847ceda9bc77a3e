package di.market;

import market.contract.PriceAlertAddView;

public final class PriceAlertAddViewFactory implements dagger.internal.Factory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static PriceAlertAddView provideView(PriceAlertAddModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
