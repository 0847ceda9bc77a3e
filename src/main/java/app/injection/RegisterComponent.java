/*
 * Builds an injector that fills a RegisterActivity with its RegisterPresenter and a dialog. The
 * Builder takes a DialogModule, a RegisterModule and an AppComponent, and all three must be set
 * before build(). RegisterComponentImpl holds four DoubleCheck providers that share one
 * id-switched SwitchingProvider class. Requesting the presenter builds, on first use, the contract
 * model from the concrete RegisterModel, and the view from the module. The presenter is then
 * cached for the component's lifetime, while the dialog is fetched on each injection.
 */
package app.injection;

import app.contract.RegisterContractModel;
import app.contract.RegisterView;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.di3.RegisterModule;
import app.di3.RegisterModule_ProvideModelFactory;
import app.di3.RegisterModule_ProvideViewFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.login.RegisterActivity;
import com.ixlatix.app.login.RegisterDialogBinder;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.RegisterModel;
import com.ixlatix.mvp.presenter.RegisterPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class RegisterComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter stores a non-null value and throws NullPointerException otherwise; calling one
   * again replaces the earlier value.
   */
  public static final class Builder {
    private DialogModule appModule;

    private RegisterModule registerModule;

    private AppComponent viewContext;

    private Builder() {
    }

    public Builder setViewContext(AppComponent viewContext) {
      this.viewContext = Preconditions.checkNotNull(viewContext);
      return this;
    }

    public Builder setAppModule(DialogModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setRegisterModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    /**
     * Checks appModule, registerModule and viewContext in that order and throws
     * IllegalStateException for the first that is null. Every call creates a new component.
     */
    public RegisterActivityMembersInjector build() {
      Preconditions.checkBuilderRequirement(appModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(registerModule, RegisterModule.class);
      Preconditions.checkBuilderRequirement(viewContext, AppComponent.class);
      return new RegisterComponentImpl(appModule, registerModule, viewContext);
    }
  }

  private static final class RegisterComponentImpl implements RegisterActivityMembersInjector {
    /**
     * The self reference through which each SwitchingProvider reaches this component's fields.
     */
    private final RegisterComponentImpl registerComponentImpl = this;

    Provider<RegisterModel> registerModelProvider;

    /**
     * Holds the contract model that the module derives from the concrete RegisterModel in
     * registerModelProvider.
     */
    Provider<RegisterContractModel> registerModel2Provider;

    Provider<RegisterView> registerViewProvider;

    Provider<RegisterPresenter> registerPresenterProvider;

    RegisterComponentImpl(DialogModule appModuleParam, RegisterModule registerModuleParam,
        AppComponent viewContextParam) {
      this.registerModule = registerModuleParam;
      this.viewContext = viewContextParam;
      this.appModule = appModuleParam;
      // Runs after the inputs are stored; the providers read them only when first asked for an
      // object.
      initialize(appModuleParam, registerModuleParam, viewContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DialogModule appModuleParam,
        final RegisterModule registerModuleParam, final AppComponent viewContextParam) {
      // Ids: 0 presenter, 1 contract model, 2 RegisterModel, 3 view. DoubleCheck makes each build
      // at most once per component.
      this.registerModelProvider = DoubleCheck.provider(new SwitchingProvider<RegisterModel>(registerComponentImpl, 2));
      this.registerModel2Provider = DoubleCheck.provider(new SwitchingProvider<RegisterContractModel>(registerComponentImpl, 1));
      this.registerViewProvider = DoubleCheck.provider(new SwitchingProvider<RegisterView>(registerComponentImpl, 3));
      this.registerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<RegisterPresenter>(registerComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // The first call constructs ids 0, 1, 2 and 3 in a chain; later calls return the cached
      // presenter.
      PresenterBinder.setPresenter(instance, registerPresenterProvider.get());
      // A dialog is requested from DialogModule on every injection and is not cached here.
      RegisterDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(appModule));
      return instance;
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
      injectRegisterActivity(instance);
    }

    /**
     * Stateless apart from its component and id; the id decides which branch of get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RegisterComponentImpl registerComponentImpl;

      private final int id;

      SwitchingProvider(RegisterComponentImpl registerComponentImpl, int id) {
        this.registerComponentImpl = registerComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: {
            // Combines the cached contract model and view with four AppComponent objects, and
            // throws NullPointerException if any of those is null.
            return (T) new RegisterPresenter(registerComponentImpl.registerModel2Provider.get(), registerComponentImpl.registerViewProvider.get(), Preconditions.checkNotNullFromComponent(registerComponentImpl.getViewContext(registerComponentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(registerComponentImpl.getViewContext(registerComponentImpl).application()), Preconditions.checkNotNullFromComponent(registerComponentImpl.getViewContext(registerComponentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(registerComponentImpl.getViewContext(registerComponentImpl).appManager()));
          }

          case 1: {
            // The module derives the contract model from the cached RegisterModel.
            return (T) RegisterModule_ProvideModelFactory.proxyProvideModel(registerComponentImpl.getRegisterModule(registerComponentImpl), registerComponentImpl.registerModelProvider.get());
          }

          case 2: {
            // The repository manager, Gson and application are taken from the AppComponent and
            // each is null-checked.
            return (T) new RegisterModel(Preconditions.checkNotNullFromComponent(registerComponentImpl.getViewContext(registerComponentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(registerComponentImpl.getViewContext(registerComponentImpl).gson()), Preconditions.checkNotNullFromComponent(registerComponentImpl.getViewContext(registerComponentImpl).application()));
          }

          case 3: {
            // The view is provided by the RegisterModule with no further inputs.
            return (T) RegisterModule_ProvideViewFactory.proxyProvideView(registerComponentImpl.getRegisterModule(registerComponentImpl));
          }

          default: {
            // Guards against any id outside 0 to 3; initialize() creates none.
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Accessors for SwitchingProvider to read the stored AppComponent and RegisterModule.
     */
    static AppComponent getViewContext(RegisterComponentImpl instance) {
      return instance.viewContext;
    }

    static RegisterModule getRegisterModule(RegisterComponentImpl instance) {
      return instance.registerModule;
    }

    private final RegisterModule registerModule;

    private final DialogModule appModule;

    private final AppComponent viewContext;
  }
}
