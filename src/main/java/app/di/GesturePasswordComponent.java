/*
 * Gives GesturePasswordActivity a GesturePasswordPresenter. The Builder requires a
 * GesturePasswordModule and an AppComponent, and build() throws if either is absent. The component
 * registers four DoubleCheck-cached providers, all served by one SwitchingProvider switch. On
 * inject(), the presenter provider resolves the PlaceholderModelTwo binding, which needs the
 * GesturePasswordModel, and the GestureLockView binding. The presenter and the
 * GesturePasswordModel both draw services from the AppComponent.
 */
package app.di;

import app.account.bind.GesturePasswordPresenter;
import app.account.contract.PlaceholderModelTwo;
import app.account.contract.GestureLockView;
import app.di5.AppComponent;
import app.di.account.GesturePasswordModelFactory;
import app.di.account.GesturePasswordModule;
import app.di.account.GesturePasswordPresenterFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.usercenter.security.GesturePasswordActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.GesturePasswordModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * 设置手势密码设置
 */
public final class GesturePasswordComponent {
    /**
     * Returns a fresh Builder, whose setters can then be chained.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GesturePasswordModule gesturePasswordModule;

        private AppComponent activityModule;

        private Builder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException for the first missing input,
         * checking the module and then the AppComponent.
         */
        public GesturePasswordInjector build() {
            Preconditions.checkBuilderRequirement(gesturePasswordModule, GesturePasswordModule.class);
            Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
            return new GesturePasswordComponentImpl(gesturePasswordModule, activityModule);
        }

        public Builder setActivityModule(AppComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * NullPointerException on null. Otherwise the module is stored and the Builder returned.
         */
        public Builder setGesturePasswordModule(GesturePasswordModule gesturePasswordModule) {
            this.gesturePasswordModule = Preconditions.checkNotNull(gesturePasswordModule);
            return this;
        }
    }

    /**
     * Supplies a GesturePasswordPresenter to GesturePasswordActivity through PlaceholderModelTwo and
     * GestureLockView bindings.
     */
    private static final class GesturePasswordComponentImpl implements GesturePasswordInjector {
        private final GesturePasswordModule gesturePasswordModule;

        /**
         * Lets every SwitchingProvider reach back into this component for the module, the
         * AppComponent and the sibling providers.
         */
        private final GesturePasswordComponentImpl self = this;

        private final AppComponent activityModule;

        /**
         * Assigned in initialize(), not in the constructor, hence not final. Each DoubleCheck
         * wrapper returns the same object from every get() after the first.
         */
        Provider<GesturePasswordModel> gesturePasswordModelProvider;

        Provider<PlaceholderModelTwo> presenterProvider;

        Provider<GestureLockView> viewProvider;

        Provider<GesturePasswordPresenter> baseInjectorProvider;

        GesturePasswordComponentImpl(GesturePasswordModule gesturePasswordModuleParam,
                AppComponent activityModuleParam) {
            gesturePasswordModule = gesturePasswordModuleParam;
            activityModule = activityModuleParam;
            initialize(gesturePasswordModuleParam, activityModuleParam);
        }

        /**
         * All fields must be assigned before the first get(). Case 0 reads presenterProvider and
         * viewProvider, and case 1 reads gesturePasswordModelProvider. Ids: 2
         * GesturePasswordModel, 1 PlaceholderModelTwo, 3 GestureLockView, 0 presenter.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final GesturePasswordModule gesturePasswordModuleParam,
                final AppComponent activityModuleParam) {
            this.gesturePasswordModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GesturePasswordModel>(self, 2));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PlaceholderModelTwo>(self, 1));
            this.viewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GestureLockView>(self, 3));
            this.baseInjectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GesturePasswordPresenter>(self, 0));
        }

        @CanIgnoreReturnValue
        private GesturePasswordActivity injectGesturePasswordActivity(
                GesturePasswordActivity instance) {
            // The first call builds the presenter with its model and view. Every later inject()
            // through this component receives that same presenter.
            PresenterBinder.setPresenter(instance, baseInjectorProvider.get());
            return instance;
        }

        @Override
        public void inject(GesturePasswordActivity gesturePasswordActivity) {
            injectGesturePasswordActivity(gesturePasswordActivity);
        }

        /**
         * A single provider type for all four bindings. providerId, set once in the constructor,
         * chooses the branch in get().
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GesturePasswordComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(GesturePasswordComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // Passes the PlaceholderModelTwo and GestureLockView first, then the error
                        // handler, application, image loader and app manager. Any of those four
                        // that AppComponent returns as null makes checkNotNullFromComponent throw
                        // NullPointerException.
                        return (T) new GesturePasswordPresenter(componentImpl.presenterProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.appManager()));
                    case 1:
                        // Combines the module with the cached GesturePasswordModel through the
                        // factory to produce the PlaceholderModelTwo.
                        return (T) GesturePasswordModelFactory.provideGesturePasswordModel(componentImpl.gesturePasswordModule, componentImpl.gesturePasswordModelProvider.get());
                    case 2:
                        // Constructed from the AppComponent's repository manager, Gson and
                        // application.
                        return (T) new GesturePasswordModel(Preconditions.checkNotNullFromComponent(componentImpl.activityModule.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.gson()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()));
                    case 3:
                        // Only the module is needed to produce the GestureLockView.
                        return (T) GesturePasswordPresenterFactory.provideGesturePasswordPresenter(componentImpl.gesturePasswordModule);
                    default:
                        // Only an unknown id, outside 0 to 3, reaches this throw.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
