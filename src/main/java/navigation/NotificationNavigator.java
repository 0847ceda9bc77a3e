package navigation;

import android.content.Context;
import android.content.Intent;

import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.usercenter.preference.NicknameActivity;
import com.ixlatix.app.usercenter.preference.NotificationSettingActivity;
import com.ixlatix.app.utils.AppSession;

import app.util.UiUtils;

/**
 * Opens the user-center pages that the settings, nickname and verification screens lead to.
 */
public final class NotificationNavigator {

    private NotificationNavigator() {
    }

    /** Opens the nickname page with the current nickname, which may be null. */
    public static void openNicknameSetting(Context context, String nickname) {
        Intent intent = new Intent(context, NicknameActivity.class);
        intent.putExtra("EXTRA_NICK", nickname);
        context.startActivity(intent);
    }

    /** Goes back to the user-center page, closing the pages above it, or opens it. */
    public static void returnToUcPage() {
        UiUtils.getAppComponent(AppSession.getAppContext()).getActivityRouter()
                .navigateTo(UserCenterHomeActivity.class);
    }

    /** Verification succeeded: the user goes back to the user-center page. */
    public static void onSuccess() {
        returnToUcPage();
    }

    public static final class NotificationSettingsOpener {
        private NotificationSettingsOpener() {
        }

        public static void openSettings(Context context) {
            context.startActivity(new Intent(context, NotificationSettingActivity.class));
        }
    }
}
