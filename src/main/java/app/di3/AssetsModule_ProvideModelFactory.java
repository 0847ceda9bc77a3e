/*
 * Calls the module's provideModel and passes the result through Dagger's checkNotNullFromProvides,
 * which throws if the result is null.
 */
package app.di3;

import app.contract.AssetSpotModel;
import com.ixlatix.mvp.model.AssetsModel;

public final class AssetsModule_ProvideModelFactory
{
  public static AssetSpotModel proxyProvideModel(AssetsModule module, AssetsModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
