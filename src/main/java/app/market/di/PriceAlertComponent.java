/*
 * Connects PriceNotificationActivity to a PriceAlertPresenter and a dialog. A caller supplies a
 * DialogModule, a PriceAlertModule and an AppComponent to the Builder. build() returns a
 * PriceNotificationInjector, and its inject() sets the presenter, then the dialog. The presenter,
 * IPriceAlertModel, PriceAlertView and PriceAlertModel are built by one SwitchingProvider keyed by
 * id. Each is held in a DoubleCheck wrapper, so it is made lazily and only once per component. The
 * presenter's data source is derived from the model through the module's factory.
 */
package app.market.di;

import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.market.PriceAlertPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.market.PriceNotificationActivity;
import com.ixlatix.app.market.PriceNotificationActivityDialogs;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.market.PriceAlertModel;
import contract.IPriceAlertModel;
import contract.PriceAlertView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import di.market.PriceAlertModelFactory;
import di.market.PriceAlertModule;
import di.market.PriceAlertViewFactory;

/**
* 反向注入 注入器实现（Component）
**/
public final class PriceAlertComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PriceAlertModule module;
    private AppComponent appComponent;
    private DialogModule activityModule;

    private Builder() {
    }

    public PriceNotificationInjector build() {
      // Order of checks: DialogModule, module, app component. Whichever is null first is reported
      // through IllegalStateException.
      Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(module, PriceAlertModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PriceAlertComponentImpl(activityModule, module, appComponent);
    }

    public Builder module(PriceAlertModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null app component throws NullPointerException here. The last value set is the one build
     * passes on.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static final class PriceAlertComponentImpl implements PriceNotificationInjector {
    private final AppComponent appComponent;

    /**
     * Lets the SwitchingProvider instances reach this component's providers and modules at get()
     * time.
     */
    private final PriceAlertComponentImpl self = this;

    private final PriceAlertModule module;

    private final DialogModule activityModule;

    Provider<PriceAlertPresenter> presenterProvider;

    Provider<IPriceAlertModel> dataSourceProvider;

    Provider<PriceAlertView> cacheProvider;

    Provider<PriceAlertModel> modelProvider;

    PriceAlertComponentImpl(
        DialogModule activityModule, 
        PriceAlertModule module, 
        AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      this.activityModule = activityModule;
      initialize(activityModule, module, appComponent);
    }

    private AppComponent getAppComponent() {
      return appComponent;
    }

    private PriceAlertModule getModule() {
      return module;
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DialogModule activityModule, 
        final PriceAlertModule module, 
        final AppComponent appComponent) {
      // Only providers with fixed ids are created here. Because get() reads these fields, all must
      // be assigned before the first get(), which the constructor call ensures.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<PriceAlertModel>(self, 2));
      this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<IPriceAlertModel>(self, 1));
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<PriceAlertView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<PriceAlertPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private PriceNotificationActivity injectActivity(PriceNotificationActivity instance) {
      // The first use builds the presenter along with its data source, model and view. Further
      // injections through this component receive that same presenter.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // The dialog comes from a fresh provideDialog call on every injection and is set after the
      // presenter.
      PriceNotificationActivityDialogs
          .setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @Override
    public void inject(PriceNotificationActivity activity) {
      injectActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PriceAlertComponentImpl component;

      private final int id;

      SwitchingProvider(PriceAlertComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 0 first takes dataSourceProvider (id 1, which itself takes id 2), then
        // cacheProvider (id 3), then the four app-component objects.
        switch (id) {
          case 0: // PriceAlertPresenter
          // The app-component values are null-checked one by one, so a missing rxErrorHandler,
          // application, imageLoader or appManager throws NullPointerException before the
          // presenter exists.
          return (T) new PriceAlertPresenter(component.dataSourceProvider.get(), component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.getAppComponent().rxErrorHandler()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()), Preconditions.checkNotNullFromComponent(component.getAppComponent().imageLoader()), Preconditions.checkNotNullFromComponent(component.getAppComponent().appManager()));

          case 1: // IPriceAlertModel
          return (T) PriceAlertModelFactory.provideModel(component.getModule(), component.modelProvider.get());

          case 2: // PriceAlertModel
          return (T) new PriceAlertModel(Preconditions.checkNotNullFromComponent(component.getAppComponent().repositoryManager()), Preconditions.checkNotNullFromComponent(component.getAppComponent().gson()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()));

          case 3: // PriceAlertView
          return (T) PriceAlertViewFactory.provideView(component.getModule());

          // Thrown only for an id outside 0 to 3, which initialize never supplies.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
