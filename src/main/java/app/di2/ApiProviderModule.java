package app.di2;

import app.alrovex.AlroVexApi;
import dagger.internal.Provider;

public final class ApiProviderModule {
    /**
     * Static, so no module instance is needed; each call goes through AlroVexModule.INSTANCE.
     */
    public static AlroVexApi provideApi() {
       return dagger.internal.Preconditions.checkNotNullFromProvides(AlroVexModule.INSTANCE.provideAlroVexApi());
    }
}
