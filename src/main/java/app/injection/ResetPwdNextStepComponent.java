/*
 * Builds the presenter for a ResetPwdNextStepActivity from two modules, a view module and
 * AppComponent, and binds no dialog. The Builder must receive both modules before build(). Four
 * memoizing providers, ids 0 to 3, cooperate lazily: the ResetPasswordPresenter pulls the
 * ResetPwdModel (built from the concrete ResetPwdNextStepModel) and the PasswordView, plus four
 * services from AppComponent. Each binding is created on first request and then reused for the
 * component's lifetime.
 */
package app.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.login.ResetPwdNextStepActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.ResetPwdNextStepModel;
import com.ixlatix.mvp.presenter.ResetPasswordPresenter;
import app.contract.PasswordView;
import app.contract.ResetPwdModel;
import app.di3.ResetPwdNextStepModule;
import app.di3.ResetPwdNextStepModule_ProvideModelFactory;
import app.di3.ResetPwdNextStepModule_ProvideViewFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class ResetPwdNextStepComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent activityModule;

    private ResetPwdNextStepModule viewModule;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException if either module was never supplied;
     * the view module is checked first.
     */
    public ResetPwdNextStepActivityMembersInjector build() {
      Preconditions.checkBuilderRequirement(viewModule, ResetPwdNextStepModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new ResetPwdNextStepComponentImpl(viewModule, activityModule);
    }

    public Builder viewModule(ResetPwdNextStepModule viewModule) {
      // Rejects null immediately with NullPointerException, so a non-null field means the setter
      // ran.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder activityModule(AppComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static final class ResetPwdNextStepComponentImpl implements ResetPwdNextStepActivityMembersInjector {
    /**
     * The this-reference is set during field initialization, ahead of the constructor body that
     * calls initialize().
     */
    private final ResetPwdNextStepComponentImpl component = this;

    private final ResetPwdNextStepModule viewModule;

    private final AppComponent activityModule;

    /**
     * Wrapped in DoubleCheck, so each provider yields one instance per component; an activity
     * injected twice by the same component gets the same presenter.
     */
    Provider<PasswordView> secondInteractorProvider;

    Provider<ResetPwdModel> interactorProvider;

    Provider<ResetPwdNextStepModel> modelProvider;

    Provider<ResetPasswordPresenter> presenterProvider;

    ResetPwdNextStepComponentImpl(ResetPwdNextStepModule viewModuleParam, AppComponent activityModuleParam) {

      this.viewModule = viewModuleParam;
      this.activityModule = activityModuleParam;
      // initialize() must follow the field assignments, although it receives the modules as
      // parameters, because the providers later read the fields through getViewModule and
      // getActivityModule.
      initialize(viewModuleParam, activityModuleParam);

    }

    /**
     * Gives the nested SwitchingProvider access to the private AppComponent field.
     */
    static AppComponent getActivityModule(ResetPwdNextStepComponentImpl instance) {
      return instance.activityModule;
    }

    static ResetPwdNextStepModule getViewModule(ResetPwdNextStepComponentImpl instance) {
      return instance.viewModule;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPwdNextStepModule viewModuleParam, final AppComponent activityModuleParam) {

      // No objects are built here. DoubleCheck only records the SwitchingProvider and builds on
      // the first get(), so this order carries no dependency.
      this.modelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ResetPwdNextStepModel>(component, 2));
      this.interactorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ResetPwdModel>(component, 1));
      this.secondInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PasswordView>(component, 3));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ResetPasswordPresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private ResetPwdNextStepActivity injectActivity(ResetPwdNextStepActivity instance) {
      // The single binding step: resolving the presenter builds ids 1, 2 and 3 as needed.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void injectMembers(ResetPwdNextStepActivity arg0) {
      injectActivity(arg0);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ResetPwdNextStepComponentImpl component;

      /**
       * Chooses the binding: 0 the presenter, 1 the ResetPwdModel, 2 the ResetPwdNextStepModel, 3
       * the PasswordView.
       */
      private final int id;

      SwitchingProvider(ResetPwdNextStepComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // A new object is returned per call; the DoubleCheck wrapper around this provider is what
        // caches it.
        switch (id) {

            case 0: // com.ixlatix.mvp.presenter.ResetPasswordPresenter
            // rxErrorHandler, application, imageLoader and appManager are each null-checked, so a
            // null from AppComponent throws NullPointerException when the presenter is first
            // built.
            return (T) new ResetPasswordPresenter(component.interactorProvider.get(), component.secondInteractorProvider.get(), Preconditions.checkNotNullFromComponent(getActivityModule(component).rxErrorHandler())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).imageLoader())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).appManager())
            );

            case 1: // app.contract.ResetPwdModel
            // The view module receives the cached concrete model from id 2 and returns the
            // ResetPwdModel contract type.
            return (T) ResetPwdNextStepModule_ProvideModelFactory.proxyProvideModel(getViewModule(component), component.modelProvider.get());

            case 2: // com.ixlatix.mvp.model.ResetPwdNextStepModel
            // Reads repositoryManager, gson and application from AppComponent, each rejected if
            // null.
            return (T) new ResetPwdNextStepModel(Preconditions.checkNotNullFromComponent(getActivityModule(component).repositoryManager())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).gson())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            );

            case 3: // app.contract.PasswordView
            // Built from the view module alone, with no AppComponent dependency.
            return (T) ResetPwdNextStepModule_ProvideViewFactory.proxyProvideView(getViewModule(component));

            // Guards against an id with no matching case.
            default: throw new AssertionError(id);
        }
      }
    }
  }
}
