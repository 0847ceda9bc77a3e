/*
 * Dagger factory that supplies the ValueCache from ErrorSource.service() and rejects a null result
 * through checkNotNullFromProvides. Each get() calls the module again without storing the value.
 */
package app.di.providers;

import app.cache.ValueCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ValueCache> {
  private final ErrorSource module;

  private ServiceFactory(ErrorSource module) {
    this.module = module;
  }

  @Override
  public ValueCache get() {
    return provideService(module);
  }

  public static ServiceFactory create(ErrorSource module) {
    return new ServiceFactory(module);
  }

  public static ValueCache provideService(ErrorSource instance) {
    return Preconditions.checkNotNullFromProvides(instance.service());
  }
}
