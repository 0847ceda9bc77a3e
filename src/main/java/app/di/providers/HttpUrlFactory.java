/*
 * Dagger factory that supplies the HttpUrl from GlobalConfigModule.httpUrl on each get(); a null
 * result fails in checkNotNullFromProvides.
 */
package app.di.providers;

import dagger.internal.Factory;
import module.GlobalConfigModule;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;

public final class HttpUrlFactory implements Factory<HttpUrl> {
  private final GlobalConfigModule module;

  private HttpUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideHttpUrl(module);
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  public static HttpUrlFactory create(GlobalConfigModule module) {
    return new HttpUrlFactory(module);
  }

  public static HttpUrl provideHttpUrl(GlobalConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.httpUrl());
  }
}
