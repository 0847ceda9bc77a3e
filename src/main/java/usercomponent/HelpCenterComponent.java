/*
 * The builder collects three required dependencies and checks them in build(). It returns an
 * Injector lambda. Each inject call then builds a fresh model and presenter and attaches them to
 * the activity through PresenterBinder.
 */
package usercomponent;

import app.di.account.HelpCenterModelFactory;
import app.di.account.HelpCenterModule;
import app.di.account.HelpCenterPresenterFactory;
import app.di5.AppComponent;

import com.ixlatix.app.usercenter.HelpCenterActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.account.HelpCenterModel;

import contract.HelpCenterContractModel;

import dagger.internal.Preconditions;

import module.ActivityModule;
import userpresenter.HelpCenterPresenter;
import userview.HelpCenterView;

/**
 * Wires the help center screen to a HelpCenterPresenter built, through the module's factories,
 * from the help center model and the module's page.
 */
public final class HelpCenterComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(HelpCenterActivity activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private HelpCenterModule helpCenterModule;

    private Builder() {
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull, so a bad argument fails
     * at the call rather than at inject time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    public Injector build() {
      // These checks fail build() when a setter was never called. build() must therefore follow
      // all three setters.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(helpCenterModule, HelpCenterModule.class);
      // Nothing is cached. Every inject wraps the app component's repository manager in a new
      // HelpCenterModel and passes it through the module's model provider. It pairs that with the
      // module's view. The casts throw ClassCastException if a provider returns another type.
      return activity -> PresenterBinder.setPresenter(activity, new HelpCenterPresenter(
          (HelpCenterContractModel) HelpCenterModelFactory.provideHelpCenterModel(helpCenterModule,
              new HelpCenterModel(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()))),
          (HelpCenterView) HelpCenterPresenterFactory.provideHelpCenterPresenter(helpCenterModule)));
    }
  }
}
