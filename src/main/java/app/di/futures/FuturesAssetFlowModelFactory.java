/*
 * Dagger factory that supplies a ContractAssetFlowModel. Each get() asks its two providers for a
 * FuturesAssetFlowModule and a FuturesAssetFlowModel, then routes them through the public static
 * proxy, which the module uses to return the model under the contract type.
 */
package app.di.futures;

import app.futures.mvp.ContractAssetFlowModel;

import com.ixlatix.mvp.model.futures.FuturesAssetFlowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FuturesAssetFlowModelFactory implements Factory<ContractAssetFlowModel> {
    private final Provider<FuturesAssetFlowModule> moduleProvider;

    private final Provider<FuturesAssetFlowModel> modelProvider;

    public FuturesAssetFlowModelFactory(Provider<FuturesAssetFlowModule> moduleProvider,
                                        Provider<FuturesAssetFlowModel> modelProvider) {
        this.moduleProvider = moduleProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public ContractAssetFlowModel get() {
        return proxyProvideAssetFlowModel(moduleProvider.get(), modelProvider.get());
    }

    public static ContractAssetFlowModel proxyProvideAssetFlowModel(FuturesAssetFlowModule instance,
                                                                    FuturesAssetFlowModel model) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null model fails here rather than later at the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideAssetFlowModel(model));
    }
}
