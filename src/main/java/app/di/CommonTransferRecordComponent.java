/*
 * Wires a presenter into CommonTransferRecordActivity through a Dagger-style object graph. A
 * Builder collects a CommonTransferRecordModule and an AppComponent and rejects nulls. build()
 * then creates a component whose initialize() registers four cached providers, each backed by one
 * SwitchingProvider id. On inject(), the presenter provider pulls the TransferHistoryModel and
 * RecyclerListView providers; the first of these pulls the CommonTransferRecordModel provider,
 * which reads services from the AppComponent. Every provider is wrapped in DoubleCheck, so one
 * component hands the same presenter to every activity it injects.
 */
package app.di;

import app.account.bind.TransferHistoryPresenter;
import app.account.contract.RecyclerListView;
import app.account.contract.TransferHistoryModel;
import app.di5.AppComponent;
import app.di.account.CommonTransferRecordModelFactory;
import app.di.account.CommonTransferRecordModule;
import app.di.account.CommonTransferRecordPresenterFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.assets.CommonTransferRecordActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.CommonTransferRecordModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommonTransferRecordComponent {
    /**
     * Each call returns a new, empty Builder. Both setters must run before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CommonTransferRecordModule commonTransferRecordModule;

        private AppComponent activityModule;

        private Builder() {
        }

        /**
         * Each requirement check throws IllegalStateException when its setter was never called. A
         * partly filled Builder therefore fails here, not later when inject() first resolves a
         * dependency.
         */
        public CommonTransferRecordInjector build() {
            Preconditions.checkBuilderRequirement(commonTransferRecordModule, CommonTransferRecordModule.class);
            Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
            return new CommonTransferRecordComponentImpl(commonTransferRecordModule, activityModule);
        }

        /**
         * Null is rejected with NullPointerException. A later call replaces the earlier value, and
         * the Builder is returned for chaining.
         */
        public Builder setActivityModule(AppComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setCommonTransferRecordModule(CommonTransferRecordModule commonTransferRecordModule) {
            this.commonTransferRecordModule = Preconditions.checkNotNull(commonTransferRecordModule);
            return this;
        }
    }

    /**
     * The generic types show what each provider yields: viewProvider yields the
     * TransferHistoryModel and presenterProvider the RecyclerListView.
     */
    private static final class CommonTransferRecordComponentImpl implements CommonTransferRecordInjector {
        private final CommonTransferRecordModule appModule;

        /**
         * Passed to every SwitchingProvider so that get() can reach this component's module,
         * AppComponent and sibling providers.
         */
        private final CommonTransferRecordComponentImpl self = this;

        private final AppComponent activityModule;

        /**
         * These fields are not final because initialize() assigns them after the constructor, and
         * SwitchingProvider reads them directly. Each is a DoubleCheck wrapper: its first get()
         * builds the object and later calls return that same instance.
         */
        Provider<CommonTransferRecordModel> commonTransferRecordModelProvider;

        Provider<TransferHistoryModel> viewProvider;

        Provider<RecyclerListView> presenterProvider;

        Provider<TransferHistoryPresenter> baseInjectorProvider;

        CommonTransferRecordComponentImpl(CommonTransferRecordModule appModuleParam,
                AppComponent activityModuleParam) {
            appModule = appModuleParam;
            activityModule = activityModuleParam;
            initialize(appModuleParam, activityModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CommonTransferRecordModule appModuleParam,
                final AppComponent activityModuleParam) {
            // The order of these assignments is free, because SwitchingProvider only reads the
            // fields inside get(), which cannot run until initialize() returns. The ids map as 2
            // model, 1 TransferHistoryModel, 3 RecyclerListView and 0 presenter. An in-range id
            // paired with the wrong type would only fail where the value is used.
            this.commonTransferRecordModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CommonTransferRecordModel>(self, 2));
            this.viewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TransferHistoryModel>(self, 1));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RecyclerListView>(self, 3));
            this.baseInjectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TransferHistoryPresenter>(self, 0));
        }

        @CanIgnoreReturnValue
        private CommonTransferRecordActivity injectCommonTransferRecordActivity(
                CommonTransferRecordActivity instance) {
            // The first inject() call builds the whole chain: the presenter (id 0) asks for ids 1
            // and 3, and id 1 asks for id 2. Later calls reuse the cached presenter, so a second
            // activity injected by this component shares it.
            PresenterBinder.setPresenter(instance, baseInjectorProvider.get());
            return instance;
        }

        @Override
        public void inject(CommonTransferRecordActivity commonTransferRecordActivity) {
            injectCommonTransferRecordActivity(commonTransferRecordActivity);
        }

        /**
         * One class serves all four bindings. The id chosen in initialize() decides which branch
         * get() runs, and the unchecked cast relies on that pairing.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final CommonTransferRecordComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(CommonTransferRecordComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // The presenter receives the TransferHistoryModel, then the
                        // RecyclerListView, then four AppComponent services.
                        // checkNotNullFromComponent throws NullPointerException if AppComponent
                        // returns null for any of them.
                        return (T) new TransferHistoryPresenter(componentImpl.viewProvider.get(), componentImpl.presenterProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.appManager()));
                    case 1:
                        // Passes the module and the cached CommonTransferRecordModel to the
                        // factory, so that model is built at most once per component.
                        return (T) CommonTransferRecordModelFactory.provideCommonTransferRecordModel(componentImpl.appModule, componentImpl.commonTransferRecordModelProvider.get());
                    case 2:
                        // Built from the repository manager, Gson and application that
                        // AppComponent exposes.
                        return (T) new CommonTransferRecordModel(Preconditions.checkNotNullFromComponent(componentImpl.activityModule.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.gson()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()));
                    case 3:
                        // Needs only the module and reads no other provider.
                        return (T) CommonTransferRecordPresenterFactory.provideCommonTransferRecordPresenter(componentImpl.appModule);
                    default:
                        // Reached only for an id outside 0 to 3.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
