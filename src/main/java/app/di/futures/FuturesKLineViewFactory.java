/*
 * Dagger factory that returns the FuturesOrderView stored in FuturesKLineModule. get() reads the
 * module from its provider and delegates to the static proxy.
 */
package app.di.futures;

import app.futures.mvp.FuturesOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class FuturesKLineViewFactory implements Factory<FuturesOrderView> {
    private final Provider<FuturesKLineModule> moduleProvider;

    public FuturesKLineViewFactory(Provider<FuturesKLineModule> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public FuturesOrderView get() {
        return proxyProvideKLineView(moduleProvider.get());
    }

    public static FuturesOrderView proxyProvideKLineView(FuturesKLineModule instance) {
        // Throws a NullPointerException if the module was built with a null view.
        return Preconditions.checkNotNullFromProvides(instance.provideKLineView());
    }
}
