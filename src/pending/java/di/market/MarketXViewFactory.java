package di.market;

import market.contract.MarketXView;

public final class MarketXViewFactory implements dagger.internal.Factory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static MarketXView provideView(MarketXModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
