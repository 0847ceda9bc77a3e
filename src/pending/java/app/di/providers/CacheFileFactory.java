package app.di.providers;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class CacheFileFactory implements Factory<File> {
  private final ErrorSource module;

  private final Factory<Application> application;

  private CacheFileFactory(ErrorSource module, Factory<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public File get() {
    return provideCacheFile(module, application.get());
  }

  public static CacheFileFactory create(ErrorSource module, Factory<Application> application) {
    return new CacheFileFactory(module, application);
  }

  public static File provideCacheFile(ErrorSource instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.cacheFile(application));
  }
}
