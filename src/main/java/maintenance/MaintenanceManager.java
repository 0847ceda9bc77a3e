package maintenance;

import android.content.Intent;

import com.ixlatix.app.HttpForbiddenServerErrorActivity;
import com.ixlatix.app.ServerErrorActivity;

import app.context.AppContext;

/**
 * The app-wide maintenance screen: ServerErrorActivity, opened at most once while it is visible.
 */
public final class MaintenanceManager {
    private static final MaintenanceManager INSTANCE = new MaintenanceManager();

    private MaintenanceManager() {
    }

    public static MaintenanceManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return ServerErrorActivity.isVisible;
    }

    /**
     * Same guard as BasePresenter's maintenance handling: no second screen while one is shown.
     */
    public void showMaintenance() {
        if (ServerErrorActivity.isVisible || HttpForbiddenServerErrorActivity.isShowing) {
            return;
        }
        Intent intent = new Intent(AppContext.getApplication(), ServerErrorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApplication().startActivity(intent);
        ServerErrorActivity.isVisible = true;
    }
}
