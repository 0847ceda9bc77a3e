package di.market;

import contract.HotSearchCache;

public final class HotSearchViewFactory {
  /**
   * Returns the view held by the module, passed through dagger.internal.Preconditions.e.
   */
  public static HotSearchCache provideView(HotSearchModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
