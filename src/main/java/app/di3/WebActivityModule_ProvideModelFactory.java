/*
 * Calls the module's provideModel and passes the result through Dagger's checkNotNullFromProvides,
 * which throws if it is null.
 */
package app.di3;

import app.contract.StubTradeModel;
import com.ixlatix.mvp.model.WebActivityModel;

public final class WebActivityModule_ProvideModelFactory
{
  public static StubTradeModel proxyProvideModel(WebActivityModule module, WebActivityModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
