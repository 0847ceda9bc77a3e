/*
 * Holds the Builder and implementation behind FuturesFragmentInjector. build checks that both
 * FuturesModule and AppComponent were supplied, then creates FuturesComponentImpl. That class sets
 * up four cached providers, each made once on first use, which later injections reuse. inject asks
 * only for the presenter, and that single get pulls the rest of the chain on demand.
 */
package futures.di;

import app.futures.mvp.FuturesContractModel;
import app.futures.mvp.FuturesTradeView;
import app.di.futures.FuturesModelFactory;
import app.di.futures.FuturesModule;
import app.di.futures.FuturesViewFactory;
import app.contract.presenter.FuturesTradePresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.futures.FuturesModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the injector for FuturesFragment. FuturesTradePresenter (id 0) needs the repository (id 1)
 * and view (id 3), and the repository is made from FuturesModel (id 2) and futuresModule.
 */
public final class FuturesComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private FuturesModule futuresModule;

        private app.di5.AppComponent appComponent;

        private Builder() {

        }

        public FuturesFragmentInjector build() {
            // Throws if futuresModule or appComponent was never set, so a half-configured builder
            // cannot produce an injector.
            Preconditions.checkBuilderRequirement(futuresModule, FuturesModule.class);
            Preconditions.checkBuilderRequirement(appComponent, app.di5.AppComponent.class);
            return new FuturesComponentImpl(futuresModule, appComponent);
        }

        public Builder appComponent(app.di5.AppComponent appComponent) {
            // The null check happens at set time, so a missing value shows up at the calling line.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder futuresModule(FuturesModule futuresModule) {
            this.futuresModule = Preconditions.checkNotNull(futuresModule);
            return this;
        }
    }

    private static final class FuturesComponentImpl implements FuturesFragmentInjector {

        /**
         * Alias of this, passed to each SwitchingProvider so the static nested class can reach the
         * fields below.
         */
        private final FuturesComponentImpl componentImpl = this;
        private final FuturesModule futuresModule;
        private final app.di5.AppComponent appComponent;

        FuturesComponentImpl(FuturesModule futuresModuleParam, app.di5.AppComponent appComponentParam) {
            this.futuresModule = futuresModuleParam;
            this.appComponent = appComponentParam;
            // Both fields are set before initialize, although the providers only read them later,
            // inside get.
            initialize(futuresModuleParam, appComponentParam);
        }

        /**
         * These fields have no value until initialize runs. They are read only inside
         * SwitchingProvider.get.
         */
        Provider<FuturesModel> futuresModelProvider;

        Provider<FuturesContractModel> repositoryProvider;

        Provider<FuturesTradeView> routerProvider;

        Provider<FuturesTradePresenter> presenterProvider;

        private void initialize(final FuturesModule futuresModuleParam, final app.di5.AppComponent appComponentParam) {
            // The providers can be created in any order because none of them calls get here.
            // DoubleCheck makes each id produce one shared instance per component.
            this.futuresModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesModel>(componentImpl, 2));
            this.repositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesContractModel>(componentImpl, 1));
            this.routerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesTradeView>(componentImpl, 3));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesTradePresenter>(componentImpl, 0));
        }

        @Override
        public void inject(FuturesFragment futuresFragment) {
            injectFuturesFragment(futuresFragment);
        }

        @CanIgnoreReturnValue
        private FuturesFragment injectFuturesFragment(FuturesFragment instance) {
            // Every call binds the same cached presenter, so two fragments injected through one
            // component would share it.
            FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
            return instance;
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final FuturesComponentImpl componentImpl;

            private final int id;

            SwitchingProvider(FuturesComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The presenter case first resolves the repository, which pulls the model through
                // id 2, and then resolves the view. Each nested get reuses any result already
                // cached.
                switch (id) {
                    case 0:
                    // Each AppComponent service is checked for null and throws if absent, which
                    // stops presenter creation.
                    return (T) new FuturesTradePresenter(componentImpl.repositoryProvider.get(), componentImpl.routerProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.appManager()));

                    case 1:
                    // The module decides which FuturesContractModel to expose, given the
                    // FuturesModel built in case 2.
                    return (T) FuturesModelFactory.proxyProvideFuturesModel(componentImpl.futuresModule, componentImpl.futuresModelProvider.get());

                    case 2:
                    return (T) new FuturesModel(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.gson()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()));

                    case 3:
                    return (T) FuturesViewFactory.proxyProvideFuturesView(componentImpl.futuresModule);

                    // Thrown only if a provider was created with an id outside 0 to 3.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
