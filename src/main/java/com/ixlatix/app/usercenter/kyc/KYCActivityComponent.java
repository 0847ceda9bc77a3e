/*
 * Builds the injector for the KYC country screen. All three setters must be called before build.
 * The returned Injector builds a new SelectCountryModel and KYCCountryPresenter on each inject
 * call and attaches the presenter to the activity through PresenterBinder.
 */
package com.ixlatix.app.usercenter.kyc;

import app.di5.AppComponent;

import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.SelectCountryModel;

import dagger.internal.Preconditions;

import module.ActivityModule;

/**
 * Wires the KYC country screen to a KYCCountryPresenter built from the module's view, the country
 * model and the app's repository manager.
 */
public final class KYCActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(KYCCountryActivity activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private KYCCountryModule kycCountryModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder kycCountryModule(KYCCountryModule kycCountryModule) {
      this.kycCountryModule = Preconditions.checkNotNull(kycCountryModule);
      return this;
    }

    public Injector build() {
      // If any setter was not called, build throws an IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(kycCountryModule, KYCCountryModule.class);
      // The repository manager is fetched twice, once for the model and once for the presenter.
      // checkNotNullFromComponent throws if the component returns null for any dependency.
      return activity -> PresenterBinder.setPresenter(activity, new KYCCountryPresenter(
          kycCountryModule.provideModel(new SelectCountryModel(
              Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()),
              Preconditions.checkNotNullFromComponent(appComponent.gson()),
              Preconditions.checkNotNullFromComponent(appComponent.application()))),
          kycCountryModule.provideView(),
          Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }
  }
}
