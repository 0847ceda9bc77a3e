/*
 * Injects GoogleCerVerifyActivity with a SecurityVerifyPresenter and a dialog. The Builder needs a
 * GoogleCerVerifyModule, a DialogModule and an AppComponent, and build() fails with
 * IllegalStateException if any is missing. initialize() registers four DoubleCheck-cached
 * providers over one SwitchingProvider. The presenter (id 0) depends on ids 1 and 3, and id 1
 * depends on id 2, the GoogleCerVerifyModel built from AppComponent services. inject() sets the
 * cached presenter first and then a dialog obtained directly from the DialogModule factory.
 */
package app.di;

import app.account.bind.SecurityVerifyPresenter;
import app.account.contract.GoogleAuthActionModel;
import app.account.contract.VerificationCodeView;
import app.di5.AppComponent;
import app.di.account.GoogleCerVerifyModelFactory;
import app.di.account.GoogleCerVerifyModule;
import app.di.account.GoogleCerVerifyPresenterFactory;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.usercenter.security.GoogleCerVerifyActivity;
import com.ixlatix.app.usercenter.security.GoogleCerVerifyActivityInjector;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.GoogleCerVerifyModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * 验证谷歌口令
 */
public final class GoogleCerVerifyComponent {
    /**
     * Each call returns a new Builder, and all three setters must run before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GoogleCerVerifyModule googleCerVerifyModule;

        private AppComponent activityModule;

        private DialogModule presenterModule;

        private Builder() {
        }

        /**
         * The checks cover the module, the DialogModule and the AppComponent, in that order. The
         * first null one is named in the IllegalStateException.
         */
        public GoogleCerVerifyInjector build() {
            Preconditions.checkBuilderRequirement(googleCerVerifyModule, GoogleCerVerifyModule.class);
            Preconditions.checkBuilderRequirement(presenterModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
            return new GoogleCerVerifyComponentImpl(googleCerVerifyModule, presenterModule, activityModule);
        }

        public Builder setActivityModule(AppComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Stores the module used for the activity's dialog. Null throws NullPointerException
         * immediately.
         */
        public Builder setPresenterModule(DialogModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder setGoogleCerVerifyModule(GoogleCerVerifyModule googleCerVerifyModule) {
            this.googleCerVerifyModule = Preconditions.checkNotNull(googleCerVerifyModule);
            return this;
        }
    }

    /**
     * Keeps the DialogModule as a plain field because the dialog is requested inside
     * injectGoogleCerVerifyActivity, not through a provider. The generic types show that
     * presenterProvider yields the GoogleAuthActionModel and viewProvider the
     * VerificationCodeView.
     */
    private static final class GoogleCerVerifyComponentImpl implements GoogleCerVerifyInjector {
        private final GoogleCerVerifyModule googleCerVerifyModule;

        /**
         * Handed to each SwitchingProvider so that get() can reach both modules, the AppComponent
         * and the sibling providers.
         */
        private final GoogleCerVerifyComponentImpl self = this;

        private final AppComponent activityModule;

        private final DialogModule presenterModule;

        /**
         * Set by initialize() after construction, so not final. Each DoubleCheck wrapper builds
         * its value on the first get() and returns it on every later one.
         */
        Provider<GoogleCerVerifyModel> googleCerVerifyModelProvider;

        Provider<GoogleAuthActionModel> presenterProvider;

        Provider<VerificationCodeView> viewProvider;

        Provider<SecurityVerifyPresenter> baseInjectorProvider;

        GoogleCerVerifyComponentImpl(GoogleCerVerifyModule googleCerVerifyModuleParam,
                DialogModule presenterModuleParam, AppComponent activityModuleParam) {
            googleCerVerifyModule = googleCerVerifyModuleParam;
            activityModule = activityModuleParam;
            presenterModule = presenterModuleParam;
            initialize(googleCerVerifyModuleParam, presenterModuleParam, activityModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final GoogleCerVerifyModule googleCerVerifyModuleParam,
                final DialogModule presenterModuleParam, final AppComponent activityModuleParam) {
            // The fields may be assigned in any order, since no get() runs before initialize()
            // returns. The ids map as 2 GoogleCerVerifyModel, 1 GoogleAuthActionModel, 3
            // VerificationCodeView and 0 presenter.
            this.googleCerVerifyModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleCerVerifyModel>(self, 2));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleAuthActionModel>(self, 1));
            this.viewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<VerificationCodeView>(self, 3));
            this.baseInjectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SecurityVerifyPresenter>(self, 0));
        }

        @CanIgnoreReturnValue
        private GoogleCerVerifyActivity injectGoogleCerVerifyActivity(GoogleCerVerifyActivity instance) {
            // The first call builds the presenter chain. Later injections through this component
            // get the same presenter instance.
            PresenterBinder.setPresenter(instance, baseInjectorProvider.get());
            // The dialog is not cached by this component; each injection calls the factory again
            // with the stored DialogModule.
            GoogleCerVerifyActivityInjector.injectDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(presenterModule));
            return instance;
        }

        @Override
        public void inject(GoogleCerVerifyActivity googleCerVerifyActivity) {
            injectGoogleCerVerifyActivity(googleCerVerifyActivity);
        }

        /**
         * One provider class serves all four ids, and the unchecked cast in get() relies on
         * initialize() matching each id to its type.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GoogleCerVerifyComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(GoogleCerVerifyComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // The presenter receives the GoogleAuthActionModel and
                        // VerificationCodeView, then four AppComponent services. Each service
                        // throws NullPointerException from checkNotNullFromComponent if it is
                        // null.
                        return (T) new SecurityVerifyPresenter(componentImpl.presenterProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.appManager()));
                    case 1:
                        // The factory takes the module and the cached GoogleCerVerifyModel, and
                        // returns the GoogleAuthActionModel.
                        return (T) GoogleCerVerifyModelFactory.provideGoogleCerVerifyModel(componentImpl.googleCerVerifyModule, componentImpl.googleCerVerifyModelProvider.get());
                    case 2:
                        // Built from AppComponent's repository manager, Gson and application.
                        return (T) new GoogleCerVerifyModel(Preconditions.checkNotNullFromComponent(componentImpl.activityModule.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.gson()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()));
                    case 3:
                        // Produces the VerificationCodeView from the module alone.
                        return (T) GoogleCerVerifyPresenterFactory.provideGoogleCerVerifyPresenter(componentImpl.googleCerVerifyModule);
                    default:
                        // Only an id outside 0 to 3 reaches this branch.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
