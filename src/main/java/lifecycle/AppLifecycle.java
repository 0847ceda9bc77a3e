package lifecycle;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Steps of the application's own lifecycle, called by the application in this order.
 */
public interface AppLifecycle {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
