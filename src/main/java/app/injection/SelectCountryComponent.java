/*
 * Builds an injector that gives a ChoiceCountryActivity its SelectCountryPresenter. The Builder
 * requires a SelectCountryModule and an AppComponent before build() creates
 * SelectCountryComponentImpl. That class wires four cached providers through one SwitchingProvider
 * class that switches on an int id. Injecting asks for the presenter, whose first creation builds
 * the CountryModel from the concrete SelectCountryModel, plus the view. No dialog is injected
 * here.
 */
package app.injection;

import app.contract.CountryModel;
import app.contract.CountrySelectView;
import app.di3.SelectCountryModule;
import app.di3.SelectCountryModule_ProvideModelFactory;
import app.di3.SelectCountryModule_ProvideViewFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.SelectCountryModel;
import com.ixlatix.mvp.presenter.SelectCountryPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class SelectCountryComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters fail fast with NullPointerException on null input, while unset values are reported by
   * build().
   */
  public static final class Builder {
    private SelectCountryModule selectCountryModule;

    private AppComponent viewContext;

    private Builder() {
    }

    public Builder setViewContext(AppComponent viewContext) {
      this.viewContext = Preconditions.checkNotNull(viewContext);
      return this;
    }

    public Builder setSelectCountryModule(SelectCountryModule selectCountryModule) {
      this.selectCountryModule = Preconditions.checkNotNull(selectCountryModule);
      return this;
    }

    /**
     * Checks selectCountryModule before viewContext and throws IllegalStateException for the first
     * that is null. Every call produces a fresh component with its own singletons.
     */
    public ChoiceCountryActivityMembersInjector build() {
      Preconditions.checkBuilderRequirement(selectCountryModule, SelectCountryModule.class);
      Preconditions.checkBuilderRequirement(viewContext, AppComponent.class);
      return new SelectCountryComponentImpl(selectCountryModule, viewContext);
    }
  }

  private static final class SelectCountryComponentImpl implements ChoiceCountryActivityMembersInjector {
    /**
     * Passed to each SwitchingProvider so the static class can read this component's providers and
     * fields.
     */
    private final SelectCountryComponentImpl selectCountryComponentImpl = this;

    /**
     * Each is assigned exactly once in initialize() and read through SwitchingProvider.get().
     */
    Provider<SelectCountryModel> selectCountryModelProvider;

    Provider<CountryModel> countryModelProvider;

    Provider<CountrySelectView> countrySelectViewProvider;

    Provider<SelectCountryPresenter> selectCountryPresenterProvider;

    SelectCountryComponentImpl(SelectCountryModule selectCountryModuleParam,
        AppComponent viewContextParam) {
      this.selectCountryModule = selectCountryModuleParam;
      this.viewContext = viewContextParam;
      // The two inputs are stored first, because the providers later read them through the static
      // getters.
      initialize(selectCountryModuleParam, viewContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectCountryModule selectCountryModuleParam,
        final AppComponent viewContextParam) {
      // Id 2 is the SelectCountryModel, 1 the CountryModel, 3 the view and 0 the presenter.
      // DoubleCheck builds each on first get() and returns that same object afterward.
      this.selectCountryModelProvider = DoubleCheck.provider(new SwitchingProvider<SelectCountryModel>(selectCountryComponentImpl, 2));
      this.countryModelProvider = DoubleCheck.provider(new SwitchingProvider<CountryModel>(selectCountryComponentImpl, 1));
      this.countrySelectViewProvider = DoubleCheck.provider(new SwitchingProvider<CountrySelectView>(selectCountryComponentImpl, 3));
      this.selectCountryPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SelectCountryPresenter>(selectCountryComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private ChoiceCountryActivity injectChoiceCountryActivity(ChoiceCountryActivity instance) {
      // The first call triggers ids 0, 1, 2 and 3 in order; injecting another activity with this
      // component hands it the same presenter.
      PresenterBinder.setPresenter(instance, selectCountryPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectMembers(ChoiceCountryActivity instance) {
      injectChoiceCountryActivity(instance);
    }

    /**
     * A single Provider class for the four bindings; caching happens in the DoubleCheck wrapping
     * each instance.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SelectCountryComponentImpl selectCountryComponentImpl;

      private final int id;

      SwitchingProvider(SelectCountryComponentImpl selectCountryComponentImpl, int id) {
        this.selectCountryComponentImpl = selectCountryComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: {
            // Uses the cached CountryModel and view plus four AppComponent objects. If any of
            // those returns null, NullPointerException is thrown.
            return (T) new SelectCountryPresenter(selectCountryComponentImpl.countryModelProvider.get(), selectCountryComponentImpl.countrySelectViewProvider.get(), Preconditions.checkNotNullFromComponent(selectCountryComponentImpl.getViewContext(selectCountryComponentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(selectCountryComponentImpl.getViewContext(selectCountryComponentImpl).application()), Preconditions.checkNotNullFromComponent(selectCountryComponentImpl.getViewContext(selectCountryComponentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(selectCountryComponentImpl.getViewContext(selectCountryComponentImpl).appManager()));
          }

          case 1: {
            // The module turns the cached SelectCountryModel into the CountryModel.
            return (T) SelectCountryModule_ProvideModelFactory.proxyProvideModel(selectCountryComponentImpl.getSelectCountryModule(selectCountryComponentImpl), selectCountryComponentImpl.selectCountryModelProvider.get());
          }

          case 2: {
            // Built from the AppComponent's repository manager, Gson and application, with each
            // checked for null.
            return (T) new SelectCountryModel(Preconditions.checkNotNullFromComponent(selectCountryComponentImpl.getViewContext(selectCountryComponentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(selectCountryComponentImpl.getViewContext(selectCountryComponentImpl).gson()), Preconditions.checkNotNullFromComponent(selectCountryComponentImpl.getViewContext(selectCountryComponentImpl).application()));
          }

          case 3: {
            // The view comes from the SelectCountryModule alone.
            return (T) SelectCountryModule_ProvideViewFactory.proxyProvideView(selectCountryComponentImpl.getSelectCountryModule(selectCountryComponentImpl));
          }

          default: {
            // Only an id other than 0 to 3 reaches here, and initialize() passes none.
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Static getters SwitchingProvider uses to read the stored AppComponent and
     * SelectCountryModule.
     */
    static AppComponent getViewContext(SelectCountryComponentImpl instance) {
      return instance.viewContext;
    }

    static SelectCountryModule getSelectCountryModule(SelectCountryComponentImpl instance) {
      return instance.selectCountryModule;
    }

    private final SelectCountryModule selectCountryModule;

    private final AppComponent viewContext;
  }
}
