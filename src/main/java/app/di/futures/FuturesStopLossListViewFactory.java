/*
 * Dagger factory that returns the FuturesPositionView kept by FuturesStopLossListModule. get()
 * asks the provider for the module and hands it to the static proxy.
 */
package app.di.futures;

import app.futures.mvp.FuturesPositionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FuturesStopLossListViewFactory implements Factory<FuturesPositionView> {
  private final Provider<FuturesStopLossListModule> moduleProvider;

  public FuturesStopLossListViewFactory(Provider<FuturesStopLossListModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public FuturesPositionView get() {
    return proxyProvideStopLossView(moduleProvider.get());
  }

  public static FuturesPositionView proxyProvideStopLossView(FuturesStopLossListModule instance) {
    // A null view stored in the module leads to a NullPointerException here rather than a null
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideStopLossView());
  }
}
