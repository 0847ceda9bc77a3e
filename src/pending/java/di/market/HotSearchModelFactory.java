package di.market;

import com.ixlatix.mvp.model.market.HotSearchModel;

import market.contract.HotSearchDataSource;

public final class HotSearchModelFactory implements dagger.internal.Factory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static HotSearchDataSource provideModel(HotSearchModule instance,
      HotSearchModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
