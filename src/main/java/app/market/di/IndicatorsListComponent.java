/*
 * Wires IndicatorsListActivity to a PriceNotifyBasePresenter built from an IndicatorsListModule
 * and an AppComponent. The Builder collects both, and build() returns an IndicatorsListInjector
 * whose inject() sets the presenter on the activity. Four providers (presenter,
 * IIndicatorsListModel, IndicatorsListView and IndicatorsListModel) share one SwitchingProvider
 * class that is keyed by id. Each is wrapped in DoubleCheck, so each object is created lazily, at
 * most once per component. The presenter depends on the IIndicatorsListModel, which is made from
 * the IndicatorsListModel and the module, and on the IndicatorsListView, which is made from the
 * module alone.
 */
package app.market.di;

import app.market.PriceNotifyBasePresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.market.IndicatorsListActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.market.IndicatorsListModel;
import contract.IIndicatorsListModel;
import contract.IndicatorsListView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import di.market.IndicatorsListModelFactory;
import di.market.IndicatorsListModule;
import di.market.IndicatorsListViewFactory;

/**
* 反向注入 注入器实现（Component）
**/
public final class IndicatorsListComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IndicatorsListModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the app component; whichever is missing first is named in the
     * IllegalStateException thrown by checkBuilderRequirement.
     */
    public IndicatorsListInjector build() {
      Preconditions.checkBuilderRequirement(module, IndicatorsListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new IndicatorsListComponentImpl(module, appComponent);
    }

    public Builder module(IndicatorsListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException. A later call overwrites the stored app
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class IndicatorsListComponentImpl implements IndicatorsListInjector {
    private final AppComponent appComponent;

    /**
     * Lets each SwitchingProvider read back this instance's fields when its get() finally runs.
     */
    private final IndicatorsListComponentImpl self = this;

    private final IndicatorsListModule module;

    Provider<PriceNotifyBasePresenter> presenterProvider;

    Provider<IIndicatorsListModel> dataSourceProvider;

    Provider<IndicatorsListView> cacheProvider;

    Provider<IndicatorsListModel> modelProvider;

    IndicatorsListComponentImpl(
        IndicatorsListModule module, 
        AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      initialize(module, appComponent);
    }

    private AppComponent getAppComponent() {
      return appComponent;
    }

    private IndicatorsListModule getModule() {
      return module;
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final IndicatorsListModule module, 
        final AppComponent appComponent) {
      // The wrappers are created here, but construction waits for the first get(). All four fields
      // must be filled before then, which the constructor ensures.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<IndicatorsListModel>(self, 2));
      this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<IIndicatorsListModel>(self, 1));
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<IndicatorsListView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<PriceNotifyBasePresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private IndicatorsListActivity injectActivity(IndicatorsListActivity instance) {
      // presenterProvider.get() triggers ids 0, 1, 2 and 3 on first use. Repeat injections through
      // this component reuse that same presenter object.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(IndicatorsListActivity activity) {
      injectActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final IndicatorsListComponentImpl component;

      private final int id;

      SwitchingProvider(IndicatorsListComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id builds one type, and nested get() calls run through the DoubleCheck wrappers,
        // so, for example, the model behind id 1 is built once even if requested again.
        switch (id) {
          case 0: // PriceNotifyBasePresenter
          return (T) new PriceNotifyBasePresenter(component.dataSourceProvider.get(), component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.getAppComponent().rxErrorHandler()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()), Preconditions.checkNotNullFromComponent(component.getAppComponent().imageLoader()), Preconditions.checkNotNullFromComponent(component.getAppComponent().appManager()));

          case 1: // IIndicatorsListModel
          // The module's factory turns the concrete IndicatorsListModel into the
          // IIndicatorsListModel that the presenter receives.
          return (T) IndicatorsListModelFactory.provideModel(component.getModule(), component.modelProvider.get());

          case 2: // IndicatorsListModel
          // Uses the app component's repositoryManager, gson and application. Any of them
          // returning null throws NullPointerException here.
          return (T) new IndicatorsListModel(Preconditions.checkNotNullFromComponent(component.getAppComponent().repositoryManager()), Preconditions.checkNotNullFromComponent(component.getAppComponent().gson()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()));

          case 3: // IndicatorsListView
          return (T) IndicatorsListViewFactory.provideView(component.getModule());

          // Not reachable through initialize, which only passes ids 0 to 3.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
