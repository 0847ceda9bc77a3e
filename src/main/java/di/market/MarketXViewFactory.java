package di.market;

import contract.MarketXView;

public final class MarketXViewFactory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static MarketXView provideView(MarketXModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
