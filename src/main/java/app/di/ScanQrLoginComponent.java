/*
 * Uses Dagger to assemble the QrLoginPresenter and loading dialog for
 * ScanQrLoginAuthorizeActivity. The Builder takes a DialogModule through scanQrLoginModule, a
 * ScanQrLoginAuthorizeModule through mainComponentModule, and an app.di5.AppComponent. build()
 * returns a private ScanQrLoginAuthorizeInjector. Its four cached SwitchingProviders construct
 * objects by id and read their dependencies from the implementation's fields at get() time. The
 * presenter needs a QrLoginModel, which wraps a ScanQrLoginAuthorizeModel built from
 * AppComponent's repository manager, Gson and application, and a ProgressView from the authorize
 * module. On injection it goes to PresenterBinder and a dialog goes to ScanQrLoginDialogBinder.
 */
package app.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.account.ScanQrLoginAuthorizeActivity;
import com.ixlatix.app.account.ScanQrLoginDialogBinder;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.ScanQrLoginAuthorizeModel;

import app.account.bind.QrLoginPresenter;
import app.account.contract.ProgressView;
import app.account.contract.QrLoginModel;
import app.di.account.ScanQrLoginAuthorizeModelFactory;
import app.di.account.ScanQrLoginAuthorizeModule;
import app.di.account.ScanQrLoginAuthorizePresenterFactory;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScanQrLoginComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This field holds the DialogModule, which is used only for the activity's dialog. The
     * ScanQrLoginAuthorizeModule sits in mainComponentModule.
     */
    private DialogModule scanQrLoginModule;

    private ScanQrLoginAuthorizeModule mainComponentModule;

    private app.di5.AppComponent activityModule;

    private Builder() {
    }

    /**
     * Each setter throws NullPointerException on null, and a repeated call overwrites the earlier
     * value.
     */
    public Builder activityModule(app.di5.AppComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * All three inputs must be set. checkBuilderRequirement throws IllegalStateException naming
     * the first one found missing.
     */
    public ScanQrLoginAuthorizeInjector build() {
      Preconditions.checkBuilderRequirement(scanQrLoginModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(mainComponentModule, ScanQrLoginAuthorizeModule.class);
      Preconditions.checkBuilderRequirement(activityModule, app.di5.AppComponent.class);
      return new ScanQrLoginComponentImpl(scanQrLoginModule, mainComponentModule, activityModule);
    }

    public Builder scanQrLoginModule(DialogModule scanQrLoginModule) {
      this.scanQrLoginModule = Preconditions.checkNotNull(scanQrLoginModule);
      return this;
    }

    public Builder mainComponentModule(ScanQrLoginAuthorizeModule mainComponentModule) {
      this.mainComponentModule = Preconditions.checkNotNull(mainComponentModule);
      return this;
    }
  }

  private static final class ScanQrLoginComponentImpl implements ScanQrLoginAuthorizeInjector {
    /**
     * Passed to each SwitchingProvider so it can read this instance's provider fields and module
     * getters.
     */
    private final ScanQrLoginComponentImpl component = this;

    Provider<ScanQrLoginAuthorizeModel> scanQrLoginAuthorizeModel;

    Provider<QrLoginModel> qrLoginModel;

    Provider<ProgressView> progressView;

    Provider<QrLoginPresenter> qrLoginPresenter;

    private final ScanQrLoginAuthorizeModule mainComponentModule;

    private final app.di5.AppComponent activityModule;

    private final DialogModule scanQrLoginModule;

    ScanQrLoginComponentImpl(DialogModule scanQrLoginModule,
        ScanQrLoginAuthorizeModule mainComponentModuleParam, app.di5.AppComponent activityModuleParam) {
      this.mainComponentModule = mainComponentModuleParam;
      this.activityModule = activityModuleParam;
      // The parameter has the same name as the field, so the explicit this. is what stores it into
      // the field rather than assigning the parameter to itself.
      this.scanQrLoginModule = scanQrLoginModule;
      initialize(scanQrLoginModule, mainComponentModuleParam, activityModuleParam);
    }

    private app.di5.AppComponent getActivityModule() {
      return activityModule;
    }

    private ScanQrLoginAuthorizeModule getMainComponentModule() {
      return mainComponentModule;
    }

    private void initialize(final DialogModule scanQrLoginModule,
        final ScanQrLoginAuthorizeModule mainComponentModuleParam,
        final app.di5.AppComponent activityModuleParam) {
      // DoubleCheck caches the first result from each provider, giving one instance of each type
      // per component. Because the providers dereference these fields only in get(), all four must
      // be assigned before any get(). The order among them does not matter.
      this.scanQrLoginAuthorizeModel = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ScanQrLoginAuthorizeModel>(component, 2));
      this.qrLoginModel = dagger.internal.DoubleCheck.provider(new SwitchingProvider<QrLoginModel>(component, 1));
      this.progressView = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ProgressView>(component, 3));
      this.qrLoginPresenter = dagger.internal.DoubleCheck.provider(new SwitchingProvider<QrLoginPresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private ScanQrLoginAuthorizeActivity injectScanQrLoginAuthorizeActivity(
        ScanQrLoginAuthorizeActivity instance) {
      // The presenter is cached, so any activity injected through this component instance receives
      // the same QrLoginPresenter.
      PresenterBinder.setPresenter(instance, qrLoginPresenter.get());
      // The dialog is requested from DialogModule again on every injection rather than through a
      // cached provider.
      ScanQrLoginDialogBinder.setDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(scanQrLoginModule));
      return instance;
    }

    @Override
    public void inject(ScanQrLoginAuthorizeActivity activity) {
      injectScanQrLoginAuthorizeActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ScanQrLoginComponentImpl impl;

      private final int id;

      SwitchingProvider(ScanQrLoginComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids are paired with types in initialize: 0 presenter, 1 QrLoginModel, 2
        // ScanQrLoginAuthorizeModel, 3 ProgressView. The cast to T relies on those pairings.
        switch (id) {
          case 0: // app.account.bind.QrLoginPresenter
          // Building id 0 pulls id 1, which pulls id 2, and id 3 through their cached providers. A
          // null from any AppComponent accessor makes checkNotNullFromComponent throw
          // NullPointerException.
          return (T) new QrLoginPresenter(impl.qrLoginModel.get(), impl.progressView.get(), Preconditions.checkNotNullFromComponent(impl.getActivityModule().rxErrorHandler()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().application()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().imageLoader()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().appManager()));

          case 1: // app.account.contract.QrLoginModel
          // The authorize module's factory turns the cached ScanQrLoginAuthorizeModel into the
          // QrLoginModel given to the presenter.
          return (T) ScanQrLoginAuthorizeModelFactory.provideScanQrLoginAuthorizeModel(impl.getMainComponentModule(), impl.scanQrLoginAuthorizeModel.get());

          case 2: // com.ixlatix.mvp.model.account.ScanQrLoginAuthorizeModel
          return (T) new ScanQrLoginAuthorizeModel(Preconditions.checkNotNullFromComponent(impl.getActivityModule().repositoryManager()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().gson()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().application()));

          case 3: // app.account.contract.ProgressView
          return (T) ScanQrLoginAuthorizePresenterFactory.provideScanQrLoginAuthorizePresenter(impl.getMainComponentModule());

          // Only reachable for an id missing from the cases above, such as a provider added in
          // initialize without its branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
