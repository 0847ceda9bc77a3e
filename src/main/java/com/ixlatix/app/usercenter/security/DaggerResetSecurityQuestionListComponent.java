/*
 * Assembles the dependencies for the security question list and symbol reset screens and injects
 * them into ResetSecurityQuestionListActivity and ResetSecuritySymbolActivity. The builder takes a
 * PresenterHolder, a DialogModule and an AppComponent, and build returns a
 * ResetSecuritySymbolVisitor whose two visit methods route to matching injectors. The component
 * keeps four lazily built, cached providers that one switching provider class serves by numeric
 * id. Building the ResetSecurityQuestionListPresenter pulls the AssetsSymbolApi, which pulls the
 * AssetsSymbolModel, then the ResetSecuritySymbolView, and the remaining constructor arguments are
 * read from the AppComponent.
 */
package com.ixlatix.app.usercenter.security;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

public final class DaggerResetSecurityQuestionListComponent {
  public static ResetSecurityQuestionListComponentBuilder builder() {
    return new ResetSecurityQuestionListComponentBuilder();
  }

  /**
   * Holds the inputs until build. Every setter throws NullPointerException on null and returns
   * this builder, so calls can be chained in any order.
   */
  public static final class ResetSecurityQuestionListComponentBuilder {
    private PresenterHolder module;

    private DialogModule activityModule;

    private app.di5.AppComponent view;

    private ResetSecurityQuestionListComponentBuilder() {}

    public ResetSecurityQuestionListComponentBuilder setView(app.di5.AppComponent view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The requirement checks run PresenterHolder first, then DialogModule, then AppComponent, and
     * the first one still null throws IllegalStateException. The returned object is a fresh
     * implementation whose caches are not shared with other builds.
     */
    public ResetSecuritySymbolVisitor build() {
      Preconditions.checkBuilderRequirement(module, PresenterHolder.class);
      Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(view, app.di5.AppComponent.class);
      return new ResetSecurityQuestionListComponentImpl(module, activityModule, view);
    }

    public ResetSecurityQuestionListComponentBuilder setActivityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ResetSecurityQuestionListComponentBuilder setModule(PresenterHolder module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Keeps the three inputs and the four cached providers for its whole life. Both visit methods
   * draw from this same set of providers.
   */
  private static final class ResetSecurityQuestionListComponentImpl implements ResetSecuritySymbolVisitor {
    private final ResetSecurityQuestionListComponentImpl self = this;

    private final PresenterHolder module;

    private final app.di5.AppComponent view;

    private final DialogModule activityModule;

    /**
     * Set by initialize in the constructor and read lazily by the switching providers, so they are
     * non-null by the time any get can run.
     */
    Provider<AssetsSymbolApi> modelProvider;

    Provider<AssetsSymbolModel> modelImplProvider;

    Provider<ResetSecuritySymbolView> viewProvider;

    Provider<ResetSecurityQuestionListPresenter> presenterProvider;

    ResetSecurityQuestionListComponentImpl(PresenterHolder module, DialogModule activityModule, app.di5.AppComponent view) {
      this.module = module;
      this.view = view;
      this.activityModule = activityModule;
      initialize(module, activityModule, view);
    }

    /**
     * Static accessors through which the nested switching provider reaches the PresenterHolder and
     * AppComponent of the instance it belongs to.
     */
    static app.di5.AppComponent getView(ResetSecurityQuestionListComponentImpl impl) {
      return impl.view;
    }

    static PresenterHolder getModule(ResetSecurityQuestionListComponentImpl impl) {
      return impl.module;
    }

    private void initialize(final PresenterHolder module, final DialogModule activityModule,
        final app.di5.AppComponent view) {
      // Each DoubleCheck wrapper makes its binding a per-component singleton: the first get
      // constructs the object and later gets return that same object. Ids 0 to 3 map to the cases
      // in get.
      this.modelImplProvider = DoubleCheck.provider(new ResetSecurityQuestionListSwitchingProvider<AssetsSymbolModel>(self, 2));
      this.modelProvider = DoubleCheck.provider(new ResetSecurityQuestionListSwitchingProvider<AssetsSymbolApi>(self, 1));
      this.viewProvider = DoubleCheck.provider(new ResetSecurityQuestionListSwitchingProvider<ResetSecuritySymbolView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new ResetSecurityQuestionListSwitchingProvider<ResetSecurityQuestionListPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private ResetSecurityQuestionListActivity injectResetSecurityQuestionListActivity(ResetSecurityQuestionListActivity instance) {
      // The presenter is cached, so both activity types injected by one component instance receive
      // the same ResetSecurityQuestionListPresenter object.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // Unlike the presenter, the dialog is taken from the DialogModule factory afresh on each
      // injection.
      ResetSecurityQuestionListActivityInjector.injectDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ResetSecuritySymbolActivity injectResetSecuritySymbolActivity(ResetSecuritySymbolActivity instance) {
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      ResetSecuritySymbolActivityInjector.injectDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @Override
    public void visitQuestionList(ResetSecurityQuestionListActivity activity) {
      injectResetSecurityQuestionListActivity(activity);
    }

    @Override
    public void visitSymbol(ResetSecuritySymbolActivity activity) {
      injectResetSecuritySymbolActivity(activity);
    }

    /**
     * A single generic class stands in for all four bindings. Its id chooses the case in get, and
     * the component reference supplies the other providers and the inputs.
     */
    private static final class ResetSecurityQuestionListSwitchingProvider<T> implements Provider<T> {
      private final ResetSecurityQuestionListComponentImpl componentImpl;

      private final int providerId;

      ResetSecurityQuestionListSwitchingProvider(ResetSecurityQuestionListComponentImpl componentImpl,
          int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first presenterProvider.get hits case 0, which asks modelProvider (case 1),
        // and that asks modelImplProvider (case 2) for an AssetsSymbolModel built from the
        // repository manager, gson and application. Case 1 then passes that model with the
        // PresenterHolder to ThirdLoginBindFactory, after which viewProvider runs case 3. Any null
        // AppComponent service throws NullPointerException.
        switch (providerId) {
          case 0: // com.ixlatix.app.usercenter.security.ResetSecurityQuestionListPresenter 
          return (T) new ResetSecurityQuestionListPresenter(componentImpl.modelProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getView(componentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getView(componentImpl).application()), Preconditions.checkNotNullFromComponent(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getView(componentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getView(componentImpl).appManager()));

          case 1: // com.ixlatix.app.usercenter.security.AssetsSymbolApi 
          return (T) ThirdLoginBindFactory.provideAssetsSymbolApi(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getModule(componentImpl), componentImpl.modelImplProvider.get());

          case 2: // com.ixlatix.app.usercenter.security.AssetsSymbolModel 
          return (T) new AssetsSymbolModel(Preconditions.checkNotNullFromComponent(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getView(componentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getView(componentImpl).gson()), Preconditions.checkNotNullFromComponent(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getView(componentImpl).application()));

          case 3: // com.ixlatix.app.usercenter.security.ResetSecuritySymbolView 
          return (T) ThirdLoginCredentialFactory.provideResetSecuritySymbolView(DaggerResetSecurityQuestionListComponent.ResetSecurityQuestionListComponentImpl.getModule(componentImpl));

          // initialize creates only ids 0 to 3, so any other id ends here with an AssertionError
          // carrying that id.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
