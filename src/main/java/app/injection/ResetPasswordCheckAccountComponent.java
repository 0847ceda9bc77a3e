/*
 * Wires a ResetPasswordCheckAccountActivity with its presenter and dialog. A caller gets a
 * Builder, sets all three modules, and build() returns an injector. Its injectMembers gives the
 * activity a presenter built from a model, a view and four services read from AppComponent. Four
 * memoizing providers, keyed by ids 0 to 3, read the component's module fields and resolve lazily:
 * asking for the presenter pulls the VerificationCodeModel, which in turn pulls the concrete
 * model. The dialog is requested from DialogModule on each injection and is not cached here.
 */
package app.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.login.ResetPasswordCheckAccountActivity;
import com.ixlatix.app.login.ResetPasswordCheckAccountDialogBinder;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.ResetPasswordCheckAccountModel;
import com.ixlatix.mvp.presenter.ResetPwdVerifyPresenter;
import app.contract.EmailInputView;
import app.contract.VerificationCodeModel;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import app.di3.ResetPasswordCheckAccountModule;
import app.di3.ResetPasswordCheckAccountModule_ProvideModelFactory;
import app.di3.ResetPasswordCheckAccountModule_ProvideViewFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class ResetPasswordCheckAccountComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent activityModule;

    private ResetPasswordCheckAccountModule viewModule;

    private DialogModule appModule;

    private Builder() {}

    /**
     * All three setters must have been called first. checkBuilderRequirement throws
     * IllegalStateException naming the missing module class, so an incomplete builder fails here
     * and not later inside a provider.
     */
    public ResetPasswordCheckAccountActivityMembersInjector build() {
      Preconditions.checkBuilderRequirement(viewModule, ResetPasswordCheckAccountModule.class);
      Preconditions.checkBuilderRequirement(appModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(activityModule, AppComponent.class);
      return new ResetPasswordCheckAccountComponentImpl(viewModule, appModule, activityModule);
    }

    public Builder viewModule(ResetPasswordCheckAccountModule viewModule) {
      // A null argument is rejected at once with NullPointerException, so build() only meets a
      // null field when this setter was never called.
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

  private static final class ResetPasswordCheckAccountComponentImpl implements ResetPasswordCheckAccountActivityMembersInjector {
    /**
     * Self-reference handed to each SwitchingProvider. As a field initializer it is set before the
     * constructor body runs, so initialize() never passes null.
     */
    private final ResetPasswordCheckAccountComponentImpl component = this;

    private final ResetPasswordCheckAccountModule viewModule;

    private final DialogModule appModule;

    private final AppComponent activityModule;

    /**
     * Each provider is wrapped once in initialize() and keeps its first value, so every activity
     * injected by one component instance shares the same presenter, model and view.
     */
    Provider<EmailInputView> secondInteractorProvider;

    Provider<VerificationCodeModel> interactorProvider;

    Provider<ResetPasswordCheckAccountModel> modelProvider;

    Provider<ResetPwdVerifyPresenter> presenterProvider;

    ResetPasswordCheckAccountComponentImpl(ResetPasswordCheckAccountModule viewModuleParam, DialogModule appModuleParam, AppComponent activityModuleParam) {

      this.viewModule = viewModuleParam;
      this.appModule = appModuleParam;
      this.activityModule = activityModuleParam;
      // The providers must exist before injectMembers calls presenterProvider.get(), and running
      // initialize() in the constructor ensures that for every instance build() returns.
      initialize(viewModuleParam, appModuleParam, activityModuleParam);

    }

    static AppComponent getActivityModule(ResetPasswordCheckAccountComponentImpl instance) {
      return instance.activityModule;
    }

    static ResetPasswordCheckAccountModule getViewModule(ResetPasswordCheckAccountComponentImpl instance) {
      return instance.viewModule;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasswordCheckAccountModule viewModuleParam, final DialogModule appModuleParam, final AppComponent activityModuleParam) {

      // Assignment order does not matter here, because no get() runs yet. DoubleCheck defers
      // creation to the first get(), locks so that concurrent first calls still build one object,
      // and then returns the cached value. Each id must match a case in SwitchingProvider.get().
      this.modelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ResetPasswordCheckAccountModel>(component, 2));
      this.interactorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<VerificationCodeModel>(component, 1));
      this.secondInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EmailInputView>(component, 3));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ResetPwdVerifyPresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private ResetPasswordCheckAccountActivity injectActivity(ResetPasswordCheckAccountActivity instance) {
      // Resolving the presenter cascades through id 1, then id 2 for the model chain, and through
      // id 3 for the view.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // The dialog is not held by this component: DialogModule is asked again for every activity
      // injected.
      ResetPasswordCheckAccountDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(appModule));
      return instance;
    }

    @Override
    public void injectMembers(ResetPasswordCheckAccountActivity arg0) {
      injectActivity(arg0);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ResetPasswordCheckAccountComponentImpl component;

      /**
       * Picks the binding that get() builds: 0 the presenter, 1 the VerificationCodeModel, 2 the
       * concrete model, 3 the view.
       */
      private final int id;

      SwitchingProvider(ResetPasswordCheckAccountComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call builds a new object. Caching comes only from the DoubleCheck wrapper, so
        // calling this get() directly would bypass it.
        switch (id) {

            case 0: // com.ixlatix.mvp.presenter.ResetPwdVerifyPresenter
            // checkNotNullFromComponent throws NullPointerException if AppComponent returns null
            // for any of the four services, so a misconfigured parent fails on the first presenter
            // request.
            return (T) new ResetPwdVerifyPresenter(component.interactorProvider.get(), component.secondInteractorProvider.get(), Preconditions.checkNotNullFromComponent(getActivityModule(component).rxErrorHandler())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).imageLoader())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).appManager())
            );

            case 1: // app.contract.VerificationCodeModel
            // The concrete model from id 2 goes to the view module, which produces the
            // contract-typed model the presenter receives.
            return (T) ResetPasswordCheckAccountModule_ProvideModelFactory.proxyProvideModel(getViewModule(component), component.modelProvider.get());

            case 2: // com.ixlatix.mvp.model.ResetPasswordCheckAccountModel
            return (T) new ResetPasswordCheckAccountModel(Preconditions.checkNotNullFromComponent(getActivityModule(component).repositoryManager())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).gson())
            , Preconditions.checkNotNullFromComponent(getActivityModule(component).application())
            );

            case 3: // app.contract.EmailInputView
            return (T) ResetPasswordCheckAccountModule_ProvideViewFactory.proxyProvideView(getViewModule(component));

            // Reached only for an id outside 0 to 3, and initialize() creates no such provider.
            default: throw new AssertionError(id);
        }
      }
    }
  }
}
