package navigation;

import android.app.Application;

/**
 * Set up once the user has accepted the guide agreement: holds the application that screens are
 * opened from.
 */
public final class Navigator {
    private static Application application;

    private Navigator() {
    }

    public static void init(Application app) {
        application = app;
    }
}
