package di.market;

import market.contract.PriceAlertAddView;

public final class PriceAlertAddViewFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's stored view, passed through dagger.internal.b_2.e.
   */
  public static PriceAlertAddView provideView(PriceAlertAddModule instance) {
    return dagger.internal.b_2.e(instance.getView());
  }
}
