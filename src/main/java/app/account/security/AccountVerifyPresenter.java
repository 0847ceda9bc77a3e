/*
 * Drives an account verification screen. It chooses or loads the verification items to show,
 * requests SMS, voice or email codes, and on submit routes the form parameters to one account
 * operation picked by the view's business code. Each network call goes through the model as an
 * Observable, usually wrapped in a loading transformer tied to the view. Results arrive through a
 * CallbackObserver whose listener either updates the view or hands errors to the shared
 * onRequestError. SMS and voice sends first reload the user's info so the request can carry the
 * country, then pass the result to SmsCodeCallback or VoiceCodeCallback.
 */
package app.account.security;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;

import com.ixlatix.LoadingType;
import com.ixlatix.app.account.DelAccountFailedActivity;
import com.ixlatix.app.account.DelAccountSuccessActivity;
import com.ixlatix.app.account.freeze.FreezeAccountSuccessActivity;
import com.ixlatix.app.config.AppConfig.VerifyLogicType;
import com.ixlatix.app.config.AppConfig.VerifyType;
import com.ixlatix.app.usercenter.security.ResetSecurityQuestionListActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.account.DeleteAccountInfoEntity;
import com.ixlatix.mvp.model.entity.account.ResetVerifyCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserVerifyItemEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.net.response.PasskeysItem;
import com.ixlatix.mvvm.net.response.RegChallenge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountVerifyPresenter extends BasePresenter<AccountModel, AccountView> {
    private RxErrorHandler rxErrorHandler;

    /**
     * Used only after a freeze, to reinitialise the app session before the success screen opens.
     */
    private Application application;

    private ValueHolder commonHelper;

    private ActivityRouter cacheHelper;

    /**
     * Submits account deletion behind a loading dialog and then replaces this screen with a
     * success or failure result screen, except for errors outside the listed codes.
     */
    private void submitDeleteAccount(Map<String, Object> params) {
        model.deleteAccount(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<DeleteAccountInfoEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        view.endLoading(LoadingType.LOADING_DIALOG.getTypeName());
                        // These four codes open the failure screen, with -1 as a placeholder time.
                        // Any other code goes to the general error handling, and the user stays on
                        // this screen.
                        if (code == 556 || code == 10001 || code == 10010 || code == 33333) {
                            showDeleteResult(false, -1);
                        } else {
                            AccountVerifyPresenter.this.onRequestError(code, message);
                        }
                    }

                    @Override
                    public void onNext(DeleteAccountInfoEntity deleteAccountInfoEntity) {
                        // The server's submission time is passed on to the success screen.
                        showDeleteResult(true, deleteAccountInfoEntity.getSubmissionTime());
                    }
                }));

    }

    /**
     * Reached from logout on both success and failure, so a freeze always ends on the freeze
     * success screen once logout finishes.
     */
    private void showFreezeSuccess() {
        AppSession.initApp(application);
        view.launchActivity(new Intent(view.getActivity(), FreezeAccountSuccessActivity.class));
        view.killMyself();
    }

    /**
     * Freezes the user's own account. On success it closes the dialog itself and then logs out,
     * which leads to the freeze success screen.
     */
    private void freezeAccount(Map<String, Object> params) {
        model.freezeAccount(params).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener() {
                    @Override
                    public void onError(int code, String message) {
                        view.endLoading(LoadingType.LOADING_DIALOG.getTypeName());
                        AccountVerifyPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(Object data) {
                        view.endLoading(LoadingType.LOADING_DIALOG.getTypeName());
                        logout(); // 自己冻结，直接退出
                    }
                }));

    }


    public AccountVerifyPresenter(AccountModel model, AccountView view,
                                  RxErrorHandler rxErrorHandler, Application application, ValueHolder commonHelper, ActivityRouter cacheHelper) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.commonHelper = commonHelper;
        this.cacheHelper = cacheHelper;
    }

    /**
     * Captcha callback target: the key argument is ignored, and the captcha code is sent as the
     * validate value with the user's stored mobile number.
     */
    private void sendCodeToMobile(UserInfoEntity userInfo, String key, String code) { // 发送手机验证码
        sendMobileCode(userInfo.getMobile(), code);
    }

    /**
     * Acts on the method picked in the chooser. Both -1 and 0 pass a captcha before an SMS send, 1
     * requests a voice code, and any other value does nothing. Nothing runs without a current user
     * and an attached view.
     */
    private void handleVerifyMethod(int method) {
        UserInfoEntity userInfo = AppSession.getCurrentUserEntity();
        if (userInfo == null || view == null) {
            return;
        }
        switch (method) {
            case -1: // 手机验证码
            case 0: // 手机验证码
                // A missing country becomes an empty string, so the captcha call never receives
                // null.
                String country = !TextUtils.isEmpty(userInfo.getCountry()) ? userInfo.getCountry() : "";
                // After the captcha passes, its code becomes the validate value of the SMS
                // request.
                GeetestUtils.verifyCaptcha(view, view.getCode(), (key, code) -> sendCodeToMobile(userInfo, key, code), "", "", country, true);
                break;
            case 1: // 语音验证码
                requestVoiceCode(userInfo.getMobile());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the send-method chooser with the view's fragment manager, so the view must be a
     * BaseActivity or the cast throws. The chosen method comes back through handleVerifyMethod.
     */
    public void selectVerifyMethod() {
        SendVerifyHelper.getInstance().requestVerifyCode(((BaseActivity) view).getSupportFragmentManager(), view.getAccount(), method -> handleVerifyMethod(method));
    }

    /**
     * Builds the verification items locally instead of querying the server. A factor is offered
     * only if the user has it bound and the caller did not flag it as lost. Example: with
     * lostMobile true and a user who has an email and a mobile but no Google auth, the result is
     * one group holding only the email type. The screen closes if params or the user is missing,
     * or if no factor remains.
     */
    public void checkVerifyItems(Map<String, Object> params) {
        UserInfoEntity userInfo = AppSession.getCurrentUserEntity();
        if (params == null || userInfo == null) {
            view.killMyself();
            return;
        }
        // All three flags must be present as Booleans, because unboxing a missing key throws.
        boolean reqEmail = (boolean) params.get("lostEmail");
        boolean reqMobile = (boolean) params.get("lostMobile");
        boolean reqGoogle = (boolean) params.get("lostGoogleAuth");
        boolean hasEmail = !TextUtils.isEmpty(userInfo.getEmail()); // 是否绑定了邮箱
        boolean hasMobile = !TextUtils.isEmpty(userInfo.getMobile()); // 是否绑定了手机号
        boolean hasGoogle = userInfo.getSecondAuthType() == 2; // 是否绑定了谷歌
        UserVerifyItemEntity verifyItemEntity = new UserVerifyItemEntity();
        List<List<String>> options = new ArrayList<>();
        List<String> method = new ArrayList<>();
        if (!reqEmail && hasEmail) {
            method.add(VerifyType.EMAIL.getValue());
        }
        if (!reqMobile && hasMobile) {
            method.add(VerifyType.MOBILE.getValue());
        }
        if (!reqGoogle && hasGoogle) {
            method.add(VerifyType.GOOGLE.getValue());
        }
        // 无已有的支持的校验项时，无需进行二次校验
        if (ListUtils.isEmpty(method)) {
            view.killMyself();
            return;
        }
        // Every allowed method goes into a single option group.
        options.add(method);
        verifyItemEntity.setMethods(options);
        view.showVerifyItems(verifyItemEntity);
    }

    /**
     * 查询业务的验证项
     */
    public void loadVerifyItems() {
        // Asks the server which items the view's business code needs. A null result or an empty
        // method list leaves the view unchanged.
        model.queryVerifyItems(view.getCode())
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<UserVerifyItemEntity>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        AccountVerifyPresenter.this.onRequestError(errorCode, msg);
                    }

                    @Override
                    public void onNext(UserVerifyItemEntity entity) {
                        if (entity == null || ListUtils.isEmpty(entity.getMethods())) {
                            return;
                        }
                        view.showVerifyItems(entity);
                    }
                }));
    }


    /**
     * Drops the injected helpers after the base presenter's own cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.cacheHelper = null;
        this.commonHelper = null;
        this.application = null;
    }


    /**
     * 请求发送邮件验证码
     *
     * @param email 邮箱
     */
    public void sendEmailCode(final String email) {
        // The view's request values are merged last, so they override the type and email keys if
        // they share a name.
        Map<String,Object> params = new RequestMap();
        params.put("type", view.getAccount());
        params.put("email", email);
        params.putAll(view.getRequestMap());
        // Runs with no loading indicator. On success it confirms the send and starts the email
        // countdown.
        model.getSendEmailVerificationCode(params, AppSession.getTokenTag()).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        AccountVerifyPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String str) {
                        showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.getEmailCountdownInput().startCountdown();
                    }
                }));
    }

     /**
     * 请求发送短信验证码
     * @param phone
     */
    public void sendMobileCode(String phone,String validate) {
        // Returns quietly when there is no model.
        if (model == null) {
            return;
        }
        Map<String, Object> params = new RequestMap();
        params.put("mobile", phone);
        params.put("type", view.getAccount());
        params.putAll(view.getRequestMap());
        // User info is reloaded first so the request can include the user's current country. The
        // SMS itself is sent from the callback.
        UserSession.getInstance().reloadUserInfo(view, entity -> sendSmsCode(params,validate,phone,entity));
    }

    /**
     * Adds the reloaded country to the prepared params and sends the SMS with the captcha validate
     * value. SmsCodeCallback handles the result and gets the phone as its key.
     */
    private void sendSmsCode(Map<String, Object> params,String validate,String phone,UserInfoEntity entity) {
        params.put("country", entity.getCountry());
        model.getSendSmsVerificationCode(params, AppSession.getTokenTag(),validate)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new SmsCodeCallback(this, entity,phone)));
    }

    /**
     * 查询用户信息，可以获取到国家码，再发送语音验证码
     *
     * @param mobile
     */
    public void requestVoiceCode(final String mobile) {
        if (model == null) {
            return;
        }
        Map<String, Object> params = new RequestMap();
        params.put("mobile", mobile);
        params.put("type", view.getAccount());
        params.putAll(view.getRequestMap());
        // Same reload-then-send order as the SMS path, so the voice request also carries the
        // country.
        UserSession.getInstance().reloadUserInfo(view, entity -> sendVoiceCode(params,mobile,entity));
    }

    /**
     * Has no captcha value, and VoiceCodeCallback handles the result.
     */
    private void sendVoiceCode(Map<String, Object> params,String mobile,UserInfoEntity entity) {
        params.put("country", entity.getCountry());
        model.sendVoiceVerificationCode(params, AppSession.getTokenTag())
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new VoiceCodeCallback(this, entity,mobile)));
    }


    /**
     * Fetches a passkey registration challenge on the io scheduler and delivers it on the main
     * thread, with no loading indicator. The view receives the challenge to continue.
     */
    private void requestPasskeyRegistration(Map<String, Object> params) {
        model.getRegChallenge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<>(view, new DataListener<RegChallenge>() {
                    @Override
                    public void onError(int code, String message) {
                        AccountVerifyPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(RegChallenge data) {
                        view.showRegChallenge(data);
                    }
                }));
    }

    /**
     * Turns the withdrawal whitelist off and, on success, disables the view's button.
     */
    private void disableWhiteList(Map<String, Object> params) {
        model.requestDisableWhiteList(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        AccountVerifyPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String data) {
                        view.setButtonEnabled(false);
                    }
                }));
    }

    /**
     * The mirror of disableWhiteList: on success the view's button is enabled.
     */
    private void enableWhiteList(Map<String, Object> params) {
        model.requestEnableWhiteList(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        AccountVerifyPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(String data) {
                        view.setButtonEnabled(true);
                    }
                }));
    }

    /**
     * Deletes the passkey through the model's sendVerificationCode call. The params already carry
     * deleteCredentialId, and the screen closes on success.
     */
    private void deletePasskey(Map<String, Object> params) {
        model.sendVerificationCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
                    @Override
                    public void onError(int code, String message) {
                        AccountVerifyPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(Object data) {
                        view.killMyself();
                    }
                }));
    }

    /**
     * Pre-checks a lost-security record. On success it opens the security question reset list with
     * the original params plus the returned submitAuthToken. A null result does nothing.
     */
    private void checkSecurityLost(Map<String, Object> params) {
        model.securityLostCheck(params,AppSession.getTokenTag())
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<ResetVerifyCheckEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        AccountVerifyPresenter.this.onRequestError(code, message);
                    }

                    @Override
                    public void onNext(ResetVerifyCheckEntity checkEntity) {
                        if (checkEntity == null) {
                            return;
                        }
                        // Builds a new map so the caller's params stay unchanged.
                        Map<String, Object> map = new HashMap<>();
                        map.putAll(params);
                        map.put("submitAuthToken", checkEntity.getSubmitAuthToken());
                        view.launchActivity(ResetSecurityQuestionListActivity.newIntent(view.getActivity(), map));
                    }
                }));
    }

    /**
     * The time only matters for the success screen. Either way this screen closes after the
     * launch.
     */
    private void showDeleteResult(boolean success, long time) {
        Intent intent = success ? DelAccountSuccessActivity.newIntent(view.getActivity(), time) :
                DelAccountFailedActivity.createIntent(view.getActivity());
        view.launchActivity(intent);
        view.killMyself();
    }

    /**
     * Binds push before logging out. Success and failure both lead to the freeze success screen,
     * so a logout error never keeps the user here.
     */
    private void logout() {
        AppSession.bindPush();
        model.logOut() .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        showFreezeSuccess();
                    }

                    @Override
                    public void onNext(String data) {
                        showFreezeSuccess();
                    }
                }));
    }

    /**
     * 按业务校验类型提交校验结果
     */
    public void submitVerify(Map<String, Object> params) {
        // The checks run in this order, and only the first code matching the view's code acts. An
        // unknown code does nothing.
        if (VerifyLogicType.WITHDRAW_WHITELIST_SWITCH_ON.getValue().equals(view.getCode())) {
            enableWhiteList(params);
            return;
        }
        if (VerifyLogicType.WITHDRAW_WHITELIST_SWITCH_OFF.getValue().equals(view.getCode())) {
            disableWhiteList(params);
            return;
        }
        if (VerifyLogicType.SUBMIT_ACCOUNT_DELETION.getValue().equals(view.getCode())) {
            submitDeleteAccount(params);
            return;
        }
        if (VerifyLogicType.SECURITY_LOST_RECORD_SUBMIT_PRE_CHECK.getValue().equals(view.getCode())) {
            checkSecurityLost(params);
            return;
        }
        if (VerifyLogicType.SELF_FROZEN.getValue().equals(view.getCode())) {
            freezeAccount(params);
            return;
        }
        if (VerifyLogicType.PASS_KEY_REG.getValue().equals(view.getCode())) {
            requestPasskeyRegistration(params);
            return;
        }
        if (VerifyLogicType.PASS_KEY_DELETE.getValue().equals(view.getCode())) {
            // Deletion needs the passkey item saved in the view's state. Without it no request is
            // sent.
            PasskeysItem item = (PasskeysItem) view.getSavedState();
            if (item != null) {
                params.put("deleteCredentialId", item.getId());
                deletePasskey(params);
            }
        }
    }

}
