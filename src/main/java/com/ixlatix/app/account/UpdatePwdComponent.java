/*
 * Builds the dependency graph for UpdatePwdActivity and injects it. The builder collects three
 * modules, rejects null at each setter and fails in build() if any module was skipped. build()
 * returns an injector whose implementation wires four memoized providers. One switching provider
 * class dispatches on an integer id to construct each object, taking shared services (error
 * handler, application, repository manager, Gson, image loader, app manager) from AppComponent.
 * inject() resolves the presenter through the chain presenter, contract model,
 * ChangePasswordModel, plus the view from AccountVerifyModule, and then attaches a loading dialog.
 */
package com.ixlatix.app.account;

import app.account.security.ChangePasswordContractModel;
import app.account.security.AccountModelFactory;
import app.account.security.ChangePasswordModel;
import app.account.security.AccountVerifyModule;
import app.account.security.AccountVerifyView;
import app.account.security.AccountViewFactory;
import app.account.security.ChangePasswordPresenter;
import app.account.security.UpdatePwdActivityInjector;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di5.AppComponent;

public final class UpdatePwdComponent {
  public static UpdatePwdComponentBuilder builder() {
    return new UpdatePwdComponentBuilder();
  }

  public static final class UpdatePwdComponentBuilder {
    private DialogModule dialogModule;

    private AccountVerifyModule accountVerifyModule;

    private AppComponent appComponent;

    private UpdatePwdComponentBuilder() {
    }

    public UpdatePwdComponentBuilder dialogModule(DialogModule dialogModule) {
      // checkNotNull throws a NullPointerException here, so a null module fails at the setter
      // rather than later in build().
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }

    public UpdatePwdComponentBuilder accountVerifyModule(AccountVerifyModule accountVerifyModule) {
      this.accountVerifyModule = Preconditions.checkNotNull(accountVerifyModule);
      return this;
    }

    public UpdatePwdComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UpdatePwdActivityInjector build() {
      // Every module is required; a setter that was never called leaves its field null, and
      // checkBuilderRequirement then throws an IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(accountVerifyModule, AccountVerifyModule.class);
      Preconditions.checkBuilderRequirement(dialogModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UpdatePwdComponentImpl(accountVerifyModule, dialogModule, appComponent);
    }
  }

  private static final class UpdatePwdComponentImpl implements UpdatePwdActivityInjector {
    private final AccountVerifyModule accountVerifyModule;

    private final AppComponent appComponent;

    private final DialogModule dialogModule;

    /**
     * Self reference passed to each switching provider, so its get() can read this component's
     * providers and modules.
     */
    private final UpdatePwdComponentImpl impl = this;

    Provider<ChangePasswordModel> accountModelImpl2Provider;

    Provider<ChangePasswordContractModel> accountModel2Provider;

    Provider<AccountVerifyView> accountVerifyViewProvider;

    Provider<ChangePasswordPresenter> presenterProvider;

    UpdatePwdComponentImpl(AccountVerifyModule accountVerifyModuleParam,
        DialogModule dialogModuleParam, AppComponent appComponentParam) {
      this.accountVerifyModule = accountVerifyModuleParam;
      this.appComponent = appComponentParam;
      this.dialogModule = dialogModuleParam;
      initialize(accountVerifyModuleParam, dialogModuleParam, appComponentParam);

    }

    static AppComponent getAppComponent(UpdatePwdComponentImpl instance) {
      return instance.appComponent;
    }

    static AccountVerifyModule getAccountVerifyModule(UpdatePwdComponentImpl instance) {
      return instance.accountVerifyModule;
    }

    /**
     * Each field wraps a switching provider in DoubleCheck, which runs get() once and caches the
     * result, so each object is created at most once per component. Assignment order does not
     * matter because nothing is built until get() runs, and initialize finishes inside the
     * constructor before any injection can happen.
     */
    private void initialize(final AccountVerifyModule accountVerifyModuleParam,
        final DialogModule dialogModuleParam, final AppComponent appComponentParam) {
      this.accountModelImpl2Provider = DoubleCheck.provider(new UpdatePwdSwitchingProvider<ChangePasswordModel>(impl, 2));
      this.accountModel2Provider = DoubleCheck.provider(new UpdatePwdSwitchingProvider<ChangePasswordContractModel>(impl, 1));
      this.accountVerifyViewProvider = DoubleCheck.provider(new UpdatePwdSwitchingProvider<AccountVerifyView>(impl, 3));
      this.presenterProvider = DoubleCheck.provider(new UpdatePwdSwitchingProvider<ChangePasswordPresenter>(impl, 0));
    }

    @Override
    public void inject(UpdatePwdActivity arg0) {
      injectUpdatePwdActivity(arg0);
    }

    @CanIgnoreReturnValue
    private UpdatePwdActivity injectUpdatePwdActivity(UpdatePwdActivity instance) {
      // Resolving the presenter first triggers ids 0, 1, 2 and 3. The dialog is not cached here:
      // provideDialog is called again on every injection.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      UpdatePwdDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(dialogModule));
      return instance;
    }

    /**
     * Maps each id to one binding: 0 presenter, 1 contract model, 2 ChangePasswordModel, 3 view.
     * The ids must match those passed in initialize, and any other id throws an AssertionError.
     */
    private static final class UpdatePwdSwitchingProvider<T> implements Provider<T> {
      private final UpdatePwdComponentImpl impl;

      private final int id;

      UpdatePwdSwitchingProvider(UpdatePwdComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null
          // for any of these, so a missing app-level binding shows up when the presenter is first
          // built.
          case 0:  return (T) new ChangePasswordPresenter(impl.accountModel2Provider.get(), impl.accountVerifyViewProvider.get(), Preconditions.checkNotNullFromComponent(getAppComponent(impl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).application()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).imageLoader()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).appManager()));

          // The contract model comes from the verify module's factory, which receives the cached
          // ChangePasswordModel from id 2.
          case 1:  return (T) AccountModelFactory.provideAccountModel(getAccountVerifyModule(impl), impl.accountModelImpl2Provider.get());

          case 2:  return (T) new ChangePasswordModel(Preconditions.checkNotNullFromComponent(getAppComponent(impl).repositoryManager()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).gson()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).application()));

          case 3:  return (T) AccountViewFactory.provideAccountView(getAccountVerifyModule(impl));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
