package di.market;

import com.ixlatix.mvp.model.market.HotSearchModel;

import market.contract.HotSearchDataSource;

public final class HotSearchModelFactory implements dagger.internal.c_2 {
  /**
   * Returns the module's createModel result, passed through dagger.internal.b_2.e.
   */
  public static HotSearchDataSource provideModel(HotSearchModule instance,
      HotSearchModel model) {
    return dagger.internal.b_2.e(instance.createModel(model));
  }
}
