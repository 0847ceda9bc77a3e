package di.market;

import market.contract.IndicatorsListView;

public final class IndicatorsListViewFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's stored view, passed through dagger.internal.b_2.e.
   */
  public static IndicatorsListView provideView(IndicatorsListModule instance) {
    return dagger.internal.b_2.e(instance.getView());
  }
}
