/*
 * Dagger factory for FuturesOrderModel. get() obtains a FuturesKLineModule and a FuturesKLineModel
 * from its providers and has the module return that model under the FuturesOrderModel type through
 * the static proxy.
 */
package app.di.futures;

import app.futures.mvp.FuturesOrderModel;

import com.ixlatix.mvp.model.futures.FuturesKLineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FuturesKLineModelFactory implements Factory<FuturesOrderModel> {
  private final Provider<FuturesKLineModule> moduleProvider;

  private final Provider<FuturesKLineModel> modelProvider;

  public FuturesKLineModelFactory(Provider<FuturesKLineModule> moduleProvider,
      Provider<FuturesKLineModel> modelProvider) {
    this.moduleProvider = moduleProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FuturesOrderModel get() {
    return proxyProvideKLineModel(moduleProvider.get(), modelProvider.get());
  }

  public static FuturesOrderModel proxyProvideKLineModel(FuturesKLineModule instance,
      FuturesKLineModel model) {
    // A null result from provideKLineModel is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideKLineModel(model));
  }
}
