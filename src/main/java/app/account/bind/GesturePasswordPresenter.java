/*
 * Presenter for the gesture-lock screen. It reacts to EventBus events whose tags match its
 * @Subscriber methods, and to calls from the view. The view's getErrorCount value is compared
 * against the VERIFY, SWITCH and UPDATE states of AppConfig.StateOfGestures to choose the back
 * action, the hint display and where to go after verification. Clearing a gesture password means
 * storing an empty string through UserConfigManager and resetting the lock view.
 */
package app.account.bind;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.usercenter.security.GestureGuidePageActivity;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.mvp.presenter.BasePresenter;

import app.cache.ValueHolder;

import app.account.contract.PlaceholderModelTwo;
import app.account.contract.GestureLockView;

import app.cache.result.ActivityRouter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GesturePasswordPresenter extends BasePresenter<PlaceholderModelTwo, GestureLockView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder appCache;
    private ActivityRouter appManager;

    public GesturePasswordPresenter(PlaceholderModelTwo model, GestureLockView rootView, RxErrorHandler handler, Application application
            , ValueHolder cache, ActivityRouter manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appCache = cache;
        this.appManager = manager;
    }

    /**
     * 关闭手势密码
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_close_gesture_password")
    public void closeGesturePwd(boolean closeMode) {
        // true 关闭手势密码 false 取消
        if (closeMode) {
            UserConfigManager.getInstance().updateGesturePwd("");
            view.getGestureLockView().reset();
        } else {
            if (AppConfig.StateOfGestures.VERIFY.getState() == view.getErrorCount()) {
                EventBus.getDefault().post(false, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
                goMainActivity(true);
            }
            view.killMyself();
        }
    }

    /**
     * 重置手势密码
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_reset_gesture_password")
    public void resetGesturePwd(boolean resetMode) {
        if (resetMode) {
            UserConfigManager.getInstance().updateGesturePwd("");
            view.getGestureLockView().reset();
        }

        view.getGestureLockView().setInPasswordSettingMode(true);
        view.getGestureLockView().clearPattern();
        view.getHintView().setVisibility(View.INVISIBLE);
        view.getMessageView().setText(ResourceStrings.getString("ob_user_drawing_a_pattern"));
    }




    /**
     * 流转至首页
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_go_main_activity")
    public void goMainActivity(boolean goMain) {
        Intent mIntent = new Intent(view.getActivity(), MainActivity.class);
        // NEW_TASK is set on the intent; the current screen is closed right after launching.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.launchActivity(mIntent);
        view.killMyself();
    }

    /**
     * In VERIFY the back action logs the user out through onVerifyPassed, while SWITCH and UPDATE
     * just close the screen. Any other state does nothing.
     */
    public void handleBackAction() {
        if (view.getErrorCount() == AppConfig.StateOfGestures.VERIFY.getState()) {
            onVerifyPassed();
        } else if (AppConfig.StateOfGestures.SWITCH.getState() == view.getErrorCount()) {
            view.killMyself();
        } else if (AppConfig.StateOfGestures.UPDATE.getState() == view.getErrorCount()) {
            view.killMyself();
        }
    }

    public void updateButtonState() {
        if (view.getErrorCount() == AppConfig.StateOfGestures.VERIFY.getState()) {
            view.getHintView().setVisibility(View.INVISIBLE);
        } else if (AppConfig.StateOfGestures.SWITCH.getState() == view.getErrorCount()) {
            // In SWITCH state the hint is shown only when the lock view already has a password.
            // The same text is set in both branches, so only visibility differs.
            if (view.getGestureLockView().hasPassword() == true) {
                view.getHintView().setVisibility(View.VISIBLE);
                view.getHintView().setText(ResourceStrings.getString("ob_verify_account"));
            } else {
                view.getHintView().setVisibility(View.INVISIBLE);
                view.getHintView().setText(ResourceStrings.getString("ob_verify_account"));
            }
        } else if (AppConfig.StateOfGestures.UPDATE.getState() == view.getErrorCount()) {
            view.getHintView().setVisibility(View.VISIBLE);
            view.getHintView().setText(ResourceStrings.getString("ob_verify_account"));
        }
    }


    public void openGuidePage() {
        // Uses the injected router, so it must not be called after onDestroy has cleared
        // appManager.
        appManager.startActivity(GestureGuidePageActivity.class);
    }

    /**
     * Logs out, resets the lock view, and posts true to the account fragment's update tag. In
     * VERIFY the login flow gets the go-main tag and this screen stays open; otherwise the plain
     * login is opened and this screen closes.
     */
    public void onVerifyPassed() {
        AppSession.logout(AppSession.getAppContext());
        view.getGestureLockView().reset();
        EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
        if (view.getErrorCount() == AppConfig.StateOfGestures.VERIFY.getState()) {
            LoginHelper.newInstance().navigateToLogin(view.getActivity(), "com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_go_main_activity");
        } else {
            LoginHelper.newInstance().openLogin(view.getActivity());
            view.killMyself();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the router here means any later openGuidePage call would fail.
        this.errorHandler = null;
        this.appManager = null;
        this.appCache = null;
        this.application = null;
    }

}
