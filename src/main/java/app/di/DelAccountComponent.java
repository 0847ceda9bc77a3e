/*
 * Injects DelAccountActivity and DelAccountSuccessActivity from one component built from a
 * DeleteAccountModule, a DialogModule and an AppComponent. build() checks all three inputs, then
 * initialize() registers four DoubleCheck-cached providers over one SwitchingProvider. Each
 * inject() sets the presenter, resolved from the DeleteAccountModel up to DeleteAccountPresenter,
 * and then sets a dialog taken from DialogModule_ProvideDialogFactory. Both inject paths read the
 * same cached presenter provider, so both activities injected by one component receive the same
 * presenter object. The dialog, by contrast, is requested again on every injection.
 */
package app.di;

import app.account.bind.DeleteAccountPresenter;
import app.account.contract.DeleteAccountContractModel;
import app.account.contract.DeleteAccountView;
import app.di5.AppComponent;
import app.di.account.DeleteAccountModelFactory;
import app.di.account.DeleteAccountModule;
import app.di.account.DeleteAccountPresenterFactory;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.account.DelAccountActivity;
import com.ixlatix.app.account.DelAccountDialogBinder;
import com.ixlatix.app.account.DelAccountSuccessActivity;
import com.ixlatix.app.account.DelAccountSuccessDialogBinder;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.DeleteAccountModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * 注销账号 - 依赖注入配置
 */
public final class DelAccountComponent {
    /**
     * Returns a new Builder. All three setters must be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DeleteAccountModule delAccountModule;

        private AppComponent activityModule;

        private DialogModule presenterModule;

        private Builder() {
        }

        /**
         * The checks run in this order: delete-account module, DialogModule, AppComponent. When
         * several are missing, the IllegalStateException names the first null one.
         */
        public DelAccountInjector build() {
            Preconditions.checkBuilderRequirement(delAccountModule, DeleteAccountModule.class);
            Preconditions.checkBuilderRequirement(presenterModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
            return new DelAccountComponentImpl(delAccountModule, presenterModule, activityModule);
        }

        /**
         * Rejects null with NullPointerException right away, and returns the Builder for chaining.
         */
        public Builder setActivityModule(AppComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Stores the module that supplies the dialog for both activities. Null throws
         * NullPointerException immediately, not at inject time.
         */
        public Builder setPresenterModule(DialogModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder setDelAccountModule(DeleteAccountModule delAccountModule) {
            this.delAccountModule = Preconditions.checkNotNull(delAccountModule);
            return this;
        }
    }

    /**
     * The generic types show what each provider yields: presenterProvider yields the
     * DeleteAccountContractModel and viewProvider the DeleteAccountView. The DialogModule is kept
     * as a plain field because the dialog is fetched at injection time, not through a provider.
     */
    private static final class DelAccountComponentImpl implements DelAccountInjector {
        private final DeleteAccountModule delAccountModule;

        /**
         * Handed to every SwitchingProvider so that its get() can reach the modules and the other
         * providers of this component.
         */
        private final DelAccountComponentImpl self = this;

        private final AppComponent activityModule;

        private final DialogModule presenterModule;

        /**
         * Left non-final because initialize() fills these after the constructor sets the finals.
         * Each DoubleCheck wrapper builds its object on the first get() and returns that object on
         * every later get().
         */
        Provider<DeleteAccountModel> deleteAccountModelProvider;

        Provider<DeleteAccountContractModel> presenterProvider;

        Provider<DeleteAccountView> viewProvider;

        Provider<DeleteAccountPresenter> baseInjectorProvider;

        DelAccountComponentImpl(DeleteAccountModule delAccountModuleParam,
                DialogModule presenterModuleParam, AppComponent activityModuleParam) {
            delAccountModule = delAccountModuleParam;
            activityModule = activityModuleParam;
            presenterModule = presenterModuleParam;
            initialize(delAccountModuleParam, presenterModuleParam, activityModuleParam);
        }

        /**
         * Every field must be set before any get(). Case 0 reads presenterProvider and
         * viewProvider, and case 1 reads deleteAccountModelProvider. Ids: 2 DeleteAccountModel, 1
         * DeleteAccountContractModel, 3 DeleteAccountView, 0 presenter.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final DeleteAccountModule delAccountModuleParam,
                final DialogModule presenterModuleParam, final AppComponent activityModuleParam) {
            this.deleteAccountModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeleteAccountModel>(self, 2));
            this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeleteAccountContractModel>(self, 1));
            this.viewProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeleteAccountView>(self, 3));
            this.baseInjectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeleteAccountPresenter>(self, 0));
        }

        @CanIgnoreReturnValue
        private DelAccountActivity injectDelAccountActivity(DelAccountActivity instance) {
            // Sets the presenter first, then the dialog. The dialog comes straight from the
            // factory each time, so unlike the presenter it is not cached by this component.
            PresenterBinder.setPresenter(instance, baseInjectorProvider.get());
            DelAccountDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(presenterModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private DelAccountSuccessActivity injectDelAccountSuccessActivity(
                DelAccountSuccessActivity instance) {
            // Reads the same cached presenter as injectDelAccountActivity. The success screen
            // therefore shares the presenter with the first screen when both are injected by one
            // component.
            PresenterBinder.setPresenter(instance, baseInjectorProvider.get());
            DelAccountSuccessDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(presenterModule));
            return instance;
        }

        @Override
        public void inject(DelAccountSuccessActivity delAccountSuccessActivity) {
            injectDelAccountSuccessActivity(delAccountSuccessActivity);
        }

        @Override
        public void inject(DelAccountActivity delAccountActivity) {
            injectDelAccountActivity(delAccountActivity);
        }

        /**
         * Keeps a back reference to the component plus an id. Sibling providers are looked up only
         * inside get(), which is why initialize() may assign the fields in any order.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final DelAccountComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(DelAccountComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        // The presenter takes the DeleteAccountContractModel from case 1 and the view from
                        // case 3, plus four AppComponent services.
                        return (T) new DeleteAccountPresenter(componentImpl.presenterProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.rxErrorHandler()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.imageLoader()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.appManager()));
                    case 1:
                        // Gives the factory the module and the cached DeleteAccountModel, and gets
                        // back the DeleteAccountContractModel.
                        return (T) DeleteAccountModelFactory.provideDeleteAccountModel(componentImpl.delAccountModule, componentImpl.deleteAccountModelProvider.get());
                    case 2:
                        // Each AppComponent service passes through checkNotNullFromComponent,
                        // which throws NullPointerException when the component returns null.
                        return (T) new DeleteAccountModel(Preconditions.checkNotNullFromComponent(componentImpl.activityModule.repositoryManager()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.gson()), Preconditions.checkNotNullFromComponent(componentImpl.activityModule.application()));
                    case 3:
                        // Yields the DeleteAccountView from the module alone, without touching any
                        // other provider.
                        return (T) DeleteAccountPresenterFactory.provideDeleteAccountPresenter(componentImpl.delAccountModule);
                    default:
                        // Only an id outside 0 to 3 lands here, and initialize() passes none.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
