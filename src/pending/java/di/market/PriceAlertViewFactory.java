package di.market;

import market.contract.PriceAlertView;

public final class PriceAlertViewFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's stored view, passed through dagger.internal.b_2.e.
   */
  public static PriceAlertView provideView(PriceAlertModule instance) {
    return dagger.internal.b_2.e(instance.getView());
  }
}
