/*
 * Builds an injector that fills an AssetsFragment with its presenter and a dialog. The Builder
 * collects a DialogModule, an AssetsModule and an AppComponent, and all three are required.
 * build() hands them to AssetsComponentImpl, which wires four lazily created, cached providers
 * through one SwitchingProvider class keyed by an int id. Each injectMembers call pulls the
 * presenter, which in turn pulls the contract model, the concrete AssetsModel and the view, and
 * then asks DialogModule for a dialog. Fragments injected by the same built injector therefore
 * share one presenter.
 */
package app.injection;

import app.contract.AssetSpotModel;
import app.contract.EmptyView;
import app.di3.AssetsModule;
import app.di3.AssetsModule_ProvideModelFactory;
import app.di3.AssetsModule_ProvideViewFactory;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.mvp.model.AssetsModel;
import com.ixlatix.mvp.presenter.AssetSpotPresenter;
import com.ixlatix.mvp.ui.fragment.AssetsFragment;
import com.ixlatix.mvp.ui.fragment.AssetsFragmentHelper;
import com.ixlatix.mvp.ui.fragment.FragmentPresenterBinder;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class AssetsComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with NullPointerException, and a second call to the same
   * setter keeps the last value. A setter that is never called is only caught later, in build().
   */
  public static final class Builder {
    private DialogModule appModule;

    private AssetsModule assetsModule;

    private AppComponent viewContext;

    private Builder() {
    }

    public Builder setViewContext(AppComponent viewContext) {
      this.viewContext = Preconditions.checkNotNull(viewContext);
      return this;
    }

    public Builder setAppModule(DialogModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setAssetsModule(AssetsModule assetsModule) {
      this.assetsModule = Preconditions.checkNotNull(assetsModule);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing input, checked in the order DialogModule,
     * AssetsModule, AppComponent. Every call returns a new component with its own cached
     * instances.
     */
    public AssetsFragmentMembersInjector build() {
      Preconditions.checkBuilderRequirement(appModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(assetsModule, AssetsModule.class);
      Preconditions.checkBuilderRequirement(viewContext, AppComponent.class);
      return new AssetsComponentImpl(appModule, assetsModule, viewContext);
    }
  }

  private static final class AssetsComponentImpl implements AssetsFragmentMembersInjector {
    /**
     * Self reference handed to every SwitchingProvider so the static nested class can reach this
     * component's provider fields and getters.
     */
    private final AssetsComponentImpl assetsComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize() and read from SwitchingProvider.get(),
     * so all four must be set before any injection runs.
     */
    Provider<AssetsModel> assetsModelProvider;

    Provider<AssetSpotModel> assetSpotModelProvider;

    Provider<EmptyView> emptyViewProvider;

    Provider<AssetSpotPresenter> assetSpotPresenterProvider;

    AssetsComponentImpl(DialogModule appModuleParam, AssetsModule assetsModuleParam,
        AppComponent viewContextParam) {
      this.assetsModule = assetsModuleParam;
      this.viewContext = viewContextParam;
      this.appModule = appModuleParam;
      // Runs after the module and context fields are stored; the providers read those fields only
      // later, on their first get().
      initialize(appModuleParam, assetsModuleParam, viewContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DialogModule appModuleParam, final AssetsModule assetsModuleParam,
        final AppComponent viewContextParam) {
      // Ids match the switch in SwitchingProvider.get(): 0 presenter, 1 contract model, 2
      // AssetsModel, 3 view. DoubleCheck builds each object at most once and returns that instance
      // afterward, so the assignment order here is free as long as no get() has run yet.
      this.assetsModelProvider = DoubleCheck.provider(new SwitchingProvider<AssetsModel>(assetsComponentImpl, 2));
      this.assetSpotModelProvider = DoubleCheck.provider(new SwitchingProvider<AssetSpotModel>(assetsComponentImpl, 1));
      this.emptyViewProvider = DoubleCheck.provider(new SwitchingProvider<EmptyView>(assetsComponentImpl, 3));
      this.assetSpotPresenterProvider = DoubleCheck.provider(new SwitchingProvider<AssetSpotPresenter>(assetsComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private AssetsFragment injectAssetsFragment(AssetsFragment instance) {
      // On the first call this triggers the chain id 0, then 1, then 2, then 3; later calls reuse
      // the cached presenter.
      FragmentPresenterBinder.bindPresenter(instance, assetSpotPresenterProvider.get());
      // Not held in a provider field, so DialogModule is asked for a dialog on every injection.
      AssetsFragmentHelper.setFragmentDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(appModule));
      return instance;
    }

    @Override
    public void injectMembers(AssetsFragment instance) {
      injectAssetsFragment(instance);
    }

    /**
     * One Provider class stands in for all four bindings, and the id fixed at construction selects
     * what get() builds. It keeps no cache itself; the DoubleCheck wrapper does that.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AssetsComponentImpl assetsComponentImpl;

      private final int id;

      SwitchingProvider(AssetsComponentImpl assetsComponentImpl, int id) {
        this.assetsComponentImpl = assetsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: {
            // The presenter gets the cached contract model and view, plus four objects read from
            // the AppComponent. checkNotNullFromComponent throws NullPointerException if any of
            // those returns null.
            return (T) new AssetSpotPresenter(assetsComponentImpl.assetSpotModelProvider.get(), assetsComponentImpl.emptyViewProvider.get(), Preconditions.checkNotNullFromComponent(assetsComponentImpl.getViewContext(assetsComponentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(assetsComponentImpl.getViewContext(assetsComponentImpl).application()), Preconditions.checkNotNullFromComponent(assetsComponentImpl.getViewContext(assetsComponentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(assetsComponentImpl.getViewContext(assetsComponentImpl).appManager()));
          }

          case 1: {
            // The contract model comes from the module's provide method, which is passed the
            // cached concrete AssetsModel (id 2).
            return (T) AssetsModule_ProvideModelFactory.proxyProvideModel(assetsComponentImpl.getAssetsModule(assetsComponentImpl), assetsComponentImpl.assetsModelProvider.get());
          }

          case 2: {
            // Builds the concrete model from the AppComponent's repository manager, Gson and
            // application, and null-checks each one.
            return (T) new AssetsModel(Preconditions.checkNotNullFromComponent(assetsComponentImpl.getViewContext(assetsComponentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(assetsComponentImpl.getViewContext(assetsComponentImpl).gson()), Preconditions.checkNotNullFromComponent(assetsComponentImpl.getViewContext(assetsComponentImpl).application()));
          }

          case 3: {
            return (T) AssetsModule_ProvideViewFactory.proxyProvideView(assetsComponentImpl.getAssetsModule(assetsComponentImpl));
          }

          default: {
            // Reached only for an id outside 0 to 3, which initialize() never passes.
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Static accessors through which SwitchingProvider reads the stored context and module of the
     * component passed in.
     */
    static AppComponent getViewContext(AssetsComponentImpl instance) {
      return instance.viewContext;
    }

    static AssetsModule getAssetsModule(AssetsComponentImpl instance) {
      return instance.assetsModule;
    }

    private final DialogModule appModule;

    private final AssetsModule assetsModule;

    private final AppComponent viewContext;
  }
}
