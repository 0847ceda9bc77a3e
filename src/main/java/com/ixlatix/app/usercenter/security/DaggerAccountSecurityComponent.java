/*
 * Builds the dependency graph for the account security screens and injects it into
 * AccountSecurityActivity and RecentLoginRecordActivity. A caller gets a builder, supplies a
 * SecurityModule, a DialogModule and an AppComponent in any order, then calls build, which returns
 * a SecurityActivityVisitor. The implementation wires four memoized providers over one switching
 * provider class, and each visit method hands the activity to an injector that sets its presenter
 * and dialog. Resolving the presenter first resolves the model, which resolves the
 * AntiPhishingModel, and then the view, while shared services come from the AppComponent.
 */
package com.ixlatix.app.usercenter.security;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

public final class DaggerAccountSecurityComponent {
  public static AccountSecurityComponentBuilder builder() {
    return new AccountSecurityComponentBuilder();
  }

  /**
   * Collects the three required inputs. Each setter rejects null with a NullPointerException and
   * returns the builder for chaining, and calling a setter twice keeps only the last value.
   */
  public static final class AccountSecurityComponentBuilder {
    private SecurityModule module;

    private DialogModule activityModule;

    private app.di5.AppComponent view;

    private AccountSecurityComponentBuilder() {}

    public AccountSecurityComponentBuilder setView(app.di5.AppComponent view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws an IllegalStateException naming the missing class if any input was never set,
     * checking DialogModule first, then SecurityModule, then AppComponent. Each call creates a new
     * implementation with its own provider caches.
     */
    public SecurityActivityVisitor build() {
      Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(module, SecurityModule.class);
      Preconditions.checkBuilderRequirement(view, app.di5.AppComponent.class);
      return new AccountSecurityComponentImpl(activityModule, module, view);
    }

    public AccountSecurityComponentBuilder setActivityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public AccountSecurityComponentBuilder setModule(SecurityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static final class AccountSecurityComponentImpl implements SecurityActivityVisitor {
    private final AccountSecurityComponentImpl self = this;

    private final SecurityModule module;

    private final app.di5.AppComponent view;

    private final DialogModule activityModule;

    /**
     * These four fields are filled by initialize from the constructor. A switching provider reads
     * them only when get runs, so they are all set before any object is built.
     */
    Provider<SecurityModel> modelProvider;

    Provider<AntiPhishingModel> modelImplProvider;

    Provider<SecurityView> viewProvider;

    Provider<WithdrawBindPresenter> presenterProvider;

    AccountSecurityComponentImpl(DialogModule activityModule, SecurityModule module,
        app.di5.AppComponent view) {
      this.module = module;
      this.view = view;
      this.activityModule = activityModule;
      initialize(activityModule, module, view);
    }

    static app.di5.AppComponent getView(AccountSecurityComponentImpl impl) {
      return impl.view;
    }

    static SecurityModule getModule(AccountSecurityComponentImpl impl) {
      return impl.module;
    }

    /**
     * DoubleCheck.provider memoizes each switching provider: the first get builds the object, and
     * every later get returns the same instance. The id, 0 to 3, selects the switch case in get,
     * and assignment order here does not matter because nothing calls get yet.
     */
    private void initialize(final DialogModule activityModule, final SecurityModule module,
        final app.di5.AppComponent view) {
      this.modelImplProvider = DoubleCheck.provider(new AccountSecuritySwitchingProvider<AntiPhishingModel>(self, 2));
      this.modelProvider = DoubleCheck.provider(new AccountSecuritySwitchingProvider<SecurityModel>(self, 1));
      this.viewProvider = DoubleCheck.provider(new AccountSecuritySwitchingProvider<SecurityView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new AccountSecuritySwitchingProvider<WithdrawBindPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private AccountSecurityActivity injectAccountSecurityActivity(
        AccountSecurityActivity instance) {
      // Because presenterProvider is memoized, this activity and any RecentLoginRecordActivity
      // injected by the same component instance share one WithdrawBindPresenter.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // The dialog is requested from the DialogModule factory on every injection and is not cached
      // in a provider.
      AccountSecurityActivityInjector.injectLoadingDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private RecentLoginRecordActivity injectRecentLoginRecordActivity(
        RecentLoginRecordActivity instance) {
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      RecentLoginRecordActivityInjector.injectDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @Override
    public void visitRecentLoginRecord(RecentLoginRecordActivity activity) {
      injectRecentLoginRecordActivity(activity);
    }

    @Override
    public void visitAccountSecurity(AccountSecurityActivity activity) {
      injectAccountSecurityActivity(activity);
    }

    /**
     * A single class serves all four bindings: providerId picks what get constructs, and the back
     * reference reaches sibling providers and the component's inputs.
     */
    private static final class AccountSecuritySwitchingProvider<T> implements Provider<T> {
      private final AccountSecurityComponentImpl componentImpl;

      private final int providerId;

      AccountSecuritySwitchingProvider(AccountSecurityComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first presenterProvider.get reaches case 0, which calls modelProvider.get
        // (case 1), which calls modelImplProvider.get (case 2) to build the AntiPhishingModel.
        // viewProvider.get (case 3) runs next, then four AppComponent services are read, and a
        // null one throws NullPointerException. Later calls return cached results.
        switch (providerId) {
          case 0: // com.ixlatix.app.usercenter.security.WithdrawBindPresenter 
          return (T) new WithdrawBindPresenter(componentImpl.modelProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getView(componentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getView(componentImpl).application()), Preconditions.checkNotNullFromComponent(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getView(componentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getView(componentImpl).appManager()));

          case 1: // com.ixlatix.app.usercenter.security.SecurityModel 
          return (T) SecurityModelProvider.provideModel(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getModule(componentImpl), componentImpl.modelImplProvider.get());

          case 2: // com.ixlatix.app.usercenter.security.AntiPhishingModel 
          return (T) new AntiPhishingModel(Preconditions.checkNotNullFromComponent(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getView(componentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getView(componentImpl).gson()), Preconditions.checkNotNullFromComponent(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getView(componentImpl).application()));

          case 3: // com.ixlatix.app.usercenter.security.SecurityView 
          return (T) SecurityViewProvider.provideView(DaggerAccountSecurityComponent.AccountSecurityComponentImpl.getModule(componentImpl));

          // initialize creates only ids 0 to 3, so this is reached only if a provider is built
          // with some other id.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
