/*
 * Builds an injector that gives each NotificationSettingActivity a new
 * NotificationSettingPresenter, made from the module's view and the app component's repository
 * manager. Only these two inputs are taken. Build fails with an IllegalStateException if either
 * was never set.
 */
package com.ixlatix.app.usercenter.preference;

import app.di5.AppComponent;

import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.Preconditions;

/**
 * Wires the notification settings screen to a NotificationSettingPresenter whose view is the
 * module's page.
 */
public final class NotificationSettingComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(NotificationSettingActivity activity);
  }

  public static final class Builder {
    private AppComponent activityComponentSpec;

    private NotificationSettingModule notificationSettingModule;

    private Builder() {
    }

    public Builder activityComponentSpec(AppComponent activityComponentSpec) {
      this.activityComponentSpec = Preconditions.checkNotNull(activityComponentSpec);
      return this;
    }

    public Builder notificationSettingModule(NotificationSettingModule notificationSettingModule) {
      this.notificationSettingModule = Preconditions.checkNotNull(notificationSettingModule);
      return this;
    }

    public Injector build() {
      Preconditions.checkBuilderRequirement(activityComponentSpec, AppComponent.class);
      Preconditions.checkBuilderRequirement(notificationSettingModule, NotificationSettingModule.class);
      // A new presenter is made on each inject call. The module and the component are read from
      // the builder at that time, and a null repository manager throws then.
      return activity -> PresenterBinder.setPresenter(activity, new NotificationSettingPresenter(
          notificationSettingModule.provideView(),
          Preconditions.checkNotNullFromComponent(activityComponentSpec.repositoryManager())));
    }
  }
}
