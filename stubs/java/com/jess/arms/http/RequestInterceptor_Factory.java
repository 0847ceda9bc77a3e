/* Stand-in for the MVP framework's factory (com.jess.arms) that builds its RequestInterceptor for the AppComponent. */
package com.jess.arms.http;

import app.net.glide.InterceptorHook;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<InterceptorHook> handlerProvider;

  private final Provider<RequestInterceptor.Level> levelProvider;

  private RequestInterceptor_Factory(Provider<InterceptorHook> handlerProvider, Provider<RequestInterceptor.Level> levelProvider) {
    this.handlerProvider = handlerProvider;
    this.levelProvider = levelProvider;
  }

  @Override
  public RequestInterceptor get() {
    return new RequestInterceptor(handlerProvider.get(), levelProvider.get());
  }

  public static RequestInterceptor_Factory create(Provider<InterceptorHook> handlerProvider, Provider<RequestInterceptor.Level> levelProvider) {
    return new RequestInterceptor_Factory(handlerProvider, levelProvider);
  }
}
