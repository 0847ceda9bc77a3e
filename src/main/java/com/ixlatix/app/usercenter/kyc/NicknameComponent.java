/*
 * Builds an injector that gives each KYCActivity a new KycPresenter. Every setter rejects null,
 * and build fails with an IllegalStateException if the app component, the module or the observer
 * was never set. Each inject call creates a presenter from the observer's view and the app
 * component's repository manager.
 */
package com.ixlatix.app.usercenter.kyc;

import app.di5.AppComponent;

import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.Preconditions;

import module.ActivityModule;

/**
 * Wires the KYC info and upload screen to a KycPresenter whose view is the observer's page.
 */
public final class NicknameComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(KYCActivity activity);
  }

  public static final class Builder {
    private AppComponent activityComponent;

    private ActivityModule module;

    private KycObserver observer;

    private Builder() {
    }

    public Builder activityComponent(AppComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder module(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder observer(KycObserver observer) {
      this.observer = Preconditions.checkNotNull(observer);
      return this;
    }

    public Injector build() {
      Preconditions.checkBuilderRequirement(activityComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(module, ActivityModule.class);
      Preconditions.checkBuilderRequirement(observer, KycObserver.class);
      // The lambda reads the builder's fields at inject time, so a setter called after build
      // changes later injections. A null repository manager from the component throws during
      // inject, not during build.
      return activity -> PresenterBinder.setPresenter(activity, new KycPresenter(
          observer.provideView(),
          Preconditions.checkNotNullFromComponent(activityComponent.repositoryManager())));
    }
  }
}
