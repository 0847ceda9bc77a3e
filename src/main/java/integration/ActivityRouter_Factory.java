/*
 * Dagger factory for ActivityRouter: create wraps an application provider, and each get reads it
 * and builds a new router.
 */
package integration;

import android.app.Application;

import app.cache.result.ActivityRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivityRouter_Factory implements Factory<ActivityRouter> {
  private final Provider<Application> applicationProvider;

  private ActivityRouter_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityRouter get() {
    // Builds a new ActivityRouter on every call.
    return newInstance(applicationProvider.get());
  }

  public static ActivityRouter_Factory create(Provider<Application> applicationProvider) {
    return new ActivityRouter_Factory(applicationProvider);
  }

  /**
   * Direct construction, with an application already at hand.
   */
  public static ActivityRouter newInstance(Application application) {
    return new ActivityRouter(application);
  }
}
