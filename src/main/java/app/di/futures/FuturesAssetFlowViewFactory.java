/*
 * Dagger factory that returns the AssetRecordView held by FuturesAssetFlowModule. get() takes the
 * module from its provider and passes it to the static proxy.
 */
package app.di.futures;

import app.futures.mvp.AssetRecordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FuturesAssetFlowViewFactory implements Factory<AssetRecordView> {
  private final Provider<FuturesAssetFlowModule> moduleProvider;

  public FuturesAssetFlowViewFactory(Provider<FuturesAssetFlowModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public AssetRecordView get() {
    return proxyProvideAssetFlowView(moduleProvider.get());
  }

  public static AssetRecordView proxyProvideAssetFlowView(FuturesAssetFlowModule instance) {
    // A module built with a null view makes this throw a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetFlowView());
  }
}
