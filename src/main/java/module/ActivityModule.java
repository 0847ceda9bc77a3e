package module;

import android.app.Activity;

/**
 * Hands a screen's activity to the screen's component.
 */
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }
}
