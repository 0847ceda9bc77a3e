/*
 * Builds the dependencies of an AccountOverviewAssetFragment and injects them. The Builder
 * collects three required inputs, and build() rejects any that are missing before it creates an
 * injector. The injector wraps four SwitchingProvider objects in DoubleCheck, so each object is
 * built on its first use and then reused. The presenter needs the overview model and view. The
 * overview model wraps an AccountOverviewAssetModel built from AppComponent services, and the view
 * comes from the module. inject() then gives the fragment the presenter and a dialog.
 */
package app.assets.di;

import app.assets.module.AccountOverviewModule;
import app.assets.module.AssetOverviewModelFactory;
import app.assets.module.AssetOverviewViewFactory;
import app.assets.presenter.AccountOverviewAssetPresenter;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.mvp.asset.AssetOverviewModel;
import app.mvp.asset.AssetOverviewView;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.assets.AccountOverviewAssetModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.assets.AccountOverviewAssetFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class AccountOverviewAssetComponent {

    /**
     * Each call returns a new Builder with no inputs set. The constructor is private, so this is
     * the only way to get a builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AccountOverviewModule accountOverviewModule;

        private DialogModule dialogModule;

        private AppComponent appComponent;

        /**
         * A null argument throws NullPointerException at once. A second call replaces the module
         * set earlier.
         */
        public Builder accountOverviewModule(AccountOverviewModule accountOverviewModule) {
            this.accountOverviewModule = Preconditions.checkNotNull(accountOverviewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * All three inputs are required. checkBuilderRequirement throws IllegalStateException for
         * the first unset one, checked in the order shown. Each call makes a new injector, and two
         * injectors share no presenter, model or view.
         */
        public AccountOverviewAssetFragmentInjector build() {
            Preconditions.checkBuilderRequirement(this.accountOverviewModule, AccountOverviewModule.class);
            Preconditions.checkBuilderRequirement(this.dialogModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new AccountOverviewAssetFragmentInjectorImpl(this.accountOverviewModule, this.dialogModule, this.appComponent);
        }

        /**
         * Null is rejected here as in the other setters. The module is only read later, when
         * inject() asks it for a dialog.
         */
        public Builder dialogModule(DialogModule dialogModule) {
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }

        private Builder() {
        }
    }

    private static final class AccountOverviewAssetFragmentInjectorImpl implements AccountOverviewAssetFragmentInjector {
        /**
         * These fields are not final because initialize() assigns them after construction. Each
         * SwitchingProvider reads them only when its get() runs.
         */
        Provider<AccountOverviewAssetModel> accountOverviewAssetModelProvider;

        Provider<AssetOverviewModel> dependencyProvider;

        Provider<AssetOverviewView> interactorProvider;

        Provider<AccountOverviewAssetPresenter> presenterProvider;

        /**
         * Alias of this that is handed to every SwitchingProvider, so each case can reach the
         * sibling providers and the stored modules.
         */
        private final AccountOverviewAssetFragmentInjectorImpl injectorImpl = this;

        private final AccountOverviewModule accountOverviewModule;

        private final AppComponent appComponent;

        private final DialogModule dialogModule;

        /**
         * The inputs are stored before initialize(), so they are already set when any provider
         * later runs. No presenter, model or view is built here.
         */
        AccountOverviewAssetFragmentInjectorImpl(AccountOverviewModule accountOverviewModule, DialogModule dialogModule, AppComponent appComponent) {
            this.accountOverviewModule = accountOverviewModule;
            this.appComponent = appComponent;
            this.dialogModule = dialogModule;
            initialize(accountOverviewModule, dialogModule, appComponent);
        }

        /**
         * The order of these assignments does not matter, because a provider only looks up its
         * siblings inside get(), and nothing calls get() before inject(). Because of DoubleCheck,
         * a second inject() on the same injector reuses the presenter, model and view from the
         * first call.
         */
        private void initialize(AccountOverviewModule accountOverviewModule, DialogModule dialogModule, AppComponent appComponent) {
            this.accountOverviewAssetModelProvider = DoubleCheck.provider(new SwitchingProvider<AccountOverviewAssetModel>(this.injectorImpl, 2));
            this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<AssetOverviewModel>(this.injectorImpl, 1));
            this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<AssetOverviewView>(this.injectorImpl, 3));
            this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<AccountOverviewAssetPresenter>(this.injectorImpl, 0));
        }

        @CanIgnoreReturnValue
        private AccountOverviewAssetFragment injectAccountOverviewAssetFragment(AccountOverviewAssetFragment instance) {
            FragmentPresenterBinder.bindPresenter(instance, this.presenterProvider.get());
            com.ixlatix.mvp.ui.fragment.assets.AccountOverviewAssetFragmentInjector.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(this.dialogModule));
            return instance;
        }

        @Override
        public void inject(AccountOverviewAssetFragment accountOverviewAssetFragment) {
            injectAccountOverviewAssetFragment(accountOverviewAssetFragment);
        }

        // Creates the binding selected by its id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AccountOverviewAssetFragmentInjectorImpl injectorImpl;

            /**
             * Selects the case in get(). initialize() uses 0 for the presenter, 1 for the overview
             * model, 2 for the account model and 3 for the view.
             */
            private final int id;

            SwitchingProvider(AccountOverviewAssetFragmentInjectorImpl injectorImpl, int id) {
                this.injectorImpl = injectorImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Cases reach each other through the DoubleCheck-wrapped fields, so a dependency
                // built once is the same instance every later case receives. If an AppComponent
                // method returns null, checkNotNullFromComponent throws NullPointerException.
                switch (id) {
                    case 0:
                        return (T) new AccountOverviewAssetPresenter(injectorImpl.dependencyProvider.get(), injectorImpl.interactorProvider.get(),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.appManager()));
                    case 1:
                        // Fetches the case 2 model first, then hands it with the module to the
                        // factory.
                        return (T) AssetOverviewModelFactory.provideAssetOverviewModel(injectorImpl.accountOverviewModule, injectorImpl.accountOverviewAssetModelProvider.get());
                    case 2:
                        return (T) new AccountOverviewAssetModel(Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()));
                    case 3:
                        return (T) AssetOverviewViewFactory.provideAssetOverviewView(injectorImpl.accountOverviewModule);
                    default:
                        // Only reached for an id outside 0 to 3, and initialize() never passes
                        // one.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
