/*
 * Attaches a new ValuationMethodPresenter to the valuation-method activity, with that activity as
 * the presenter's view. The builder takes an app component and an activity module, and build
 * requires both.
 */
package injection;

import app.di5.AppComponent;

import com.ixlatix.app.usercenter.preference.ValuationMethodActivity;
import com.ixlatix.base.activity.PresenterBinder;

import dagger.internal.Preconditions;

import module.ActivityModule;
import presenter.ValuationMethodPresenter;

/**
 * Wires the valuation-method screen to a ValuationMethodPresenter whose view is that screen.
 */
public final class ActivityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(ValuationMethodActivity activity);
  }

  public static final class Builder {
    private AppComponent activityComponentSpec;

    private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * Rejects null at once; build then checks that both parts were given.
     */
    public Builder activityComponentSpec(AppComponent activityComponentSpec) {
      this.activityComponentSpec = Preconditions.checkNotNull(activityComponentSpec);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either part is missing.
     */
    public Injector build() {
      Preconditions.checkBuilderRequirement(activityComponentSpec, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ComponentImpl();
    }
  }

  private static final class ComponentImpl implements Injector {
    @Override
    public void inject(ValuationMethodActivity activity) {
      // Each inject call makes a new presenter bound to the given activity.
      PresenterBinder.setPresenter(activity, new ValuationMethodPresenter(activity));
    }
  }
}
