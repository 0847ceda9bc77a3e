/*
 * Builds the object graph for FuturesAssetFlowFragment using dagger's internal helpers. The
 * Builder needs both a FuturesAssetFlowModule and an AppComponent before build returns the
 * injector. The implementation wraps four SwitchingProviders in DoubleCheck, so each object is
 * created once per component. The presenter (id 0) draws on the repository (id 1), the view (id 3)
 * and app-wide services. The module makes the repository from the FuturesAssetFlowModel (id 2).
 * inject fetches the presenter and binds it to the fragment.
 */
package futures.di;

import app.futures.mvp.AssetRecordView;
import app.futures.mvp.ContractAssetFlowModel;
import app.di.futures.FuturesAssetFlowModelFactory;
import app.di.futures.FuturesAssetFlowModule;
import app.di.futures.FuturesAssetFlowViewFactory;
import app.contract.presenter.FuturesAssetFlowPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.futures.FuturesAssetFlowModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.futures.FuturesAssetFlowFragment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FuturesAssetFlowComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private FuturesAssetFlowModule assetFlowModule;

        private app.di5.AppComponent appComponent;

        private Builder() {

        }

        public AssetFlowFragmentInjector build() {
            // build fails if either setter was never called.
            Preconditions.checkBuilderRequirement(assetFlowModule, FuturesAssetFlowModule.class);
            Preconditions.checkBuilderRequirement(appComponent, app.di5.AppComponent.class);
            return new FuturesAssetFlowComponentImpl(assetFlowModule, appComponent);
        }

        public Builder appComponent(app.di5.AppComponent appComponent) {
            // A null argument is rejected here rather than later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder assetFlowModule(FuturesAssetFlowModule assetFlowModule) {
            this.assetFlowModule = Preconditions.checkNotNull(assetFlowModule);
            return this;
        }
    }

    private static final class FuturesAssetFlowComponentImpl implements AssetFlowFragmentInjector {

        /**
         * Gives the static SwitchingProvider class a handle for reading this component's providers
         * and modules.
         */
        private final FuturesAssetFlowComponentImpl componentImpl = this;
        private final FuturesAssetFlowModule assetFlowModule;
        private final app.di5.AppComponent appComponent;

        FuturesAssetFlowComponentImpl(FuturesAssetFlowModule assetFlowModuleParam, app.di5.AppComponent appComponentParam) {
            this.assetFlowModule = assetFlowModuleParam;
            this.appComponent = appComponentParam;
            // initialize runs after both fields are assigned. The providers read those fields only
            // when get is called, not while they are being set up.
            initialize(assetFlowModuleParam, appComponentParam);
        }

        /**
         * Assigned only in initialize and read lazily by SwitchingProvider, so every provider
         * exists before any get runs.
         */
        Provider<FuturesAssetFlowModel> assetFlowModelProvider;

        Provider<ContractAssetFlowModel> assetFlowRepositoryProvider;

        Provider<AssetRecordView> assetFlowRouterProvider;

        Provider<FuturesAssetFlowPresenter> presenterProvider;

        private void initialize(final FuturesAssetFlowModule assetFlowModuleParam, final app.di5.AppComponent appComponentParam) {
            // The assignment order here does not matter, because no get happens until inject is
            // called. DoubleCheck caches the first result, so each id is built at most once.
            this.assetFlowModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesAssetFlowModel>(componentImpl, 2));
            this.assetFlowRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ContractAssetFlowModel>(componentImpl, 1));
            this.assetFlowRouterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AssetRecordView>(componentImpl, 3));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesAssetFlowPresenter>(componentImpl, 0));
        }

        @Override
        public void inject(FuturesAssetFlowFragment asyncEntrustFragment) {
            injectFuturesAssetFlowFragment(asyncEntrustFragment);
        }

        @CanIgnoreReturnValue
        private FuturesAssetFlowFragment injectFuturesAssetFlowFragment(FuturesAssetFlowFragment instance) {
            // The presenter comes from a DoubleCheck, so injecting several fragments through one
            // component binds them all to the same presenter.
            FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
            return instance;
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final FuturesAssetFlowComponentImpl componentImpl;

            private final int id;

            SwitchingProvider(FuturesAssetFlowComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // For example, presenterProvider.get() reaches id 0, which calls id 1. Id 1 first
                // needs id 2 to create the model, then the module turns it into the repository.
                // After that id 3 makes the view, and the presenter is built from these plus the
                // app services.
                switch (id) {
                    case 0:
                    // checkNotNullFromComponent throws if the AppComponent returns null for any of
                    // the four services.
                    return (T) new FuturesAssetFlowPresenter(componentImpl.assetFlowRepositoryProvider.get(), componentImpl.assetFlowRouterProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.appManager()));

                    case 1:
                    return (T) FuturesAssetFlowModelFactory.proxyProvideAssetFlowModel(componentImpl.assetFlowModule, componentImpl.assetFlowModelProvider.get());

                    case 2:
                    return (T) new FuturesAssetFlowModel(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.gson()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()));

                    case 3:
                    return (T) FuturesAssetFlowViewFactory.proxyProvideAssetFlowView(componentImpl.assetFlowModule);

                    // Reached only if a provider was built with an id other than 0 to 3.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
