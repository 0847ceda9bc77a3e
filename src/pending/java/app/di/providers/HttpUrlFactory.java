package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;

public final class HttpUrlFactory implements Factory<HttpUrl> {
  private final ErrorSource module;

  private HttpUrlFactory(ErrorSource module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideHttpUrl(module);
  }

  public static HttpUrlFactory create(ErrorSource module) {
    return new HttpUrlFactory(module);
  }

  public static HttpUrl provideHttpUrl(ErrorSource instance) {
    return Preconditions.checkNotNullFromProvides(instance.httpUrl());
  }
}
