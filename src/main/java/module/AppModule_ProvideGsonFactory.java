/*
 * Dagger factory for Gson: get() fetches the application and the optional GsonConfiguration from
 * their providers and has AppModule build the Gson, rejecting a null result. A null configuration
 * from its provider leads to a default Gson. Nothing is cached here, so each get() builds a new
 * Gson.
 */
package module;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppModule.GsonConfiguration> configurationProvider;

  private AppModule_ProvideGsonFactory(AppModule module, Provider<Application> applicationProvider, Provider<AppModule.GsonConfiguration> configurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Gson get() {
    // Providers are read in argument order, application before configuration.
    return provideGson(module, applicationProvider.get(), configurationProvider.get());
  }

  public static AppModule_ProvideGsonFactory create(AppModule module, Provider<Application> applicationProvider, Provider<AppModule.GsonConfiguration> configurationProvider) {
    return new AppModule_ProvideGsonFactory(module, applicationProvider, configurationProvider);
  }

  public static Gson provideGson(AppModule instance, Application application, AppModule.GsonConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(application, configuration));
  }
}
