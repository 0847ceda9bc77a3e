/*
 * Builds the dependency graph for VerifyActivity and injects it. The builder takes three modules,
 * rejects null at each setter and fails in build() if any module was missing. The implementation
 * keeps four memoized providers backed by one switching provider that constructs objects by
 * integer id, taking shared services from AppComponent. inject() resolves the
 * AccountVerifyPresenter through the account model chain and the view from AccountModule, then
 * sets a loading dialog on the activity.
 */
package com.ixlatix.app.account;

import app.account.security.AccountModule;
import app.account.security.AccountModel;
import app.account.security.AccountModelImpl;
import app.account.security.AccountVerifyPresenter;
import app.account.security.AccountView;
import app.account.security.ProvideAccountModelFactory;
import app.account.security.ProvideAccountViewFactory;
import app.account.security.VerifyActivityInjector;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di5.AppComponent;

public final class VerifyComponent {
  public static VerifyComponentBuilder builder() {
    return new VerifyComponentBuilder();
  }

  public static final class VerifyComponentBuilder {
    private DialogModule dialogModule;

    private AccountModule accountModule;

    private AppComponent appComponent;

    private VerifyComponentBuilder() {
    }

    public VerifyComponentBuilder dialogModule(DialogModule dialogModule) {
      // checkNotNull throws a NullPointerException immediately, so a null module fails here
      // instead of at build().
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }

    public VerifyComponentBuilder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public VerifyComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VerifyActivityInjector build() {
      // checkBuilderRequirement throws an IllegalStateException for any module whose setter was
      // never called.
      Preconditions.checkBuilderRequirement(accountModule, AccountModule.class);
      Preconditions.checkBuilderRequirement(dialogModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VerifyComponentImpl(accountModule, dialogModule, appComponent);
    }
  }

  private static final class VerifyComponentImpl implements VerifyActivityInjector {
    private final AccountModule accountModule;

    private final AppComponent appComponent;

    private final DialogModule dialogModule;

    /**
     * Self reference given to each switching provider so its get() can reach this component's
     * providers and modules.
     */
    private final VerifyComponentImpl impl = this;

    Provider<AccountModelImpl> accountModelImplProvider;

    Provider<AccountModel> accountModelProvider;

    Provider<AccountView> accountViewProvider;

    Provider<AccountVerifyPresenter> presenterProvider;

    VerifyComponentImpl(AccountModule accountModuleParam, DialogModule dialogModuleParam,
        AppComponent appComponentParam) {
      this.accountModule = accountModuleParam;
      this.appComponent = appComponentParam;
      this.dialogModule = dialogModuleParam;
      initialize(accountModuleParam, dialogModuleParam, appComponentParam);

    }

    static AppComponent getAppComponent(VerifyComponentImpl instance) {
      return instance.appComponent;
    }

    static AccountModule getAccountModule(VerifyComponentImpl instance) {
      return instance.accountModule;
    }

    /**
     * DoubleCheck runs each switching provider once and caches the object, giving one instance per
     * component. The providers are only read when get() runs, after the constructor has assigned
     * all four, so assignment order is not significant.
     */
    private void initialize(final AccountModule accountModuleParam,
        final DialogModule dialogModuleParam, final AppComponent appComponentParam) {
      this.accountModelImplProvider = DoubleCheck.provider(new VerifySwitchingProvider<AccountModelImpl>(impl, 2));
      this.accountModelProvider = DoubleCheck.provider(new VerifySwitchingProvider<AccountModel>(impl, 1));
      this.accountViewProvider = DoubleCheck.provider(new VerifySwitchingProvider<AccountView>(impl, 3));
      this.presenterProvider = DoubleCheck.provider(new VerifySwitchingProvider<AccountVerifyPresenter>(impl, 0));
    }

    @Override
    public void inject(VerifyActivity arg0) {
      injectVerifyActivity(arg0);
    }

    @CanIgnoreReturnValue
    private VerifyActivity injectVerifyActivity(VerifyActivity instance) {
      // Getting the presenter resolves ids 0, 1, 2 and 3; the dialog is not cached here and is
      // provided again on every injection.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      VerifyDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(dialogModule));
      return instance;
    }

    /**
     * Dispatches on id: 0 presenter, 1 AccountModel, 2 AccountModelImpl, 3 view. The ids must
     * match those in initialize; any other id throws an AssertionError.
     */
    private static final class VerifySwitchingProvider<T> implements Provider<T> {
      private final VerifyComponentImpl impl;

      private final int id;

      VerifySwitchingProvider(VerifyComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null
          // for any of these services when the presenter is first requested.
          case 0:  return (T) new AccountVerifyPresenter(impl.accountModelProvider.get(), impl.accountViewProvider.get(), Preconditions.checkNotNullFromComponent(getAppComponent(impl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).application()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).imageLoader()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).appManager()));

          // AccountModule's factory turns the cached AccountModelImpl from id 2 into the
          // AccountModel the presenter receives.
          case 1:  return (T) ProvideAccountModelFactory.provideAccountModel(getAccountModule(impl), impl.accountModelImplProvider.get());

          case 2:  return (T) new AccountModelImpl(Preconditions.checkNotNullFromComponent(getAppComponent(impl).repositoryManager()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).gson()), Preconditions.checkNotNullFromComponent(getAppComponent(impl).application()));

          case 3:  return (T) ProvideAccountViewFactory.provideAccountView(getAccountModule(impl));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
