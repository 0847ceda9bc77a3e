/*
 * A hand-written injector for the preference screen. Each builder setter rejects null, and build
 * fails if any of the three parts is still unset. Each inject call on the built Injector makes a
 * new PreferencePresenter and attaches it to the activity through PresenterBinder.
 */
package com.ixlatix.app.usercenter.preference;

import app.di5.AppComponent;

import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.Preconditions;

import module.ActivityModule;
import mvp.PreferenceModule;
import mvp.PreferencePresenter;

/**
 * Wires the settings screen to a PreferencePresenter whose view is the module's page.
 */
public final class PreferenceInjector {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(PreferenceActivity activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private PreferenceModule preferenceModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Injector build() {
      // Each check throws if its part was never set, so all three setters must be called before
      // build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(preferenceModule, PreferenceModule.class);
      // The local copy fixes the module at build time, so later setter calls do not affect
      // injectors already built.
      PreferenceModule module = preferenceModule;
      // provideView is called on every inject, not once at build.
      return activity -> PresenterBinder.setPresenter(activity, new PreferencePresenter(module.provideView()));
    }
  }
}
