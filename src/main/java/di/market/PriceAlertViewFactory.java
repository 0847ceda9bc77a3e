package di.market;

import contract.PriceAlertView;

public final class PriceAlertViewFactory {
  /**
   * Returns the module's stored view, passed through dagger.internal.Preconditions.e.
   */
  public static PriceAlertView provideView(PriceAlertModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
