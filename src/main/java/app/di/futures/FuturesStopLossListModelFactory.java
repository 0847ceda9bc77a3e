/*
 * Dagger factory for FuturesStopOrderModel. get() fetches a FuturesStopLossListModule and a
 * FuturesStopLossListAcModel from the two providers and passes them to the public static proxy,
 * where the module returns the model under the FuturesStopOrderModel type.
 */
package app.di.futures;

import app.futures.mvp.FuturesStopOrderModel;

import com.ixlatix.mvp.model.futures.FuturesStopLossListAcModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FuturesStopLossListModelFactory implements Factory<FuturesStopOrderModel> {
    private final Provider<FuturesStopLossListModule> moduleProvider;

    private final Provider<FuturesStopLossListAcModel> modelProvider;

    public FuturesStopLossListModelFactory(Provider<FuturesStopLossListModule> moduleProvider,
                                           Provider<FuturesStopLossListAcModel> modelProvider) {
        this.moduleProvider = moduleProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public FuturesStopOrderModel get() {
        return proxyProvideStopLossModel(moduleProvider.get(), modelProvider.get());
    }

    public static FuturesStopOrderModel proxyProvideStopLossModel(FuturesStopLossListModule instance,
                                                                 FuturesStopLossListAcModel model) {
        // If provideStopLossModel returns null, this throws a NullPointerException, so injection
        // never receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideStopLossModel(model));
    }
}
