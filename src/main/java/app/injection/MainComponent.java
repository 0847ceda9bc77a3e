/*
 * Builds an injector that gives a MainActivity its MainPresenter and a dialog. The Builder needs a
 * MainModule, a DialogModule and an AppComponent before build() returns MainComponentImpl. Four
 * providers, each a DoubleCheck around one id-switched SwitchingProvider, create the presenter,
 * the HomeDataModel, the concrete MainModel and the MainTabView on first use. Every injection
 * reuses the cached presenter and asks DialogModule for a dialog.
 */
package app.injection;

import app.contract.HomeDataModel;
import app.contract.MainTabView;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.di3.MainModule;
import app.di3.MainModule_ProvideModelFactory;
import app.di3.MainModule_ProvideViewFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MainDialogBinder;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.MainModel;
import com.ixlatix.mvp.presenter.MainPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class MainComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null argument to any setter throws NullPointerException right away; an unset value fails
   * later in build().
   */
  public static final class Builder {
    private MainModule mainModule;

    private DialogModule appModule;

    private AppComponent viewContext;

    private Builder() {
    }

    public Builder setViewContext(AppComponent viewContext) {
      this.viewContext = Preconditions.checkNotNull(viewContext);
      return this;
    }

    public Builder setMainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder setAppModule(DialogModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException for the first of mainModule, appModule and viewContext that is
     * missing. Each built component keeps its own cached objects.
     */
    public MainActivityMembersInjector build() {
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(viewContext, AppComponent.class);
      return new MainComponentImpl(mainModule, appModule, viewContext);
    }
  }

  private static final class MainComponentImpl implements MainActivityMembersInjector {
    /**
     * Given to each SwitchingProvider so the static nested class can read this component.
     */
    private final MainComponentImpl mainComponentImpl = this;

    /**
     * All four are assigned in initialize() before the constructor returns, so injection never
     * sees them null.
     */
    Provider<MainModel> mainModelProvider;

    Provider<HomeDataModel> homeDataModelProvider;

    Provider<MainTabView> mainTabViewProvider;

    Provider<MainPresenter> mainPresenterProvider;

    MainComponentImpl(MainModule mainModuleParam, DialogModule appModuleParam,
        AppComponent viewContextParam) {
      this.mainModule = mainModuleParam;
      this.viewContext = viewContextParam;
      this.appModule = appModuleParam;
      // Called after the fields are stored, because providers later read the module and context
      // through them.
      initialize(mainModuleParam, appModuleParam, viewContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam, final DialogModule appModuleParam,
        final AppComponent viewContextParam) {
      // Id 2 is the MainModel, 1 the HomeDataModel, 3 the MainTabView and 0 the MainPresenter;
      // each is built once by DoubleCheck and then reused.
      this.mainModelProvider = DoubleCheck.provider(new SwitchingProvider<MainModel>(mainComponentImpl, 2));
      this.homeDataModelProvider = DoubleCheck.provider(new SwitchingProvider<HomeDataModel>(mainComponentImpl, 1));
      this.mainTabViewProvider = DoubleCheck.provider(new SwitchingProvider<MainTabView>(mainComponentImpl, 3));
      this.mainPresenterProvider = DoubleCheck.provider(new SwitchingProvider<MainPresenter>(mainComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // The first injection builds the presenter, which pulls id 1, which pulls id 2, then id 3;
      // later injections return the same presenter.
      PresenterBinder.setPresenter(instance, mainPresenterProvider.get());
      // Called on each injection and held in no provider, unlike the presenter.
      MainDialogBinder.injectDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(appModule));
      return instance;
    }

    @Override
    public void injectMembers(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Builds the binding selected by id and keeps no state beyond the component and id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MainComponentImpl mainComponentImpl;

      private final int id;

      SwitchingProvider(MainComponentImpl mainComponentImpl, int id) {
        this.mainComponentImpl = mainComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: {
            // Uses the cached HomeDataModel and MainTabView plus four AppComponent objects; a null
            // from any of the four throws NullPointerException.
            return (T) new MainPresenter(mainComponentImpl.homeDataModelProvider.get(), mainComponentImpl.mainTabViewProvider.get(), Preconditions.checkNotNullFromComponent(mainComponentImpl.getViewContext(mainComponentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(mainComponentImpl.getViewContext(mainComponentImpl).application()), Preconditions.checkNotNullFromComponent(mainComponentImpl.getViewContext(mainComponentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(mainComponentImpl.getViewContext(mainComponentImpl).appManager()));
          }

          case 1: {
            // The module produces the HomeDataModel from the cached MainModel.
            return (T) MainModule_ProvideModelFactory.proxyProvideModel(mainComponentImpl.getMainModule(mainComponentImpl), mainComponentImpl.mainModelProvider.get());
          }

          case 2: {
            // The MainModel is built from the repository manager, Gson and application of the
            // AppComponent.
            return (T) new MainModel(Preconditions.checkNotNullFromComponent(mainComponentImpl.getViewContext(mainComponentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(mainComponentImpl.getViewContext(mainComponentImpl).gson()), Preconditions.checkNotNullFromComponent(mainComponentImpl.getViewContext(mainComponentImpl).application()));
          }

          case 3: {
            // The view depends only on the MainModule.
            return (T) MainModule_ProvideViewFactory.proxyProvideView(mainComponentImpl.getMainModule(mainComponentImpl));
          }

          default: {
            // Unreachable with the ids from initialize(); any other id throws AssertionError
            // carrying it.
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Read-only accessors SwitchingProvider uses for the stored AppComponent and MainModule.
     */
    static AppComponent getViewContext(MainComponentImpl instance) {
      return instance.viewContext;
    }

    static MainModule getMainModule(MainComponentImpl instance) {
      return instance.mainModule;
    }

    private final MainModule mainModule;

    private final DialogModule appModule;

    private final AppComponent viewContext;
  }
}
