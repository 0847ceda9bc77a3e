package di.market;

import com.ixlatix.mvp.model.market.IndicatorsListModel;

import market.contract.IndicatorsListModel2;

public final class IndicatorsListModelFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's createModel result, passed through dagger.internal.b_2.e.
   */
  public static IndicatorsListModel2 provideModel(IndicatorsListModule instance,
      IndicatorsListModel model) {
    return dagger.internal.b_2.e(instance.createModel(model));
  }
}
