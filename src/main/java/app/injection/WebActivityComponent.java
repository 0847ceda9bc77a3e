/*
 * Supplies a WebActivity with an ImagePresenter built from a view module and AppComponent. The
 * Builder needs both modules before build() yields the injector. Four providers, ids 0 to 3, build
 * on demand and cache their results. The presenter takes the StubTradeModel and the StubView plus
 * four AppComponent services, and the StubTradeModel is derived from the concrete
 * WebActivityModel, which itself reads three AppComponent services.
 */
package app.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.WebActivityModel;
import com.ixlatix.mvp.presenter.ImagePresenter;
import app.contract.StubTradeModel;
import app.contract.StubView;
import app.di3.WebActivityModule;
import app.di3.WebActivityModule_ProvideModelFactory;
import app.di3.WebActivityModule_ProvideViewFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class WebActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent activityModule;

    private WebActivityModule viewModule;

    private Builder() {}

    /**
     * A missing module raises IllegalStateException naming its class, with the view module checked
     * first.
     */
    public WebActivityMembersInjector build() {
      Preconditions.checkBuilderRequirement(viewModule, WebActivityModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new WebActivityComponentImpl(viewModule, activityModule);
    }

    public Builder viewModule(WebActivityModule viewModule) {
      // Null is refused immediately with NullPointerException.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder activityModule(AppComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static final class WebActivityComponentImpl implements WebActivityMembersInjector {
    /**
     * Self-reference available before initialize() runs, since field initializers precede the
     * constructor body.
     */
    private final WebActivityComponentImpl component = this;

    private final WebActivityModule viewModule;

    private final AppComponent activityModule;

    /**
     * Each provider caches its first value, so all injections through one component share these
     * objects.
     */
    Provider<StubView> secondInteractorProvider;

    Provider<StubTradeModel> interactorProvider;

    Provider<WebActivityModel> modelProvider;

    Provider<ImagePresenter> presenterProvider;

    WebActivityComponentImpl(WebActivityModule viewModuleParam, AppComponent activityModuleParam) {

      this.viewModule = viewModuleParam;
      this.activityModule = activityModuleParam;
      // Providers are assigned here so that presenterProvider is non-null before any injectMembers
      // call.
      initialize(viewModuleParam, activityModuleParam);

    }

    /**
     * Lets SwitchingProvider read the private AppComponent through its component reference.
     */
    static AppComponent getActivityModule(WebActivityComponentImpl instance) {
      return instance.activityModule;
    }

    static WebActivityModule getViewModule(WebActivityComponentImpl instance) {
      return instance.viewModule;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebActivityModule viewModuleParam, final AppComponent activityModuleParam) {

      // Registration only; the first get() on each DoubleCheck builds the object, so the line
      // order is free. Ids map to the cases in get().
      this.modelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WebActivityModel>(component, 2));
      this.interactorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<StubTradeModel>(component, 1));
      this.secondInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<StubView>(component, 3));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ImagePresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private WebActivity injectActivity(WebActivity instance) {
      // Fetching the presenter builds the StubTradeModel, the WebActivityModel and the StubView on
      // the first call.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void injectMembers(WebActivity arg0) {
      injectActivity(arg0);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WebActivityComponentImpl component;

      /**
       * Selects which case get() runs; set once in the constructor.
       */
      private final int id;

      SwitchingProvider(WebActivityComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Returns a fresh object each time; caching lives in the DoubleCheck wrapper.
        switch (id) {

            case 0: // com.ixlatix.mvp.presenter.ImagePresenter
            // A null from any of the four AppComponent services throws NullPointerException via
            // checkNotNullFromComponent.
            return (T) new ImagePresenter(component.interactorProvider.get(), component.secondInteractorProvider.get(), Preconditions.checkNotNullFromComponent(getActivityModule(component).rxErrorHandler())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).imageLoader())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).appManager())
            );

            case 1: // app.contract.StubTradeModel
            // Passes the cached WebActivityModel from id 2 to the view module, which returns the
            // StubTradeModel contract.
            return (T) WebActivityModule_ProvideModelFactory.proxyProvideModel(getViewModule(component), component.modelProvider.get());

            case 2: // com.ixlatix.mvp.model.WebActivityModel
            // Requires non-null repositoryManager, gson and application from AppComponent.
            return (T) new WebActivityModel(Preconditions.checkNotNullFromComponent(getActivityModule(component).repositoryManager())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).gson())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            );

            case 3: // app.contract.StubView
            // Built from the view module alone.
            return (T) WebActivityModule_ProvideViewFactory.proxyProvideView(getViewModule(component));

            // Reached only for an unregistered id.
            default: throw new AssertionError(id);
        }
      }
    }
  }
}
