/*
 * Collects the app's network settings through a fluent builder and hands them unchanged to a
 * GlobalConfigModule. builder() is the only way in. Each setter stores one field and returns the
 * same builder, so calls chain, and build() passes all eight fields to the module constructor in a
 * fixed order. A setter that is never called leaves its field null, and that null reaches the
 * module as it is. Calling a setter twice keeps the last value.
 */
package providers;

import com.jess.arms.http.RequestInterceptor;

import app.net.glide.InterceptorHook;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import module.AppModule;
import module.ClientModule;
import module.GlobalConfigModule;

/**
 * What the app sets on the framework before the AppComponent is built: the base URL, the HTTP
 * hook, the error listener and the Gson, Retrofit, OkHttp and response cache settings.
 */
public final class GlobalConfig {
    /**
     * Private, so the outer class only serves as the entry point to its builder.
     */
    private GlobalConfig() {
    }

    public static Builder builder() {
        // Each call returns a fresh builder, so settings made for one build never carry into
        // another.
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;
        private InterceptorHook httpHandler;
        private ResponseErrorListener errorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        /**
         * This is the app's own HttpClientConfig.Builder callback rather than a ClientModule type;
         * it is given the context and the OkHttp builder to change.
         */
        private HttpClientConfig.Builder okHttpConfiguration;
        private ClientModule.ResponseCacheConfiguration clientConfiguration;
        private RequestInterceptor.Level logLevel;

        private Builder() {
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder httpHandler(InterceptorHook httpHandler) {
            this.httpHandler = httpHandler;
            return this;
        }

        public Builder errorListener(ResponseErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okHttpConfiguration(HttpClientConfig.Builder okHttpConfiguration) {
            this.okHttpConfiguration = okHttpConfiguration;
            return this;
        }

        public Builder clientConfiguration(ClientModule.ResponseCacheConfiguration clientConfiguration) {
            this.clientConfiguration = clientConfiguration;
            return this;
        }

        public Builder logLevel(RequestInterceptor.Level logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public GlobalConfigModule build() {
            // The argument order must match the GlobalConfigModule constructor. Nothing is checked
            // or defaulted here, and build() may be called again to get a new module with the same
            // values.
            return new GlobalConfigModule(baseUrl, httpHandler, errorListener, gsonConfiguration,
                    retrofitConfiguration, okHttpConfiguration, clientConfiguration, logLevel);
        }
    }
}
