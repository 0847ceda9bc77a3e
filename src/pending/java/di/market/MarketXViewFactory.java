package di.market;

import market.contract.MarketXView;

public final class MarketXViewFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's stored view, passed through dagger.internal.b_2.e.
   */
  public static MarketXView provideView(MarketXModule instance) {
    return dagger.internal.b_2.e(instance.getView());
  }
}
