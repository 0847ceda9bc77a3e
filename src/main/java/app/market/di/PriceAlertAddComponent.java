/*
 * Assembles the presenter and dialog for AddPriceNotificationActivity. The Builder must be given a
 * DialogModule, a PriceAlertAddModule and an AppComponent. Its build() returns an
 * AddPriceNotificationInjector whose inject() sets a FuturesPriceAlertPresenter and then a dialog.
 * One SwitchingProvider class, switched by id, creates the presenter, IPriceAlertAddModel,
 * PriceAlertAddView and PriceAlertAddModel. DoubleCheck keeps each of those to one instance per
 * component, built on first request. The dialog is requested from the DialogModule on each
 * injection.
 */
package app.market.di;

import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.market.FuturesPriceAlertPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.market.AddPriceNotificationActivity;
import com.ixlatix.app.market.AddPriceNotificationActivityDialogs;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.market.PriceAlertAddModel;
import contract.IPriceAlertAddModel;
import contract.PriceAlertAddView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import di.market.PriceAlertAddModelFactory;
import di.market.PriceAlertAddModule;
import di.market.PriceAlertAddViewFactory;

/**
* 反向注入 注入器实现（Component）
**/
public final class PriceAlertAddComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PriceAlertAddModule module;
    private AppComponent appComponent;
    private DialogModule activityModule;

    private Builder() {
    }

    public AddPriceNotificationInjector build() {
      // The DialogModule is verified first, then the module, then the app component; any that is
      // still null stops build with IllegalStateException.
      Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(module, PriceAlertAddModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PriceAlertAddComponentImpl(activityModule, module, appComponent);
    }

    /**
     * Null fails immediately with NullPointerException. A repeated call replaces the module that
     * getModule later returns.
     */
    public Builder module(PriceAlertAddModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static final class PriceAlertAddComponentImpl implements AddPriceNotificationInjector {
    private final AppComponent appComponent;

    /**
     * Given to each SwitchingProvider so its get() can reach back into this component for other
     * providers.
     */
    private final PriceAlertAddComponentImpl self = this;

    private final PriceAlertAddModule module;

    private final DialogModule activityModule;

    Provider<FuturesPriceAlertPresenter> presenterProvider;

    Provider<IPriceAlertAddModel> dataSourceProvider;

    Provider<PriceAlertAddView> cacheProvider;

    Provider<PriceAlertAddModel> modelProvider;

    PriceAlertAddComponentImpl(
        DialogModule activityModule, 
        PriceAlertAddModule module, 
        AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      this.activityModule = activityModule;
      initialize(activityModule, module, appComponent);
    }

    private AppComponent getAppComponent() {
      return appComponent;
    }

    private PriceAlertAddModule getModule() {
      return module;
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DialogModule activityModule, 
        final PriceAlertAddModule module, 
        final AppComponent appComponent) {
      // These wrappers are lazy, so assigning them in any order works as long as all four are set
      // before the first get(). Calling this from the constructor ensures that.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<PriceAlertAddModel>(self, 2));
      this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<IPriceAlertAddModel>(self, 1));
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<PriceAlertAddView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<FuturesPriceAlertPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private AddPriceNotificationActivity injectActivity(AddPriceNotificationActivity instance) {
      // On the first call, this get() creates the presenter and through it ids 1, 2 and 3. Later
      // calls return the same presenter.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // Not cached here: provideDialog runs again for each activity injected.
      AddPriceNotificationActivityDialogs.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @Override
    public void inject(AddPriceNotificationActivity activity) {
      injectActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PriceAlertAddComponentImpl component;

      private final int id;

      SwitchingProvider(PriceAlertAddComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Nested requests go through the component's DoubleCheck fields, not directly to other
        // cases. For example, id 0 reaching id 3 still returns the single cached
        // PriceAlertAddView.
        switch (id) {
          case 0: // FuturesPriceAlertPresenter
          return (T) new FuturesPriceAlertPresenter(component.dataSourceProvider.get(), component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.getAppComponent().rxErrorHandler()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()), Preconditions.checkNotNullFromComponent(component.getAppComponent().imageLoader()), Preconditions.checkNotNullFromComponent(component.getAppComponent().appManager()));

          case 1: // IPriceAlertAddModel
          return (T) PriceAlertAddModelFactory.provideModel(component.getModule(), component.modelProvider.get());

          case 2: // PriceAlertAddModel
          // Three app-wide objects are null-checked before the model is made: repositoryManager,
          // gson and application.
          return (T) new PriceAlertAddModel(Preconditions.checkNotNullFromComponent(component.getAppComponent().repositoryManager()), Preconditions.checkNotNullFromComponent(component.getAppComponent().gson()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()));

          case 3: // PriceAlertAddView
          // The view object is produced from the module alone, with no app-component input.
          return (T) PriceAlertAddViewFactory.provideView(component.getModule());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
