/*
 * Wires a SimpleListFragment with an AppPresenter and a dialog. The builder needs a DialogModule,
 * a SimpleListModule and an AppComponent, and build fails if any of them is missing. Four
 * DoubleCheck-wrapped SwitchingProviders create the presenter, the model contract, the model and
 * the view once per component. The dialog does not go through any provider: it comes straight from
 * DialogModule_ProvideDialogFactory on every inject call. Injection binds the presenter first and
 * sets the dialog second.
 */
package app.di.transaction;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.transaction.SimpleListModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.transaction.SimpleListFragment;
import com.ixlatix.mvp.ui.fragment.transaction.TransactionDialogSetter;

import app.mvp.contract.ExtraMarketView;
import app.mvp.contract.MarketView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.di4.SimpleListModelBinder;
import app.di4.SimpleListModule;
import app.di4.SimpleListViewProvider;
import app.kline.AppPresenter;

public final class DaggerSimpleListComponent {
    public static SimpleListComponentBuilder builder() {
        return new SimpleListComponentBuilder();
    }

    public static final class SimpleListComponentBuilder {
        private DialogModule dialogModule;
        private SimpleListModule simpleListModule;
        private AppComponent appComponent;

        public SimpleListComponentBuilder setAppModule(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public SimpleListInjector build() {
            // All three requirements are checked in turn, and the first unset one throws
            // IllegalStateException naming its class.
            Preconditions.checkBuilderRequirement(dialogModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(simpleListModule, SimpleListModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SimpleListComponentImpl(dialogModule, simpleListModule, appComponent);
        }

        /**
         * Stores the DialogModule that build requires and that later supplies the fragment's
         * dialog. A null argument throws NullPointerException.
         */
        public SimpleListComponentBuilder setTransactionModule(DialogModule transactionModule) {
            dialogModule = Preconditions.checkNotNull(transactionModule);
            return this;
        }

        public SimpleListComponentBuilder setSimpleListModule(SimpleListModule module) {
            simpleListModule = Preconditions.checkNotNull(module);
            return this;
        }

        private SimpleListComponentBuilder() {}
    }

    private static final class SimpleListComponentImpl implements SimpleListInjector {
        /**
         * These are assigned in initialize and read lazily by SwitchingProvider.
         * marketListApiProvider yields the MarketView built by case 1, and marketViewProvider
         * yields the ExtraMarketView built by case 3.
         */
        Provider<SimpleListModel> simpleListModelProvider;
        Provider<MarketView> marketListApiProvider;
        Provider<ExtraMarketView> marketViewProvider;
        Provider<AppPresenter> appPresenterProvider;
        private final SimpleListComponentImpl simpleListComponentImpl = this;
        private final SimpleListModule simpleListModule;
        private final AppComponent appComponent;
        /**
         * Only injectSimpleListFragment reads this; none of the switching cases use it.
         */
        private final DialogModule dialogModule;

        SimpleListComponentImpl(DialogModule dialogModuleParam, SimpleListModule simpleListModuleParam,
                AppComponent appComponentParam) {
            simpleListModule = simpleListModuleParam;
            appComponent = appComponentParam;
            dialogModule = dialogModuleParam;
            // The modules and the AppComponent are stored before initialize runs, and the
            // switching providers read them only when get is called.
            initialize(dialogModuleParam, simpleListModuleParam, appComponentParam);
        }

        private void initialize(DialogModule dialogModuleParam, SimpleListModule simpleListModuleParam,
                AppComponent appComponentParam) {
            // No provider is asked for a value here, so the assignment order is free. Each number
            // must match a case in SwitchingProvider.get, and DoubleCheck caches the first result,
            // so every inject on this component receives the same AppPresenter.
            simpleListModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(simpleListComponentImpl, 2));
            marketListApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(simpleListComponentImpl, 1));
            marketViewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(simpleListComponentImpl, 3));
            appPresenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(simpleListComponentImpl, 0));
        }

        @CanIgnoreReturnValue
        private SimpleListFragment injectSimpleListFragment(SimpleListFragment fragment) {
            // The first call builds the chain: case 0 asks for case 1, which asks for case 2, and
            // then case 0 asks for case 3. Later calls reuse the cached presenter.
            FragmentPresenterBinder.bindPresenter(fragment, appPresenterProvider.get());
            // This call is not wrapped in a DoubleCheck provider, so provideDialog is asked again
            // each time a fragment is injected.
            TransactionDialogSetter.setDialog(fragment, DialogModule_ProvideDialogFactory.provideDialog(dialogModule));
            return fragment;
        }

        @Override
        public void inject(SimpleListFragment fragment) {
            injectSimpleListFragment(fragment);
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SimpleListComponentImpl simpleListComponentImpl;
            private final int id;

            SwitchingProvider(SimpleListComponentImpl simpleListComponentImpl, int id) {
                this.simpleListComponentImpl = simpleListComponentImpl;
                this.id = id;
            }

            // id 0: presenter, 1: model contract, 2: model, 3: view
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case fetches its dependencies through the component's memoized providers
                // rather than calling other cases directly, so each object is still built only
                // once.
                switch (id) {
                    case 0:
                        return (T) new AppPresenter(simpleListComponentImpl.marketListApiProvider.get(),
                                simpleListComponentImpl.marketViewProvider.get(),
                                Preconditions.checkNotNullFromComponent(simpleListComponentImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(simpleListComponentImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(simpleListComponentImpl.appComponent.imageLoader()),
                                Preconditions.checkNotNullFromComponent(simpleListComponentImpl.appComponent.appManager()));
                    case 1:
                        return (T) SimpleListModelBinder.bindSimpleListModel(simpleListComponentImpl.simpleListModule,
                                simpleListComponentImpl.simpleListModelProvider.get());
                    case 2:
                        return (T) new SimpleListModel(
                                Preconditions.checkNotNullFromComponent(simpleListComponentImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(simpleListComponentImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(simpleListComponentImpl.appComponent.application()));
                    case 3:
                        return (T) SimpleListViewProvider.provideSimpleListView(simpleListComponentImpl.simpleListModule);
                    default:
                        // initialize assigns only ids 0 to 3; any other value means that method
                        // and this switch no longer agree.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
