/*
 * Routes a user into the second-verification step after login. Both start methods put the same
 * extras into an Intent for LoginSecondVerifyActivity and pass on the eventbus_tag extra from the
 * current activity's Intent. They differ only in launching through an ActivityResultLauncher or
 * through the view. handleThirdLogin picks the next step for a third-party login: an unbound
 * account goes to the result screen, a bound one with an auth token goes to second verification,
 * and any other bound one finishes login at once through LoginSuccessHandler.
 */
package com.ixlatix.app.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.account.LoginSecondVerifyActivity;
import com.ixlatix.app.usercenter.security.UserThirdLoginResultActivity;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;

public class LoginNavigator {

    public static void startSecondVerifyForResult(ActivityResultLauncher<Intent> startActivityForResult,
                                                  IView view,
                                                  String loginType,
                                                  AuthLoginEntity authLoginEntity,
                                                  String loginName,
                                                  String areaCode,
                                                  String countryCode,
                                                  String email,
                                                  int loginBindType,
                                                  String flag) {
        // The tag comes from the starting activity's own Intent, so the verify screen gets the
        // same tag as its caller; it is null when that extra was never set.
        String tag = view.getActivity().getIntent().getStringExtra("eventbus_tag");
        Intent intent = new Intent(view.getActivity(), LoginSecondVerifyActivity.class);
        intent.putExtra("key_params_email", email);
        intent.putExtra("key_auth_entity", authLoginEntity);
        intent.putExtra("eventbus_tag", tag);
        intent.putExtra("flag", flag);
        intent.putExtra("loginName", loginName);
        intent.putExtra("loginType", loginType);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("loginBindType", loginBindType);
        
        // The launch comes first; only when loginBindType is 1 does the calling screen then close
        // itself, and any other value leaves it open.
        startActivityForResult.launch(intent);
        if (loginBindType == 1) {
            view.killMyself();
        }
    }

    /**
     * Puts the same extras as startSecondVerifyForResult into the Intent, but launches through the
     * view without a result callback.
     */
    public static void startSecondVerify(IView view,
                                         String loginType,
                                         AuthLoginEntity authLoginEntity,
                                         String loginName,
                                         String areaCode,
                                         String countryCode,
                                         String email,
                                         int loginBindType,
                                         String flag) {
        String tag = view.getActivity().getIntent().getStringExtra("eventbus_tag");
        Intent intent = new Intent(view.getActivity(), LoginSecondVerifyActivity.class);
        intent.putExtra("key_params_email", email);
        intent.putExtra("key_auth_entity", authLoginEntity);
        intent.putExtra("eventbus_tag", tag);
        intent.putExtra("flag", flag);
        intent.putExtra("loginName", loginName);
        intent.putExtra("loginType", loginType);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("loginBindType", loginBindType);
        
        view.launchActivity(intent);
        if (loginBindType == 1) {
            view.killMyself();
        }
    }

    public static void handleThirdLogin(IView view,
                                        AuthLoginEntity authLoginEntity,
                                        String loginType,
                                        String loginName,
                                        String areaCode,
                                        String countryCode,
                                        String email,
                                        int loginBindType,
                                        String flag,
                                        String successFlag) {
        // A null view ends the call, but authLoginEntity is read without a check and must not be
        // null.
        if (view == null) return;
        if (!authLoginEntity.isBind()) {
            view.launchActivity(UserThirdLoginResultActivity.createIntent(view.getActivity(), loginType, authLoginEntity, flag));
        } else {
            // For a bound account, a non-empty auth token sends the user to second verification;
            // an empty one finishes login with the entity's token and new-user flag.
            if (!TextUtils.isEmpty(authLoginEntity.getAuthToken())) {
                startSecondVerify(view, loginType, authLoginEntity, loginName, areaCode, countryCode, email, loginBindType, flag);
            } else {
                LoginSuccessHandler.loginWithTracking(view, null, flag, successFlag, loginType, authLoginEntity.getToken(),
                        authLoginEntity.getNewUserFlag());
            }
        }
    }
}
