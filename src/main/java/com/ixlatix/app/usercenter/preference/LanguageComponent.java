/*
 * Builds an injector that gives each LanguageActivity a new LanguagePresenter. The presenter is
 * made from the language module's view and from a model that the module wraps around a new
 * LanguageModel, along with the app component's error handler, application, value holder and
 * activity router. Each setter rejects null, and build fails if any of the three inputs is
 * missing.
 */
package com.ixlatix.app.usercenter.preference;

import app.di5.AppComponent;

import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.LanguageModel;

import dagger.internal.Preconditions;

import language.LanguageModule;
import module.ActivityModule;

/**
 * Wires the language screen to a LanguagePresenter built from the module's view, the language
 * model and the app's error handler, application, value holder and activity router.
 */
public final class LanguageComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(LanguageActivity activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private LanguageModule languageModule;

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

    public Builder languageModule(LanguageModule languageModule) {
      this.languageModule = Preconditions.checkNotNull(languageModule);
      return this;
    }

    public Injector build() {
      // checkBuilderRequirement throws an IllegalStateException naming the type that was never
      // set, so a partly built builder fails here instead of during inject.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(languageModule, LanguageModule.class);
      // The builder fields are read when inject runs. Each of the five component values is checked
      // for null then, and the first null one throws before a presenter exists.
      return activity -> PresenterBinder.setPresenter(activity, new LanguagePresenter(
          languageModule.provideModel(new LanguageModel(
              Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()))),
          languageModule.provideView(),
          Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()),
          Preconditions.checkNotNullFromComponent(appComponent.application()),
          Preconditions.checkNotNullFromComponent(appComponent.valueHolder()),
          Preconditions.checkNotNullFromComponent(appComponent.activityRouter())));
    }
  }
}
