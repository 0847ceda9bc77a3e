/*
 * Injects a SymbolSwitchFragment with a MarketPagePresenter, using a view module and AppComponent.
 * The Builder demands both before build(), and the returned injector binds the presenter through
 * FragmentPresenterBinder. Four lazy, memoizing providers with ids 0 to 3 form a chain: the
 * presenter needs the StubModel and the MarketView, the StubModel is produced from the concrete
 * SymbolSwitchModel, and both presenter and model draw services from AppComponent.
 */
package app.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.SymbolSwitchModel;
import com.ixlatix.mvp.presenter.MarketPagePresenter;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import com.ixlatix.mvp.ui.fragment.SymbolSwitchFragment;
import app.contract.MarketView;
import app.contract.StubModel;
import app.di3.SymbolSwitchModule;
import app.di3.SymbolSwitchModule_ProvideModelFactory;
import app.di3.SymbolSwitchModule_ProvideViewFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class SymbolSwitchComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent activityModule;

    private SymbolSwitchModule viewModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first module left unset; both are required.
     */
    public SymbolSwitchFragmentMembersInjector build() {
      Preconditions.checkBuilderRequirement(viewModule, SymbolSwitchModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new SymbolSwitchComponentImpl(viewModule, activityModule);
    }

    public Builder viewModule(SymbolSwitchModule viewModule) {
      // Null fails here with NullPointerException, not later at build().
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder activityModule(AppComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static final class SymbolSwitchComponentImpl implements SymbolSwitchFragmentMembersInjector {
    /**
     * Stored so each SwitchingProvider can call back into this component's fields.
     */
    private final SymbolSwitchComponentImpl component = this;

    private final SymbolSwitchModule viewModule;

    private final AppComponent activityModule;

    /**
     * One instance per provider per component: DoubleCheck caches the first result.
     */
    Provider<MarketView> secondInteractorProvider;

    Provider<StubModel> interactorProvider;

    Provider<SymbolSwitchModel> modelProvider;

    Provider<MarketPagePresenter> presenterProvider;

    SymbolSwitchComponentImpl(SymbolSwitchModule viewModuleParam, AppComponent activityModuleParam) {

      this.viewModule = viewModuleParam;
      this.activityModule = activityModuleParam;
      // The providers must be ready before injectMembers runs, so they are set up here rather than
      // on first use.
      initialize(viewModuleParam, activityModuleParam);

    }

    /**
     * Static accessors used by the nested provider to reach the private modules.
     */
    static AppComponent getActivityModule(SymbolSwitchComponentImpl instance) {
      return instance.activityModule;
    }

    static SymbolSwitchModule getViewModule(SymbolSwitchComponentImpl instance) {
      return instance.viewModule;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SymbolSwitchModule viewModuleParam, final AppComponent activityModuleParam) {

      // DoubleCheck makes creation lazy and thread-safe, so these lines only register factories.
      // Each id must have a matching case in get().
      this.modelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SymbolSwitchModel>(component, 2));
      this.interactorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<StubModel>(component, 1));
      this.secondInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MarketView>(component, 3));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MarketPagePresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private SymbolSwitchFragment injectFragment(SymbolSwitchFragment instance) {
      // Uses the fragment binder, not the activity one; obtaining the presenter builds ids 1, 2
      // and 3 on first call.
      FragmentPresenterBinder.bindPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void injectMembers(SymbolSwitchFragment arg0) {
      injectFragment(arg0);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SymbolSwitchComponentImpl component;

      /**
       * Case selector for get(), fixed when the provider is created.
       */
      private final int id;

      SwitchingProvider(SymbolSwitchComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each invocation constructs anew; only the DoubleCheck wrapper gives reuse.
        switch (id) {

            case 0: // com.ixlatix.mvp.presenter.MarketPagePresenter
            // The four AppComponent services are null-checked, so any null stops presenter
            // creation with NullPointerException.
            return (T) new MarketPagePresenter(component.interactorProvider.get(), component.secondInteractorProvider.get(), Preconditions.checkNotNullFromComponent(getActivityModule(component).rxErrorHandler())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).imageLoader())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).appManager())
            );

            case 1: // app.contract.StubModel
            // The cached SymbolSwitchModel from id 2 is given to the view module, which returns
            // the StubModel contract.
            return (T) SymbolSwitchModule_ProvideModelFactory.proxyProvideModel(getViewModule(component), component.modelProvider.get());

            case 2: // com.ixlatix.mvp.model.SymbolSwitchModel
            // repositoryManager, gson and application must be non-null or construction throws.
            return (T) new SymbolSwitchModel(Preconditions.checkNotNullFromComponent(getActivityModule(component).repositoryManager())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).gson())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            );

            case 3: // app.contract.MarketView
            // Depends only on the view module.
            return (T) SymbolSwitchModule_ProvideViewFactory.proxyProvideView(getViewModule(component));

            // Only ids 0 to 3 are ever registered.
            default: throw new AssertionError(id);
        }
      }
    }
  }
}
