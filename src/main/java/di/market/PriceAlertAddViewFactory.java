package di.market;

import contract.PriceAlertAddView;

public final class PriceAlertAddViewFactory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static PriceAlertAddView provideView(PriceAlertAddModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
