/*
 * Wires the dependencies for the reset submit and reset verification screens and injects them into
 * ResetSecuritySubmitActivity and ResetSecurityVerificationActivity. A builder gathers a
 * ResetSecurityLostModule, a DialogModule and an AppComponent, and build returns a
 * ResetSecurityVisitor. Inside, four DoubleCheck-cached providers share one switching provider
 * class. The presenter depends on the ResetSecurityLostApi, which wraps a ResetSecurityLostModel,
 * and on the ResetSecurityListView, with the rest read from the AppComponent. The submit activity
 * also receives the AppComponent's image loader.
 */
package com.ixlatix.app.usercenter.security;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

public final class DaggerResetSecuritySubmitComponent {
  public static ResetSecuritySubmitComponentBuilder builder() {
    return new ResetSecuritySubmitComponentBuilder();
  }

  /**
   * Gathers the required inputs. Passing null to any setter throws NullPointerException at once
   * rather than at build time.
   */
  public static final class ResetSecuritySubmitComponentBuilder {
    private ResetSecurityLostModule module;

    private DialogModule activityModule;

    private app.di5.AppComponent view;

    private ResetSecuritySubmitComponentBuilder() {}

    public ResetSecuritySubmitComponentBuilder setView(app.di5.AppComponent view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * If the ResetSecurityLostModule, DialogModule or AppComponent was never set, checked in that
     * order, this throws IllegalStateException. Otherwise it returns a new implementation with
     * empty caches.
     */
    public ResetSecurityVisitor build() {
      Preconditions.checkBuilderRequirement(module, ResetSecurityLostModule.class);
      Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(view, app.di5.AppComponent.class);
      return new ResetSecuritySubmitComponentImpl(module, activityModule, view);
    }

    public ResetSecuritySubmitComponentBuilder setActivityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ResetSecuritySubmitComponentBuilder setModule(ResetSecurityLostModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * One instance owns the inputs and the four cached providers that serve both visit methods.
   */
  private static final class ResetSecuritySubmitComponentImpl implements ResetSecurityVisitor {
    private final ResetSecuritySubmitComponentImpl self = this;

    private final ResetSecurityLostModule module;

    private final app.di5.AppComponent view;

    private final DialogModule activityModule;

    /**
     * Filled by initialize during construction and read by the switching providers only inside
     * get, so they are set before use.
     */
    Provider<ResetSecurityLostApi> modelProvider;

    Provider<ResetSecurityLostModel> modelImplProvider;

    Provider<ResetSecurityListView> viewProvider;

    Provider<ResetSecurityPresenter> presenterProvider;

    ResetSecuritySubmitComponentImpl(ResetSecurityLostModule module, DialogModule activityModule,
        app.di5.AppComponent view) {
      this.module = module;
      this.view = view;
      this.activityModule = activityModule;
      initialize(module, activityModule, view);
    }

    static app.di5.AppComponent getView(ResetSecuritySubmitComponentImpl impl) {
      return impl.view;
    }

    static ResetSecurityLostModule getModule(ResetSecuritySubmitComponentImpl impl) {
      return impl.module;
    }

    private void initialize(final ResetSecurityLostModule module, final DialogModule activityModule,
        final app.di5.AppComponent view) {
      // DoubleCheck caches each result, so each binding is built at most once per component
      // instance. The ids 0 to 3 passed here choose the switch case in get.
      this.modelImplProvider = DoubleCheck.provider(new ResetSecuritySubmitSwitchingProvider<ResetSecurityLostModel>(self, 2));
      this.modelProvider = DoubleCheck.provider(new ResetSecuritySubmitSwitchingProvider<ResetSecurityLostApi>(self, 1));
      this.viewProvider = DoubleCheck.provider(new ResetSecuritySubmitSwitchingProvider<ResetSecurityListView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new ResetSecuritySubmitSwitchingProvider<ResetSecurityPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    private ResetSecuritySubmitActivity injectResetSecuritySubmitActivity(ResetSecuritySubmitActivity instance) {
      // The cached presenter means the submit and verification activities injected by one
      // component instance share one ResetSecurityPresenter.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // This reads the image loader straight from the stored AppComponent and throws
      // NullPointerException if it returns null.
      ResetSecuritySubmitActivityInjector.injectActivityHelper(instance, Preconditions.checkNotNullFromComponent(view.imageLoader()));
      // A new call to the DialogModule factory is made for each injection, with no provider
      // caching.
      ResetSecuritySubmitActivityInjector.injectLoadingDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ResetSecurityVerificationActivity injectResetSecurityVerificationActivity(ResetSecurityVerificationActivity instance) {
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      ResetSecurityVerificationActivityInjector.injectDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    @Override
    public void visitVerification(ResetSecurityVerificationActivity activity) {
      injectResetSecurityVerificationActivity(activity);
    }

    @Override
    public void visitSubmit(ResetSecuritySubmitActivity activity) {
      injectResetSecuritySubmitActivity(activity);
    }

    /**
     * A single class covers all four bindings. The id picks the object to construct, and
     * componentImpl gives access to sibling providers and inputs.
     */
    private static final class ResetSecuritySubmitSwitchingProvider<T> implements Provider<T> {
      private final ResetSecuritySubmitComponentImpl componentImpl;

      private final int providerId;

      ResetSecuritySubmitSwitchingProvider(ResetSecuritySubmitComponentImpl componentImpl,
          int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first presenterProvider.get enters case 0, which calls modelProvider.get
        // (case 1), which calls modelImplProvider.get (case 2) to build a ResetSecurityLostModel.
        // ResetSecurityLostModelProvider then combines that model with the module, and case 3
        // obtains the view from the module. Null AppComponent services throw NullPointerException.
        switch (providerId) {
          case 0: // com.ixlatix.app.usercenter.security.ResetSecurityPresenter 
          return (T) new ResetSecurityPresenter(componentImpl.modelProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getView(componentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getView(componentImpl).application()), Preconditions.checkNotNullFromComponent(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getView(componentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getView(componentImpl).appManager()));

          case 1: // com.ixlatix.app.usercenter.security.ResetSecurityLostApi 
          return (T) ResetSecurityLostModelProvider.provideModel(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getModule(componentImpl), componentImpl.modelImplProvider.get());

          case 2: // com.ixlatix.app.usercenter.security.ResetSecurityLostModel 
          return (T) new ResetSecurityLostModel(Preconditions.checkNotNullFromComponent(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getView(componentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getView(componentImpl).gson()), Preconditions.checkNotNullFromComponent(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getView(componentImpl).application()));

          case 3: // com.ixlatix.app.usercenter.security.ResetSecurityListView 
          return (T) ResetSecurityViewProvider.provideView(DaggerResetSecuritySubmitComponent.ResetSecuritySubmitComponentImpl.getModule(componentImpl));

          // Only ids 0 to 3 are ever created, so any other value reaches this AssertionError.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
