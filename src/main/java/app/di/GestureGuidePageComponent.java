/*
 * Supplies GestureGuidePageActivity with its presenter. The Builder takes a GestureGuidePageModule
 * and an AppComponent, each checked for null, and build() refuses to proceed until both are set.
 * The resulting component caches four providers in DoubleCheck wrappers and resolves them through
 * one SwitchingProvider keyed by id. inject() asks for the presenter, which pulls the model and
 * view bindings. The model binding pulls GestureGuidePageModel, and both that model and the
 * presenter read services from the AppComponent.
 */
package app.di;

import app.account.bind.AccountVerifyPresenter;
import app.account.contract.PlaceholderModel;
import app.account.contract.PlaceholderView;
import app.di5.AppComponent;
import app.di.account.GestureGuidePageModelFactory;
import app.di.account.GestureGuidePageModule;
import app.di.account.GestureGuidePagePresenterFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.usercenter.security.GestureGuidePageActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.GestureGuidePageModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * 设置手势密码引导
 */
public final class GestureGuidePageComponent {
    /**
     * Every call hands out a separate, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GestureGuidePageModule gestureGuidePageModule;

        private AppComponent activityModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming GestureGuidePageModule or AppComponent when that
         * setter was never called. The module is checked first.
         */
        public GestureGuideInjector build() {
            Preconditions.checkBuilderRequirement(gestureGuidePageModule, GestureGuidePageModule.class);
            Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
            return new GestureGuidePageComponentImpl(gestureGuidePageModule, activityModule);
        }

        /**
         * Null throws NullPointerException at once rather than at inject time. Repeated calls keep
         * the last value.
         */
        public Builder setActivityModule(AppComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setGestureGuidePageModule(GestureGuidePageModule gestureGuidePageModule) {
            this.gestureGuidePageModule = Preconditions.checkNotNull(gestureGuidePageModule);
            return this;
        }
    }

    /**
     * Builds an AccountVerifyPresenter for GestureGuidePageActivity from PlaceholderModel and
     * PlaceholderView bindings.
     */
    private static final class GestureGuidePageComponentImpl implements GestureGuideInjector {
        private final GestureGuidePageModule gestureGuidePageModule;

        /**
         * Shared with each SwitchingProvider so that branch code can reach the module, the
         * AppComponent and the other provider fields.
         */
        private final GestureGuidePageComponentImpl self = this;

        private final AppComponent activityModule;

        /**
         * Non-final because initialize() fills these after the constructor assigns the final
         * fields. Wrapped in DoubleCheck, so the first get() on each builds its object and later
         * calls return the stored one.
         */
        Provider<GestureGuidePageModel> gestureGuidePageModelProvider;

        Provider<PlaceholderModel> presenterProvider;

        Provider<PlaceholderView> viewProvider;

        Provider<AccountVerifyPresenter> baseInjectorProvider;

        GestureGuidePageComponentImpl(GestureGuidePageModule gestureGuidePageModuleParam,
                AppComponent activityModuleParam) {
            gestureGuidePageModule = gestureGuidePageModuleParam;
            activityModule = activityModuleParam;
            initialize(gestureGuidePageModuleParam, activityModuleParam);
        }

        /**
         * No get() may run until all four fields are set, because case 0 reads presenterProvider
         * and viewProvider, and case 1 reads gestureGuidePageModelProvider. Ids: 2 page model, 1
         * PlaceholderModel, 3 view, 0 presenter.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final GestureGuidePageModule gestureGuidePageModuleParam,
                final AppComponent activityModuleParam) {
            this.gestureGuidePageModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GestureGuidePageModel>(self, 2));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PlaceholderModel>(self, 1));
            this.viewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PlaceholderView>(self, 3));
            this.baseInjectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AccountVerifyPresenter>(self, 0));
        }

        @CanIgnoreReturnValue
        private GestureGuidePageActivity injectGestureGuidePageActivity(
                GestureGuidePageActivity instance) {
            // Resolving the presenter walks ids 0, 1 and 2, and also 3. A second inject() on the
            // same component reuses the cached presenter instead of building a new one.
            PresenterBinder.setPresenter(instance, baseInjectorProvider.get());
            return instance;
        }

        @Override
        public void inject(GestureGuidePageActivity gestureGuidePageActivity) {
            injectGestureGuidePageActivity(gestureGuidePageActivity);
        }

        /**
         * One generic class covers all four bindings. The id fixed in the constructor selects the
         * branch, and the unchecked cast in get() relies on initialize() pairing each id with its
         * matching type.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GestureGuidePageComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(GestureGuidePageComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // The arguments are, in order: the PlaceholderModel, the PlaceholderView,
                        // then the error handler, application, image loader and app manager from
                        // AppComponent. Each of the last four throws NullPointerException from
                        // checkNotNullFromComponent if it is null.
                        return (T) new AccountVerifyPresenter(componentImpl.presenterProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.appManager()));
                    case 1:
                        // The factory receives the module and the already cached
                        // GestureGuidePageModel, and returns the PlaceholderModel.
                        return (T) GestureGuidePageModelFactory.provideGestureGuidePageModel(componentImpl.gestureGuidePageModule, componentImpl.gestureGuidePageModelProvider.get());
                    case 2:
                        // Built directly from AppComponent's repository manager, Gson and
                        // application.
                        return (T) new GestureGuidePageModel(Preconditions.checkNotNullFromComponent(componentImpl.activityModule.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.gson()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()));
                    case 3:
                        // Yields the PlaceholderView from the module alone.
                        return (T) GestureGuidePagePresenterFactory.provideGestureGuidePagePresenter(componentImpl.gestureGuidePageModule);
                    default:
                        // Reached only for an id outside 0 to 3.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
