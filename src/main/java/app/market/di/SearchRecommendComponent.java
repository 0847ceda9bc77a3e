/*
 * Builds the Dagger object graph that gives a SearchRecommendFragment its presenter. The Builder
 * takes a SearchRecommendModule and an AppComponent and returns the implementation typed as
 * SearchRecommendFragmentInjector. The implementation holds four providers, each a
 * SwitchingProvider wrapped in DoubleCheck, and inject binds the presenter into the fragment.
 * Resolution is lazy: the presenter pulls the model interface and the view, the interface pulls
 * the concrete model, and the concrete model and presenter take shared services from AppComponent.
 */
package app.market.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.market.SearchRecommendModel;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.market.SearchRecommendFragment;

import app.di5.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import di.market.SearchRecommendModelFactory;
import di.market.SearchRecommendModule;
import di.market.SearchRecommendViewFactory;

import contract.ISearchRecommendModel;
import contract.SearchRecommendView;

import app.market.SearchRecommendPresenter;

public final class SearchRecommendComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SearchRecommendModule coreModule;

    private AppComponent marketModule;

    private Builder() {
    }

    /**
     * Passing null to either setter throws NullPointerException at once, not at build time.
     */
    public Builder setCoreModule(SearchRecommendModule module) {
      this.coreModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setMarketModule(AppComponent module) {
      this.marketModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called.
     */
    public SearchRecommendFragmentInjector build() {
      Preconditions.checkBuilderRequirement(this.coreModule, SearchRecommendModule.class);
      Preconditions.checkBuilderRequirement(this.marketModule, AppComponent.class);
      return new SearchRecommendComponentImpl(coreModule, marketModule);
    }
  }

  private static final class SearchRecommendComponentImpl implements SearchRecommendFragmentInjector {
    private final AppComponent marketModule;

    private final SearchRecommendModule coreModule;

    /**
     * Passed to every SwitchingProvider so that it can read the other providers and modules when
     * get runs.
     */
    private final SearchRecommendComponentImpl component = this;

    Provider<ISearchRecommendModel> contractRepositoryProvider;

    Provider<SearchRecommendModel> searchRecommendModelProvider;

    Provider<SearchRecommendView> contractServiceProvider;

    Provider<SearchRecommendPresenter> presenterProvider;

    SearchRecommendComponentImpl(SearchRecommendModule coreModuleParam,
        AppComponent marketModuleParam) {

      this.coreModule = coreModuleParam;
      this.marketModule = marketModuleParam;
      initialize(coreModuleParam, marketModuleParam);

    }

    /**
     * Each binding is built at most once per component, because DoubleCheck caches its first
     * result. Every fragment injected through one component therefore shares the same presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchRecommendModule coreModuleParam,
        final AppComponent marketModuleParam) {
      // The order of these assignments does not matter, because SwitchingProvider reads the fields
      // only inside get, which runs after initialize has finished.
      this.searchRecommendModelProvider = DoubleCheck.provider(new SwitchingProvider<SearchRecommendModel>(component, 2));
      this.contractRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ISearchRecommendModel>(component, 1));
      this.contractServiceProvider = DoubleCheck.provider(new SwitchingProvider<SearchRecommendView>(component, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SearchRecommendPresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private SearchRecommendFragment injectFragment(SearchRecommendFragment instance) {
      // The first get here triggers the whole chain: the presenter, the model interface, the
      // concrete model and the view.
      FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchRecommendFragment fragment) {
      injectFragment(fragment);
    }

    // Creates the binding selected by providerId.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SearchRecommendComponentImpl component;

      private final int providerId;

      SwitchingProvider(SearchRecommendComponentImpl component, int providerId) {
        this.component = component;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids must match initialize: 0 presenter, 1 ISearchRecommendModel, 2
        // SearchRecommendModel, 3 view. Any other id throws AssertionError.
        switch (providerId) {
          case 0:
          // checkNotNullFromComponent throws NullPointerException if AppComponent returns null for
          // any of these services.
          return (T) new SearchRecommendPresenter(component.contractRepositoryProvider.get(), component.contractServiceProvider.get(), Preconditions.checkNotNullFromComponent(component.marketModule.rxErrorHandler()), Preconditions.checkNotNullFromComponent(component.marketModule.application()), Preconditions.checkNotNullFromComponent(component.marketModule.imageLoader()), Preconditions.checkNotNullFromComponent(component.marketModule.appManager()));

          case 1:
          // The concrete model from id 2 is handed to the module factory, which returns it as the
          // interface type.
          return (T) SearchRecommendModelFactory.provideModel(component.coreModule, component.searchRecommendModelProvider.get());

          case 2:
          return (T) new SearchRecommendModel(Preconditions.checkNotNullFromComponent(component.marketModule.repositoryManager()), Preconditions.checkNotNullFromComponent(component.marketModule.gson()), Preconditions.checkNotNullFromComponent(component.marketModule.application()));

          case 3:
          return (T) SearchRecommendViewFactory.provideView(component.coreModule);

          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
