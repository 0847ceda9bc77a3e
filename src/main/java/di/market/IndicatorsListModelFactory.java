/*
 * Supplies the IIndicatorsListModel by calling the module's createModel with the injected
 * IndicatorsListModel; Dagger's checkNotNullFromProvides throws if the result is null.
 */
package di.market;

import com.ixlatix.mvp.model.market.IndicatorsListModel;

import contract.IIndicatorsListModel;

public final class IndicatorsListModelFactory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static IIndicatorsListModel provideModel(IndicatorsListModule instance,
      IndicatorsListModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
