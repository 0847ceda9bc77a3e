package app.di.providers;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class ListenerFactory implements Factory<Listener> {
  private final ErrorSource module;

  private ListenerFactory(ErrorSource module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Listener get() {
    return provideListener(module);
  }

  public static ListenerFactory create(ErrorSource module) {
    return new ListenerFactory(module);
  }

  @Nullable
  public static Listener provideListener(ErrorSource instance) {
    return instance.listener();
  }
}
