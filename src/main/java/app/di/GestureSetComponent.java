/*
 * Provides GestureSetActivity with a SecurityStatusPresenter built from bindings that a
 * HelpCenterModule supplies. The Builder requires that module and an AppComponent; a DialogModule
 * may also be passed but is dropped. The component caches four providers in DoubleCheck wrappers
 * and resolves them through one id-keyed SwitchingProvider, so inject() builds the presenter once
 * per component. The presenter takes only its model and view bindings, and the HelpCenterModel
 * reads only the repository manager from the AppComponent.
 */
package app.di;

import app.account.bind.SecurityStatusPresenter;
import app.account.contract.EmptyModelTwo;
import app.account.contract.EmptyViewTwo;
import app.di5.AppComponent;
import app.di.account.HelpCenterModelFactory;
import app.di.account.HelpCenterModule;
import app.di.account.HelpCenterPresenterFactory;
import app.di3.DialogModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.usercenter.security.GestureSetActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.HelpCenterModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * 设置手势密码设置
 */
public final class GestureSetComponent {
    /**
     * Each call yields a new Builder with nothing set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent activityModule;

        private HelpCenterModule gestureSetModule;

        private Builder() {
        }

        /**
         * Only the HelpCenterModule and the AppComponent are checked, so build() succeeds whether
         * or not setIgnoredModule was called.
         */
        public GestureSetInjector build() {
            Preconditions.checkBuilderRequirement(gestureSetModule, HelpCenterModule.class);
            Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
            return new GestureSetComponentImpl(gestureSetModule, activityModule);
        }

        /**
         * Throws NullPointerException on null. The AppComponent is the sole source of the
         * repository manager used by id 2.
         */
        public Builder setActivityModule(AppComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * The module is not used by this component; this method only checks the argument.
         */
        public Builder setIgnoredModule(DialogModule ignoredModule) {
            Preconditions.checkNotNull(ignoredModule);
            return this;
        }

        /**
         * Null is rejected with NullPointerException. This module backs ids 1 and 3 in get().
         */
        public Builder setGestureSetModule(HelpCenterModule gestureSetModule) {
            this.gestureSetModule = Preconditions.checkNotNull(gestureSetModule);
            return this;
        }
    }

    /**
     * Provides a SecurityStatusPresenter for GestureSetActivity from EmptyModelTwo and
     * EmptyViewTwo bindings.
     */
    private static final class GestureSetComponentImpl implements GestureSetInjector {
        private final HelpCenterModule gestureSetModule;

        /**
         * Passed to each SwitchingProvider so that get() can read the module, the AppComponent and
         * the other providers.
         */
        private final GestureSetComponentImpl self = this;

        private final AppComponent activityModule;

        /**
         * Not final because initialize() sets them after construction. DoubleCheck makes each
         * build its value once and return it on every later get().
         */
        Provider<HelpCenterModel> helpCenterModelProvider;

        Provider<EmptyModelTwo> presenterProvider;

        Provider<EmptyViewTwo> viewProvider;

        Provider<SecurityStatusPresenter> baseInjectorProvider;

        GestureSetComponentImpl(HelpCenterModule gestureSetModuleParam,
                AppComponent activityModuleParam) {
            gestureSetModule = gestureSetModuleParam;
            activityModule = activityModuleParam;
            initialize(gestureSetModuleParam, activityModuleParam);
        }

        /**
         * No get() may run before all fields are assigned. Case 0 reads presenterProvider and
         * viewProvider, and case 1 reads helpCenterModelProvider. Ids: 2 HelpCenterModel, 1
         * EmptyModelTwo, 3 EmptyViewTwo, 0 presenter.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final HelpCenterModule gestureSetModuleParam,
                final AppComponent activityModuleParam) {
            this.helpCenterModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<HelpCenterModel>(self, 2));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EmptyModelTwo>(self, 1));
            this.viewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EmptyViewTwo>(self, 3));
            this.baseInjectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SecurityStatusPresenter>(self, 0));
        }

        @CanIgnoreReturnValue
        private GestureSetActivity injectGestureSetActivity(GestureSetActivity instance) {
            // The first call resolves ids 0, 1, 2 and 3. Later calls through the same component
            // return the cached presenter.
            PresenterBinder.setPresenter(instance, baseInjectorProvider.get());
            return instance;
        }

        @Override
        public void inject(GestureSetActivity gestureSetActivity) {
            injectGestureSetActivity(gestureSetActivity);
        }

        /**
         * One class for all four bindings, with the branch picked by the id stored at
         * construction.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final GestureSetComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(GestureSetComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // Only the two bindings go in; no AppComponent service reaches this
                        // presenter.
                        return (T) new SecurityStatusPresenter(componentImpl.presenterProvider.get(), componentImpl.viewProvider.get());
                    case 1:
                        // The factory turns the module and the cached HelpCenterModel into the
                        // EmptyModelTwo.
                        return (T) HelpCenterModelFactory.provideHelpCenterModel(componentImpl.gestureSetModule, componentImpl.helpCenterModelProvider.get());
                    case 2:
                        // Needs just the repository manager. checkNotNullFromComponent throws
                        // NullPointerException if AppComponent returns null.
                        return (T) new HelpCenterModel(Preconditions.checkNotNullFromComponent(componentImpl.activityModule.repositoryManager()));
                    case 3:
                        // Builds the EmptyViewTwo from the module alone.
                        return (T) HelpCenterPresenterFactory.provideHelpCenterPresenter(componentImpl.gestureSetModule);
                    default:
                        // Reached only for an id outside 0 to 3.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
