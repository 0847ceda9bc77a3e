/*
 * Gives GoogleCertificationActivity a SecuritySettingsPresenter. The Builder requires a
 * GoogleCertificationModule and an AppComponent, and build() rejects a Builder missing either. The
 * component wraps four providers in DoubleCheck and serves them from a single SwitchingProvider
 * switch. inject() pulls the presenter, which pulls the EmptyModel binding and the EmptyView
 * binding. The EmptyModel binding depends on a GoogleCertificationModel created from AppComponent
 * services.
 */
package app.di;

import app.account.bind.SecuritySettingsPresenter;
import app.account.contract.EmptyModel;
import app.account.contract.EmptyView;
import app.di5.AppComponent;
import app.di.account.GoogleCertificationModelFactory;
import app.di.account.GoogleCertificationModule;
import app.di.account.GoogleCertificationPresenterFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.usercenter.security.GoogleCertificationActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.GoogleCertificationModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * 谷歌验证
 */
public final class GoogleCertificationComponent {
    /**
     * Returns a new, unset Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GoogleCertificationModule googleCertificationModule;

        private AppComponent activityModule;

        private Builder() {
        }

        /**
         * IllegalStateException is thrown for whichever input is missing, checking the module
         * before the AppComponent.
         */
        public GoogleCertificationInjector build() {
            Preconditions.checkBuilderRequirement(googleCertificationModule, GoogleCertificationModule.class);
            Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
            return new GoogleCertificationComponentImpl(googleCertificationModule, activityModule);
        }

        public Builder setActivityModule(AppComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Null throws NullPointerException. A later call overwrites the earlier module.
         */
        public Builder setGoogleCertificationModule(
                GoogleCertificationModule googleCertificationModule) {
            this.googleCertificationModule = Preconditions.checkNotNull(googleCertificationModule);
            return this;
        }
    }

    /**
     * The generic types show that presenterProvider yields the EmptyModel and viewProvider the
     * EmptyView.
     */
    private static final class GoogleCertificationComponentImpl implements GoogleCertificationInjector {
        private final GoogleCertificationModule googleCertificationModule;

        /**
         * Given to every SwitchingProvider so that get() can reach the module, the AppComponent
         * and the other providers.
         */
        private final GoogleCertificationComponentImpl self = this;

        private final AppComponent activityModule;

        /**
         * Not final because initialize() assigns them after construction. DoubleCheck makes each
         * build its object once and then keep returning it.
         */
        Provider<GoogleCertificationModel> googleCertificationModelProvider;

        Provider<EmptyModel> presenterProvider;

        Provider<EmptyView> viewProvider;

        Provider<SecuritySettingsPresenter> baseInjectorProvider;

        GoogleCertificationComponentImpl(
                GoogleCertificationModule googleCertificationModuleParam,
                AppComponent activityModuleParam) {
            googleCertificationModule = googleCertificationModuleParam;
            activityModule = activityModuleParam;
            initialize(googleCertificationModuleParam, activityModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final GoogleCertificationModule googleCertificationModuleParam,
                final AppComponent activityModuleParam) {
            // Assignment order does not matter, because providers are only dereferenced inside
            // get(). The ids map as 2 GoogleCertificationModel, 1 EmptyModel, 3 EmptyView and 0
            // presenter.
            this.googleCertificationModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleCertificationModel>(self, 2));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EmptyModel>(self, 1));
            this.viewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EmptyView>(self, 3));
            this.baseInjectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SecuritySettingsPresenter>(self, 0));
        }

        @CanIgnoreReturnValue
        private GoogleCertificationActivity injectGoogleCertificationActivity(
                GoogleCertificationActivity instance) {
            // The first call resolves ids 0, 1, 2 and 3. Further injections from this component
            // reuse the cached presenter.
            PresenterBinder.setPresenter(instance, baseInjectorProvider.get());
            return instance;
        }

        @Override
        public void inject(GoogleCertificationActivity googleCertificationActivity) {
            injectGoogleCertificationActivity(googleCertificationActivity);
        }

        /**
         * A single class for all four bindings, with the id stored at construction choosing the
         * branch.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GoogleCertificationComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(GoogleCertificationComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // The presenter receives the EmptyModel, the EmptyView and four
                        // AppComponent services, each checked non-null by
                        // checkNotNullFromComponent.
                        return (T) new SecuritySettingsPresenter(componentImpl.presenterProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.appManager()));
                    case 1:
                        // Combines the module with the cached GoogleCertificationModel through the
                        // factory to yield the EmptyModel.
                        return (T) GoogleCertificationModelFactory.provideGoogleCertificationModel(componentImpl.googleCertificationModule, componentImpl.googleCertificationModelProvider.get());
                    case 2:
                        // Constructed from AppComponent's repository manager, Gson and
                        // application.
                        return (T) new GoogleCertificationModel(Preconditions.checkNotNullFromComponent(componentImpl.activityModule.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.gson()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()));
                    case 3:
                        // Yields the EmptyView from the module alone.
                        return (T) GoogleCertificationPresenterFactory.provideGoogleCertificationPresenter(componentImpl.googleCertificationModule);
                    default:
                        // Reached only when the id is outside 0 to 3.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
