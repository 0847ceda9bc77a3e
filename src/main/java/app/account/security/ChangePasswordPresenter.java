/*
 * Drives the change-password screen. It sends email, SMS or voice verification codes, then submits
 * the password change. Sending by phone starts at showSendCodeDialog, where the user picks a
 * channel. SMS runs a captcha check through GeetestUtils.verifyCaptcha before the request; voice
 * is requested directly. A successful send starts the matching countdown on the view, and SMS and
 * voice sends are also recorded in SendVerifyHelper. changePassword hashes and encrypts the
 * passwords and wipes the caller's char arrays; on success it ends the session and opens login.
 */
package app.account.security;

import android.app.Application;
import android.text.TextUtils;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.net.observer.CallbackObserver;

import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.usercenter.security.AccountSecurityActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.net.response.PasskeyAuthToken;
import com.ixlatix.utilslib.AesUtils;
import com.ixlatix.utilslib.Md5Utils;
import com.ixlatix.utilslib.PasswordUtils;

import app.callback3.DataListener;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContractModel, AccountVerifyView> {

    private RxErrorHandler errorHandler;
    private ActivityRouter router;
    private Application application;
    private ValueHolder model2;

    /**
     * The extra dependencies are stored here and cleared again in onDestroy.
     */
    public ChangePasswordPresenter(ChangePasswordContractModel model, AccountVerifyView rootView, RxErrorHandler errorHandler, Application application, ValueHolder model2, ActivityRouter router) {
        super(model, rootView);

        this.errorHandler = errorHandler;
        this.application = application;
        this.model2 = model2;
        this.router = router;
    }


    /**
     * 显示验证码输入框以及倒计时
     * type:显示那种验证码
     */
    private void showVerificationPage(int type) {
        // Only type 1 starts the mobile countdown; any other value, such as 0 or 2, starts the
        // email countdown.
        if (type == 1) {//mobile
            view.getMobileCountdownView().startCountdown();
        } else {
            view.getEmailCountdownView().startCountdown();
        }
    }

    /**
     * 验证通过后请求发送短信验证码
     */
    private void sendSmsCodeAfterCountry(int type, String mobile, UserInfoEntity userInfoEntity, String captchaId, String captchaCode) {
        // The captcha code from the check becomes the SMS request's code argument, and the country
        // comes from the session's user info.
        sendSmsVerificationCode(type, mobile, userInfoEntity.getCountry(), captchaCode);
    }

    /**
     * 选择发送方式后，发送短信验证码或语音验证码
     *
     * @param which -1或0:短信验证码，1:语音验证码
     */
    private void onCountryChosen(int type,String mobile,UserInfoEntity userInfoEntity, int which) {
        // Channel choice: -1 and 0 both mean SMS, 1 means voice, and any other value sends
        // nothing. For SMS the captcha runs first with the CHANGE_PASSWORD send type, and the
        // request is sent only from its success callback.
        if (which == -1 || which == 0) {
            GeetestUtils.verifyCaptcha(view, AppConfig.SendVerfType.CHANGE_PASSWORD.getType(), (id, code) -> sendSmsCodeAfterCountry(type, mobile, userInfoEntity, id, code), "", mobile, userInfoEntity.getCountry(), true);

        } else if (which == 1) {//voice
            sendVoiceCode(type, mobile, userInfoEntity.getCountry());
        }
    }

    /**
     * 请求发送短信验证码
     */
    private void sendSmsVerificationCode(int verifyType, String mobile, String country, String code) {
        // With a null model nothing is sent, and the view gets no callback or message.
        if (model == null) {
            return;
        }

        Map<String, Object> sendMap = new RequestMap();
        sendMap.put("mobile", mobile);
        // The type field is always CHANGE_PASSWORD, whatever verifyType the caller passed;
        // verifyType only chooses which countdown starts.
        sendMap.put("type", AppConfig.SendVerfType.CHANGE_PASSWORD.getType());
        sendMap.put("country", country);

        // The captcha code is the first argument and the map the second, and the request is
        // wrapped with the view's LOADING_NULL loading state.
        model.getSendSmsVerificationCode(code, sendMap).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        // Resets the view's loading state to LOADING_NULL, then reports the error
                        // through the presenter's shared onRequestError.
                        view.onLoadingStateChanged(LoadingType.LOADING_NULL.getTypeName());
                        ChangePasswordPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String s) {

                        view.logMessage(ResourceStrings.getString( "ob_common_send_verification_code_successfully"));

                        // The countdown starts only after the server accepts the send, so a failed
                        // request leaves it idle.
                        showVerificationPage(verifyType);

                        String type = AppConfig.SendVerfType.CHANGE_PASSWORD.getType();
                        SendVerifyHelper.getInstance().recordSend(type, mobile, country);
                    }
                }));
    }

    /**
     * 显示验证码候选弹框
     */
    public void showSendCodeDialog(int type, String mobile) {
        // Returns without showing any dialog when the session has no user, since the SMS path
        // needs that user's country.
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();

        if (userInfoEntity == null) {
            return;
        }

        // The view must be a BaseActivity, because it is cast to get the fragment manager for the
        // channel dialog; any other view type throws ClassCastException.
        SendVerifyHelper.getInstance().requestVerifyCode(((BaseActivity) view).getSupportFragmentManager(), AppConfig.SendVerfType.CHANGE_PASSWORD.getType(),
                which -> onCountryChosen(type, mobile, userInfoEntity, which));
    }

    /**
     * 请求发送邮件验证码
     */
    public void sendEmailVerificationCode(String email,int verifyType) {
        // Sends only the type and email fields, and no captcha step runs before this request.
        Map<String, Object> sendMap = new RequestMap();
        sendMap.put("type", AppConfig.SendVerfType.CHANGE_PASSWORD.getType());
        sendMap.put("email", email);
        model.sendEmailVerificationCode(sendMap).compose(RxTransformers.loadingTransformer(view,LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        view.onLoadingStateChanged(LoadingType.LOADING_NULL.getTypeName());
                        ChangePasswordPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String s) {
                        // verifyType picks the countdown, so a caller passing 1 here would start
                        // the mobile countdown instead of the email one.
                        showVerificationPage(verifyType);
                        view.logMessage(ResourceStrings.getString( "ob_common_send_verification_code_successfully"));

                    }
                }));
    }

    /**
     * 验证码请求语音验证码
     *  @param mobile  手机号
     *
     * @param country 国家代码
     */
    public void sendVoiceCode(int type,String mobile, String country) {
        // Voice requests skip the captcha and send the same mobile, type and country fields as the
        // SMS path.
        Map<String, Object> sendMap = new RequestMap();
        sendMap.put("mobile", mobile);
        sendMap.put("type", AppConfig.SendVerfType.CHANGE_PASSWORD.getType());
        sendMap.put("country", country);

        model.sendVoiceVerificationCode(sendMap).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        view.onLoadingStateChanged(LoadingType.LOADING_NULL.getTypeName());
                        ChangePasswordPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String s) {
                        view.logMessage(ResourceStrings.getString( "ob_common_send_verification_code_successfully"));
                        // This call must stay before the local String type below: at this point
                        // type is still the int parameter that picks the countdown.
                        showVerificationPage(type);

                        String type = AppConfig.SendVerfType.CHANGE_PASSWORD.getType();
                        SendVerifyHelper.getInstance().recordSend(type, mobile, country);
                    }
                }));
    }


    /**
     * 修改密码
     */
    public void changePassword(char[] password, char[] newPasswordChars, char[] reNewPasswordChars, String emailCode, String mobileCode, String googleCode, PasskeyAuthToken passkeyAuthToken) {
        Map<String, Object> map = new HashMap<>();//参数
        String account = UserSession.getInstance().getAccount();
        map.put("account", account);
        // The new password is MD5-hashed and then encrypted with AesUtils using the account
        // string, so the plain password never goes into the map.
        map.put("newPwd", AesUtils.encrypt(Md5Utils.md5(String.valueOf(newPasswordChars)), account));//新密码加密
        // oldPwd is sent only when a current password is given; a null password skips both the
        // field and its clearing.
        if (password != null) {
            map.put("oldPwd", AesUtils.encrypt(Md5Utils.md5(String.valueOf(password)), account));
            PasswordUtils.clearChars(password);//擦除旧密码
        }
        // The new and confirmation arrays are wiped after hashing, so callers must not reuse them;
        // reNewPasswordChars is cleared but never sent.
        PasswordUtils.clearChars(newPasswordChars);//擦除新密码
        PasswordUtils.clearChars(reNewPasswordChars);//擦除确认密码

        // Each code is added only when it is non-empty, so the request carries only the codes the
        // user entered.
        if (!TextUtils.isEmpty(emailCode)) {
            map.put("emailCode", emailCode);
        }
        if (!TextUtils.isEmpty(mobileCode)) {
            map.put("smsCode", mobileCode);
        }

        if (!TextUtils.isEmpty(googleCode)) {
            map.put("google_auth_code", googleCode);
        }

        // When there is no passkey token, an empty string is passed to authModifyPwd as the
        // passkey argument.
        String passKey = "";
        if (passkeyAuthToken != null) {
            passKey = passkeyAuthToken.getToken();
        }

        map.put("type", "CHANGE_PASSWORD");

        // Uses the LOADING_DIALOG loading style for the request.
        model.authModifyPwd(map, passKey).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        ChangePasswordPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String s) {
                        // Success order: reset the countdown, show the message, close this screen
                        // and go to the security screen, then end the session and open login from
                        // the view's activity.
                        view.resetCountdown();
                        view.logWarning(ResourceStrings.getString( "ob_common_edit_successful"));
                        view.closeScreen();
                        router.navigateTo(AccountSecurityActivity.class);

                        /**
                         * 再次登录
                         */
                        AppSession.logout(application);

                        LoginHelper.newInstance().openLogin(view.getActivity());
                    }
                }));

    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the injected references so the presenter keeps
        // none of them after the screen is destroyed.
        super.onDestroy();
        this.errorHandler = null;
        this.router = null;
        this.model2 = null;
        this.application = null;
    }
}
