/*
 * Final step of password reset. It validates the two password fields, encrypts the new password,
 * and posts it together with the account and reset token stored by setResetCredentials. On success
 * it closes this screen and both earlier reset screens through the router. setResetCredentials
 * must be called before resetPassword, otherwise account and token are still null when the request
 * is built. Of the extra constructor arguments, only the router is read in this code; onDestroy
 * sets all four to null after the base cleanup.
 */
package com.ixlatix.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.login.ResetPasswordActivity;
import com.ixlatix.app.login.ResetPasswordCheckAccountActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.utilslib.PasswordUtils;

import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.contract.PasswordView;
import app.contract.ResetPwdModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.net.observer.CallbackObserver;
import app.cache.result.ActivityRouter;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPwdModel, PasswordView> {
    private String account;
    private String resetToken;
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder appCache;
    private ActivityRouter router;

    public ResetPasswordPresenter(ResetPwdModel model, PasswordView rootView, RxErrorHandler errorHandler,
                                  Application application, ValueHolder appCache, ActivityRouter router) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appCache = appCache;
        this.router = router;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.router = null;
        this.appCache = null;
        this.application = null;

    }

    public void resetPassword() {
        // The confirm field is checked first for emptiness, strength and allowed characters. The
        // new-password field is only checked for emptiness and for being equal to it.
        char[] confirmPwdChars = view.getConfirmPasswordChars();
        if (TextUtils.isEmpty(String.valueOf(confirmPwdChars))) {
            view.showToast(ResourceStrings.getString("ob_user_please_enter_newpassword"));
            return;
        }

        // A strength below 4 on the PasswordUtils scale is rejected before the allowed-character
        // check.
        if (PasswordUtils.getPasswordStrength(String.valueOf(confirmPwdChars)) < 4) {
            view.showToast(ResourceStrings.getString("ob_user_password_strend_too_low"));
            return;
        }

        if (!TextUtils.isEmpty(String.valueOf(confirmPwdChars)) && !PasswordUtils.isPasswordAllowed(String.valueOf(confirmPwdChars))) {
            view.showToast(ResourceStrings.getString("ob_user_password_strength_message"));
            return;
        }

        char[] newPwdChars = view.getNewPasswordChars();
        if (TextUtils.isEmpty(String.valueOf(newPwdChars))) {
            view.showToast(ResourceStrings.getString("ob_user_please_enter_newpassword_again"));
            return;
        }

        // Runs only after both fields are non-empty, so a mismatch is the last reason to stop
        // before the request.
        if (!TextUtils.equals(String.valueOf(confirmPwdChars), String.valueOf(newPwdChars))) {
            view.showToast(ResourceStrings.getString("ob_reset_password_not_match"));
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("account", account);
            obj.put("resetPwdToken", resetToken);
            // The password is encrypted with the account, and the true flag, before it goes into
            // the JSON. The plain char arrays are not sent.
            obj.put("newPwd", AppSession.encryptWithTimestamp(String.valueOf(confirmPwdChars),
                    account, true));

            // Both arrays are wiped after encryption, so their contents can't be read from them
            // afterwards.
            PasswordUtils.clearChars(confirmPwdChars);
            PasswordUtils.clearChars(newPwdChars);

            // The JSON text is sent with Api.JSON as the media type.
            RequestBody body = RequestBody.create(obj.toString(), Api.JSON);

            model.authResetPwd(body)
                    .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                    .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                        @Override
                        public void onError(int errorType, String error) {
                            ResetPasswordPresenter.this.onRequestError(errorType, error);
                        }

                        @Override
                        public void onNext(String s) {
                            // On success the view is told first, then this screen closes, then the
                            // router finishes both earlier reset activities by class.
                            view.onPasswordResetSuccess();
                            LogHelper.printInfo(ResourceStrings.getString("ob_reset_password_success"));
                            view.killMyself();
                            getRouter(ResetPasswordPresenter.this).finishActivity(ResetPasswordCheckAccountActivity.class);
                            getRouter(ResetPasswordPresenter.this).finishActivity(ResetPasswordActivity.class);
                        }


                    }));
        } catch (Exception e) {
            // Any exception, such as a JSONException from put, is only printed. No toast appears
            // and no request is sent if the exception happens before subscribe.
            e.printStackTrace();
        }

    }

    public void setResetCredentials(String account, String token) {
        this.account = account;
        this.resetToken = token;
    }

    /**
     * Static accessor so the anonymous callback can reach the router after the request returns.
     */
    static ActivityRouter getRouter(ResetPasswordPresenter resetPasswordPresenter) {
        return resetPasswordPresenter.router;
    }
}
