/*
 * Dagger factory for FuturesContractModel. Each get() asks the providers for a FuturesModule and a
 * FuturesModel, then calls the static proxy, where the module returns that same model under the
 * contract type.
 */
package app.di.futures;

import app.futures.mvp.FuturesContractModel;

import com.ixlatix.mvp.model.futures.FuturesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FuturesModelFactory implements Factory<FuturesContractModel> {
  private final Provider<FuturesModule> moduleProvider;

  private final Provider<FuturesModel> modelProvider;

  public FuturesModelFactory(Provider<FuturesModule> moduleProvider,
      Provider<FuturesModel> modelProvider) {
    this.moduleProvider = moduleProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FuturesContractModel get() {
    return proxyProvideFuturesModel(moduleProvider.get(), modelProvider.get());
  }

  public static FuturesContractModel proxyProvideFuturesModel(FuturesModule instance,
      FuturesModel model) {
    // checkNotNullFromProvides turns a null from provideFuturesModel into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFuturesModel(model));
  }
}
