/*
 * Wires the K-line fragment's presenter from a FuturesKLineModule and an AppComponent. The Builder
 * requires both, and build turns them into FuturesKLineComponentImpl. That class sets up four
 * DoubleCheck providers selected by id. On inject, the presenter (id 0) pulls the repository (id
 * 1), which comes from the module fed the FuturesKLineModel (id 2). The presenter also pulls the
 * view (id 3) from the module. Each is created once per component.
 */
package futures.di;

import app.futures.mvp.FuturesOrderModel;
import app.futures.mvp.FuturesOrderView;
import app.di.futures.FuturesKLineModelFactory;
import app.di.futures.FuturesKLineModule;
import app.di.futures.FuturesKLineViewFactory;
import app.contract.presenter.FuturesKLinePresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.futures.FuturesKLineModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.futures.FuturesKLineFragment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FuturesKLineComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private FuturesKLineModule kLineModule;

        private app.di5.AppComponent appComponent;

        private Builder() {

        }

        public KLineFragmentInjector build() {
            // Throws unless both module and appComponent were set first.
            Preconditions.checkBuilderRequirement(kLineModule, FuturesKLineModule.class);
            Preconditions.checkBuilderRequirement(appComponent, app.di5.AppComponent.class);
            return new FuturesKLineComponentImpl(kLineModule, appComponent);
        }

        public Builder appComponent(app.di5.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The setter is called module here, unlike the longer setter names in the sibling
         * components.
         */
        public Builder module(FuturesKLineModule kLineModule) {
            this.kLineModule = Preconditions.checkNotNull(kLineModule);
            return this;
        }
    }

    private static final class FuturesKLineComponentImpl implements KLineFragmentInjector {

        /**
         * Self-reference that the static SwitchingProvider uses to reach providers and modules.
         */
        private final FuturesKLineComponentImpl componentImpl = this;
        private final FuturesKLineModule kLineModule;
        private final app.di5.AppComponent appComponent;

        FuturesKLineComponentImpl(FuturesKLineModule kLineModuleParam, app.di5.AppComponent appComponentParam) {
            this.kLineModule = kLineModuleParam;
            this.appComponent = appComponentParam;
            initialize(kLineModuleParam, appComponentParam);
        }

        /**
         * Filled in by initialize and read lazily inside get, so a provider can depend on one
         * assigned after it.
         */
        Provider<FuturesKLineModel> kLineModelProvider;

        Provider<FuturesOrderModel> kLineRepositoryProvider;

        Provider<FuturesOrderView> kLineRouterProvider;

        Provider<FuturesKLinePresenter> presenterProvider;

        private void initialize(final FuturesKLineModule kLineModuleParam, final app.di5.AppComponent appComponentParam) {
            // No get runs during setup, so the assignment order has no effect. The DoubleCheck
            // wrappers cache the first object per id.
            this.kLineModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesKLineModel>(componentImpl, 2));
            this.kLineRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesOrderModel>(componentImpl, 1));
            this.kLineRouterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesOrderView>(componentImpl, 3));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesKLinePresenter>(componentImpl, 0));
        }

        @Override
        public void inject(FuturesKLineFragment futuresKLineFragment) {
            injectFuturesKLineFragment(futuresKLineFragment);
        }

        @CanIgnoreReturnValue
        private FuturesKLineFragment injectFuturesKLineFragment(FuturesKLineFragment instance) {
            // presenterProvider caches, so repeated inject calls on one component hand out the
            // same presenter.
            FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
            return instance;
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final FuturesKLineComponentImpl componentImpl;

            private final int id;

            SwitchingProvider(FuturesKLineComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // For example, a first presenter request runs id 0, then id 1, then id 2 to build
                // the model, then back to id 1 and on to id 3. Later requests return cached
                // objects.
                switch (id) {
                    case 0:
                    // Null services from the AppComponent throw here, so the presenter is not
                    // created.
                    return (T) new FuturesKLinePresenter(componentImpl.kLineRepositoryProvider.get(), componentImpl.kLineRouterProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.appManager()));

                    case 1:
                    return (T) FuturesKLineModelFactory.proxyProvideKLineModel(componentImpl.kLineModule, componentImpl.kLineModelProvider.get());

                    case 2:
                    return (T) new FuturesKLineModel(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.gson()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()));

                    case 3:
                    return (T) FuturesKLineViewFactory.proxyProvideKLineView(componentImpl.kLineModule);

                    // Only an id outside 0 to 3 can reach this branch.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
