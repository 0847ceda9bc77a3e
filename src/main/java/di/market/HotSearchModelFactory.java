/*
 * Supplies the HotSearchDataSource by calling the module's createModel with the injected
 * HotSearchModel; a null result is rejected by Dagger's checkNotNullFromProvides.
 */
package di.market;

import com.ixlatix.mvp.model.market.HotSearchModel;

import contract.HotSearchDataSource;

public final class HotSearchModelFactory {
  /**
   * Returns the module's createModel result, passed through dagger.internal.Preconditions.e.
   */
  public static HotSearchDataSource provideModel(HotSearchModule instance,
      HotSearchModel model) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createModel(model));
  }
}
