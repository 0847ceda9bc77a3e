/*
 * Assembles the objects a KLineFragment needs and hands it its presenter. The builder collects a
 * KLineModule and an AppComponent, and build stops unless both are set. The component then wires
 * four providers in initialize, each a SwitchingProvider wrapped in DoubleCheck, so each object is
 * created on its first get and reused for the component's lifetime. Calling inject pulls the
 * presenter, and building it pulls the view, the model contract and, through the contract, the
 * model, plus shared services read from the AppComponent.
 */
package app.di.transaction;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.transaction.KLineModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.transaction.KLineFragment;

import app.mvp.contract.MarketDataApi;
import app.mvp.contract.MarketDetailView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import app.di4.KLineModelBinder;
import app.di4.KLineModule;
import app.di4.KLineViewProvider;
import app.kline.KLinePresenter;

public final class DaggerKLineComponent {
    public static KLineComponentBuilder builder() {
        return new KLineComponentBuilder();
    }

    public static final class KLineComponentBuilder {
        private KLineModule kLineModule;
        private AppComponent appComponent;

        /**
         * checkNotNull throws NullPointerException on null, so a null component fails at this call
         * rather than later in build.
         */
        public KLineComponentBuilder setAppModule(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public KLineInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming whichever class was
            // never set, so both setters must run before build.
            Preconditions.checkBuilderRequirement(kLineModule, KLineModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new KLineComponentImpl(kLineModule, appComponent);
        }

        public KLineComponentBuilder setKLineModule(KLineModule module) {
            kLineModule = Preconditions.checkNotNull(module);
            return this;
        }

        private KLineComponentBuilder() {}
    }

    private static final class KLineComponentImpl implements KLineInjector {
        /**
         * These are not final because initialize assigns them after construction;
         * SwitchingProvider reads them through the component reference only when get is called.
         */
        Provider<KLineModel> kLineModelProvider;
        Provider<MarketDataApi> marketDataApiProvider;
        Provider<MarketDetailView> marketDetailViewProvider;
        Provider<KLinePresenter> kLinePresenterProvider;
        /**
         * This self-reference is handed to every SwitchingProvider so it can reach the module, the
         * AppComponent and the sibling providers.
         */
        private final KLineComponentImpl kLineComponentImpl = this;
        private final KLineModule kLineModule;
        private final AppComponent appComponent;

        KLineComponentImpl(KLineModule kLineModuleParam, AppComponent appComponentParam) {
            kLineModule = kLineModuleParam;
            appComponent = appComponentParam;
            initialize(kLineModuleParam, appComponentParam);
        }

        /**
         * Each number selects a case in SwitchingProvider.get. No value is requested here, so the
         * order of these four assignments does not matter. DoubleCheck gives one instance per
         * component, so repeated inject calls share the same presenter, model and view.
         */
        private void initialize(KLineModule kLineModuleParam, AppComponent appComponentParam) {
            kLineModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(kLineComponentImpl, 2));
            marketDataApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(kLineComponentImpl, 1));
            marketDetailViewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(kLineComponentImpl, 3));
            kLinePresenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(kLineComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private KLineFragment injectKLineFragment(KLineFragment fragment) {
            // The first get builds the whole chain: case 0 asks for the model contract (case 1),
            // which asks for the model (case 2), and then for the view (case 3). Later calls
            // return the cached presenter.
            FragmentPresenterBinder.bindPresenter(fragment, kLinePresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(KLineFragment fragment) {
            injectKLineFragment(fragment);
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final KLineComponentImpl kLineComponentImpl;
            private final int id;

            SwitchingProvider(KLineComponentImpl kLineComponentImpl, int id) {
                this.kLineComponentImpl = kLineComponentImpl;
                this.id = id;
            }

            // id 0: presenter, 1: model contract, 2: model, 3: view
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        return (T) new KLinePresenter(kLineComponentImpl.marketDataApiProvider.get(),
                                kLineComponentImpl.marketDetailViewProvider.get(),
                                Preconditions.checkNotNullFromComponent(kLineComponentImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(kLineComponentImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(kLineComponentImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(kLineComponentImpl.appComponent.appManager()));
                    case 1:
                        return (T) KLineModelBinder.bindKLineModel(kLineComponentImpl.kLineModule,
                                kLineComponentImpl.kLineModelProvider.get());
                    case 2:
                        return (T) new KLineModel(Preconditions.checkNotNullFromComponent(kLineComponentImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(kLineComponentImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(kLineComponentImpl.appComponent.application()));
                    case 3:
                        return (T) KLineViewProvider.provideKLineView(kLineComponentImpl.kLineModule);
                    default:
                        // initialize only assigns ids 0 to 3, so any other value means the numbers
                        // there and these cases no longer line up.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
