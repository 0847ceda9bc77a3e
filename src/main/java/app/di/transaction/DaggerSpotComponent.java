/*
 * Supplies a SpotFragment with its SpotTradePresenter. The builder takes a SpotModule and an
 * AppComponent, and build fails unless both are set. initialize wraps four SwitchingProviders in
 * DoubleCheck, so the presenter, the model contract, the model and the view are each created on
 * their first get and then shared within this component. inject triggers that chain by asking for
 * the presenter, and the remaining arguments come from the AppComponent's shared services.
 */
package app.di.transaction;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.transaction.SpotModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment;

import app.mvp.contract.SpotTradeApi;
import app.mvp.contract.SpotTradeView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import app.di4.SpotModelBinder;
import app.di4.SpotModule;
import app.di4.SpotViewProvider;
import app.kline.SpotTradePresenter;

public final class DaggerSpotComponent {
    public static SpotComponentBuilder builder() {
        return new SpotComponentBuilder();
    }

    public static final class SpotComponentBuilder {
        private SpotModule spotModule;
        private AppComponent appComponent;

        public SpotComponentBuilder setAppModule(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException for whichever module was never set,
         * so both setters must run first.
         */
        public SpotInjector build() {
            Preconditions.checkBuilderRequirement(spotModule, SpotModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SpotComponentImpl(spotModule, appComponent);
        }

        /**
         * A null module throws NullPointerException from checkNotNull at this call.
         */
        public SpotComponentBuilder setSpotModule(SpotModule module) {
            spotModule = Preconditions.checkNotNull(module);
            return this;
        }

        private SpotComponentBuilder() {}
    }

    private static final class SpotComponentImpl implements SpotInjector {
        /**
         * These are assigned after construction in initialize and are read at get time through the
         * component reference that each SwitchingProvider holds.
         */
        Provider<SpotModel> spotModelProvider;
        Provider<SpotTradeApi> spotTradeApiProvider;
        Provider<SpotTradeView> spotTradeViewProvider;
        Provider<SpotTradePresenter> spotTradePresenterProvider;
        private final SpotComponentImpl spotComponentImpl = this;
        private final SpotModule spotModule;
        private final AppComponent appComponent;

        SpotComponentImpl(SpotModule spotModuleParam, AppComponent appComponentParam) {
            spotModule = spotModuleParam;
            appComponent = appComponentParam;
            // spotModule and appComponent are stored first, though the providers touch them only
            // when get runs.
            initialize(spotModuleParam, appComponentParam);
        }

        private void initialize(SpotModule spotModuleParam, AppComponent appComponentParam) {
            // Because nothing calls get here, the four assignments can come in any order. Each
            // number must match a case below, and DoubleCheck keeps one instance per component.
            spotModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(spotComponentImpl, 2));
            spotTradeApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(spotComponentImpl, 1));
            spotTradeViewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(spotComponentImpl, 3));
            spotTradePresenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(spotComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private SpotFragment injectSpotFragment(SpotFragment fragment) {
            // The first get builds case 0. That asks spotTradeApiProvider for case 1, which in
            // turn asks for the model in case 2, and then asks for the view in case 3. Later
            // injections reuse the cached presenter.
            FragmentPresenterBinder.bindPresenter(fragment, spotTradePresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(SpotFragment fragment) {
            injectSpotFragment(fragment);
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SpotComponentImpl spotComponentImpl;
            private final int id;

            SwitchingProvider(SpotComponentImpl spotComponentImpl, int id) {
                this.spotComponentImpl = spotComponentImpl;
                this.id = id;
            }

            // id 0: presenter, 1: model contract, 2: model, 3: view
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Dependencies are reached through the component's memoized providers, never by
                // calling another case directly, so no object is built twice.
                switch (id) {
                    case 0:
                        return (T) new SpotTradePresenter(spotComponentImpl.spotTradeApiProvider.get(),
                                spotComponentImpl.spotTradeViewProvider.get(),
                                Preconditions.checkNotNullFromComponent(spotComponentImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(spotComponentImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(spotComponentImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(spotComponentImpl.appComponent.appManager()));
                    case 1:
                        return (T) SpotModelBinder.bindSpotModel(spotComponentImpl.spotModule,
                                spotComponentImpl.spotModelProvider.get());
                    case 2:
                        return (T) new SpotModel(Preconditions.checkNotNullFromComponent(spotComponentImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(spotComponentImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(spotComponentImpl.appComponent.application()));
                    case 3:
                        return (T) SpotViewProvider.provideSpotView(spotComponentImpl.spotModule);
                    default:
                        // Only ids 0 to 3 are assigned in initialize, so any other id means the
                        // two places have drifted apart.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
