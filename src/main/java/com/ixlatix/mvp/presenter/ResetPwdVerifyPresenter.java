/*
 * Verification step of password reset. It sends email, SMS or voice codes for a reset token, then
 * submits the entered codes; a non-empty token in the reply opens ResetPwdNextStepActivity. Error
 * 10013 on the verify and send paths shows a toast and closes the screen, and other errors go to
 * onRequestError. SendCodeCallback with sendType 0, used for SMS and voice, reads the mobile
 * fields of resetEntity. So loadEntityFromIntent must have loaded it before such a send succeeds.
 * Email sends also check and stamp a time under a per-email key, to restore a running countdown.
 */
package com.ixlatix.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.login.ResetPwdNextStepActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.account.ResetPwdCAReturnEntity;

import java.util.Map;

import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.contract.EmailInputView;
import app.contract.VerificationCodeModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.net.observer.CallbackObserver;
import app.cache.result.ActivityRouter;

/**
 * 重置密码 验证码
 */
public class ResetPwdVerifyPresenter extends BasePresenter<VerificationCodeModel, EmailInputView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder appCache;
    private ActivityRouter router;
    /**
     * Read from the launching intent's "bean" extra. It stays null if there is no intent or no
     * such extra.
     */
    private ResetPwdCAReturnEntity resetEntity;

    public ResetPwdVerifyPresenter(VerificationCodeModel model, EmailInputView rootView, RxErrorHandler errorHandler,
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

    public void loadEntityFromIntent() {
        // Reads the extra from the view's activity, so this needs an attached view.
        Intent intent = view.getActivity().getIntent();
        if (intent != null)
            resetEntity = (ResetPwdCAReturnEntity) intent.getSerializableExtra("bean");
    }

    /**
     * 验证码
     */
    public void verifyCode(String emailCode, String smsCode, String googleAuthCode, String resetPwdToken, String account) {
        // Only non-empty codes are sent, so any mix of email, SMS and authenticator codes works.
        // resetPwdToken is always included.
        Map<String, Object> parameters = new RequestMap();
        if (!TextUtils.isEmpty(emailCode)) {
            parameters.put("emailCode", emailCode);
        }
        if (!TextUtils.isEmpty(smsCode)) {
            parameters.put("smsCode", smsCode);
        }
        if (!TextUtils.isEmpty(googleAuthCode)) {
            parameters.put("google_auth_code", googleAuthCode);
        }
        parameters.put("resetPwdToken", resetPwdToken);
        model.resetCheckCode(parameters)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int errorType, String error) {
                        // 10013 is handled here and skips BasePresenter.onRequestError, so none of its
                        // maintenance, 401 or custom-code handling applies.
                        if (errorType == 10013) {
                            // This error callback can arrive after onDestroy, so a null view
                            // returns without a toast.
                            if (view == null) {
                                return;
                            }
                            view.showToast(error);
                            view.killMyself();
                        } else {
                            ResetPwdVerifyPresenter.this.onRequestError(errorType, error);
                        }
                    }

                    @Override
                    public void onNext(String resetToken) {
                        // The view is checked first, then the reply. A null or empty token does
                        // nothing.
                        if (view == null) return;
                        if (TextUtils.isEmpty(resetToken))
                            return;
                        // The next screen gets the account passed to verifyCode, not the one in
                        // resetEntity, together with the token from the reply.
                        ResetPwdNextStepActivity.launch(view.getActivity(), account, resetToken);
                    }
                }));
    }


    public void sendEmailCode(String resetPwdToken) {
        // Checks the old stamp before saving a new one. In reverse order the check would always
        // see a fresh stamp and reset the countdown every time.
        checkEmailCodeAndClear(getEmailVerifyCacheKey(view.getEmail()));
        AppSession.saveTimestamp(getEmailVerifyCacheKey(view.getEmail()));

        // sendType 1 marks the email countdown, and no send record is made for it.
        model.sendEmailVerificationCode(buildResetParams(resetPwdToken))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new SendCodeCallback(1)));
    }

    public void sendSmsCode(String countryCode, String resetPwdToken) {
        // SMS and voice both use sendType 0, so both are recorded through SendVerifyHelper and
        // share the phone countdown.
        model.getSendSmsVerificationCode(countryCode, buildResetParams(resetPwdToken))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new SendCodeCallback(0)));

    }

    /**
     * 发送语音验证码
     */
    public void sendVoiceCode(String resetPwdToken) {
        model.sendVoiceVerificationCode(buildResetParams(resetPwdToken))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new SendCodeCallback(0)));

    }

    /**
     * Shared result handler for the three send calls. sendType 1 is email and 0 is phone; 0 also
     * triggers the send record.
     */
    private class SendCodeCallback implements DataListener<Object> {
        private final int sendType;

        public SendCodeCallback(int sendType) {
            this.sendType = sendType;
        }

        @Override
        public void onError(int errorType, String error) {
            if (errorType == 10013) {
                if (view == null) {
                    return;
                }
                view.showToast(error);
                view.killMyself();
            } else {
                ResetPwdVerifyPresenter.this.onRequestError(errorType, error);
            }
        }

        @Override
        public void onNext(Object data) {
            view.showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
            // The countdown type passed to the view follows sendType: 1 after email, 0 after SMS
            // or voice.
            view.startCountdown(sendType);
            if (sendType == 0) { //针对手机验证码才做记录
                // Uses the mobile and area code from resetEntity, not the number the user typed,
                // so the record follows the server's reply to the account check.
                String mobileAreaCode = getResetEntity(ResetPwdVerifyPresenter.this).getMobileAreaCode();
                String mobile  = getResetEntity(ResetPwdVerifyPresenter.this).getMobile();
                String type = AppConfig.SendVerfType.FORGET_PASSWORD.getType();
                SendVerifyHelper.getInstance().recordSend(type, mobile, mobileAreaCode);
            }
        }
    }

    private String getEmailVerifyCacheKey(String email) {
        // The key joins a fixed prefix with the view's email and trims the result, so each email
        // address gets its own stamp.
        return TextUtil.concat("sf_user_forget_password_verify_email_", email).trim();
    }

    private void checkEmailCodeAndClear(String key) {
        if (TextUtils.isEmpty(key)) return;
        // If the last stamp for this key is within five minutes, the view's countdown is reset.
        if (AppSession.isWithinFiveMinutes(key)) {
            view.resetCountdown();
        }
    }

    /**
     * Shared by all three send calls: the reset token plus the forget-password send type.
     */
    private Map<String, Object> buildResetParams(String resetPwdToken) {
        Map<String, Object> parameters = new RequestMap();
        parameters.put("resetPwdToken", resetPwdToken);
        parameters.put("type", AppConfig.SendVerfType.FORGET_PASSWORD.getType());
        return parameters;
    }

    /**
     * Static accessor so the inner SendCodeCallback can read the entity loaded from the intent.
     */
    static ResetPwdCAReturnEntity getResetEntity(ResetPwdVerifyPresenter resetPwdVerifyPresenter) {
        return resetPwdVerifyPresenter.resetEntity;
    }

}
