/*
 * Builds a new presenter and model for the position-mode settings screen on each inject call. The
 * builder collects the app component and two modules and rejects null for each. build refuses to
 * go on until all three are set. inject then makes a settings model from the app component's
 * repository manager, Gson and application, and passes it through the module as the presenter's
 * model. It pairs that model with the module's view and attaches the presenter to the activity.
 */
package futurescomponent;

import app.di5.AppComponent;

import com.ixlatix.app.futures.PositionModeSettingActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.futures.PositionModeSettingModel_Factory;

import dagger.internal.Preconditions;

import futuresmodule.PositionModeModule;
import futurespresenter.PositionModePresenter;
import module.ActivityModule;

/**
 * Wires the position-mode screen to a PositionModePresenter built from the module's view and the
 * position-mode settings model.
 */
public final class PositionModeComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(PositionModeSettingActivity activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private PositionModeModule positionModeModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException at once, so a null argument fails
     * here and not in build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder positionModeModule(PositionModeModule positionModeModule) {
      this.positionModeModule = Preconditions.checkNotNull(positionModeModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException, naming the class of any part left
     * unset.
     */
    public Injector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(positionModeModule, PositionModeModule.class);
      return new ComponentImpl(appComponent, positionModeModule);
    }
  }

  private static final class ComponentImpl implements Injector {
    private final AppComponent appComponent;

    private final PositionModeModule positionModeModule;

    ComponentImpl(AppComponent appComponent, PositionModeModule positionModeModule) {
      this.appComponent = appComponent;
      this.positionModeModule = positionModeModule;
    }

    @Override
    public void inject(PositionModeSettingActivity activity) {
      // Each call makes a fresh model and presenter; checkNotNullFromComponent fails if the app
      // component supplies null.
      PresenterBinder.setPresenter(activity, new PositionModePresenter(
          positionModeModule.provideModel(PositionModeSettingModel_Factory.newPositionModeSettingModel(
              Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()),
              Preconditions.checkNotNullFromComponent(appComponent.gson()),
              Preconditions.checkNotNullFromComponent(appComponent.application()))),
          positionModeModule.provideView()));
    }
  }
}
