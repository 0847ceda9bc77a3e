package di.market;

import market.contract.HotSearchCache;

public final class HotSearchViewFactory implements dagger.internal.c_2 {
  /**
   * Returns the view held by the module, passed through dagger.internal.b_2.e.
   */
  public static HotSearchCache provideView(HotSearchModule instance) {
    return dagger.internal.b_2.e(instance.getView());
  }
}
