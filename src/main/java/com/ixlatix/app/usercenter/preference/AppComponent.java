/*
 * Builds an injector that gives each SpotOrFuturesNotifySettingActivity a new
 * SpotOrFuturesNotifyPresenter. The presenter gets a model that the notify module makes from a new
 * FuturesModel, the module's view, and the app's repository manager. All three builder inputs have
 * to be set; otherwise build throws an IllegalStateException.
 */
package com.ixlatix.app.usercenter.preference;

import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.futures.FuturesModel;

import dagger.internal.Preconditions;

import module.ActivityModule;
import q4.SpotOrFuturesNotifyModule;
import q4.SpotOrFuturesNotifyPresenter;

/**
 * Wires the spot or futures notification screen to a SpotOrFuturesNotifyPresenter built from the
 * module's view, the futures model and the app's repository manager.
 */
public final class AppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(SpotOrFuturesNotifySettingActivity activity);
  }

  public static final class Builder {
    /**
     * This class is itself named AppComponent, so the injected app component has to be written
     * with its full name, app.di5.AppComponent, everywhere in this file.
     */
    private app.di5.AppComponent activityComponentSpec;

    private ActivityModule activityModule;

    private SpotOrFuturesNotifyModule spotOrFuturesNotifyModule;

    private Builder() {
    }

    public Builder activityComponentSpec(app.di5.AppComponent activityComponentSpec) {
      this.activityComponentSpec = Preconditions.checkNotNull(activityComponentSpec);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder spotOrFuturesNotifyModule(SpotOrFuturesNotifyModule spotOrFuturesNotifyModule) {
      this.spotOrFuturesNotifyModule = Preconditions.checkNotNull(spotOrFuturesNotifyModule);
      return this;
    }

    public Injector build() {
      Preconditions.checkBuilderRequirement(activityComponentSpec, app.di5.AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(spotOrFuturesNotifyModule, SpotOrFuturesNotifyModule.class);
      // Copying the fields into locals fixes them at build time, so setter calls made on the
      // builder afterwards do not reach injectors built earlier.
      app.di5.AppComponent spec = activityComponentSpec;
      SpotOrFuturesNotifyModule module = spotOrFuturesNotifyModule;
      // The repository manager is requested twice, once for FuturesModel and once for the
      // presenter, and every value from the component is checked for null at inject time.
      return activity -> PresenterBinder.setPresenter(activity, new SpotOrFuturesNotifyPresenter(
          module.provideModel(new FuturesModel(
              Preconditions.checkNotNullFromComponent(spec.repositoryManager()),
              Preconditions.checkNotNullFromComponent(spec.gson()),
              Preconditions.checkNotNullFromComponent(spec.application()))),
          module.provideView(),
          Preconditions.checkNotNullFromComponent(spec.repositoryManager())));
    }
  }
}
