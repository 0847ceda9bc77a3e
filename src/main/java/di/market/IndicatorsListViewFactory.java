package di.market;

import contract.IndicatorsListView;

public final class IndicatorsListViewFactory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static IndicatorsListView provideView(IndicatorsListModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
