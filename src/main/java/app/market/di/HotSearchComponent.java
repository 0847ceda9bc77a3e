/*
 * Puts together the objects HotSearchFragment needs and hands the fragment its presenter. A caller
 * gives the Builder a HotSearchModule and an AppComponent, and build() returns a
 * HotSearchFragmentInjector whose inject() binds a HotSearchPresenter to the fragment. The
 * presenter, data source, cache and model each come from one SwitchingProvider, picked by an
 * integer id. Each provider is wrapped in DoubleCheck, so its object is made on first request and
 * then kept for the life of the component. Building the presenter pulls in the data source (which
 * pulls in the model) and the cache, and the rest comes from the AppComponent.
 */
package app.market.di;

import app.market.HotSearchPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.market.HotSearchModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.market.HotSearchFragment;
import contract.HotSearchCache;
import contract.HotSearchDataSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;
import di.market.HotSearchModelFactory;
import di.market.HotSearchModule;
import di.market.HotSearchViewFactory;

/**
* 反向注入 注入器实现（Component）
**/
public final class HotSearchComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private HotSearchModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the app component. The first one still unset makes
     * checkBuilderRequirement throw IllegalStateException, so both setters must be called before
     * build.
     */
    public HotSearchFragmentInjector build() {
      Preconditions.checkBuilderRequirement(module, HotSearchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HotSearchComponentImpl(module, appComponent);
    }

    public Builder module(HotSearchModule module) {
      // A null argument throws NullPointerException here, not at build time. Calling the setter a
      // second time replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class HotSearchComponentImpl implements HotSearchFragmentInjector {
    private final AppComponent appComponent;

    /**
     * Passed to every SwitchingProvider so that get() can reach this component's providers and
     * module later.
     */
    private final HotSearchComponentImpl self = this;

    private final HotSearchModule module;

    Provider<HotSearchPresenter> presenterProvider;

    Provider<HotSearchDataSource> dataSourceProvider;

    Provider<HotSearchCache> cacheProvider;

    Provider<HotSearchModel> modelProvider;

    HotSearchComponentImpl(
        HotSearchModule module, 
        AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      initialize(module, appComponent);
    }

    private AppComponent getAppComponent() {
      return appComponent;
    }

    private HotSearchModule getModule() {
      return module;
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final HotSearchModule module, 
        final AppComponent appComponent) {
      // Only ids are captured here and nothing is built yet. Every provider field must be set
      // before the first get(). That holds because this runs inside the constructor, so the order
      // of these four lines does not matter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<HotSearchModel>(self, 2));
      this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<HotSearchDataSource>(self, 1));
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<HotSearchCache>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<HotSearchPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private HotSearchFragment injectFragment(HotSearchFragment instance) {
      // The first call builds the whole chain behind the presenter. Later inject calls on the same
      // component get the cached presenter, so two fragments injected through one component share
      // it.
      FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HotSearchFragment fragment) {
      injectFragment(fragment);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final HotSearchComponentImpl component;

      private final int id;

      SwitchingProvider(HotSearchComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids match those in initialize. For example, id 0 calls dataSourceProvider.get() (id
        // 1), which calls modelProvider.get() (id 2); the presenter then calls cacheProvider.get()
        // (id 3).
        switch (id) {
          case 0: // HotSearchPresenter
          // Each AppComponent dependency goes through checkNotNullFromComponent, so a null from
          // the app component throws NullPointerException instead of reaching the presenter.
          return (T) new HotSearchPresenter(component.dataSourceProvider.get(), component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.getAppComponent().rxErrorHandler()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()), Preconditions.checkNotNullFromComponent(component.getAppComponent().imageLoader()), Preconditions.checkNotNullFromComponent(component.getAppComponent().appManager()));

          case 1: // HotSearchDataSource
          return (T) HotSearchModelFactory.provideModel(component.getModule(), component.modelProvider.get());

          case 2: // HotSearchModel
          return (T) new HotSearchModel(Preconditions.checkNotNullFromComponent(component.getAppComponent().repositoryManager()), Preconditions.checkNotNullFromComponent(component.getAppComponent().gson()), Preconditions.checkNotNullFromComponent(component.getAppComponent().application()));

          case 3: // HotSearchCache
          return (T) HotSearchViewFactory.provideView(component.getModule());

          // Reached only for an id outside 0 to 3, and initialize creates no such id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
