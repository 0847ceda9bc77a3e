/*
 * Wires the anti-phishing code screen. The Builder collects a DialogModule, an AntiPhishingModule
 * and an AppComponent, and build returns a SecurityVisitor whose visitAntiPhishingCode fills an
 * AntiPhishingCodeActivity with a presenter and a dialog. Objects are created lazily by
 * SwitchingProvider instances keyed by integer ids, and each is wrapped in DoubleCheck so one
 * instance is reused for the life of the component. The presenter is built from the model and view
 * providers plus services taken from the AppComponent.
 */
package com.ixlatix.app.usercenter.security;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.ixlatix.base.activity.PresenterBinder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

public final class ResetSecurityComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DialogModule dialogModule;
        private AntiPhishingModule antiPhishingModule;
        private AppComponent appComponent;

        /**
         * Stores the anti-phishing module that build requires; a null argument is rejected here
         * rather than at injection time.
         */
        public Builder setSecurityDependency(AntiPhishingModule antiPhishingModule) {
            this.antiPhishingModule = Preconditions.checkNotNull(antiPhishingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * All three dependencies must have been set, or this fails at build time instead of later
         * when a provider runs.
         */
        public SecurityVisitor build() {
            Preconditions.checkBuilderRequirement(dialogModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(antiPhishingModule, AntiPhishingModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ResetSecurityComponentImpl(dialogModule, antiPhishingModule, appComponent);
        }

        /**
         * Stores the DialogModule that build checks first; a null argument is rejected
         * immediately.
         */
        public Builder setAppComponent(DialogModule dialogModule) {
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }

        /**
         * Private so instances come only from ResetSecurityComponent.builder().
         */
        private Builder() {}
    }

    private static final class ResetSecurityComponentImpl implements SecurityVisitor {
        Provider<AntiPhishingCodeModel> antiPhishingCodeModelProvider;
        Provider<AntiPhishingCodeContractModel> provideModelProvider;
        Provider<ResetSecurityOneView> provideViewProvider;
        Provider<AntiPhishingCodePresenter> antiPhishingCodePresenterProvider;
        /**
         * Handed to every SwitchingProvider so each one reads the sibling providers and modules
         * only when its get is called.
         */
        private final ResetSecurityComponentImpl componentImpl = this;
        private final AntiPhishingModule antiPhishingModule;
        private final AppComponent appComponent;
        private final DialogModule dialogModule;

        ResetSecurityComponentImpl(DialogModule dialogModule, AntiPhishingModule antiPhishingModule, AppComponent appComponent) {
            this.antiPhishingModule = antiPhishingModule;
            this.appComponent = appComponent;
            this.dialogModule = dialogModule;
            initialize(dialogModule, antiPhishingModule, appComponent);
        }

        /**
         * The order of these four assignments does not matter, because a SwitchingProvider reads
         * the fields only inside get, and get runs after the constructor has finished. DoubleCheck
         * caches the first result, so the presenter, both models and the view are each created
         * once per component.
         */
        private void initialize(DialogModule dialogModule, AntiPhishingModule antiPhishingModule, AppComponent appComponent) {
            antiPhishingCodeModelProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 2));
            provideModelProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
            provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 3));
            antiPhishingCodePresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
        }

        @CanIgnoreReturnValue
        private AntiPhishingCodeActivity injectAntiPhishingCodeActivity(AntiPhishingCodeActivity activity) {
            // The presenter comes from a cached provider, so every activity injected by the same
            // component receives the same presenter instance.
            PresenterBinder.setPresenter(activity, antiPhishingCodePresenterProvider.get());
            // The dialog is requested from the module's factory on each injection rather than
            // through a cached provider.
            AntiPhishingCodeActivityInjector.injectDialog(activity, DialogModule_ProvideDialogFactory.provideDialog(dialogModule));
            return activity;
        }

        @Override
        public void visitAntiPhishingCode(AntiPhishingCodeActivity activity) {
            injectAntiPhishingCodeActivity(activity);
        }

        // Creates the binding selected by id
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ResetSecurityComponentImpl componentImpl;
            /**
             * Selects which object get builds: 0 presenter, 1 model from the module, 2 concrete
             * model, 3 view.
             */
            private final int id;

            SwitchingProvider(ResetSecurityComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The ids form a chain: id 0 pulls id 1 and id 3, and id 1 wraps the result of id
                // 2 through the anti-phishing module. Any other id throws AssertionError.
                switch (id) {
                    case 0:
                        return (T) new AntiPhishingCodePresenter(componentImpl.provideModelProvider.get(),
                                componentImpl.provideViewProvider.get(),
                                Preconditions.checkNotNullFromComponent(componentImpl.appComponent.rxErrorHandler()),
                                Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()),
                                Preconditions.checkNotNullFromComponent(componentImpl.appComponent.valueHolder()),
                                Preconditions.checkNotNullFromComponent(componentImpl.appComponent.activityRouter()));
                    case 1:
                        return (T) AntiPhishingCodeModelProvider.provideModel(componentImpl.antiPhishingModule,
                                componentImpl.antiPhishingCodeModelProvider.get());
                    case 2:
                        return (T) new AntiPhishingCodeModel(
                                Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager()),
                                Preconditions.checkNotNullFromComponent(componentImpl.appComponent.gson()),
                                Preconditions.checkNotNullFromComponent(componentImpl.appComponent.application()));
                    case 3:
                        return (T) AntiPhishingCodeViewProvider.provideView(componentImpl.antiPhishingModule);
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
