/*
 * Wires the presenter of BindingGoogleAuthActivity using Dagger. A Builder collects a
 * BackupSecretKeyModule and an app.di5.AppComponent, and build() returns a private implementation
 * of BindingGoogleAuthInjector. That implementation keeps four cached providers, all of them
 * SwitchingProviders that choose what to construct by an integer id and read their dependencies
 * from the implementation's fields when get() runs. On the first inject the presenter is built,
 * which in turn builds the GoogleAuthInfoModel (wrapping a BackupSecretKeyModel made from the
 * AppComponent's repository manager, Gson and application) and the ImageTextView, before the
 * presenter goes to PresenterBinder.
 */
package app.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixlatix.app.usercenter.security.BindingGoogleAuthActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.BackupSecretKeyModel;

import app.account.bind.GoogleAuthPresenter;
import app.account.contract.GoogleAuthInfoModel;
import app.account.contract.ImageTextView;
import app.di.account.BackupSecretKeyModelFactory;
import app.di.account.BackupSecretKeyModule;
import app.di.account.BackupSecretKeyPresenterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BackupSecretKeyComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BackupSecretKeyModule backupModule;

    private app.di5.AppComponent activityModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null here. A second call replaces
     * the value stored by the first.
     */
    public Builder activityModule(app.di5.AppComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder backupModule(BackupSecretKeyModule backupModule) {
      this.backupModule = Preconditions.checkNotNull(backupModule);
      return this;
    }

    /**
     * Both setters must have been called: checkBuilderRequirement throws IllegalStateException
     * naming the missing class if either value is still null.
     */
    public BindingGoogleAuthInjector build() {
      Preconditions.checkBuilderRequirement(backupModule, BackupSecretKeyModule.class);
      Preconditions.checkBuilderRequirement(activityModule, app.di5.AppComponent.class);
      return new BackupSecretKeyComponentImpl(backupModule, activityModule);
    }
  }

  private static final class BackupSecretKeyComponentImpl implements BindingGoogleAuthInjector {
    /**
     * Self-reference passed to each SwitchingProvider so it can reach this instance's provider
     * fields and module getters.
     */
    private final BackupSecretKeyComponentImpl component = this;

    Provider<BackupSecretKeyModel> backupSecretKeyModel;

    Provider<GoogleAuthInfoModel> googleAuthInfoModel;

    Provider<ImageTextView> imageTextView;

    Provider<GoogleAuthPresenter> googleAuthPresenter;

    private final BackupSecretKeyModule backupModule;

    private final app.di5.AppComponent activityModule;

    BackupSecretKeyComponentImpl(BackupSecretKeyModule backupModuleParam,
        app.di5.AppComponent activityModuleParam) {
      this.backupModule = backupModuleParam;
      this.activityModule = activityModuleParam;
      initialize(backupModuleParam, activityModuleParam);
    }

    private app.di5.AppComponent getActivityModule() {
      return activityModule;
    }

    private BackupSecretKeyModule getBackupModule() {
      return backupModule;
    }

    private void initialize(final BackupSecretKeyModule backupModuleParam,
        final app.di5.AppComponent activityModuleParam) {
      // DoubleCheck caches the first value each wrapped provider returns, so one component yields
      // exactly one instance of each of the four types. SwitchingProvider reads these fields only
      // inside get(), so all four must be set before any get() call. Beyond that, the assignment
      // order has no effect.
      this.backupSecretKeyModel = dagger.internal.DoubleCheck.provider(new SwitchingProvider<BackupSecretKeyModel>(component, 2));
      this.googleAuthInfoModel = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleAuthInfoModel>(component, 1));
      this.imageTextView = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ImageTextView>(component, 3));
      this.googleAuthPresenter = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleAuthPresenter>(component, 0));
    }

    @CanIgnoreReturnValue
    private BindingGoogleAuthActivity injectBindingGoogleAuthActivity(BindingGoogleAuthActivity instance) {
      // Because googleAuthPresenter is cached, every activity injected through the same component
      // instance receives the same presenter object.
      PresenterBinder.setPresenter(instance, googleAuthPresenter.get());
      return instance;
    }

    @Override
    public void inject(BindingGoogleAuthActivity activity) {
      injectBindingGoogleAuthActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BackupSecretKeyComponentImpl impl;

      private final int id;

      SwitchingProvider(BackupSecretKeyComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      /**
       * The unchecked cast holds only because initialize pairs each id with the matching type
       * argument. A mismatched pair would fail with ClassCastException at the caller.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.account.bind.GoogleAuthPresenter
          // Resolving id 0 pulls id 1 (which pulls id 2) and id 3 through their cached providers.
          // Each AppComponent value is checked, and a null return throws NullPointerException.
          return (T) new GoogleAuthPresenter(impl.googleAuthInfoModel.get(), impl.imageTextView.get(), Preconditions.checkNotNullFromComponent(impl.getActivityModule().rxErrorHandler()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().application()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().imageLoader()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().appManager()));

          case 1: // app.account.contract.GoogleAuthInfoModel
          return (T) BackupSecretKeyModelFactory.provideBackupSecretKeyModel(impl.getBackupModule(), impl.backupSecretKeyModel.get());

          case 2: // com.ixlatix.mvp.model.account.BackupSecretKeyModel
          return (T) new BackupSecretKeyModel(Preconditions.checkNotNullFromComponent(impl.getActivityModule().repositoryManager()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().gson()), Preconditions.checkNotNullFromComponent(impl.getActivityModule().application()));

          case 3: // app.account.contract.ImageTextView
          return (T) BackupSecretKeyPresenterFactory.provideBackupSecretKeyPresenter(impl.getBackupModule());

          // Reached only for an id with no case above, for example a provider added to initialize
          // without a matching branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
