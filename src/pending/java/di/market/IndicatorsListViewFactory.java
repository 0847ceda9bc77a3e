package di.market;

import market.contract.IndicatorsListView;

public final class IndicatorsListViewFactory implements dagger.internal.Factory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static IndicatorsListView provideView(IndicatorsListModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
