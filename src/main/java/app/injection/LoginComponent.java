/*
 * Builds one injector for both LoginActivity and UserAccountBindActivity. The Builder requires a
 * LoginModule, a DialogModule and an AppComponent before build() creates LoginComponentImpl. Four
 * cached providers behind one id-switched SwitchingProvider produce the LoginPresenter and its
 * model and view. Each injection sets that presenter and a fresh DialogModule dialog on the
 * activity, through a helper for the given activity type. Because the presenter provider is cached
 * per component, both activity types injected by one built object receive the same LoginPresenter
 * instance.
 */
package app.injection;

import app.contract.LoginContractModel;
import app.contract.LoginView;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.di3.LoginModule;
import app.di3.LoginModule_ProvideModelFactory;
import app.di3.LoginModule_ProvideViewFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.login.LoginDialogBinder;
import com.ixlatix.app.usercenter.security.UserAccountBindActivity;
import com.ixlatix.app.usercenter.security.UserAccountBindActivityInjector;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.LoginModel;
import com.ixlatix.mvp.presenter.LoginPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class LoginComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null immediately; the last value set wins.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private DialogModule appModule;

    private AppComponent viewContext;

    private Builder() {
    }

    public Builder setViewContext(AppComponent viewContext) {
      this.viewContext = Preconditions.checkNotNull(viewContext);
      return this;
    }

    public Builder setLoginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder setAppModule(DialogModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks loginModule, then appModule, then viewContext, and throws IllegalStateException for
     * the first one still null. Every call makes an independent component.
     */
    public LoginAndBindInjector build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(viewContext, AppComponent.class);
      return new LoginComponentImpl(loginModule, appModule, viewContext);
    }
  }

  private static final class LoginComponentImpl implements LoginAndBindInjector {
    /**
     * Self reference passed into each SwitchingProvider so the static class can read this
     * component's state.
     */
    private final LoginComponentImpl loginComponentImpl = this;

    Provider<LoginModel> loginModelProvider;

    /**
     * Holds the contract model that the module derives from the concrete LoginModel in
     * loginModelProvider.
     */
    Provider<LoginContractModel> loginModel2Provider;

    Provider<LoginView> loginViewProvider;

    Provider<LoginPresenter> loginPresenterProvider;

    LoginComponentImpl(LoginModule loginModuleParam, DialogModule appModuleParam,
        AppComponent viewContextParam) {
      this.loginModule = loginModuleParam;
      this.viewContext = viewContextParam;
      this.appModule = appModuleParam;
      // Providers are created only after the three inputs are stored, since the providers read
      // them through the static getters.
      initialize(loginModuleParam, appModuleParam, viewContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginModule loginModuleParam, final DialogModule appModuleParam,
        final AppComponent viewContextParam) {
      // Ids: 0 presenter, 1 contract model, 2 LoginModel, 3 view. DoubleCheck builds each on first
      // get() and then returns the same object.
      this.loginModelProvider = DoubleCheck.provider(new SwitchingProvider<LoginModel>(loginComponentImpl, 2));
      this.loginModel2Provider = DoubleCheck.provider(new SwitchingProvider<LoginContractModel>(loginComponentImpl, 1));
      this.loginViewProvider = DoubleCheck.provider(new SwitchingProvider<LoginView>(loginComponentImpl, 3));
      this.loginPresenterProvider = DoubleCheck.provider(new SwitchingProvider<LoginPresenter>(loginComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      // The first call walks 0, then 1, then 2, then 3; the result is cached for all later
      // injections by this component.
      PresenterBinder.setPresenter(instance, loginPresenterProvider.get());
      // The dialog is requested again on each injection and is not cached by this component.
      LoginDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(appModule));
      return instance;
    }

    @Override
    public void injectLoginActivity(LoginActivity instance) {
      injectLoginActivity2(instance);
    }

    @CanIgnoreReturnValue
    private UserAccountBindActivity injectUserAccountBindActivity2(UserAccountBindActivity instance) {
      // Uses the same cached presenter as injectLoginActivity2, so a LoginActivity and a
      // UserAccountBindActivity injected by one component share it.
      PresenterBinder.setPresenter(instance, loginPresenterProvider.get());
      // The bind activity receives its dialog through a different helper than LoginActivity, but
      // from the same DialogModule call.
      UserAccountBindActivityInjector.injectLoadingDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(appModule));
      return instance;
    }

    @Override
    public void injectUserAccountBindActivity(UserAccountBindActivity instance) {
      injectUserAccountBindActivity2(instance);
    }

    /**
     * A single Provider class for all four bindings; its id decides what get() constructs, and it
     * does no caching of its own.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LoginComponentImpl loginComponentImpl;

      private final int id;

      SwitchingProvider(LoginComponentImpl loginComponentImpl, int id) {
        this.loginComponentImpl = loginComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: {
            // Combines the cached contract model and view with four AppComponent objects. A null
            // from any of those raises NullPointerException.
            return (T) new LoginPresenter(loginComponentImpl.loginModel2Provider.get(), loginComponentImpl.loginViewProvider.get(), Preconditions.checkNotNullFromComponent(loginComponentImpl.getViewContext(loginComponentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(loginComponentImpl.getViewContext(loginComponentImpl).application()), Preconditions.checkNotNullFromComponent(loginComponentImpl.getViewContext(loginComponentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(loginComponentImpl.getViewContext(loginComponentImpl).appManager()));
          }

          case 1: {
            // The module wraps or converts the cached LoginModel into the LoginContractModel.
            return (T) LoginModule_ProvideModelFactory.proxyProvideModel(loginComponentImpl.getLoginModule(loginComponentImpl), loginComponentImpl.loginModelProvider.get());
          }

          case 2: {
            // The repository manager, Gson and application come from the AppComponent and are each
            // null-checked.
            return (T) new LoginModel(Preconditions.checkNotNullFromComponent(loginComponentImpl.getViewContext(loginComponentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(loginComponentImpl.getViewContext(loginComponentImpl).gson()), Preconditions.checkNotNullFromComponent(loginComponentImpl.getViewContext(loginComponentImpl).application()));
          }

          case 3: {
            // The view is supplied by the LoginModule alone.
            return (T) LoginModule_ProvideViewFactory.proxyProvideView(loginComponentImpl.getLoginModule(loginComponentImpl));
          }

          default: {
            // Only an id outside 0 to 3 reaches this branch; initialize() never uses one.
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Static getters through which SwitchingProvider reaches the stored AppComponent and
     * LoginModule.
     */
    static AppComponent getViewContext(LoginComponentImpl instance) {
      return instance.viewContext;
    }

    static LoginModule getLoginModule(LoginComponentImpl instance) {
      return instance.loginModule;
    }

    private final LoginModule loginModule;

    private final DialogModule appModule;

    private final AppComponent viewContext;
  }
}
