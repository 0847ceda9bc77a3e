package providers;

import android.content.Context;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * The app's own settings for the shared OkHttp client.
 */
public final class HttpClientConfig {
    private HttpClientConfig() {
    }

    public interface Builder {
        void configureOkHttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }
}
