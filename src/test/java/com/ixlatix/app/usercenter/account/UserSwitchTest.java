package com.ixlatix.app.usercenter.account;

import static com.ixlatix.app.account.ScreenDriver.await;
import static com.ixlatix.app.account.ScreenDriver.settle;
import static com.ixlatix.app.account.ScreenDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Switch account, from the main screen's avatar through the user centre's menu, between two signed-in accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class UserSwitchTest {

    /** The row of the list that shows this account's name. */
    private static View row(RecyclerView list, String account) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_nickname);
            if (account.contentEquals(name.getText())) {
                return list.getChildAt(i).findViewById(R.id.content_view);
            }
        }
        return null;
    }

    /**
     * Both signed-in accounts are listed from users_info; the one in use is not switched to again,
     * the other one becomes the user, and the screens beneath are drawn again for it.
     */
    @Test
    public void switchesToTheOtherSignedInAccount() throws Exception {
        StartLauncher.Host.logIn("switch01@ex.test");
        StartLauncher.Host.logIn("switch02@ex.test");
        MainActivity main = StartLauncher.startMain();
        main.getCurrentFragment().getView().findViewById(R.id.iv_arrow).performClick();
        UserCenterHomeActivity centre = Robolectric.buildActivity(UserCenterHomeActivity.class,
                started(UserCenterHomeActivity.class)).setup().get();
        shadowOf(centre).clickMenuItem(R.id.menu_user_center_home_switch_user);
        UserSwitchActivity switcher = Robolectric.buildActivity(UserSwitchActivity.class,
                started(UserSwitchActivity.class)).setup().get();
        RecyclerView list = switcher.findViewById(R.id.recycler_view);
        await(() -> row(list, "switch01@ex.test") != null && row(list, "switch02@ex.test") != null);

        row(list, "switch02@ex.test").performClick();
        settle();
        assertFalse(switcher.isFinishing());

        row(list, "switch01@ex.test").performClick();
        await(switcher::isFinishing);
        assertEquals("switch01@ex.test", UserSession.getInstance().getUserInfo().getAccount());
        assertTrue(main.isDestroyed());
    }
}
