/*
 * Builds and injects the dependencies of an AssetsCurrencyDetailsFragment. The Builder takes a
 * dialog module, a currency details module and an AppComponent, and build() refuses to finish
 * until all three are set. The injector keeps four DoubleCheck-wrapped SwitchingProvider objects,
 * so each object is built once per injector on first request. The RechargeWithdrawPresenter gets a
 * ContractAssetModel that wraps an AssetsCurrencyDetailsModel, plus a CurrencyInfoView from the
 * module. inject() hands the presenter and a dialog to the fragment.
 */
package app.assets.di;

import app.assets.module.AssetsCurrencyDetailsModule;
import app.assets.module.ContractAssetModelFactory;
import app.assets.module.CurrencyInfoViewFactory;
import app.assets.presenter.RechargeWithdrawPresenter;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.mvp.asset.ContractAssetModel;
import app.mvp.asset.CurrencyInfoView;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.assets.AssetsCurrencyDetailsModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.assets.AssetsCurrencyDetailsFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class AssetsCurrencyDetailsComponent {

    /**
     * Returns a new, empty Builder, because the constructor is private.
     */
    public static AssetsCurrencyDetailsComponent.Builder builder() {
        return new AssetsCurrencyDetailsComponent.Builder();
    }

    public static final class Builder {

        private DialogModule dialogModule;

        private AssetsCurrencyDetailsModule currencyDetailsModule;

        private AppComponent appComponent;

        /**
         * Passing null throws NullPointerException right away, not at build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder currencyDetailsModule(AssetsCurrencyDetailsModule currencyDetailsModule) {
            this.currencyDetailsModule = Preconditions.checkNotNull(currencyDetailsModule);
            return this;
        }

        /**
         * Checks run in the order dialog module, details module, app component, and the first
         * unset one throws IllegalStateException. Every call returns a separate injector with its
         * own cached objects.
         */
        public AssetsCurrencyDetailsFragmentInjector build() {
            Preconditions.checkBuilderRequirement(this.dialogModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(this.currencyDetailsModule, AssetsCurrencyDetailsModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            // The injector's constructor takes the dialog module first, matching the parameter
            // order declared below.
            return new RechargeWithdrawFragmentInjectorImpl(this.dialogModule, this.currencyDetailsModule, this.appComponent);
        }

        public Builder dialogModule(DialogModule dialogModule) {
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }

        private Builder() {
        }
    }

    private static final class RechargeWithdrawFragmentInjectorImpl implements AssetsCurrencyDetailsFragmentInjector {
        /**
         * Assigned in initialize(), not the constructor, and read lazily by the switching
         * providers.
         */
        Provider<AssetsCurrencyDetailsModel> modelProvider;

        Provider<ContractAssetModel> dependencyProvider;

        Provider<CurrencyInfoView> interactorProvider;

        Provider<RechargeWithdrawPresenter> presenterProvider;

        /**
         * Self reference passed to each SwitchingProvider so the cases can reach sibling providers
         * and the stored modules.
         */
        private final RechargeWithdrawFragmentInjectorImpl injectorImpl = this;

        private final AssetsCurrencyDetailsModule currencyDetailsModule;

        private final AppComponent appComponent;

        private final DialogModule dialogModule;

        RechargeWithdrawFragmentInjectorImpl(DialogModule dialogModule, AssetsCurrencyDetailsModule currencyDetailsModule, AppComponent appComponent) {
            this.currencyDetailsModule = currencyDetailsModule;
            this.appComponent = appComponent;
            this.dialogModule = dialogModule;
            initialize(dialogModule, currencyDetailsModule, appComponent);
        }

        /**
         * Nothing is built yet, because each provider waits for its first get(). So the order of
         * these four lines can change without effect. The ids must still match the cases below: 2
         * is the details model, 1 the contract model, 3 the view and 0 the presenter.
         */
        private void initialize(DialogModule dialogModule, AssetsCurrencyDetailsModule currencyDetailsModule, AppComponent appComponent) {
            this.modelProvider = DoubleCheck.provider(new SwitchingProvider<AssetsCurrencyDetailsModel>(this.injectorImpl, 2));
            this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<ContractAssetModel>(this.injectorImpl, 1));
            this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyInfoView>(this.injectorImpl, 3));
            this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<RechargeWithdrawPresenter>(this.injectorImpl, 0));
        }

        @CanIgnoreReturnValue
        private AssetsCurrencyDetailsFragment injectRechargeWithdrawFragment(AssetsCurrencyDetailsFragment instance) {
            FragmentPresenterBinder.bindPresenter(instance, this.presenterProvider.get());
            com.ixlatix.mvp.ui.fragment.assets.AssetsCurrencyDetailsFragmentInjector.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(this.dialogModule));
            return instance;
        }

        @Override
        public void inject(AssetsCurrencyDetailsFragment fragment) {
            injectRechargeWithdrawFragment(fragment);
        }

        // Creates the binding selected by its id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final RechargeWithdrawFragmentInjectorImpl injectorImpl;

            /**
             * Index into the switch in get(), fixed for the life of this provider.
             */
            private final int id;

            SwitchingProvider(RechargeWithdrawFragmentInjectorImpl injectorImpl, int id) {
                this.injectorImpl = injectorImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Every AppComponent value is checked with checkNotNullFromComponent, so a null
                // from that component throws NullPointerException instead of being passed into a
                // constructor.
                switch (id) {
                    case 0:
                        return (T) new RechargeWithdrawPresenter(injectorImpl.dependencyProvider.get(), injectorImpl.interactorProvider.get(),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.appManager()));
                    case 1:
                        // Needs the case 2 model, which is built here on first use and reused
                        // afterward.
                        return (T) ContractAssetModelFactory.provideContractAssetModel(injectorImpl.currencyDetailsModule, injectorImpl.modelProvider.get());
                    case 2:
                        return (T) new AssetsCurrencyDetailsModel(Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()));
                    case 3:
                        return (T) CurrencyInfoViewFactory.provideCurrencyInfoView(injectorImpl.currencyDetailsModule);
                    default:
                        // Guards against an id that has no case, and no id in initialize() reaches
                        // it.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
