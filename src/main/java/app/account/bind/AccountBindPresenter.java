/*
 * Presenter for the screens that bind or change the account's email and mobile number, and that
 * request the verification codes those changes need. Code requests go through SendVerifyHelper,
 * which asks the user to pick a channel (SMS or voice) and calls back into the presenter. The
 * presenter then sends the request through the model and, on success, updates the view's selected
 * index, shows a tip and records the send with the helper. Submit calls (bindEmail, bindMobile,
 * modifyEmail, modifyMobile) read the raw JSON response. On success they post the user-info
 * refresh event and close the screen; otherwise they pass the code and msg to onRequestError.
 */
package app.account.bind;

import android.app.Application;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.net.response.PasskeyAuthToken;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import app.account.contract.AccountBindModel;
import app.account.contract.SelectCountryView;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AccountBindPresenter extends BasePresenter<AccountBindModel, SelectCountryView> {
    /**
     * Used only by the onError handlers of the submit calls, which check it for null because
     * onDestroy clears it.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder cacheStore;
    private ActivityRouter resultStore;

    /**
     * Keeps the injected collaborators; the model and view go to BasePresenter, which exposes them
     * as model and view.
     */
    public AccountBindPresenter(AccountBindModel model, SelectCountryView rootView,
                                RxErrorHandler rxErrorHandler, Application application,
                                ValueHolder cacheStore, ActivityRouter resultStore) {
        super(model, rootView);
        this.errorHandler = rxErrorHandler;
        this.application = application;
        this.cacheStore = cacheStore;
        this.resultStore = resultStore;
    }

    /**
     * Sends every code field, even ones the caller left empty. The passkey token travels apart
     * from the map and is an empty string when no PasskeyAuthToken is given.
     */
    public void bindEmail(String email, String smsCode, String emailCode, String googleCode, PasskeyAuthToken passkeyAuthToken) {
        Map<String, Object> map = new RequestMap();
        map.put("email", email);
        map.put("emailCode", emailCode);
        map.put("google_auth_code", googleCode);
        map.put("smsCode", smsCode);
        String token = "";
        if (passkeyAuthToken != null) {
            token = passkeyAuthToken.getToken();
        }
        // The activity-level loading transformer shows a blocking LOADING_DIALOG while the request
        // runs.
        model.bindEmail(map, token)
                .compose(RxTransformers.loadingTransformerActivity(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody t) {
                        try {
                            // The raw body is read once here, and the status is read from its
                            // "code" field rather than from a typed BaseJson.
                            JSONObject jsonObject = new JSONObject(t.string());
                            int code = jsonObject.getInt("code");
                            // Binding treats both 200 and 0 as success; modifyEmail and
                            // modifyMobile accept only 0.
                            if (code == 200 || code == 0) {
                                // Subscribers to this tag reload the account's user info; it is
                                // posted before killMyself so the refresh is queued before the
                                // screen closes.
                                EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
                                view.showMessage(ResourceStrings.getString("ob_common_bind_success"));
                                view.killMyself();
                            } else {
                                String msg = jsonObject.getString("msg");
                                onRequestError(code, msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once onDestroy has nulled errorHandler, a late network error is dropped
                        // silently.
                        if (errorHandler != null) {
                            errorHandler.handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds the bind-phone request with exactly one second factor. With isNeedGoogle true the map
     * gets google_auth_code and no emailCode; with false it is the reverse.
     */
    public void bindMobile(String country, String mobile, String smsCode, String emailCode, String googleCode, boolean isNeedGoogle, PasskeyAuthToken passkeyAuthToken) {
        Map<String, Object> map = new RequestMap();
        map.put("country", country);
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        if (isNeedGoogle) {
            map.put("google_auth_code", googleCode);
        } else {
            map.put("emailCode", emailCode);
        }

        String token = "";
        if (passkeyAuthToken != null) {
            token = passkeyAuthToken.getToken();
        }
        model.bindMobile(map, token)
                .compose(RxTransformers.loadingTransformerActivity(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t.string());
                            int code = jsonObject.getInt("code");
                            if (code == 200 || code == 0) {
                                EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");

                                view.showMessage(ResourceStrings.getString("ob_common_bind_success"));
                                view.killMyself();
                            } else {
                                String msg = jsonObject.getString("msg");
                                onRequestError(code, msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (errorHandler != null) {
                            errorHandler.handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps the two flags to a send-verify type, and isModifyPhone takes precedence. For example,
     * (true, true) gives MODIFY_PHONE, (false, true) gives BIND_EMAIL and (false, false) gives
     * MODIFY_EMAIL.
     */
    private String getSendVerfType(boolean isModifyPhone, boolean isBindEmail) {
        String sendVfType = "";
        if (isModifyPhone) {
            //发送验证码类型（提交时）
            sendVfType = AppConfig.SendVerfType.MODIFY_PHONE.getType();
        } else if (isBindEmail) {
            sendVfType = AppConfig.SendVerfType.BIND_EMAIL.getType();
        } else {
            sendVfType = AppConfig.SendVerfType.MODIFY_EMAIL.getType();
        }
        return sendVfType;
    }

    /**
     * Email verification entry (bind_email/modify_email use a unified entry).
     *
     * @param isBindEmail true for bind email
     */
    public void requestEmailVerify(final boolean isBindEmail, String lang) {
        // This type only drives the channel picker; sendSmsCode and sendVoiceCodeFor work out the
        // same value again through getSendVerfType(false, isBindEmail).
        String sendVfType = isBindEmail ? AppConfig.SendVerfType.BIND_EMAIL.getType() : AppConfig.SendVerfType.MODIFY_EMAIL.getType();
        final UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        // Without a logged-in user's info the call returns quietly, with no dialog and no message.
        if (userInfo == null) {
            return;
        }
        final String finalLang = lang;

        // The view must be a BaseActivity, because the picker dialog is shown with its support
        // fragment manager.
        SendVerifyHelper.getInstance().requestVerifyCode(((BaseActivity) view).getSupportFragmentManager(), sendVfType,
                type -> onEmailChannelChosen(isBindEmail, userInfo, finalLang, type));
    }

    /**
     * @param type chosen channel
     *             -1 or 0 SMS verification code
     *             1 Voice verification code
     */
    private void onEmailChannelChosen(boolean isBindEmail, UserInfoEntity userInfo, String finalLang, int type) {
        // Email flows still send the code to the stored mobile number and country. Any type other
        // than -1, 0 or 1 sends nothing.
        if (type == -1 || type == 0) {
            sendSmsCode(false, isBindEmail, userInfo.getMobile(), userInfo.getCountry(), null, finalLang);
        } else if (type == 1) {
            sendVoiceCodeFor(false, isBindEmail, userInfo.getMobile(), userInfo.getCountry(), null, finalLang);
        }
    }

    /**
     * Phone verification entry (bind_phone/modify_phone use a unified entry).
     *
     * @param sendVfType sendVerfType value
     */
    public void requestMobileVerify(String sendVfType, String mobile, String country, String language, int selectIndex) {
        // These start as the caller's values and are replaced only for MODIFY_PHONE, which
        // verifies the number already on the account.
        String finalMobile = mobile;
        String finalCountry = country;
        // The same map is passed on to whichever send method runs, and that method adds the type
        // and, for binding, the mobile and country.
        final RequestMap requestMap = new RequestMap();


        String finalLang = language;
        if (AppConfig.SendVerfType.MODIFY_PHONE.getType().equals(sendVfType)) {
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            // For MODIFY_PHONE without session user info, no picker is shown and nothing is sent.
            if (userInfo == null) {
                return;
            }
            finalMobile = userInfo.getMobile();
            finalCountry = userInfo.getCountry();
        }


        final String finalMobileNo = finalMobile;
        final String finalCountryNo = finalCountry;

        // The helper gets the resolved country and mobile, so for MODIFY_PHONE it sees the stored
        // number rather than the entered one.
        SendVerifyHelper.getInstance().requestVerifyCodeForCountry(
                ((BaseActivity) view).getSupportFragmentManager(),
                sendVfType,
                finalCountry,
                finalMobile,
                type -> onPhoneChannelChosen(sendVfType, finalMobileNo, finalCountryNo, selectIndex, requestMap, finalLang, mobile, type));

    }

    /**
     * @param mobile the mobile number as entered, used for voice codes when binding a phone
     * @param type   chosen channel
     *               -1 or 0 SMS verification code
     *               1 Voice verification code
     */
    private void onPhoneChannelChosen(String sendVfType, String finalMobile, String finalCountry, int selectIndex, RequestMap requestMap, String finalLang, String mobile, int type) {
        // SMS path. BINDINGPHONE uses the dedicated binding sender, which puts mobile and country
        // into the map and keeps selectIndex. Any other type goes through sendSmsCode with
        // isModify true, so the request type becomes MODIFY_PHONE whatever sendVfType held.
        if (type == -1 || type == 0) {
            if (AppConfig.SendVerfType.BINDINGPHONE.getType().equals(sendVfType)) {
                // bind phone
                sendBindingPhoneSms(finalMobile, finalCountry, selectIndex, requestMap, finalLang);
            } else {
                sendSmsCode(true, false, finalMobile, finalCountry, requestMap, finalLang);
            }
        } else if (type == 1) {
            // The binding voice call passes the raw mobile argument. For BINDINGPHONE it always
            // equals finalMobile, since only MODIFY_PHONE replaces the number.
            if (AppConfig.SendVerfType.BINDINGPHONE.getType().equals(sendVfType)) {
                // bind phone
                sendBindingPhoneVoice(mobile, finalCountry, selectIndex, requestMap, finalLang);
            } else {
                sendVoiceCodeFor(true, false, finalMobile, finalCountry, requestMap, finalLang);
            }
        }
    }

    /**
     * The message parameter is the account (mobile number) that SendCodeCallback records after a
     * successful send. A null map is replaced with a new RequestMap, and "type" always overwrites
     * any type already in the map.
     */
    public void sendSmsCode(final boolean isModify, final boolean isBindEmail, final String message, final String country, Map<String, Object> requestMap, final String language) {
        if (requestMap == null) {
            requestMap = new RequestMap();
        }
        final String sendVfType = getSendVerfType(isModify, isBindEmail);
        final Map<String, Object> finalRequestMap = requestMap;
        requestMap.put("type", sendVfType);

        // The loading transformer uses LOADING_NULL, so no visible loader is named; the error
        // callbacks still call hideLoading with the same type.
        model.getSendSmsVerificationCode(language, finalRequestMap)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new SendCodeCallback(isModify, isBindEmail, message, country, sendVfType)));
    }

    /**
     * Voice twin of sendSmsCode: same map handling and callback, with sendVoiceCode choosing the
     * endpoint by language.
     */
    public void sendVoiceCodeFor(final boolean isModify, final boolean isBindEmail, final String message, final String country, Map<String, Object> requestMap, final String language) {
        if (requestMap == null) {
            requestMap = new RequestMap();
        }
        final String sendVfType = getSendVerfType(isModify, isBindEmail);
        final Map<String, Object> finalRequestMap = requestMap;
        requestMap.put("type", sendVfType);
        sendVoiceCode(language, finalRequestMap).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new SendCodeCallback(isModify, isBindEmail, message, country, sendVfType)));

    }

    /**
     * Shared success and error handling for the two generic send paths. It holds the account and
     * type so the send can be recorded only after the server accepts it.
     */
    class SendCodeCallback implements DataListener<String> {
        private boolean isEmail;
        private boolean isModify;
        private String account;
        private String country;
        private String type;

        public SendCodeCallback(boolean isModify, boolean isEmail, String account, String country, String type) {
            this.isEmail = isEmail;
            this.isModify = isModify;
            this.account = account;
            this.country = country;
            this.type = type;
        }

        @Override
        public void onError(int error, String message) {
            // Loading is hidden before the error is reported, so that any error UI is not left
            // under a loader.
            view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
            onRequestError(error, message);
        }

        @Override
        public void onNext(String data) {
            // Guards against a response that arrives after the view has been detached.
            if (view != null) {
                view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                // A modify flow sets the view's current index again. Other flows move the index to
                // the view's getCountryCount() value.
                if (isModify) {
                    view.setSelectedIndex(view.getSelectedIndex());
                } else {
                    view.setSelectedIndex(view.getCountryCount());
                }
                // The send is recorded only on success, keyed by type, account and country, so a
                // failed request leaves the helper's record unchanged.
                SendVerifyHelper.getInstance().recordSend(type, account, country);

            }

        }

    }

    /**
     * The first argument is the language. TextUtils.isEmpty is true for both null and "", and in
     * that case the overload without a language is used.
     */
    public Observable<BaseJson<String>> sendVoiceCode(String message, Map<String, Object> requestMap) {
        if (TextUtils.isEmpty(message)) {
            return model.sendVoiceVerificationCode(requestMap);
        } else {
            return model.sendVoiceVerificationCode(message, requestMap);
        }

    }

    /**
     * 绑定手机时候的SMS
     */
    public void sendBindingPhoneSms(final String mobile, final String country, final int selectedIndex, Map<String, Object> map, final String language) {
        final String bindingPhone = AppConfig.SendVerfType.BINDINGPHONE.getType();
        map.put("mobile", mobile);
        map.put("type", bindingPhone);
        map.put("country", country);
        model.getSendSmsVerificationCode(language, map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int error, String message) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(error, message);
                    }

                    @Override
                    public void onNext(String data) {
                        view.setSelectedIndex(selectedIndex);
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        SendVerifyHelper.getInstance().recordSend(bindingPhone, mobile, country);

                    }
                }));
    }

    /**
     * 绑定手机时候的VoIce
     */
    public void sendBindingPhoneVoice(final String mobile, final String country, final int selectedIndex, Map<String, Object> map, final String language) {
        final String bindingPhone = AppConfig.SendVerfType.BINDINGPHONE.getType();
        map.put("mobile", mobile);
        map.put("type", bindingPhone);
        map.put("country", country);
        // Same flow as sendBindingPhoneSms, except that the request goes to the voice endpoint,
        // always with a language argument.
        model.sendVoiceVerificationCode(language, map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int error, String message) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(error, message);
                    }

                    @Override
                    public void onNext(String data) {
                        view.setSelectedIndex(selectedIndex);
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        SendVerifyHelper.getInstance().recordSend(bindingPhone, mobile, country);
                    }
                }));
    }

    /**
     * Drops the injected references after BasePresenter's own teardown. Later network callbacks
     * see a null errorHandler and skip error handling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.resultStore = null;
        this.cacheStore = null;
        this.application = null;
    }

    /**
     * Receives country picks posted under this tag. An entry with a module type is shown only when
     * that type equals the view's getCountryCode() value, which keeps screens for other modules
     * from reacting. An entry with no module type is always shown. countryEntity must not be null.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code")
    public void updateCountryCode(CountryEntity countryEntity) {
        if (!TextUtils.isEmpty(countryEntity.getModuleType())) {
            if (countryEntity.getModuleType().equals(view.getCountryCode())) {
                view.showCountry(countryEntity);
            }
        } else {
            view.showCountry(countryEntity);
        }

    }


    /**
     * Sends the bind-email code to the given address. On success it applies selectedIndex, and
     * unlike the SMS paths it records nothing with SendVerifyHelper.
     */
    public void sendBindEmailCode(String email, final int selectedIndex) {
        Map<String, Object> map = new RequestMap();
        map.put("email", email);
        map.put("type", AppConfig.SendVerfType.BIND_EMAIL.getType());
        model.getVerCodeEmail(map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int error, String message) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(error, message);
                    }

                    @Override
                    public void onNext(String data) {
                        view.setSelectedIndex(selectedIndex);
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                    }
                }));


    }

    /**
     * Goes through the same getVerCodeEmail call with only a type: MODIFY_PHONE when isModifyPhone
     * is set, otherwise BINDINGPHONE. No address is sent in the map.
     */
    public void sendPhoneCode(boolean isModifyPhone, final int selectedIndex) {
        Map<String, Object> map = new RequestMap();
        map.put("type", isModifyPhone ? AppConfig.SendVerfType.MODIFY_PHONE.getType() : AppConfig.SendVerfType.BINDINGPHONE.getType());

        model.getVerCodeEmail(map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int error, String message) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(error, message);
                    }

                    @Override
                    public void onNext(String data) {
                        view.setSelectedIndex(selectedIndex);
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                    }
                }));

    }

    /**
     * Requests the code with only the MODIFY_EMAIL type. On success it shows a tip and leaves the
     * selected index unchanged.
     */
    public void sendModifyEmailCode() {
        Map<String, Object> map = new RequestMap();
        map.put("type", AppConfig.SendVerfType.MODIFY_EMAIL.getType());
        model.getVerCodeEmail(map).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int error, String message) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(error, message);
                    }

                    @Override
                    public void onNext(String data) {
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                    }
                }));

    }

    /**
     * Sends the codes for the current email, the new email and SMS, plus the new address.
     */
    public void modifyEmail(String emailCode, String newEmailCode, String newEmail, String smsCode, String googleCode, boolean isNeedGoogle, PasskeyAuthToken passkeyAuthToken) {
        Map<String, Object> map = new RequestMap();
        map.put("emailCode", emailCode);
        map.put("newEmailCode", newEmailCode);
        map.put("newEmail", newEmail);
        map.put("smsCode", smsCode);
        // google_auth_code goes into the request only when isNeedGoogle is set.
        if (isNeedGoogle) {
            map.put("google_auth_code", googleCode);
        } else {
            map.put("smsCode", smsCode);
        }


        String token = "";
        if (passkeyAuthToken != null) {
            token = passkeyAuthToken.getToken();
        }
        model.modifyEmail(map, token)
                .compose(RxTransformers.loadingTransformerActivity(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t.string());
                            int code = jsonObject.getInt("code");
                            // Only 0 counts as success here, and the success message is the edit
                            // message rather than the bind message.
                            if (code == 0) {
                                EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
                                view.showMessage(ResourceStrings.getString("ob_common_edit_successful"));
                                view.killMyself();
                            } else {
                                String msg = jsonObject.getString("msg");
                                onRequestError(code, msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (errorHandler != null) {
                            errorHandler.handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * newSmsCode verifies the new number and smsCode the current one. isNeedGoogle chooses between
     * google_auth_code and emailCode, as in bindMobile.
     */
    public void modifyMobile(String country, String emailCode, String newMobile, String newsMsCode, String smsCode, String googleCode, boolean isNeedGoogle, PasskeyAuthToken passkeyAuthToken) {
        Map<String, Object> map = new RequestMap();
        map.put("country", country);
        map.put("newMobile", newMobile);
        map.put("newSmsCode", newsMsCode);
        map.put("smsCode", smsCode);
        if (isNeedGoogle) {
            map.put("google_auth_code", googleCode);
        } else {
            map.put("emailCode", emailCode);
        }

        String token = "";
        if (passkeyAuthToken != null) {
            token = passkeyAuthToken.getToken();
        }

        model.mobileModify(map, token)
                .compose(RxTransformers.loadingTransformerActivity(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t.string());
                            int code = jsonObject.getInt("code");
                            // The message is shown before the refresh event is posted, but both
                            // happen before killMyself closes the screen.
                            if (code == 0) {
                                view.showMessage(ResourceStrings.getString("ob_common_edit_successful"));
                                EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
                                view.killMyself();
                            } else {
                                String msg = jsonObject.getString("msg");
                                onRequestError(code, msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (errorHandler != null) {
                            errorHandler.handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
