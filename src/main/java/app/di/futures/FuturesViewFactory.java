/*
 * Dagger factory that returns the FuturesTradeView stored in FuturesModule. get() reads the module
 * from its provider and calls the static proxy.
 */
package app.di.futures;

import app.futures.mvp.FuturesTradeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FuturesViewFactory implements Factory<FuturesTradeView> {
  private final Provider<FuturesModule> moduleProvider;

  public FuturesViewFactory(Provider<FuturesModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public FuturesTradeView get() {
    return proxyProvideFuturesView(moduleProvider.get());
  }

  public static FuturesTradeView proxyProvideFuturesView(FuturesModule instance) {
    // Throws a NullPointerException when the module's view is null.
    return Preconditions.checkNotNullFromProvides(instance.provideFuturesView());
  }
}
