/*
 * Building needs all three modules: each setter throws NullPointerException on null, and build
 * throws IllegalStateException for any module not yet set. ComponentImpl wraps both the model and
 * the presenter in DoubleCheck providers, so nothing is built until the first injection. From then
 * on, every activity injected through that injector gets the same presenter.
 */
package component;

import app.di5.AppComponent;

import com.ixlatix.app.futures.FuturesConfirmationPopActivity;
import com.ixlatix.app.futures.FuturesSettingActivity;
import com.ixlatix.base.activity.PresenterBinder;
import com.ixlatix.mvp.model.futures.FuturesModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import module.ActivityModule;
import presenter.FuturesPresenter;
import presentermodule.PresenterModule;

/**
 * Wires the futures settings screens to a FuturesPresenter built from the PresenterModule's view
 * and the futures model, each created once per built injector.
 */
public final class AppComponentHolder {
  public static Builder builder() {
    return new Builder();
  }

  public interface Injector {
    void inject(FuturesSettingActivity activity);

    void inject(FuturesConfirmationPopActivity activity);
  }

  public static final class Builder {
    /**
     * Each field stays null until its setter is called, and build refuses to go on while any is
     * still null.
     */
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private PresenterModule presenterModule;

    private Builder() {
    }

    /**
     * Checking here makes a null argument fail at the setter call rather than later at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * The checks run in this order, so the first unset module named in the error is the earliest
     * one missing.
     */
    public Injector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
      return new ComponentImpl(appComponent, presenterModule);
    }
  }

  private static final class ComponentImpl implements Injector {
    private final Provider<FuturesPresenter> presenterProvider;

    ComponentImpl(AppComponent appComponent, PresenterModule presenterModule) {
      // DoubleCheck memoizes the lambda: the model is built on the first get and reused
      // afterwards. The repository manager, Gson and application are read from appComponent only
      // then, and a null from any of them throws NullPointerException.
      Provider<FuturesModel> modelProvider = DoubleCheck.provider((Provider<FuturesModel>) () -> new FuturesModel(
          Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()),
          Preconditions.checkNotNullFromComponent(appComponent.gson()),
          Preconditions.checkNotNullFromComponent(appComponent.application())));
      // The presenter is memoized the same way. Its first get also builds the model, and it takes
      // the model and view through the presenter module's provide methods.
      this.presenterProvider = DoubleCheck.provider((Provider<FuturesPresenter>) () -> new FuturesPresenter(
          presenterModule.provideModel(modelProvider.get()), presenterModule.provideView()));
    }

    @Override
    public void inject(FuturesSettingActivity activity) {
      // Both inject methods draw from the same memoized provider, so the two activities share one
      // presenter per injector.
      PresenterBinder.setPresenter(activity, presenterProvider.get());
    }

    @Override
    public void inject(FuturesConfirmationPopActivity activity) {
      PresenterBinder.setPresenter(activity, presenterProvider.get());
    }
  }
}
