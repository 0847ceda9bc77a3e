/*
 * Builds an injector that gives each NotificationLanguageActivity a new
 * NotificationLanguagePresenter. The presenter gets the factory's view and the app component's
 * repository manager, with no separate model. All three builder inputs are checked when build
 * runs, and a missing one throws an IllegalStateException.
 */
package com.ixlatix.app.usercenter.preference;

import app.di5.AppComponent;

import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.Preconditions;

import module.ActivityModule;
import settings.LanguageComponentFactory;
import settings.NotificationLanguagePresenter;

/**
 * Wires the notification language screen to a NotificationLanguagePresenter whose view is the factory's page.
 */
public final class NotificationLanguageComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(NotificationLanguageActivity activity);
  }

  public static final class Builder {
    private AppComponent activityComponentSpec;

    private ActivityModule activityModule;

    private LanguageComponentFactory languageComponentFactory;

    private Builder() {
    }

    public Builder activityComponentSpec(AppComponent activityComponentSpec) {
      this.activityComponentSpec = Preconditions.checkNotNull(activityComponentSpec);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder languageComponentFactory(LanguageComponentFactory languageComponentFactory) {
      this.languageComponentFactory = Preconditions.checkNotNull(languageComponentFactory);
      return this;
    }

    public Injector build() {
      Preconditions.checkBuilderRequirement(activityComponentSpec, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(languageComponentFactory, LanguageComponentFactory.class);
      // The lambda reads the builder fields when inject runs, so a setter called after build
      // affects later injections. A null repository manager throws at that point.
      return activity -> PresenterBinder.setPresenter(activity, new NotificationLanguagePresenter(
          languageComponentFactory.provideView(),
          Preconditions.checkNotNullFromComponent(activityComponentSpec.repositoryManager())));
    }
  }
}
