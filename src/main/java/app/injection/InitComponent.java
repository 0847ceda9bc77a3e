/*
 * Builds an injector that gives an InitActivity its SplashPresenter. The Builder requires an
 * InitModule and an AppComponent, and build() passes both to InitComponentImpl. InitComponentImpl
 * creates four cached providers, all backed by one id-switched SwitchingProvider class. Injecting
 * pulls the presenter, whose first creation also builds the contract model, the concrete InitModel
 * and the view. No dialog is injected here.
 */
package app.injection;

import app.contract.EmptyModel;
import app.contract.HomeFunctionView;
import app.di3.InitModule;
import app.di3.InitModule_ProvideModelFactory;
import app.di3.InitModule_ProvideViewFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.InitActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.InitModel;
import com.ixlatix.mvp.presenter.SplashPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class InitComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters throw NullPointerException on null. Missing values surface only in build().
   */
  public static final class Builder {
    private InitModule initModule;

    private AppComponent viewContext;

    private Builder() {
    }

    public Builder setViewContext(AppComponent viewContext) {
      this.viewContext = Preconditions.checkNotNull(viewContext);
      return this;
    }

    public Builder setInitModule(InitModule initModule) {
      this.initModule = Preconditions.checkNotNull(initModule);
      return this;
    }

    /**
     * Throws IllegalStateException if initModule or viewContext was never set, checking initModule
     * first. Each call yields a separate component with its own singletons.
     */
    public InitActivityInjector build() {
      Preconditions.checkBuilderRequirement(initModule, InitModule.class);
      Preconditions.checkBuilderRequirement(viewContext, AppComponent.class);
      return new InitComponentImpl(initModule, viewContext);
    }
  }

  private static final class InitComponentImpl implements InitActivityInjector {
    /**
     * Lets the static SwitchingProvider reach this component's providers and fields.
     */
    private final InitComponentImpl initComponentImpl = this;

    /**
     * Filled by initialize(); any get() on SwitchingProvider before then would read a null field.
     */
    Provider<InitModel> initModelProvider;

    Provider<EmptyModel> emptyModelProvider;

    Provider<HomeFunctionView> homeFunctionViewProvider;

    Provider<SplashPresenter> splashPresenterProvider;

    InitComponentImpl(InitModule initModuleParam, AppComponent viewContextParam) {
      this.initModule = initModuleParam;
      this.viewContext = viewContextParam;
      // Fields are stored first so the providers find them when they are later asked for objects.
      initialize(initModuleParam, viewContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final InitModule initModuleParam, final AppComponent viewContextParam) {
      // Id 2 is the InitModel, 1 the EmptyModel from the module, 3 the HomeFunctionView and 0 the
      // SplashPresenter. DoubleCheck caches each one after its first get().
      this.initModelProvider = DoubleCheck.provider(new SwitchingProvider<InitModel>(initComponentImpl, 2));
      this.emptyModelProvider = DoubleCheck.provider(new SwitchingProvider<EmptyModel>(initComponentImpl, 1));
      this.homeFunctionViewProvider = DoubleCheck.provider(new SwitchingProvider<HomeFunctionView>(initComponentImpl, 3));
      this.splashPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SplashPresenter>(initComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private InitActivity injectInitActivity(InitActivity instance) {
      // The first call builds the chain 0, then 1, then 2, then 3; repeated injections with the
      // same component reuse the same presenter.
      PresenterBinder.setPresenter(instance, splashPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(InitActivity instance) {
      injectInitActivity(instance);
    }

    /**
     * Creates objects on demand by id; the caching lives in the surrounding DoubleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final InitComponentImpl initComponentImpl;

      private final int id;

      SwitchingProvider(InitComponentImpl initComponentImpl, int id) {
        this.initComponentImpl = initComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: {
            // Takes the cached model and view, plus four AppComponent objects, each of which is
            // checked for null with NullPointerException.
            return (T) new SplashPresenter(initComponentImpl.emptyModelProvider.get(), initComponentImpl.homeFunctionViewProvider.get(), Preconditions.checkNotNullFromComponent(initComponentImpl.getViewContext(initComponentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(initComponentImpl.getViewContext(initComponentImpl).application()), Preconditions.checkNotNullFromComponent(initComponentImpl.getViewContext(initComponentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(initComponentImpl.getViewContext(initComponentImpl).appManager()));
          }

          case 1: {
            // The module turns the cached InitModel into the EmptyModel the presenter expects.
            return (T) InitModule_ProvideModelFactory.proxyProvideModel(initComponentImpl.getInitModule(initComponentImpl), initComponentImpl.initModelProvider.get());
          }

          case 2: {
            // The concrete model needs the repository manager, Gson and application from the
            // AppComponent.
            return (T) new InitModel(Preconditions.checkNotNullFromComponent(initComponentImpl.getViewContext(initComponentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(initComponentImpl.getViewContext(initComponentImpl).gson()), Preconditions.checkNotNullFromComponent(initComponentImpl.getViewContext(initComponentImpl).application()));
          }

          case 3: {
            // The view comes straight from the module, with no other dependencies.
            return (T) InitModule_ProvideViewFactory.proxyProvideView(initComponentImpl.getInitModule(initComponentImpl));
          }

          default: {
            // Only an id other than 0 to 3 lands here, and initialize() never creates one.
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Accessors used by SwitchingProvider to read this component's stored AppComponent and
     * InitModule.
     */
    static AppComponent getViewContext(InitComponentImpl instance) {
      return instance.viewContext;
    }

    static InitModule getInitModule(InitComponentImpl instance) {
      return instance.initModule;
    }

    private final InitModule initModule;

    private final AppComponent viewContext;
  }
}
