/*
 * Assembles the objects for the login second-verification screen: a Builder collects three
 * required inputs, build creates a component that wires four lazily cached providers, and inject
 * fills an activity with a presenter and a dialog. The presenter takes a SecondAuthModel and a
 * SecondAuthView. The SecondAuthModel wraps a LoginSecondVerifyModel built from AppComponent
 * services, and the SecondAuthView is taken from the login module. Nothing is built until the
 * first get, and each value is then reused for the life of that component instance, so two inject
 * calls on one component share one presenter.
 */
package app.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.account.LoginSecondVerifyActivity;
import com.ixlatix.app.account.LoginSecondVerifyDialogBinder;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.LoginSecondVerifyModel;
import app.account.bind.SecondAuthPresenter;
import app.account.contract.SecondAuthView;
import app.account.contract.SecondAuthModel;
import app.di.account.LoginSecondVerifyModule;
import app.di.account.LoginSecondVerifyModelFactory;
import app.di.account.LoginSecondVerifyPresenterFactory;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class LoginSecondVerifyComponent {
  /**
   * This is the only way to obtain a Builder, since its constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private LoginSecondVerifyModule loginSecondVerifyModule;

    private DialogModule dialogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once through checkNotNull with a NullPointerException, not later at
     * build; calling this a second time replaces the earlier module.
     */
    public Builder setLoginModule(LoginSecondVerifyModule loginSecondVerifyModule) {
      this.loginSecondVerifyModule = Preconditions.checkNotNull(loginSecondVerifyModule);
      return this;
    }

    public Builder setDialogModule(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * All three inputs are required: build throws IllegalStateException naming the missing class
     * if any setter was never called, so no component is made from a partial set.
     */
    public LoginSecondVerifyInjector build() {
      Preconditions.checkBuilderRequirement(loginSecondVerifyModule, LoginSecondVerifyModule.class);
      Preconditions.checkBuilderRequirement(dialogModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginSecondVerifyComponentImpl(loginSecondVerifyModule, dialogModule, appComponent);
    }
  }

  private static final class LoginSecondVerifyComponentImpl implements LoginSecondVerifyInjector {
    private final AppComponent appComponent;

    private final LoginSecondVerifyModule loginModule;

    private final DialogModule dialogModule;

    /**
     * This self-reference is handed to each SwitchingProvider so that its get can read this
     * instance's providers and modules.
     */
    private final LoginSecondVerifyComponentImpl impl = this;

    /**
     * Each provider field is assigned in initialize and read only when a SwitchingProvider runs,
     * so all four are set before inject can first call get.
     */
    Provider<LoginSecondVerifyModel> modelProvider;

    Provider<SecondAuthModel> secondAuthModelProvider;

    Provider<SecondAuthView> countdownViewProvider;

    Provider<SecondAuthPresenter> presenterProvider;

    LoginSecondVerifyComponentImpl(LoginSecondVerifyModule loginSecondVerifyModuleParam,
        DialogModule dialogModuleParam, AppComponent appComponentParam) {
      this.loginModule = loginSecondVerifyModuleParam;
      this.appComponent = appComponentParam;
      this.dialogModule = dialogModuleParam;
      initialize(loginSecondVerifyModuleParam, dialogModuleParam, appComponentParam);
    }

    /**
     * These static accessors let the nested SwitchingProvider reach the stored AppComponent and
     * login module.
     */
    static AppComponent getAppComponent(LoginSecondVerifyComponentImpl impl) {
      return impl.appComponent;
    }

    static LoginSecondVerifyModule getLoginModule(LoginSecondVerifyComponentImpl impl) {
      return impl.loginModule;
    }

    private void initialize(final LoginSecondVerifyModule loginSecondVerifyModuleParam,
        final DialogModule dialogModuleParam, final AppComponent appComponentParam) {
      // The id picks the branch in SwitchingProvider.get: 0 presenter, 1 SecondAuthModel, 2
      // LoginSecondVerifyModel, 3 SecondAuthView.
      modelProvider=DoubleCheck.provider(new LoginSecondVerifyComponentImpl.SwitchingProvider<LoginSecondVerifyModel>(impl, 2));
      secondAuthModelProvider=DoubleCheck.provider(new LoginSecondVerifyComponentImpl.SwitchingProvider<SecondAuthModel>(impl, 1));
      countdownViewProvider=DoubleCheck.provider(new LoginSecondVerifyComponentImpl.SwitchingProvider<SecondAuthView>(impl, 3));
      presenterProvider=DoubleCheck.provider(new LoginSecondVerifyComponentImpl.SwitchingProvider<SecondAuthPresenter>(impl, 0));
    }

    @CanIgnoreReturnValue
    private LoginSecondVerifyActivity injectActivity(LoginSecondVerifyActivity instance) {
      // The first call here builds the whole chain: presenter, SecondAuthModel,
      // LoginSecondVerifyModel and SecondAuthView.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // The dialog is requested from the dialog module on every injection, not through a cached
      // provider.
      LoginSecondVerifyDialogBinder.injectDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(dialogModule));
      return instance;
    }

    @Override
    public void inject(LoginSecondVerifyActivity activity) {
      injectActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LoginSecondVerifyComponentImpl impl;

      private final int id;

      SwitchingProvider(LoginSecondVerifyComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // app.account.bind.SecondAuthPresenter 
          // Each AppComponent value passes through checkNotNullFromComponent, which throws
          // NullPointerException if the app component returns null.
          return (T) new SecondAuthPresenter(impl.secondAuthModelProvider.get(), impl.countdownViewProvider.get(), Preconditions.checkNotNullFromComponent(LoginSecondVerifyComponentImpl.getAppComponent(impl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(LoginSecondVerifyComponentImpl.getAppComponent(impl).application()), Preconditions.checkNotNullFromComponent(LoginSecondVerifyComponentImpl.getAppComponent(impl).imageLoader()), Preconditions.checkNotNullFromComponent(LoginSecondVerifyComponentImpl.getAppComponent(impl).appManager()));

          case 1: // app.account.contract.SecondAuthModel 
          // This wraps the cached LoginSecondVerifyModel through the login module, so one model
          // backs the SecondAuthModel.
          return (T) LoginSecondVerifyModelFactory.provideLoginSecondVerifyModel(getLoginModule(impl), impl.modelProvider.get());

          case 2: // com.ixlatix.mvp.model.account.LoginSecondVerifyModel 
          return (T) new LoginSecondVerifyModel(Preconditions.checkNotNullFromComponent(LoginSecondVerifyComponentImpl.getAppComponent(impl).repositoryManager()), Preconditions.checkNotNullFromComponent(LoginSecondVerifyComponentImpl.getAppComponent(impl).gson()), Preconditions.checkNotNullFromComponent(LoginSecondVerifyComponentImpl.getAppComponent(impl).application()));

          case 3: // app.account.contract.SecondAuthView 
          // The view comes from the login module alone and needs no other provider.
          return (T) LoginSecondVerifyPresenterFactory.provideLoginSecondVerifyPresenter(getLoginModule(impl));

          // Only ids 0 to 3 are created in initialize, and the unchecked (T) casts above rely on
          // each of those ids being paired there with its matching type argument.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
