/*
 * Wires the dependencies for the QR-code scanning screen and injects them into ScanQRCodeActivity.
 * The Builder requires a scan module, a dialog module and the AppComponent, and build creates a
 * component with four cached providers that form a chain. VerifyErrorPresenter takes an
 * EmptyModelThree and an EmptyViewThree, both from the scan module. The EmptyModelThree is derived
 * from a ScanQRCodeModel built on AppComponent services. Everything is built on the first
 * presenter request and then reused by that component instance.
 */
package app.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.ScanDialogBinder;
import com.ixlatix.app.ScanQRCodeActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.ScanQRCodeModel;
import app.account.bind.VerifyErrorPresenter;
import app.account.contract.EmptyModelThree;
import app.account.contract.EmptyViewThree;
import app.di.account.ScanQrCodeModule;
import app.di.account.ScanQrCodeModelFactory;
import app.di.account.ScanQrCodePresenterFactory;
import app.di3.DialogModule;
import app.di3.DialogModule_ProvideDialogFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di5.AppComponent;

public final class ScanQRCodeComponent {
  /**
   * This is the entry point, since the Builder constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private ScanQrCodeModule scanModule;

    private DialogModule dialogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException, and calling this again overwrites the
     * previous module.
     */
    public Builder setScanModule(ScanQrCodeModule scanModule) {
      this.scanModule = Preconditions.checkNotNull(scanModule);
      return this;
    }

    public Builder setDialogModule(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the class if any of the three setters was skipped.
     */
    public ScanQRCodeInjector build() {
      Preconditions.checkBuilderRequirement(scanModule, ScanQrCodeModule.class);
      Preconditions.checkBuilderRequirement(dialogModule, DialogModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ScanQRCodeComponentImpl(scanModule, dialogModule, appComponent);
    }
  }

  private static final class ScanQRCodeComponentImpl implements ScanQRCodeInjector {
    private final AppComponent appComponent;

    private final ScanQrCodeModule scanModule;

    private final DialogModule dialogModule;

    /**
     * This is passed to every SwitchingProvider so that its get can reach this component's fields.
     */
    private final ScanQRCodeComponentImpl impl = this;

    /**
     * These fields are assigned once in initialize and read only inside SwitchingProvider.get,
     * which leaves their order of assignment free.
     */
    Provider<ScanQRCodeModel> scanModelProvider;

    Provider<EmptyModelThree> emptyModelProvider;

    Provider<EmptyViewThree> emptyViewProvider;

    Provider<VerifyErrorPresenter> presenterProvider;

    ScanQRCodeComponentImpl(ScanQrCodeModule scanModuleParam, DialogModule dialogModuleParam,
        AppComponent appComponentParam) {
      this.scanModule = scanModuleParam;
      this.appComponent = appComponentParam;
      this.dialogModule = dialogModuleParam;
      initialize(scanModuleParam, dialogModuleParam, appComponentParam);
    }

    static AppComponent getAppComponent(ScanQRCodeComponentImpl impl) {
      return impl.appComponent;
    }

    static ScanQrCodeModule getScanModule(ScanQRCodeComponentImpl impl) {
      return impl.scanModule;
    }

    private void initialize(final ScanQrCodeModule scanModuleParam,
        final DialogModule dialogModuleParam, final AppComponent appComponentParam) {
      // The ids map as 0 presenter, 1 EmptyModelThree, 2 ScanQRCodeModel and 3 EmptyViewThree, and
      // DoubleCheck keeps the first result of each.
      scanModelProvider=DoubleCheck.provider(new ScanQRCodeComponentImpl.SwitchingProvider<ScanQRCodeModel>(impl, 2));
      emptyModelProvider=DoubleCheck.provider(new ScanQRCodeComponentImpl.SwitchingProvider<EmptyModelThree>(impl, 1));
      emptyViewProvider=DoubleCheck.provider(new ScanQRCodeComponentImpl.SwitchingProvider<EmptyViewThree>(impl, 3));
      presenterProvider=DoubleCheck.provider(new ScanQRCodeComponentImpl.SwitchingProvider<VerifyErrorPresenter>(impl, 0));
    }

    @CanIgnoreReturnValue
    private ScanQRCodeActivity injectActivity(ScanQRCodeActivity instance) {
      // The first call builds the presenter, empty model, scan model and empty view; later
      // injections on this component reuse the same presenter.
      PresenterBinder.setPresenter(instance, presenterProvider.get());
      // The dialog is obtained through the dialog module on each injection and is not cached by
      // this component.
      ScanDialogBinder.injectDialog(instance, DialogModule_ProvideDialogFactory.provideDialog(dialogModule));
      return instance;
    }

    @Override
    public void inject(ScanQRCodeActivity activity) {
      injectActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ScanQRCodeComponentImpl impl;

      private final int id;

      SwitchingProvider(ScanQRCodeComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // app.account.bind.VerifyErrorPresenter 
          // AppComponent results are checked with checkNotNullFromComponent, which throws
          // NullPointerException on null.
          return (T) new VerifyErrorPresenter(impl.emptyModelProvider.get(), impl.emptyViewProvider.get(), Preconditions.checkNotNullFromComponent(ScanQRCodeComponentImpl.getAppComponent(impl).rxErrorHandler()), Preconditions.checkNotNullFromComponent(ScanQRCodeComponentImpl.getAppComponent(impl).application()), Preconditions.checkNotNullFromComponent(ScanQRCodeComponentImpl.getAppComponent(impl).imageLoader()), Preconditions.checkNotNullFromComponent(ScanQRCodeComponentImpl.getAppComponent(impl).appManager()));

          case 1: // app.account.contract.EmptyModelThree 
          // This uses the cached ScanQRCodeModel, so one model backs the EmptyModelThree.
          return (T) ScanQrCodeModelFactory.provideScanQrCodeModel(getScanModule(impl), impl.scanModelProvider.get());

          case 2: // com.ixlatix.mvp.model.account.ScanQRCodeModel 
          return (T) new ScanQRCodeModel(Preconditions.checkNotNullFromComponent(ScanQRCodeComponentImpl.getAppComponent(impl).repositoryManager()), Preconditions.checkNotNullFromComponent(ScanQRCodeComponentImpl.getAppComponent(impl).gson()), Preconditions.checkNotNullFromComponent(ScanQRCodeComponentImpl.getAppComponent(impl).application()));

          case 3: // app.account.contract.EmptyViewThree 
          return (T) ScanQrCodePresenterFactory.provideScanQrCodePresenter(getScanModule(impl));

          // This is unreachable for the ids set in initialize, and the (T) casts depend on that
          // id-to-type pairing.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
