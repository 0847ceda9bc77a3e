package di.market;

import market.contract.HotSearchCache;

public final class HotSearchViewFactory implements dagger.internal.Factory {
  /**
   * Returns the view held by the module, passed through dagger.internal.Preconditions.e.
   */
  public static HotSearchCache provideView(HotSearchModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
