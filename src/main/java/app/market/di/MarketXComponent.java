/*
 * Supplies MarketXFragment with a FuturesHotSearchPresenter and a dialog. The Builder needs a
 * MarketXModule, a DialogModule and an AppComponent before build() returns a
 * MarketXFragmentInjector. Its inject() binds the presenter, then sets a dialog made from the
 * DialogModule. The presenter, IMarketXModel, MarketXView and MarketXModel come from one
 * SwitchingProvider switched on an id. Each of these is cached by DoubleCheck, so it is built on
 * first use and reused for the component's lifetime.
 */
package app.market.di;

import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.market.FuturesHotSearchPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.market.MarketXModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.market.MarketDialogSetter;
import com.ixlatix.mvp.ui.fragment.market.MarketXFragment;
import contract.IMarketXModel;
import contract.MarketXView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import di.market.MarketXModelFactory;
import di.market.MarketXModule;
import di.market.MarketXViewFactory;

/**
* 反向注入 注入器实现（Component）
**/
public final class MarketXComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MarketXModule module;
    private AppComponent appComponent;
    private DialogModule activityModule;

    private Builder() {
    }

    public MarketXFragmentInjector build() {
      // The checks run in the order module, DialogModule, app component; the first null among them
      // raises IllegalStateException.
      Preconditions.checkBuilderRequirement(module, MarketXModule.class);
      Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MarketXComponentImpl(module, activityModule, appComponent);
    }

    public Builder module(MarketXModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws NullPointerException on null. Calling it again keeps only the latest DialogModule.
     */
    public Builder activityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static final class MarketXComponentImpl implements MarketXFragmentInjector {
    private final AppComponent appComponent;

    private final MarketXComponentImpl self = this;

    private final MarketXModule module;

    /**
     * Read by injectFragment to produce the fragment's dialog on every injection.
     */
    private final DialogModule activityModule;

    Provider<FuturesHotSearchPresenter> presenterProvider;

    Provider<IMarketXModel> dataSourceProvider;

    Provider<MarketXView> cacheProvider;

    Provider<MarketXModel> modelProvider;

    MarketXComponentImpl(
        MarketXModule module, 
        DialogModule activityModule, 
        AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      this.activityModule = activityModule;
      initialize(module, activityModule, appComponent);
    }

    private AppComponent getAppComponent() {
      return appComponent;
    }

    private MarketXModule getModule() {
      return module;
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final MarketXModule module, 
        final DialogModule activityModule, 
        final AppComponent appComponent) {
      // Each line only records an id. Every field must be set before a get() reads it, and that is
      // the case because the constructor calls this before returning.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<MarketXModel>(self, 2));
      this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<IMarketXModel>(self, 1));
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<MarketXView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<FuturesHotSearchPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private MarketXFragment injectFragment(MarketXFragment instance) {
      // The presenter is bound first. Its first retrieval builds ids 1, 2 and 3 as well, and later
      // injections reuse the cached presenter.
      FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
      // The dialog is fetched from the module on each call instead of through a cached provider.
      MarketDialogSetter.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @Override
    public void inject(MarketXFragment fragment) {
      injectFragment(fragment);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MarketXComponentImpl component;

      private final int id;

      SwitchingProvider(MarketXComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids follow the values given in initialize. For example, id 1 needs modelProvider (id
        // 2) and passes the resulting MarketXModel to the module's factory.
        switch (id) {
          case 0: // FuturesHotSearchPresenter
          return (T) new FuturesHotSearchPresenter(component.dataSourceProvider.get(), component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.getAppComponent().rxErrorHandler()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()), Preconditions.checkNotNullFromComponent(component.getAppComponent().imageLoader()), Preconditions.checkNotNullFromComponent(component.getAppComponent().appManager()));

          case 1: // IMarketXModel
          // Converts the concrete MarketXModel into the IMarketXModel the presenter expects, using
          // the module as the factory's first argument.
          return (T) MarketXModelFactory.provideModel(component.getModule(), component.modelProvider.get());

          case 2: // MarketXModel
          // Requires repositoryManager, gson and application from the app component. A null from
          // any of them throws NullPointerException.
          return (T) new MarketXModel(Preconditions.checkNotNullFromComponent(component.getAppComponent().repositoryManager()), Preconditions.checkNotNullFromComponent(component.getAppComponent().gson()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()));

          case 3: // MarketXView
          return (T) MarketXViewFactory.provideView(component.getModule());

          // Unreachable from this component, since only ids 0 to 3 are ever created.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
