/*
 * Dagger factory for the ResponseErrorListener from GlobalConfigModule.listener(). get() delegates
 * to the static provideListener, which can also be called without a factory instance. A null
 * result is passed on, as the @Nullable marks allow.
 */
package app.di.providers;

import androidx.annotation.Nullable;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import module.GlobalConfigModule;

public final class ListenerFactory implements Factory<ResponseErrorListener> {
  private final GlobalConfigModule module;

  private ListenerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public ResponseErrorListener get() {
    return provideListener(module);
  }

  public static ListenerFactory create(GlobalConfigModule module) {
    return new ListenerFactory(module);
  }

  @Nullable
  public static ResponseErrorListener provideListener(GlobalConfigModule instance) {
    return instance.listener();
  }
}
