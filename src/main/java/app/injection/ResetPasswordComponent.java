/*
 * Fills a ResetPasswordActivity with a CheckAccountPresenter and a dialog. The Builder requires
 * all three modules before build() returns the injector. Inside it, four memoizing providers with
 * ids 0 to 3 build on one another: the presenter needs the AccountCheckModel and the
 * CountryCodeView, and the AccountCheckModel is made from the concrete ResetPasswordModel. Unlike
 * the presenter, only the model reads services from AppComponent. The dialog comes fresh from
 * DialogModule on each injection.
 */
package app.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.login.ResetPasswordActivity;
import com.ixlatix.app.login.ResetPasswordDialogBinder;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.ResetPasswordModel;
import com.ixlatix.mvp.presenter.CheckAccountPresenter;
import app.contract.AccountCheckModel;
import app.contract.CountryCodeView;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.di3.ResetPasswordModule;
import app.di3.ResetPasswordModule_ProvideModelFactory;
import app.di3.ResetPasswordModule_ProvideViewFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class ResetPasswordComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent activityModule;

    private ResetPasswordModule viewModule;

    private DialogModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming whichever module class was never set. The three
     * checks run in a fixed order, so the first missing module is the one reported.
     */
    public ResetPasswordActivityMembersInjector build() {
      Preconditions.checkBuilderRequirement(viewModule, ResetPasswordModule.class);
      Preconditions.checkBuilderRequirement(appModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new ResetPasswordComponentImpl(viewModule, appModule, activityModule);
    }

    public Builder viewModule(ResetPasswordModule viewModule) {
      // NullPointerException is thrown here for a null argument, which keeps build()'s checks
      // about setters that were never called.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appModule(DialogModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder activityModule(AppComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static final class ResetPasswordComponentImpl implements ResetPasswordActivityMembersInjector {
    /**
     * Passed to every SwitchingProvider so the nested class can reach this instance's modules and
     * sibling providers.
     */
    private final ResetPasswordComponentImpl component = this;

    private final ResetPasswordModule viewModule;

    private final DialogModule appModule;

    private final AppComponent activityModule;

    /**
     * Each of these four providers returns one shared instance for the lifetime of this component.
     */
    Provider<CountryCodeView> secondInteractorProvider;

    Provider<AccountCheckModel> interactorProvider;

    Provider<ResetPasswordModel> modelProvider;

    Provider<CheckAccountPresenter> presenterProvider;

    ResetPasswordComponentImpl(ResetPasswordModule viewModuleParam, DialogModule appModuleParam, AppComponent activityModuleParam) {

      this.viewModule = viewModuleParam;
      this.appModule = appModuleParam;
      this.activityModule = activityModuleParam;
      // Must run before any injection, because injectActivity dereferences presenterProvider,
      // which stays null until initialize() assigns it.
      initialize(viewModuleParam, appModuleParam, activityModuleParam);

    }

    static AppComponent getActivityModule(ResetPasswordComponentImpl instance) {
      return instance.activityModule;
    }

    /**
     * Static so the nested SwitchingProvider can read the private view module through its
     * component reference.
     */
    static ResetPasswordModule getViewModule(ResetPasswordComponentImpl instance) {
      return instance.viewModule;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasswordModule viewModuleParam, final DialogModule appModuleParam, final AppComponent activityModuleParam) {

      // Ids 0 to 3 here must match the switch in SwitchingProvider.get(). The DoubleCheck wrapping
      // makes, for example, the ResetPasswordModel built once even when several injections ask for
      // it.
      this.modelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ResetPasswordModel>(component, 2));
      this.interactorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AccountCheckModel>(component, 1));
      this.secondInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CountryCodeView>(component, 3));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CheckAccountPresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private ResetPasswordActivity injectActivity(ResetPasswordActivity instance) {
      // Triggers the first build of the whole chain: the presenter, then id 1, which needs id 2,
      // then id 3.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // Fetched from DialogModule on every injection; nothing in this component stores it.
      ResetPasswordDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(appModule));
      return instance;
    }

    @Override
    public void injectMembers(ResetPasswordActivity arg0) {
      injectActivity(arg0);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ResetPasswordComponentImpl component;

      /**
       * Fixed at construction; it selects the case in get().
       */
      private final int id;

      SwitchingProvider(ResetPasswordComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Builds a new object per call; reuse comes only from the DoubleCheck wrapper set up in
        // initialize().
        switch (id) {

            case 0: // com.ixlatix.mvp.presenter.CheckAccountPresenter
            // Takes only the model and the view, so building the presenter reads no AppComponent
            // services directly.
            return (T) new CheckAccountPresenter(component.interactorProvider.get(), component.secondInteractorProvider.get());

            case 1: // app.contract.AccountCheckModel
            // Hands the memoized ResetPasswordModel to the view module, which returns it as the
            // AccountCheckModel contract.
            return (T) ResetPasswordModule_ProvideModelFactory.proxyProvideModel(getViewModule(component), component.modelProvider.get());

            case 2: // com.ixlatix.mvp.model.ResetPasswordModel
            // Each service is null-checked, so a null from AppComponent raises
            // NullPointerException on the first model request.
            return (T) new ResetPasswordModel(Preconditions.checkNotNullFromComponent(getActivityModule(component).repositoryManager())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).gson())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            );

            case 3: // app.contract.CountryCodeView
            return (T) ResetPasswordModule_ProvideViewFactory.proxyProvideView(getViewModule(component));

            // No provider in initialize() uses an id outside 0 to 3, so this is reached only if
            // the two lists drift apart.
            default: throw new AssertionError(id);
        }
      }
    }
  }
}
