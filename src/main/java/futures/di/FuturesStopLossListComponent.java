/*
 * Builds the injector for FuturesStopLossListActivity from three required inputs: a
 * FuturesStopLossListModule, a DialogModule and an AppComponent. Four cached SwitchingProviders
 * produce the model (id 2), the repository the module makes from it (id 1), the view (id 3), and
 * the PositionPresenter (id 0) built from the repository, the view and app services. inject does
 * two things in order. It sets the cached presenter on the activity, then gives the activity a
 * dialog from the DialogModule. The dialog is not cached, so each inject call requests a new one.
 */
package futures.di;

import app.futures.mvp.FuturesPositionView;
import app.futures.mvp.FuturesStopOrderModel;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.di.futures.FuturesStopLossListModelFactory;
import app.di.futures.FuturesStopLossListModule;
import app.di.futures.FuturesStopLossListViewFactory;
import app.contract.presenter.PositionPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.futures.FuturesStopLossListActivity;
import com.ixlatix.app.futures.StopLossDialogHelper;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.futures.FuturesStopLossListAcModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FuturesStopLossListComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private FuturesStopLossListModule stopLossModule;

        private DialogModule activityModule;

        private app.di5.AppComponent appComponent;

        private Builder() {

        }

        public StopLossActivityInjector build() {
            // All three inputs are checked, and build throws on the first one that is missing.
            Preconditions.checkBuilderRequirement(stopLossModule, FuturesStopLossListModule.class);
            Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(appComponent, app.di5.AppComponent.class);
            return new FuturesStopLossListComponentImpl(stopLossModule, activityModule, appComponent);
        }

        public Builder appComponent(app.di5.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(DialogModule activityModule) {
            // Rejects null immediately. The DialogModule is later passed straight to the dialog
            // factory on each inject.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder stopLossModule(FuturesStopLossListModule stopLossModule) {
            this.stopLossModule = Preconditions.checkNotNull(stopLossModule);
            return this;
        }
    }

    private static final class FuturesStopLossListComponentImpl implements StopLossActivityInjector {

        /**
         * Lets the static SwitchingProvider read this instance's providers and modules.
         */
        private final FuturesStopLossListComponentImpl componentImpl = this;
        private final FuturesStopLossListModule stopLossModule;
        private final DialogModule activityModule;
        private final app.di5.AppComponent appComponent;

        FuturesStopLossListComponentImpl(FuturesStopLossListModule stopLossModuleParam, DialogModule activityModuleParam, app.di5.AppComponent appComponentParam) {
            this.stopLossModule = stopLossModuleParam;
            this.appComponent = appComponentParam;
            // The order of these assignments has no effect. All three are set before initialize,
            // and the providers read them only lazily.
            this.activityModule = activityModuleParam;
            initialize(stopLossModuleParam, activityModuleParam, appComponentParam);
        }

        /**
         * Assigned in initialize. Each one is read only when another provider's get or injection
         * runs.
         */
        Provider<FuturesStopLossListAcModel> stopLossModelProvider;

        Provider<FuturesStopOrderModel> repositoryProvider;

        Provider<FuturesPositionView> routerProvider;

        Provider<PositionPresenter> presenterProvider;

        private void initialize(final FuturesStopLossListModule stopLossModuleParam, final DialogModule activityModuleParam,
                final app.di5.AppComponent appComponentParam) {
            // DoubleCheck caches the first value per id. The assignment order is free, because
            // nothing calls get until injection.
            this.stopLossModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesStopLossListAcModel>(componentImpl, 2));
            this.repositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesStopOrderModel>(componentImpl, 1));
            this.routerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FuturesPositionView>(componentImpl, 3));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PositionPresenter>(componentImpl, 0));
        }

        @Override
        public void inject(FuturesStopLossListActivity futuresStopLossListActivity) {
            injectFuturesStopLossListActivity(futuresStopLossListActivity);
        }

        @CanIgnoreReturnValue
        private FuturesStopLossListActivity injectFuturesStopLossListActivity(FuturesStopLossListActivity instance) {
            // The presenter is cached by DoubleCheck, so each activity injected through the same
            // component gets the same PositionPresenter.
            PresenterBinder.setPresenter(instance, presenterProvider.get());
            // The dialog factory is called directly, without a provider, so every inject call asks
            // the DialogModule for a dialog again.
            StopLossDialogHelper.setCurrentDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
            return instance;
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final FuturesStopLossListComponentImpl componentImpl;

            private final int id;

            SwitchingProvider(FuturesStopLossListComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // For example, a first presenter request runs id 0, which needs id 1. Id 1 needs
                // id 2 to build the model, and then id 3 gives the view. Later requests reuse all
                // four.
                switch (id) {
                    case 0:
                    // checkNotNullFromComponent throws if any AppComponent service is null, and
                    // the presenter is not built.
                    return (T) new PositionPresenter(componentImpl.repositoryProvider.get(), componentImpl.routerProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.appManager()));

                    case 1:
                    // The module turns the FuturesStopLossListAcModel from case 2 into the
                    // FuturesStopOrderModel the presenter receives.
                    return (T) FuturesStopLossListModelFactory.proxyProvideStopLossModel(componentImpl.stopLossModule, componentImpl.stopLossModelProvider.get());

                    case 2:
                    return (T) new FuturesStopLossListAcModel(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.gson()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()));

                    case 3:
                    return (T) FuturesStopLossListViewFactory.proxyProvideStopLossView(componentImpl.stopLossModule);

                    // Reached only by a SwitchingProvider constructed with an id other than 0 to
                    // 3.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
