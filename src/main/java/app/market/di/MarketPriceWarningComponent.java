/*
 * Builds the presenter and dialog that MarketPriceWarningActivity needs. The Builder takes three
 * inputs: a MarketPriceWarningModule, an AppComponent and a DialogModule. build() returns a
 * MarketPriceWarningInjector. inject() first sets a PriceWarningPresenter and then a dialog from
 * the DialogModule. The presenter graph (presenter, IMarketPriceWarningModel,
 * MarketPriceWarningView and MarketPriceWarningModel) is served by one id-keyed SwitchingProvider
 * wrapped in DoubleCheck, so each is made once per component. The dialog is not held in a provider
 * and is asked for on every injection.
 */
package app.market.di;

import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.market.PriceWarningPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.market.MarketPriceWarningActivity;
import com.ixlatix.app.market.MarketPriceWarningActivityDialogs;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.market.MarketPriceWarningModel;
import contract.IMarketPriceWarningModel;
import contract.MarketPriceWarningView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import di.market.MarketPriceWarningModelFactory;
import di.market.MarketPriceWarningModule;
import di.market.MarketPriceWarningViewFactory;

/**
* 反向注入 注入器实现（Component）
**/
public final class MarketPriceWarningComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MarketPriceWarningModule module;
    private AppComponent appComponent;
    private DialogModule activityModule;

    private Builder() {
    }

    public MarketPriceWarningInjector build() {
      // The DialogModule is checked first, then the module, then the app component. The first one
      // still null throws IllegalStateException, so all three setters are required.
      Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(module, MarketPriceWarningModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MarketPriceWarningComponentImpl(activityModule, module, appComponent);
    }

    public Builder module(MarketPriceWarningModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is refused at once with NullPointerException. This value is what provideDialog receives
     * on each inject.
     */
    public Builder activityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static final class MarketPriceWarningComponentImpl implements MarketPriceWarningInjector {
    private final AppComponent appComponent;

    private final MarketPriceWarningComponentImpl self = this;

    private final MarketPriceWarningModule module;

    /**
     * Held so that injectActivity can request a dialog from it on every call.
     */
    private final DialogModule activityModule;

    Provider<PriceWarningPresenter> presenterProvider;

    Provider<IMarketPriceWarningModel> dataSourceProvider;

    Provider<MarketPriceWarningView> cacheProvider;

    Provider<MarketPriceWarningModel> modelProvider;

    MarketPriceWarningComponentImpl(
        DialogModule activityModule, 
        MarketPriceWarningModule module, 
        AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      this.activityModule = activityModule;
      // Runs after all three fields are assigned, so providers created inside can rely on
      // getModule and getAppComponent returning set values.
      initialize(activityModule, module, appComponent);
    }

    private AppComponent getAppComponent() {
      return appComponent;
    }

    private MarketPriceWarningModule getModule() {
      return module;
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DialogModule activityModule, 
        final MarketPriceWarningModule module, 
        final AppComponent appComponent) {
      // Nothing is constructed yet, only id-tagged providers. Since get() reads these fields, all
      // four must exist before any get(), which the constructor guarantees.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<MarketPriceWarningModel>(self, 2));
      this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<IMarketPriceWarningModel>(self, 1));
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<MarketPriceWarningView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<PriceWarningPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private MarketPriceWarningActivity injectActivity(MarketPriceWarningActivity instance) {
      // The presenter is set before the dialog. The first call builds the presenter graph, and
      // later calls through this component reuse the same presenter.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // provideDialog is called on each inject rather than cached here, so whether two activities
      // share a dialog depends on that factory.
      MarketPriceWarningActivityDialogs.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @Override
    public void inject(MarketPriceWarningActivity activity) {
      injectActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MarketPriceWarningComponentImpl component;

      private final int id;

      SwitchingProvider(MarketPriceWarningComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 0 asks for id 1, which asks for id 2, and then for id 3. Each one is built
        // at most once, because the fields hold DoubleCheck wrappers.
        switch (id) {
          case 0: // PriceWarningPresenter
          // The six constructor arguments come in a fixed order: data source, view, then
          // rxErrorHandler, application, imageLoader and appManager from the app component, each
          // null-checked.
          return (T) new PriceWarningPresenter(component.dataSourceProvider.get(), component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.getAppComponent().rxErrorHandler()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()), Preconditions.checkNotNullFromComponent(component.getAppComponent().imageLoader()), Preconditions.checkNotNullFromComponent(component.getAppComponent().appManager()));

          case 1: // IMarketPriceWarningModel
          return (T) MarketPriceWarningModelFactory.provideModel(component.getModule(), component.modelProvider.get());

          case 2: // MarketPriceWarningModel
          return (T) new MarketPriceWarningModel(Preconditions.checkNotNullFromComponent(component.getAppComponent().repositoryManager()), Preconditions.checkNotNullFromComponent(component.getAppComponent().gson()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()));

          case 3: // MarketPriceWarningView
          return (T) MarketPriceWarningViewFactory.provideView(component.getModule());

          // Only an id other than 0 to 3 gets here, and initialize never passes one.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
