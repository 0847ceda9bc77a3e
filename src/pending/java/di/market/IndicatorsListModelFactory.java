package di.market;

import com.ixlatix.mvp.model.market.IndicatorsListModel;

import market.contract.IndicatorsListModel2;

public final class IndicatorsListModelFactory implements dagger.internal.Factory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static IndicatorsListModel2 provideModel(IndicatorsListModule instance,
      IndicatorsListModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
