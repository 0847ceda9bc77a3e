/*
 * Builds and injects the dependencies of a CurrencyAccountAssetsFragment. The Builder needs a
 * dialog module, a currency account module and an AppComponent, and build() throws if any is
 * missing. The injector wraps four SwitchingProvider objects in DoubleCheck, so the presenter, the
 * CurrencyAssetModel, the CurrencyAccountAssetsModel under it and the AssetFragmentView are each
 * built once per injector. They are built when inject() first asks for the presenter. inject()
 * then sets the presenter and a freshly provided dialog on the fragment.
 */
package app.assets.di;

import app.assets.module.AssetFragmentViewFactory;
import app.assets.module.CurrencyAccountModule;
import app.assets.module.CurrencyAssetModelFactory;
import app.assets.presenter.AssetsPresenter;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.mvp.asset.AssetFragmentView;
import app.mvp.asset.CurrencyAssetModel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.account.CurrencyAccountAssetsModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.assets.CurrencyAccountAssetsFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class CurrencyAccountAssetsComponent {

    /**
     * The only way to get a Builder, and it starts with every input unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DialogModule dialogModule;

        private CurrencyAccountModule currencyAccountModule;

        private AppComponent appComponent;

        /**
         * Throws NullPointerException for a null component. Calling it again overwrites the
         * earlier value.
         */
        public CurrencyAccountAssetsComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException for the first missing input, in the
         * order dialog module, account module, component. Each call returns a new injector that
         * shares nothing with earlier ones.
         */
        public CurrencyAccountAssetsFragmentInjector build() {
            Preconditions.checkBuilderRequirement(this.dialogModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(this.currencyAccountModule, CurrencyAccountModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new CurrencyAccountAssetsFragmentInjectorImpl(this.dialogModule, this.currencyAccountModule, this.appComponent);
        }

        public CurrencyAccountAssetsComponent.Builder dialogModule(DialogModule dialogModule) {
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }

        /**
         * Same null rule as the other setters. This module is the one later read by cases 1 and 3.
         */
        public CurrencyAccountAssetsComponent.Builder currencyAccountModule(CurrencyAccountModule currencyAccountModule) {
            this.currencyAccountModule = Preconditions.checkNotNull(currencyAccountModule);
            return this;
        }

        private Builder() {
        }
    }

    private static final class CurrencyAccountAssetsFragmentInjectorImpl implements CurrencyAccountAssetsFragmentInjector {
        /**
         * Non-final so initialize() can assign it after construction. The providers read these
         * fields only at get() time.
         */
        Provider<CurrencyAccountAssetsModel> modelProvider;

        Provider<CurrencyAssetModel> dependencyProvider;

        Provider<AssetFragmentView> interactorProvider;

        Provider<AssetsPresenter> presenterProvider;

        /**
         * Handed to every SwitchingProvider as their route back to this injector's fields.
         */
        private final CurrencyAccountAssetsFragmentInjectorImpl injectorImpl = this;

        private final CurrencyAccountModule currencyAccountModule;

        private final AppComponent appComponent;

        private final DialogModule dialogModule;

        /**
         * Stores the modules before creating the providers, so every case finds them once get()
         * runs.
         */
        CurrencyAccountAssetsFragmentInjectorImpl(DialogModule dialogModule, CurrencyAccountModule currencyAccountModule, AppComponent appComponent) {
            this.currencyAccountModule = currencyAccountModule;
            this.appComponent = appComponent;
            this.dialogModule = dialogModule;
            initialize(dialogModule, currencyAccountModule, appComponent);
        }

        /**
         * Each provider is created idle and only calls its siblings when first asked. The
         * assignment order is therefore free, but each id must keep matching its case in get().
         * With DoubleCheck, one injector returns the same model on every request.
         */
        private void initialize(DialogModule dialogModule, CurrencyAccountModule currencyAccountModule, AppComponent appComponent) {
            this.modelProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyAccountAssetsModel>(this.injectorImpl, 2));
            this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyAssetModel>(this.injectorImpl, 1));
            this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<AssetFragmentView>(this.injectorImpl, 3));
            this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<AssetsPresenter>(this.injectorImpl, 0));
        }

        @CanIgnoreReturnValue
        private CurrencyAccountAssetsFragment injectCurrencyAccountAssetsFragment(CurrencyAccountAssetsFragment instance) {
            FragmentPresenterBinder.bindPresenter(instance, this.presenterProvider.get());
            com.ixlatix.mvp.ui.fragment.assets.CurrencyAccountAssetsFragmentInjector.setDialog(instance,
                    DialogModule_ProvideDialogFactory.provideDialog(this.dialogModule));
            return instance;
        }

        @Override
        public void inject(CurrencyAccountAssetsFragment currencyAccountAssetsFragment) {
            injectCurrencyAccountAssetsFragment(currencyAccountAssetsFragment);
        }

        // Creates the binding selected by its id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final CurrencyAccountAssetsFragmentInjectorImpl injectorImpl;

            /**
             * Chooses the switch case, with the values 0 to 3 assigned in initialize().
             */
            private final int id;

            SwitchingProvider(CurrencyAccountAssetsFragmentInjectorImpl injectorImpl, int id) {
                this.injectorImpl = injectorImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Cases get their dependencies through the cached provider fields, so the
                // presenter and any other user see one shared model instance. A null from an
                // AppComponent method throws NullPointerException through
                // checkNotNullFromComponent.
                switch (id) {
                    case 0:
                        return (T) new AssetsPresenter(injectorImpl.dependencyProvider.get(), injectorImpl.interactorProvider.get(),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.appManager()));
                    case 1:
                        // Combines the module with the case 2 model, which is built on the first
                        // request only.
                        return (T) CurrencyAssetModelFactory.provideCurrencyAssetModel(injectorImpl.currencyAccountModule, injectorImpl.modelProvider.get());
                    case 2:
                        return (T) new CurrencyAccountAssetsModel(Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()));
                    case 3:
                        return (T) AssetFragmentViewFactory.provideAssetFragmentView(injectorImpl.currencyAccountModule);
                    default:
                        // Thrown for any id without a case, which the fixed ids in initialize()
                        // never produce.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
