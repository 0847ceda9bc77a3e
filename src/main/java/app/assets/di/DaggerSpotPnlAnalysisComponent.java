/*
 * Builds the dependency graph for the spot PnL analysis screen. The builder needs an AppComponent,
 * stored under the name spotPnlModule, and a FuturesAssetsModule; build fails if either was never
 * set. ComponentImpl holds four DoubleCheck-wrapped providers backed by one SwitchingProvider
 * class that switches on an integer id, so each object is created on its first get and reused
 * after that. inject resolves the presenter, which pulls in the model chain and the view, and
 * hands it to the activity through PresenterBinder.
 */
package app.assets.di;

import app.assets.presenter.SpotPnlAnalysisPresenter;
import app.mvp.asset.SpotPnlModel;
import app.mvp.asset.SpotPnlView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.assets.SpotPnlAnalysisActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.assets.SpotPnlAnalysisModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di5.AppComponent;

import modules.AccountAssetsModule_ProvideAccountAssetsFactory;
import modules.AccountListModule_ProvideAccountListFactory;
import modules.FuturesAssetsModule;

public final class DaggerSpotPnlAnalysisComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent spotPnlModule;

    private FuturesAssetsModule futuresAssetsModule;

    private Builder() {
    }

    public Builder setSpotPnlModule(AppComponent module) {
      // A null module is rejected right here by checkNotNull, not later at build.
      this.spotPnlModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setFuturesAssetsModule(FuturesAssetsModule module) {
      this.futuresAssetsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public SpotPnlAnalysisActivityInjector build() {
      // checkBuilderRequirement throws when a setter was never called. The order of the two checks
      // only decides which missing module is reported first.
      Preconditions.checkBuilderRequirement(futuresAssetsModule, FuturesAssetsModule.class);
      Preconditions.checkBuilderRequirement(spotPnlModule, AppComponent.class);
      return new ComponentImpl(futuresAssetsModule, spotPnlModule);
    }
  }

  private static final class ComponentImpl implements SpotPnlAnalysisActivityInjector {
    private final FuturesAssetsModule futuresAssetsModule;

    private final AppComponent spotPnlModule;

    /**
     * This self-reference is handed to every SwitchingProvider so each can reach the sibling
     * providers and both modules.
     */
    private final ComponentImpl spotPnlAnalysisActivityComponentImpl = this;

    @SuppressWarnings("WeakerAccess")
    Provider<SpotPnlAnalysisModel> spotPnlModelProvider;

    @SuppressWarnings("WeakerAccess")
    Provider<SpotPnlModel> accountAssetsProvider;

    @SuppressWarnings("WeakerAccess")
    Provider<SpotPnlView> accountListProvider;

    @SuppressWarnings("WeakerAccess")
    Provider<SpotPnlAnalysisPresenter> presenterProvider;

    ComponentImpl(FuturesAssetsModule futuresAssetsModuleParam, AppComponent spotPnlModuleParam) {
      this.futuresAssetsModule = futuresAssetsModuleParam;
      this.spotPnlModule = spotPnlModuleParam;
      initialize(futuresAssetsModuleParam, spotPnlModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FuturesAssetsModule futuresAssetsModuleParam,
        final AppComponent spotPnlModuleParam) {
      // DoubleCheck memoizes each binding for this component: the first get builds the object, and
      // later gets return the same instance. Each id must match a case in SwitchingProvider.get.
      // The assignment order does not matter, because nothing is resolved until get is called.
      this.spotPnlModelProvider = DoubleCheck.provider(new SwitchingProvider<SpotPnlAnalysisModel>(spotPnlAnalysisActivityComponentImpl, 2));
      this.accountAssetsProvider = DoubleCheck.provider(new SwitchingProvider<SpotPnlModel>(spotPnlAnalysisActivityComponentImpl, 1));
      this.accountListProvider = DoubleCheck.provider(new SwitchingProvider<SpotPnlView>(spotPnlAnalysisActivityComponentImpl, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SpotPnlAnalysisPresenter>(spotPnlAnalysisActivityComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private SpotPnlAnalysisActivity injectSpotPnlAnalysisActivity(
        SpotPnlAnalysisActivity instance) {
      // Calling get on the presenter provider for the first time builds the whole chain: ids 0, 1,
      // 2 and 3.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SpotPnlAnalysisActivity activity) {
      injectSpotPnlAnalysisActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl spotPnlAnalysisActivityComponentImpl;

      private final int id;

      SwitchingProvider(ComponentImpl spotPnlAnalysisActivityComponentImpl, int id) {
        this.spotPnlAnalysisActivityComponentImpl = spotPnlAnalysisActivityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked chain: id 0, the presenter, needs id 1 and id 3, plus the error handler,
        // application, image loader and app manager from AppComponent. Id 1, the SpotPnlModel,
        // comes from the account-assets factory and needs id 2, the SpotPnlAnalysisModel.
        // checkNotNullFromComponent throws if AppComponent returns null, and any unknown id raises
        // an AssertionError.
        switch (id) {
          case 0:
          return (T) new SpotPnlAnalysisPresenter(spotPnlAnalysisActivityComponentImpl.accountAssetsProvider.get(), spotPnlAnalysisActivityComponentImpl.accountListProvider.get(), Preconditions.checkNotNullFromComponent(spotPnlAnalysisActivityComponentImpl.spotPnlModule.rxErrorHandler()), Preconditions.checkNotNullFromComponent(spotPnlAnalysisActivityComponentImpl.spotPnlModule.application()), Preconditions.checkNotNullFromComponent(spotPnlAnalysisActivityComponentImpl.spotPnlModule.imageLoader()), Preconditions.checkNotNullFromComponent(spotPnlAnalysisActivityComponentImpl.spotPnlModule.appManager()));

          case 1:
          return (T) AccountAssetsModule_ProvideAccountAssetsFactory.provideAccountAssets(spotPnlAnalysisActivityComponentImpl.futuresAssetsModule, spotPnlAnalysisActivityComponentImpl.spotPnlModelProvider.get());

          case 2:
          return (T) new SpotPnlAnalysisModel(Preconditions.checkNotNullFromComponent(spotPnlAnalysisActivityComponentImpl.spotPnlModule.repositoryManager()), Preconditions.checkNotNullFromComponent(spotPnlAnalysisActivityComponentImpl.spotPnlModule.gson()), Preconditions.checkNotNullFromComponent(spotPnlAnalysisActivityComponentImpl.spotPnlModule.application()));

          case 3:
          return (T) AccountListModule_ProvideAccountListFactory.provideAccountList(spotPnlAnalysisActivityComponentImpl.futuresAssetsModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
