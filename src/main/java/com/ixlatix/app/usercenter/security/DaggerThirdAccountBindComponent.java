/*
 * Builds the third-party account binding graph and injects it into SSOActivity through the
 * ThirdAccountBindComponent interface. The builder needs a ThirdAccountBindModule, a DialogModule
 * and an AppComponent before build succeeds. Four cached providers share one switching provider
 * class, and the presenter depends on the model, the view and four AppComponent services. The
 * module's provideModel returns its argument unchanged, so the cached ThirdAccountBindModel and
 * the cached ThirdAccountBindModelImpl end up as the same object.
 */
package com.ixlatix.app.usercenter.security;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

public final class DaggerThirdAccountBindComponent {
  public static ThirdAccountBindComponentBuilder builder() {
    return new ThirdAccountBindComponentBuilder();
  }

  /**
   * Each setter rejects null with NullPointerException and returns the builder, so the three
   * inputs can be set in any order.
   */
  public static final class ThirdAccountBindComponentBuilder {
    private ThirdAccountBindModule module;

    private DialogModule activityModule;

    private app.di5.AppComponent view;

    private ThirdAccountBindComponentBuilder() {}

    public ThirdAccountBindComponentBuilder setView(app.di5.AppComponent view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Missing inputs are reported with IllegalStateException, checking the module first, then
     * DialogModule, then AppComponent. Each successful call yields an independent implementation.
     */
    public ThirdAccountBindComponent build() {
      Preconditions.checkBuilderRequirement(module, ThirdAccountBindModule.class);
      Preconditions.checkBuilderRequirement(activityModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(view, app.di5.AppComponent.class);
      return new ThirdAccountBindComponentImpl(module, activityModule, view);
    }

    public ThirdAccountBindComponentBuilder setActivityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ThirdAccountBindComponentBuilder setModule(ThirdAccountBindModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static final class ThirdAccountBindComponentImpl implements ThirdAccountBindComponent {
    private final ThirdAccountBindComponentImpl self = this;

    private final ThirdAccountBindModule module;

    private final app.di5.AppComponent view;

    private final DialogModule activityModule;

    /**
     * Assigned by initialize from the constructor and read lazily inside get, so they are all set
     * before any object is built.
     */
    Provider<ThirdAccountBindModel> modelProvider;

    Provider<ThirdAccountBindModelImpl> modelImplProvider;

    Provider<ThirdAccountBindView> viewProvider;

    Provider<ThirdAccountBindPresenter> presenterProvider;

    ThirdAccountBindComponentImpl(ThirdAccountBindModule module, DialogModule activityModule,
        app.di5.AppComponent view) {
      this.module = module;
      this.view = view;
      this.activityModule = activityModule;
      initialize(module, activityModule, view);
    }

    static app.di5.AppComponent getView(ThirdAccountBindComponentImpl impl) {
      return impl.view;
    }

    static ThirdAccountBindModule getModule(ThirdAccountBindComponentImpl impl) {
      return impl.module;
    }

    private void initialize(final ThirdAccountBindModule module, final DialogModule activityModule,
        final app.di5.AppComponent view) {
      // Each DoubleCheck wrapper caches its first result, so every SSOActivity injected by this
      // component instance gets the same presenter.
      this.modelImplProvider = DoubleCheck.provider(new ThirdAccountBindSwitchingProvider<ThirdAccountBindModelImpl>(self, 2));
      this.modelProvider = DoubleCheck.provider(new ThirdAccountBindSwitchingProvider<ThirdAccountBindModel>(self, 1));
      this.viewProvider = DoubleCheck.provider(new ThirdAccountBindSwitchingProvider<ThirdAccountBindView>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new ThirdAccountBindSwitchingProvider<ThirdAccountBindPresenter>(self, 0));
    }

    @Override
    public void inject(SSOActivity activity) {
      injectSSOActivity(activity);
    }

    @CanIgnoreReturnValue
    private SSOActivity injectSSOActivity(SSOActivity instance) {
      // The presenter is set before the loading dialog. The dialog comes from the DialogModule
      // factory on each call and is not cached.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      SSOActivityInjector.injectLoadingDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(activityModule));
      return instance;
    }

    /**
     * A single class serves all four bindings, with providerId choosing what get constructs.
     */
    private static final class ThirdAccountBindSwitchingProvider<T> implements Provider<T> {
      private final ThirdAccountBindComponentImpl componentImpl;

      private final int providerId;

      ThirdAccountBindSwitchingProvider(ThirdAccountBindComponentImpl componentImpl,
          int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first presenterProvider.get enters case 0, which calls modelProvider.get
        // (case 1), which needs modelImplProvider.get (case 2) to build a
        // ThirdAccountBindModelImpl. Case 1 hands that object to ThirdAccountBindModelFactory,
        // which returns it as the model. Case 3 then fetches the module's view, which throws
        // NullPointerException if the module holds null.
        switch (providerId) {
          case 0: // com.ixlatix.app.usercenter.security.ThirdAccountBindPresenter 
          return (T) new ThirdAccountBindPresenter(componentImpl.modelProvider.get(), componentImpl.viewProvider.get(), Preconditions.checkNotNullFromComponent(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getView(componentImpl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getView(componentImpl).application()), Preconditions.checkNotNullFromComponent(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getView(componentImpl).imageLoader()), Preconditions.checkNotNullFromComponent(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getView(componentImpl).appManager()));

          case 1: // com.ixlatix.app.usercenter.security.ThirdAccountBindModel 
          return (T) ThirdAccountBindModelFactory.provideModel(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getModule(componentImpl), componentImpl.modelImplProvider.get());

          case 2: // com.ixlatix.app.usercenter.security.ThirdAccountBindModelImpl 
          return (T) new ThirdAccountBindModelImpl(Preconditions.checkNotNullFromComponent(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getView(componentImpl).repositoryManager()), Preconditions.checkNotNullFromComponent(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getView(componentImpl).gson()), Preconditions.checkNotNullFromComponent(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getView(componentImpl).application()));

          case 3: // com.ixlatix.app.usercenter.security.ThirdAccountBindView 
          return (T) ThirdAccountBindViewFactory.provideView(DaggerThirdAccountBindComponent.ThirdAccountBindComponentImpl.getModule(componentImpl));

          // initialize creates only ids 0 to 3, so any other id reaches this AssertionError.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
