package com.ixlatix.app.usercenter.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.usercenter.preference.NicknameActivity;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.app.utils.UserSession;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The personal centre as the user centre opens it, against the backend stand-in: nickname and avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class ProfileScreenTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static UserInfoSettingActivity openProfile() {
        return Robolectric.buildActivity(UserInfoSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class)).setup().get();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " not opened", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user centre, logged in, shows the account and the KYC tag that user_info's kycInfo gives (not verified yet). */
    @Test
    public void userCentreShowsTheAccountAndItsKycTag() throws Exception {
        StartLauncher.Host.logIn("profile3@ex.test");
        UserCenterHomeActivity home = Robolectric.buildActivity(UserCenterHomeActivity.class,
                UserCenterHomeActivity.Navigator.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView name = home.findViewById(R.id.tvLevel);
        await(() -> "profile3@ex.test".contentEquals(name.getText()));
        assertEquals("profile3@ex.test", name.getText().toString());
        TextView kyc = home.findViewById(R.id.firstTagView);
        assertEquals(View.VISIBLE, kyc.getVisibility());
        assertEquals(ResourceStrings.getString("ob_user_go_auth"), kyc.getText().toString());
    }

    /**
     * The nickname row opens the nickname screen; a name of spaces is not sent (the field
     * keeps it), a new name is taken and the user centre shows it when the user comes back to it.
     */
    @Test
    public void changesTheNicknameAndRefusesABlankOne() throws Exception {
        StartLauncher.Host.logIn("profile1@ex.test");
        ActivityController<UserCenterHomeActivity> centre = Robolectric.buildActivity(UserCenterHomeActivity.class,
                UserCenterHomeActivity.Navigator.createIntent(RuntimeEnvironment.getApplication())).setup();
        TextView name = centre.get().findViewById(R.id.tvLevel);
        await(() -> "profile1@ex.test".contentEquals(name.getText()));
        centre.pause().stop();
        UserInfoSettingActivity profile = openProfile();
        View nicknameRow = profile.findViewById(R.id.itemNickname);
        // A new account has no nickname: the row keeps its default text; the profile has loaded once the uid shows.
        await(() -> profile.findViewById(R.id.itemUid).getTag() != null);
        nicknameRow.performClick();
        NicknameActivity nickname = opened(profile, NicknameActivity.class);
        InputTextView input = nickname.findViewById(R.id.nickname_input);
        input.getEditText().setText("   ");
        nickname.findViewById(R.id.confirm_button_015a).performClick();
        settle();
        assertEquals("   ", input.getInputText());

        Thread.sleep(2100); // the submit button takes one click in two seconds
        input.getEditText().setText("Sec Nick");
        nickname.findViewById(R.id.confirm_button_015a).performClick();
        settle();

        centre.restart().start().resume();
        await(() -> "Sec Nick".contentEquals(name.getText()));
        assertEquals("Sec Nick", name.getText().toString());
    }

    /** The avatar opens the stand-in's avatar list; the one picked and confirmed is the user's on reopening. */
    @Test
    public void picksAnAvatarFromTheList() throws Exception {
        StartLauncher.Host.logIn("profile2@ex.test");
        UserInfoSettingActivity profile = openProfile();
        profile.findViewById(R.id.ivAvatar).performClick();
        await(() -> profile.getSupportFragmentManager().findFragmentByTag("UserAvatarListDialog") != null);
        UserAvatarListDialog dialog = (UserAvatarListDialog) profile.getSupportFragmentManager().findFragmentByTag("UserAvatarListDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.avatar_recycler);
        await(() -> list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.avatar).performClick();
        String picked = ((UserAvatarListDialog.AvatarItem) list.getChildAt(1).findViewById(R.id.avatar).getTag()).getAvatar();
        dialog.getConfirmButton().performClick();
        await(() -> picked.equals(UserSession.getInstance().getUserInfo().getAvatar()));

        assertEquals(picked, UserSession.getInstance().getUserInfo().getAvatar());
    }
}
