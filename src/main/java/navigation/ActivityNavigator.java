package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen from the given activity; nothing happens when there is none.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void start(Activity activity, Intent intent) {
        if (activity != null) {
            activity.startActivity(intent);
        }
    }
}
