/*
 * Builds, with Dagger, the single AccountBindPresenter shared by the mobile-binding and
 * mail-binding activities, and gives each of them a loading dialog. The Builder requires a
 * BindingMobileModule, a DialogModule and an app.di5.AppComponent. build() returns a private
 * ModifyBindingInjector whose four cached SwitchingProviders create objects by id, reading their
 * inputs from the implementation's fields only when get() runs. Both inject overloads pass the
 * same cached presenter to PresenterBinder. They then ask DialogModule for a dialog and hand it to
 * the activity through its own injector helper.
 */
package app.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.usercenter.security.ModifyBindingMailActivity;
import com.ixlatix.app.usercenter.security.ModifyBindingMailInjector;
import com.ixlatix.app.usercenter.security.ModifyBindingMobileActivity;
import com.ixlatix.app.usercenter.security.ModifyBindingMobileActivityInjector;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.BindingMobileModel;

import app.account.bind.AccountBindPresenter;
import app.account.contract.AccountBindModel;
import app.account.contract.SelectCountryView;
import app.di.account.BindingMobileModelFactory;
import app.di.account.BindingMobileModule;
import app.di.account.BindingMobilePresenterFactory;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BindingMobileComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BindingMobileModule bindingModule;

    private DialogModule mainComponentModule;

    private app.di5.AppComponent activityModule;

    private Builder() {
    }

    /**
     * Each setter throws NullPointerException on null. Calling a setter again replaces the value
     * stored earlier.
     */
    public Builder activityModule(app.di5.AppComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder bindingModule(BindingMobileModule bindingModule) {
      this.bindingModule = Preconditions.checkNotNull(bindingModule);
      return this;
    }

    /**
     * All three values are required, including mainComponentModule, whose setter sits below this
     * method. checkBuilderRequirement throws IllegalStateException for any one not yet set.
     */
    public ModifyBindingInjector build() {
      Preconditions.checkBuilderRequirement(bindingModule, BindingMobileModule.class);
      Preconditions.checkBuilderRequirement(mainComponentModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(activityModule, app.di5.AppComponent.class);
      return new BindingMobileComponentImpl(bindingModule, mainComponentModule, activityModule);
    }

    public Builder mainComponentModule(DialogModule mainComponentModule) {
      this.mainComponentModule = Preconditions.checkNotNull(mainComponentModule);
      return this;
    }
  }

  private static final class BindingMobileComponentImpl implements ModifyBindingInjector {
    /**
     * Handed to every SwitchingProvider so each can read the provider fields and module getters of
     * this instance.
     */
    private final BindingMobileComponentImpl component = this;

    Provider<BindingMobileModel> bindingMobileModel;

    Provider<AccountBindModel> accountBindModel;

    Provider<SelectCountryView> selectCountryView;

    Provider<AccountBindPresenter> accountBindPresenter;

    private final BindingMobileModule bindingModule;

    private final app.di5.AppComponent activityModule;

    private final DialogModule mainComponentModule;

    BindingMobileComponentImpl(BindingMobileModule bindingModuleParam,
        DialogModule mainComponentModuleParam, app.di5.AppComponent activityModuleParam) {
      this.bindingModule = bindingModuleParam;
      this.activityModule = activityModuleParam;
      this.mainComponentModule = mainComponentModuleParam;
      initialize(bindingModuleParam, mainComponentModuleParam, activityModuleParam);
    }

    private app.di5.AppComponent getActivityModule() {
      return activityModule;
    }

    private BindingMobileModule getBindingModule() {
      return bindingModule;
    }

    private void initialize(final BindingMobileModule bindingModuleParam,
        final DialogModule mainComponentModuleParam, final app.di5.AppComponent activityModuleParam) {
      // DoubleCheck caches the first value each provider returns, so one component creates one
      // instance of each of the four types. Providers read these fields lazily inside get(), so
      // all four must be assigned before the first get(), which happens only after the constructor
      // has returned.
      this.bindingMobileModel = dagger.internal.DoubleCheck.provider(new SwitchingProvider<BindingMobileModel>(component, 2));
      this.accountBindModel = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AccountBindModel>(component, 1));
      this.selectCountryView = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SelectCountryView>(component, 3));
      this.accountBindPresenter = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AccountBindPresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private ModifyBindingMailActivity injectMailActivity(ModifyBindingMailActivity instance) {
      // The presenter comes from the cached provider, so a mail activity and a mobile activity
      // injected through the same component share one AccountBindPresenter.
      PresenterBinder.setPresenter(instance, accountBindPresenter.get());
      // The dialog does not go through a cached provider. provideDialog is called again on each
      // injection.
      ModifyBindingMailInjector.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(mainComponentModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ModifyBindingMobileActivity injectMobileActivity(ModifyBindingMobileActivity instance) {
      PresenterBinder.setPresenter(instance, accountBindPresenter.get());
      // Same presenter as the mail path, but the dialog is set through
      // ModifyBindingMobileActivityInjector.injectLoadingDialog rather than
      // ModifyBindingMailInjector.setDialog.
      ModifyBindingMobileActivityInjector.injectLoadingDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(mainComponentModule));
      return instance;
    }

    /**
     * Java picks this overload or the mail one from the argument's static type at compile time.
     */
    @Override
    public void inject(ModifyBindingMobileActivity activity) {
      injectMobileActivity(activity);
    }

    @Override
    public void inject(ModifyBindingMailActivity activity) {
      injectMailActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BindingMobileComponentImpl impl;

      private final int id;

      SwitchingProvider(BindingMobileComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids and types are paired in initialize: 0 presenter, 1 AccountBindModel, 2
        // BindingMobileModel, 3 SelectCountryView. The cast to T is valid only for those pairings.
        switch (id) {
          case 0: // app.account.bind.AccountBindPresenter
          // Id 0 resolves id 1 (which resolves id 2) and id 3 through their cached providers. Each
          // value read from AppComponent must be non-null, or checkNotNullFromComponent throws
          // NullPointerException.
          return (T) new AccountBindPresenter(impl.accountBindModel.get(), impl.selectCountryView.get(), Preconditions.checkNotNullFromComponent(impl.getActivityModule().rxErrorHandler()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().application()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().imageLoader()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().appManager()));

          case 1: // app.account.contract.AccountBindModel
          // The module's factory receives the cached BindingMobileModel and returns the
          // AccountBindModel that the presenter uses.
          return (T) BindingMobileModelFactory.provideBindingMobileModel(impl.getBindingModule(), impl.bindingMobileModel.get());

          case 2: // com.ixlatix.mvp.model.account.BindingMobileModel
          return (T) new BindingMobileModel(Preconditions.checkNotNullFromComponent(impl.getActivityModule().repositoryManager()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().gson()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().application()));

          case 3: // app.account.contract.SelectCountryView
          return (T) BindingMobilePresenterFactory.provideBindingMobilePresenter(impl.getBindingModule());

          // Only an id without a case above gets here, for example a new provider registered in
          // initialize with no matching branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
