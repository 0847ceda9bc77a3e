/*
 * Builds and injects the dependencies of a FuturesAccountAssetsFragment. The Builder needs a
 * FuturesAccountAssetsModule, a DialogModule and an AppComponent, and build() fails if any is
 * missing. The injector creates four DoubleCheck-wrapped SwitchingProvider objects, which build
 * their objects once, on the first request. The FuturesAssetsPresenter depends on a
 * ContractAccountModel that wraps a FuturesAccountAssetsModel, and on an AssetListView from the
 * module. inject() gives the fragment that presenter and a dialog from the dialog module.
 */
package app.assets.di;

import app.assets.module.AssetListViewFactory;
import app.assets.module.ContractAccountModelFactory;
import app.assets.module.FuturesAccountAssetsModule;
import app.assets.presenter.FuturesAssetsPresenter;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.mvp.asset.AssetListView;
import app.mvp.asset.ContractAccountModel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.assets.FuturesAccountAssetsModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.assets.FuturesAccountAssetsFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class FuturesAccountAssetsComponent {

    /**
     * Returns a new Builder with no inputs set. It is the only entry point, because the
     * constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FuturesAccountAssetsModule futuresAccountAssetsModule;

        private DialogModule dialogModule;

        private AppComponent appComponent;

        /**
         * Passing null throws NullPointerException at once, and a repeated call overwrites the
         * stored value.
         */
        public FuturesAccountAssetsComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Inputs are checked in the order futures module, dialog module, component, and the first
         * one unset throws IllegalStateException. Each call gives a new injector whose cached
         * objects are its own.
         */
        public FuturesAccountAssetsFragmentInjector build() {
            Preconditions.checkBuilderRequirement(this.futuresAccountAssetsModule, FuturesAccountAssetsModule.class);
            Preconditions.checkBuilderRequirement(this.dialogModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new FuturesAccountAssetsFragmentInjectorImpl(this.futuresAccountAssetsModule, this.dialogModule, this.appComponent);
        }

        /**
         * Rejects null like the other setters. This module is used only when inject() asks for a
         * dialog.
         */
        public FuturesAccountAssetsComponent.Builder dialogModule(DialogModule dialogModule) {
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }

        /**
         * Null throws here. This module feeds cases 1 and 3 of the switching provider.
         */
        public FuturesAccountAssetsComponent.Builder futuresAccountAssetsModule(FuturesAccountAssetsModule futuresAccountAssetsModule) {
            this.futuresAccountAssetsModule = Preconditions.checkNotNull(futuresAccountAssetsModule);
            return this;
        }

        private Builder() {
        }
    }

    private static final class FuturesAccountAssetsFragmentInjectorImpl implements FuturesAccountAssetsFragmentInjector {
        /**
         * Assigned by initialize() after the final fields, and read only when a provider's get()
         * runs.
         */
        Provider<FuturesAccountAssetsModel> modelProvider;

        Provider<ContractAccountModel> dependencyProvider;

        Provider<AssetListView> interactorProvider;

        Provider<FuturesAssetsPresenter> presenterProvider;

        /**
         * Passed to every SwitchingProvider so the cases can read sibling providers and the stored
         * modules.
         */
        private final FuturesAccountAssetsFragmentInjectorImpl injectorImpl = this;

        private final FuturesAccountAssetsModule futuresAccountAssetsModule;

        private final AppComponent appComponent;

        private final DialogModule dialogModule;

        /**
         * The modules are stored first so they are in place before any provider runs. Nothing is
         * constructed until inject().
         */
        FuturesAccountAssetsFragmentInjectorImpl(FuturesAccountAssetsModule futuresAccountAssetsModule, DialogModule dialogModule, AppComponent appComponent) {
            this.futuresAccountAssetsModule = futuresAccountAssetsModule;
            this.appComponent = appComponent;
            this.dialogModule = dialogModule;
            initialize(futuresAccountAssetsModule, dialogModule, appComponent);
        }

        /**
         * The assignment order is free because providers look up their siblings only in get().
         * Each id must still match its case. Because of DoubleCheck, repeated inject() calls on
         * one injector share the presenter, model and view.
         */
        private void initialize(FuturesAccountAssetsModule futuresAccountAssetsModule, DialogModule dialogModule, AppComponent appComponent) {
            this.modelProvider = DoubleCheck.provider(new SwitchingProvider<FuturesAccountAssetsModel>(this.injectorImpl, 2));
            this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<ContractAccountModel>(this.injectorImpl, 1));
            this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<AssetListView>(this.injectorImpl, 3));
            this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<FuturesAssetsPresenter>(this.injectorImpl, 0));
        }

        @CanIgnoreReturnValue
        private FuturesAccountAssetsFragment injectFuturesAccountAssetsFragment(FuturesAccountAssetsFragment instance) {
            FragmentPresenterBinder.bindPresenter(instance, this.presenterProvider.get());
            com.ixlatix.mvp.ui.fragment.assets.FuturesAccountAssetsFragmentInjector.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(this.dialogModule));
            return instance;
        }

        @Override
        public void inject(FuturesAccountAssetsFragment futuresAccountAssetsFragment) {
            injectFuturesAccountAssetsFragment(futuresAccountAssetsFragment);
        }

        // Creates the binding selected by its id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final FuturesAccountAssetsFragmentInjectorImpl injectorImpl;

            /**
             * Fixed index into the switch: 0 for the presenter, 1 for the contract model, 2 for
             * the futures model and 3 for the view.
             */
            private final int id;

            SwitchingProvider(FuturesAccountAssetsFragmentInjectorImpl injectorImpl, int id) {
                this.injectorImpl = injectorImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Cases depend on each other only through the memoized fields, which keeps one
                // instance per injector. A null from an AppComponent method throws
                // NullPointerException via checkNotNullFromComponent.
                switch (id) {
                    case 0:
                        return (T) new FuturesAssetsPresenter(injectorImpl.dependencyProvider.get(), injectorImpl.interactorProvider.get(),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.appManager()));
                    case 1:
                        // Wraps the case 2 model, built on the first request, using the module's
                        // factory method.
                        return (T) ContractAccountModelFactory.provideContractAccountModel(injectorImpl.futuresAccountAssetsModule, injectorImpl.modelProvider.get());
                    case 2:
                        return (T) new FuturesAccountAssetsModel(Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(injectorImpl.appComponent.application()));
                    case 3:
                        return (T) AssetListViewFactory.provideAssetListView(injectorImpl.futuresAccountAssetsModule);
                    default:
                        // Thrown for an id with no case, which initialize() never assigns.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
