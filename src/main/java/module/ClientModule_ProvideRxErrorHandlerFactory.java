/*
 * Dagger factory for RxErrorHandler: get() resolves the application and a ResponseErrorListener
 * and has ClientModule build a handler that reports response errors to that listener, with a
 * non-null check on the result. The listener is passed on exactly as its provider gives it.
 */
package module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class ClientModule_ProvideRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final ClientModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ResponseErrorListener> listenerProvider;

  private ClientModule_ProvideRxErrorHandlerFactory(ClientModule module, Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RxErrorHandler get() {
    // Each call builds a new handler; nothing is cached here.
    return provideRxErrorHandler(module, applicationProvider.get(), listenerProvider.get());
  }

  public static ClientModule_ProvideRxErrorHandlerFactory create(ClientModule module, Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
    return new ClientModule_ProvideRxErrorHandlerFactory(module, applicationProvider, listenerProvider);
  }

  public static RxErrorHandler provideRxErrorHandler(ClientModule instance, Application application, ResponseErrorListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxErrorHandler(application, listener));
  }
}
