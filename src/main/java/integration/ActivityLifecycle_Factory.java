/*
 * Dagger factory for ActivityLifecycle. create wraps three providers. Each get reads the router,
 * application and extras from them and builds a new ActivityLifecycle through newInstance, which
 * can also be called directly with ready values.
 */
package integration;

import android.app.Application;

import app.cache.result.ActivityRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class ActivityLifecycle_Factory implements Factory<ActivityLifecycle> {
  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Map<String, Object>> extrasProvider;

  /**
   * Private, so instances come only from create.
   */
  private ActivityLifecycle_Factory(Provider<ActivityRouter> activityRouterProvider, Provider<Application> applicationProvider, Provider<Map<String, Object>> extrasProvider) {
    this.activityRouterProvider = activityRouterProvider;
    this.applicationProvider = applicationProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public ActivityLifecycle get() {
    // The providers are read on every call, in the constructor's parameter order.
    return newInstance(activityRouterProvider.get(), applicationProvider.get(), extrasProvider.get());
  }

  public static ActivityLifecycle_Factory create(Provider<ActivityRouter> activityRouterProvider, Provider<Application> applicationProvider, Provider<Map<String, Object>> extrasProvider) {
    return new ActivityLifecycle_Factory(activityRouterProvider, applicationProvider, extrasProvider);
  }

  /**
   * Builds without providers, for callers that already hold the values.
   */
  public static ActivityLifecycle newInstance(ActivityRouter activityRouter, Application application, Map<String, Object> extras) {
    return new ActivityLifecycle(activityRouter, application, extras);
  }
}
