/*
 * Builds an injector that gives each NicknameActivity a new NicknamePresenter. The factory
 * supplies both the view and the model, and the model is made from the app component's repository
 * manager. The app component, the activity module and the factory all have to be set before build;
 * otherwise build throws an IllegalStateException. Values are fixed when build runs.
 */
package com.ixlatix.app.usercenter.preference;

import app.di5.AppComponent;

import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.Preconditions;

import module.ActivityModule;
import settings.NicknameComponentFactory;
import settings.NicknamePresenter;

/**
 * Wires the nickname screen to a NicknamePresenter built from the factory's view and model.
 */
public final class NicknameComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(NicknameActivity activity);
  }

  public static final class Builder {
    private AppComponent activityComponentSpec;

    private ActivityModule activityModule;

    private NicknameComponentFactory nicknameComponentFactory;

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

    public Builder nicknameComponentFactory(NicknameComponentFactory nicknameComponentFactory) {
      this.nicknameComponentFactory = Preconditions.checkNotNull(nicknameComponentFactory);
      return this;
    }

    public Injector build() {
      Preconditions.checkBuilderRequirement(activityComponentSpec, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(nicknameComponentFactory, NicknameComponentFactory.class);
      // These locals are captured by the lambda, so later setter calls on this builder do not
      // change an injector that has already been returned.
      AppComponent spec = activityComponentSpec;
      NicknameComponentFactory factory = nicknameComponentFactory;
      // Each inject call asks the factory for a model and a view anew and checks the repository
      // manager for null at that moment.
      return activity -> PresenterBinder.setPresenter(activity, new NicknamePresenter(
          factory.provideModel(Preconditions.checkNotNullFromComponent(spec.repositoryManager())),
          factory.provideView()));
    }
  }
}
