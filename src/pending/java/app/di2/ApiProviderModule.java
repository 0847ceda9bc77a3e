package app.di2;

import app.alrovex.AlroVexApi;
import dagger.internal.c_2;

public final class ApiProviderModule implements c_2 {
    /**
     * Static, so no module instance is needed; each call goes through AlroVexModule.INSTANCE.
     */
    public static AlroVexApi provideApi() {
       return dagger.internal.b_2.e(AlroVexModule.INSTANCE.provideAlroVexApi());
    }
}
