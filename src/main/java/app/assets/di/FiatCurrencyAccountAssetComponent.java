/*
 * Builds and injects the dependencies of a FiatCurrencyAccountAssetFragment. The Builder takes
 * only a FiatCurrencyAccountModule and an AppComponent, with no dialog module, and build()
 * requires both. The injector keeps four DoubleCheck-wrapped SwitchingProvider objects. On the
 * first request they create an OtcAssetsPresenter from an OtcAssetModel, which wraps a
 * FiatCurrencyAccountAssetModel, and an AssetSearchView from the module. inject() only binds that
 * presenter to the fragment.
 */
package app.assets.di;

import app.assets.module.AssetSearchViewFactory;
import app.assets.module.FiatCurrencyAccountModule;
import app.assets.module.OtcAssetModelFactory;
import app.assets.presenter.OtcAssetsPresenter;
import app.mvp.asset.AssetSearchView;
import app.mvp.asset.OtcAssetModel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.assets.FiatCurrencyAccountAssetModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.assets.FiatCurrencyAccountAssetFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class FiatCurrencyAccountAssetComponent {

    /**
     * Returns a new Builder with nothing set, and the private constructor leaves no other way to
     * create one.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FiatCurrencyAccountModule fiatCurrencyAccountModule;

        private AppComponent appComponent;

        /**
         * A null component throws NullPointerException immediately.
         */
        public FiatCurrencyAccountAssetComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both inputs are mandatory. The module is checked first, and the first unset input throws
         * IllegalStateException. Each build yields an injector with its own cached objects.
         */
        public FiatCurrencyAccountAssetFragmentInjector build() {
            Preconditions.checkBuilderRequirement(this.fiatCurrencyAccountModule, FiatCurrencyAccountModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new FiatCurrencyAccountAssetFragmentInjectorImpl(this.fiatCurrencyAccountModule, this.appComponent);
        }

        /**
         * Rejects null like the other setter. The module is later read by cases 1 and 3.
         */
        public FiatCurrencyAccountAssetComponent.Builder fiatCurrencyAccountModule(FiatCurrencyAccountModule fiatCurrencyAccountModule) {
            this.fiatCurrencyAccountModule = Preconditions.checkNotNull(fiatCurrencyAccountModule);
            return this;
        }

        private Builder() {
        }
    }

    private static final class FiatCurrencyAccountAssetFragmentInjectorImpl implements FiatCurrencyAccountAssetFragmentInjector {
        /**
         * Set in initialize() and read lazily by the switching providers, so it cannot be final.
         */
        Provider<FiatCurrencyAccountAssetModel> modelProvider;

        Provider<OtcAssetModel> dependencyProvider;

        Provider<AssetSearchView> interactorProvider;

        Provider<OtcAssetsPresenter> presenterProvider;

        /**
         * Reference to this injector given to each SwitchingProvider so cases can reach the
         * sibling providers and the stored fields.
         */
        private final FiatCurrencyAccountAssetFragmentInjectorImpl injectorImpl = this;

        private final FiatCurrencyAccountModule fiatCurrencyAccountModule;

        private final AppComponent appComponent;

        /**
         * Only two inputs are stored, because this injector provides no dialog.
         */
        FiatCurrencyAccountAssetFragmentInjectorImpl(FiatCurrencyAccountModule fiatCurrencyAccountModule, AppComponent appComponent) {
            this.fiatCurrencyAccountModule = fiatCurrencyAccountModule;
            this.appComponent = appComponent;
            initialize(fiatCurrencyAccountModule, appComponent);
        }

        /**
         * No object exists after these lines, only idle providers, so their order is free as long
         * as each id keeps matching its case. DoubleCheck makes repeated requests on this injector
         * return the first instance.
         */
        private void initialize(FiatCurrencyAccountModule fiatCurrencyAccountModule, AppComponent appComponent) {
            this.modelProvider = DoubleCheck.provider(new SwitchingProvider<FiatCurrencyAccountAssetModel>(this.injectorImpl, 2));
            this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<OtcAssetModel>(this.injectorImpl, 1));
            this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<AssetSearchView>(this.injectorImpl, 3));
            this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<OtcAssetsPresenter>(this.injectorImpl, 0));
        }

        @CanIgnoreReturnValue
        private FiatCurrencyAccountAssetFragment injectFiatCurrencyAccountAssetFragment(FiatCurrencyAccountAssetFragment instance) {
            FragmentPresenterBinder.bindPresenter(instance, this.presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FiatCurrencyAccountAssetFragment fragment) {
            injectFiatCurrencyAccountAssetFragment(fragment);
        }

        // Creates the binding selected by its id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final FiatCurrencyAccountAssetFragmentInjectorImpl injectorImpl;

            /**
             * Picks the switch case. initialize() uses 0 for the presenter, 1 for the OTC model, 2
             * for the fiat model and 3 for the view.
             */
            private final int id;

            SwitchingProvider(FiatCurrencyAccountAssetFragmentInjectorImpl injectorImpl, int id) {
                this.injectorImpl = injectorImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Dependencies come through the DoubleCheck fields, so each case receives shared
                // instances, not new ones. A null AppComponent value throws NullPointerException
                // from checkNotNullFromComponent.
                switch (id) {
                    case 0:
                        return (T) new OtcAssetsPresenter(injectorImpl.dependencyProvider.get(), injectorImpl.interactorProvider.get(),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.appManager()));
                    case 1:
                        // The factory receives the module and the cached case 2 model.
                        return (T) OtcAssetModelFactory.provideOtcAssetModel(injectorImpl.fiatCurrencyAccountModule, injectorImpl.modelProvider.get());
                    case 2:
                        return (T) new FiatCurrencyAccountAssetModel(Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()));
                    case 3:
                        return (T) AssetSearchViewFactory.provideAssetSearchView(injectorImpl.fiatCurrencyAccountModule);
                    default:
                        // Only an id without a case lands here, and initialize() passes none.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
