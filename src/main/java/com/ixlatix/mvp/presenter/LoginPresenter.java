/*
 * Drives a login screen. It checks the typed email or phone and password, runs a captcha through
 * GeetestUtils, then either posts a password login or asks the server for a passkey login
 * challenge. It also relays Google or Telegram sign-in results. State shared across calls lives in
 * fields: the chosen country, the verify token, the loginType mode (0 default, 1 bind) and two
 * account lists read from and written back to SecureStorage as JSON. Until loadAccounts runs, flag
 * and both lists are null. After a successful password login the account is remembered and the
 * parsed AuthLoginEntity goes to LoginNavigator for second verification.
 */
package com.ixlatix.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.entity.AccountBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.LoadingType;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.FingerprintUtils;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LoginNavigator;
import com.ixlatix.app.utils.LoginSuccessHandler;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvvm.net.response.PasskeyLoginChallenge;
import com.ixlatix.utilslib.Md5Utils;
import com.ixlatix.utilslib.PasswordUtils;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.callback3.ResultCallback;
import app.contract.LoginContractModel;
import app.contract.LoginView;
import app.net.observer.CallbackObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.log.AppLog;

public class LoginPresenter extends BasePresenter<LoginContractModel, LoginView> {
    private ValueHolder loginConfig;
    private ActivityRouter thirdPartyHelper;
    private RxErrorHandler errorHandler;
    private Application application;
    /**
     * Value of the activity intent's "flag" extra, read in loadAccounts and forwarded to
     * LoginNavigator and LoginSuccessHandler.
     */
    private String flag;
    /**
     * Set only by loginWithBindToken. It is sent, with thirdpartyType, only when loginType is 1
     * and the view has a verify code.
     */
    private String bindToken;
    /**
     * Accounts saved after email logins (retry count 0), newest first, persisted through
     * SecureStorage.savePin.
     */
    private List<AccountBean> localAccounts;
    /**
     * Accounts saved after phone logins with area and country code, newest first, persisted
     * through SecureStorage.saveGesture.
     */
    private List<AccountBean> historyAccounts;
    /**
     * Chosen country. validateInput requires it for phone input, and it supplies the area code for
     * phone requests.
     */
    private CountryEntity country;
    /**
     * Passed to model.login in default mode. When non-empty, loginWithPassword calls login without
     * a captcha, and each completed login request clears it.
     */
    private String verifyToken;
    private int loginType = 0;//0- default 1-bind

    public LoginPresenter(LoginContractModel model, LoginView rootView, RxErrorHandler handler, Application application, ValueHolder loginConfig, ActivityRouter thirdPartyHelper) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.loginConfig = loginConfig;
        this.thirdPartyHelper = thirdPartyHelper;
    }

    /**
     * Collects the non-empty account strings in list order, so the names shown can be fewer than
     * the stored beans.
     */
    private List<String> accountNames(List<AccountBean> list) {
        List<String> names = new ArrayList<>();
        for (AccountBean accountBean : list) {
            if (!TextUtils.isEmpty(accountBean.getAccount())) {
                names.add(accountBean.getAccount());
            }
        }
        return names;
    }

    /**
     * Returns an empty string when the input passes, otherwise the localized message to show. Type
     * 0 is email and only needs an '@', so "a@" passes. Any other type is phone and needs a chosen
     * country and a non-empty number, with the country checked first.
     */
    private String validateInput(int accountType, String inputCode) {
        if (accountType == 0) {
            if (TextUtils.isEmpty(inputCode) || !inputCode.contains("@")) {
                return ResourceStrings.getString("ob_user_error_email_hint");
            }
        } else {
            if (country == null) {
                return ResourceStrings.getString("ob_user_kyc_select_country");
            }
            if (TextUtils.isEmpty(inputCode)) {
                return ResourceStrings.getString("ob_user_please_enter_phone_number");
            }
        }
        return "";
    }

    /**
     * Input errors take priority over password errors, because validateInput runs first. The
     * password is only checked for being non-empty.
     */
    private String validatePassword(int accountType, String inputCode) {
        // First validate base input
        String inputCheck = validateInput(accountType, inputCode);
        if (!TextUtils.isEmpty(inputCheck)) return inputCheck;

        char[] pwd = view.getPasswordChars();
        if (pwd.length == 0) {
            return ResourceStrings.getString("ob_common_pwd_no_null");
        }
        // The char array from the view is wiped once its length is known. login reads the password
        // from the view again.
        PasswordUtils.clearChars(pwd);
        return "";
    }

    /**
     * Picks the endpoint by loginType. Mode 0 sends the stored verifyToken with model.login, and
     * mode 1 uses loginWithBind with the fixed "RemoveTokenTag" argument. Any other value yields
     * null.
     */
    private Observable<ResponseBody> requestLogin(Map<String, Object> argument, String geeArgument) {
        switch (loginType) {
            case 0:
                return model.login(argument, geeArgument, verifyToken);
            case 1:
                return model.loginWithBind(argument, geeArgument, "RemoveTokenTag");
        }
        return null;
    }

    /**
     * Casts the raw "data" member. A missing key throws JSONException, and a value that is not an
     * object throws ClassCastException.
     */
    private JSONObject getData(JSONObject object) throws JSONException {
        return (JSONObject) object.get("data");
    }

    /**
     * Maps GOOGLE and TELEGRAM to their model calls. Any other type gives null, which
     * thirdPartyLogin treats as nothing to do.
     */
    private Observable<BaseJson<AuthLoginEntity>> thirdLoginCall(AppConfig.ThirdLoginType type, Map<String, Object> body) {
        if (type == AppConfig.ThirdLoginType.GOOGLE) {
            return model.googleAuth(body, "RemoveTokenTag");
        } else if (type == AppConfig.ThirdLoginType.TELEGRAM) {
            return model.telegramAuth(body, "RemoveTokenTag");
        } else {
            return null;
        }
    }

    /**
     * The flag parameter shadows the field. The current input code, the int login mode and the
     * view's account are added to the caller's values before LoginNavigator.handleThirdLogin.
     */
    private void recordLogin(String type, AuthLoginEntity authLoginEntity, String flag, String account, String accountType, String countryCode) {
        String inputCode = view.getInputCode();
        int loginType = this.loginType;
        String currentAccount = view.getAccount();
        LoginNavigator.handleThirdLogin(view, authLoginEntity, type, account, accountType, countryCode, inputCode, loginType, flag, currentAccount);
    }

    /**
     * Returns the stored email account at index, or null when the list is not loaded or the index
     * is at or past its size.
     */
    public AccountBean getLocalAccount(int index) {
        if (localAccounts != null && index < localAccounts.size()) {
            return localAccounts.get(index);
        }
        return null;
    }

    /**
     * Returns the stored phone account at index, or null when the list is not loaded or the index
     * is at or past its size.
     */
    public AccountBean getHistoryAccount(int index) {
        if (historyAccounts != null && index < historyAccounts.size()) {
            return historyAccounts.get(index);
        }
        return null;
    }

    /**
     * Reads both account lists as JSON arrays of AccountBean. Null, empty or malformed JSON leaves
     * an empty list, so both lists are non-null afterwards. The pin store holds email accounts and
     * the gesture store holds phone accounts, matching saveLocalAccount and saveHistoryAccount.
     */
    public void loadAccounts() {
        String storeData;
        try {
            storeData = SecureStorage.getStoredPin(view.getActivity());
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<AccountBean>>() {
            }.getType();
            this.localAccounts = gson.fromJson(storeData, type);
            if (localAccounts == null) {
                localAccounts = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            localAccounts = new ArrayList<>();
            e.printStackTrace();
        }
        try {
            storeData = SecureStorage.getStoredGesture(view.getActivity());
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<AccountBean>>() {
            }.getType();
            this.historyAccounts = gson.fromJson(storeData, type);
            if (historyAccounts == null) {
                historyAccounts = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            historyAccounts = new ArrayList<>();
            e.printStackTrace();
        }
        // Email account names go to showHistory and phone account names go to showAccountList.
        view.showHistory(accountNames(localAccounts));
        view.showAccountList(accountNames(historyAccounts));

        Intent intent = view.getActivity().getIntent();
        // flag is only read here, so flows started before loadAccounts forward a null flag.
        flag = intent.getStringExtra("flag");
    }

    /**
     * Must run before onDestroy, which sets thirdPartyHelper to null.
     */
    public void releaseResources() {
        thirdPartyHelper.release();
    }

    /**
     * Phone and passkey route. The third argument is what validateInput checks, and after the
     * captcha it is sent as the account of loginChallengeRequest. accountType becomes the
     * challenge type, and the captcha result becomes the verify message.
     */
    public void loginWithPhone(int currentType, int accountType, String countryCode) {
        String validationError = validateInput(accountType, countryCode);
        if (!TextUtils.isEmpty(validationError)) {
            view.showToast(validationError);
            return;
        }
        // loginType changes only after validation passes, so a rejected attempt keeps the previous
        // mode.
        loginType = currentType;
        sendVerificationCode((type, geeArgument) -> onSendCode(accountType, countryCode, type, geeArgument));
    }

    /**
     * Password route. A non-empty verifyToken means login runs straight away with a null captcha
     * argument. Otherwise the captcha result becomes login's geeArgument.
     */
    public void loginWithPassword(int currentType, int accountType, String countryCode) {
        String validationError = validatePassword(accountType, countryCode);
        if (!TextUtils.isEmpty(validationError)) {
            view.showToast(validationError);
            return;
        }
        loginType = currentType;
        if (!TextUtils.isEmpty(verifyToken)) {
            login(null);
        } else {
            sendVerificationCode((type, arg) -> onPasswordConfirmed(type, arg));
        }
    }

    /**
     * An empty bind token ends the call silently. A non-empty one is stored before the password
     * flow runs and stays set for later calls.
     */
    public void loginWithBindToken(int currentType, int accountType, String countryCode, String bindToken) {
        if (TextUtils.isEmpty(bindToken)) {
            return;
        }
        this.bindToken = bindToken;
        loginWithPassword(currentType, accountType, countryCode);
    }

    /**
     * Builds the request from the view. The password chars are MD5-hashed, then encrypted with a
     * timestamp tied to the input code, and the char array is wiped after use.
     */
    public void login(String geeArgument) {
        if (view == null) return;

        RequestMap argument = new RequestMap();
        String inputCode = view.getInputCode();
        char[] passwordChars = view.getPasswordChars();
        argument.put("account", inputCode);
        String pwd = Md5Utils.md5(String.valueOf(passwordChars));
        argument.put("password", AppSession.encryptWithTimestamp(pwd, inputCode, false));
        // Only a retry count of 1 with a chosen country adds the area code to the request.
        if (1 == view.getRetryCount() && country != null) {
            argument.put("country", country.getAreaCode());
        }
        PasswordUtils.clearChars(passwordChars);
        // In bind mode the third-party fields are added only when both the verify code and
        // bindToken exist. Otherwise the request goes out without them.
        if (loginType == 1) {
            if (view != null && view.getVerifyCode() != null && !TextUtils.isEmpty(this.bindToken)) {
                argument.put("bindToken", bindToken);
                argument.put("thirdpartyType", view.getVerifyCode());
            }
        }
        performLogin(inputCode, argument, geeArgument);
    }

    /**
     * Parses the raw body itself, so the numeric code field picks the branch. On success the order
     * is: store the second-auth data, tell the view, remember the account, then start second
     * verification.
     */
    private void performLogin(String account, Map<String, Object> argument, String geeArgument) {
        requestLogin(argument, geeArgument)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // IO or JSON failures while reading the body are reported to
                            // Crashlytics and printed, and the view gets no message.
                            JSONObject object = new JSONObject(responseBody.string());
                            int code = object.getInt("code");
                            // Codes 998 and 6 show the server message as they are. Code 0 is
                            // success. Any other code goes to onRequestError.
                            if (code == 998 || code == 6) {
                                view.showToast(object.getString("msg"));
                            } else if (code == 0) {
                                // handleSecondAuth needs secondAuthToken, email, mobile and
                                // secondAuthType in data. If one is missing, its JSONException
                                // skips everything below, including onLoginSuccess.
                                handleSecondAuth(object);
                                view.onLoginSuccess();
                                JSONObject arrays = object.getJSONObject("data");
                                // country2 and memberId2 are passed to LoginNavigator. For email
                                // logins country2 is data.mobileCountry when present, and
                                // memberId2 stays empty.
                                String country2 = "", memberId2 = "";
                                if (!arrays.isNull("mobileCountry")) {
                                    country2 = arrays.getString("mobileCountry");
                                }
                                String loginType = "";
                                // Retry count 0 means an email login, saved with empty codes. Any
                                // other count is a phone login, saved with the chosen country,
                                // whose area code and code replace country2 and memberId2.
                                if (view.getRetryCount() == 0) {
                                    AccountBean accountBean = new AccountBean();
                                    accountBean.setAreaCode("");
                                    accountBean.setCode("");
                                    accountBean.setAccount(view.getInputCode());
                                    saveLocalAccount(accountBean);
                                    SecureStorage.saveAccount(view.getActivity(), account);
                                    loginType = AppConfig.LoginType.EMAIL.getValue();
                                } else {
                                    if (country != null) {
                                        AccountBean accountBean = new AccountBean();
                                        accountBean.setAreaCode(country.getAreaCode());
                                        accountBean.setCode(country.getCode());
                                        accountBean.setAccount(view.getInputCode());
                                        saveHistoryAccount(accountBean);
                                        SecureStorage.saveToken(view.getActivity(), account);
                                        country2 = country.getAreaCode();
                                        memberId2 = country.getCode();
                                    }
                                    // The PHONE type is used even with no country set, in which
                                    // case no account is saved.
                                    loginType = AppConfig.LoginType.PHONE.getValue();
                                }
                                PreferenceStore.putBoolean(view.getActivity(), "IS_OPERATE_HIDE_SMALL_ASSETS", false);
                                PreferenceStore.putBoolean(view.getActivity(), PrefKeys.hideSmallCurrencySwitchKey, false);
                                String data = object.getString("data");
                                Gson gson = new Gson();
                                // data is parsed a second time here, by Gson into AuthLoginEntity.
                                // A null result skips navigation.
                                AuthLoginEntity authLogin = gson.fromJson(data, AuthLoginEntity.class);
                                if (null != authLogin) {
                                    authLogin.setAccount(account);
                                    // LoginPresenter.this.loginType is the int mode. The local
                                    // string loginType shadows it inside this method.
                                    LoginNavigator.startSecondVerify(view, loginType, authLogin, account, country2, memberId2, view.getInputCode(), LoginPresenter.this.loginType, flag);
                                }
                            } else {
                                onRequestError(code, object.getString("msg"));
                            }
                        } catch (IOException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and passed to the error handler for display.
                        // onComplete does not run after onError, so verifyToken stays set and the
                        // next loginWithPassword skips the captcha.
                        AppLog.log("", e);
                        if (errorHandler != null) {
                            errorHandler.handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // verifyToken is used once: it is cleared after each completed request,
                        // whether the server code was success or error.
                        verifyToken = null;
                    }
                });
    }

    /**
     * Only type, account and gee reach the challenge request. newN is not used.
     */
    private void onSendCode(int type, String account, String newN, String gee) {
        loginChallengeRequest(type, gee, account);
    }

    /**
     * Callback for the picker opened by selectCountry. It stores the country and refreshes the
     * view's code labels.
     */
    private void onCountrySelected(CountryEntity countryEntity) {
        country = countryEntity;
        updateCountryView();
    }

    private void onPasswordConfirmed(String type, String arg) {
        login(arg);
    }

    /**
     * Callback for the fetch started in updateCountryCode when the event came from another module.
     */
    private void onCountryUpdated(CountryEntity entity) {
        country = entity;
        updateCountryView();
    }

    /**
     * Only type 1 (phone) with a chosen country sends an area code; otherwise it is empty. Error
     * 10001 shows the server message, and any other error calls showAccountError with null. A
     * success with isRegisterPasskey goes to onPasskeyChallenge, otherwise the login sign token
     * goes to showAccountError.
     */
    private void loginChallengeRequest(int type, String verifyMsg, String accountCode) {
        if (view == null) {
            return;
        }
        String country_code = "";
        if (type == 1 && country != null) {
            country_code = country.getAreaCode();
        }
        model.loginChallenge(accountCode, country_code, verifyMsg)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<>(new DataListener<PasskeyLoginChallenge>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        if (errorCode == 10001) {
                            view.showToast(message);
                        } else {
                            view.showAccountError(null);
                        }
                    }

                    @Override
                    public void onNext(PasskeyLoginChallenge passkeyLoginChallenge) {
                        if (passkeyLoginChallenge.isRegisterPasskey()) {
                            view.onPasskeyChallenge(passkeyLoginChallenge);
                        } else {
                            view.showAccountError(passkeyLoginChallenge.getLoginSignToken());
                        }
                    }
                }));
    }

    /**
     * Each getData call reads data from the object again. mobileCountry uses optString, so a
     * missing value becomes an empty string, while the other four keys must be present or the
     * caller's success branch stops.
     */
    private void handleSecondAuth(JSONObject object) throws JSONException {
        String secondAuthToken = getData(object).getString("secondAuthToken");
        String email = getData(object).getString("email");
        String mobile = getData(object).getString("mobile");
        AppSession.saveUserInfo(email, getData(object).optString("mobileCountry"), mobile, getData(object).getInt("secondAuthType"), secondAuthToken);
    }

    /**
     * Retry count 0 passes the input as the email account. Otherwise it is passed as the phone
     * account with the country's area code, or an empty code when no country is set. The captcha
     * result is delivered to callback.
     */
    private void sendVerificationCode(ResultCallback callback) {
        String account = "";
        String account2 = "";
        String areaCode = "";
        if (view.getRetryCount() == 0) {
            account = view.getInputCode();
        } else {
            areaCode = country != null ? country.getAreaCode() : "";
            account2 = view.getInputCode();
        }
        String bindType = AppConfig.SendVerfType.LOGIN.getType();
        GeetestUtils.verifyCaptcha(view, bindType, callback, account, account2, areaCode, false);
    }

    /**
     * updateCountryView runs at once with the current country, and again from onCountrySelected
     * when a country is delivered.
     */
    public void selectCountry() {
        String moduleType = AppConfig.SelectCountryModuleType.LOGIN.getValue();
        AppSession.fetchCountryEntity(view, moduleType, entity -> onCountrySelected(entity));
        updateCountryView();
    }

    /**
     * bindUntilDestroy ties the request to the view's lifetime. A result with a token logs in
     * directly through LoginSuccessHandler. Without a token, the result is saved in AppSession and
     * recordLogin lets LoginNavigator pick the next step.
     */
    public void thirdPartyLogin(AppConfig.ThirdLoginType loginType, Map<String, Object> map) {
        Observable<BaseJson<AuthLoginEntity>> thirdLoginCall = thirdLoginCall(loginType, map);
        if (thirdLoginCall == null) return;
        thirdLoginCall.compose(RxTransformers.bindUntilDestroy(view))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<AuthLoginEntity>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        onRequestError(errorCode, message);
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(AuthLoginEntity result) {
                        if (result == null) return;
                        // The member id is submitted before either branch, so it is sent even when
                        // the token is empty.
                        FingerprintUtils.submit("LOGIN_SECOND_AUTH", result.getMemberId());
                        String token = result.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            String account = view.getAccount();
                            LoginSuccessHandler.loginAndHandle(
                                    view,
                                    thirdPartyHelper,
                                    flag,
                                    account,
                                    loginType.getValue(),
                                    token
                            );
                            return;
                        }
                        AppSession.saveAuthLogin(result);
                        // recordLogin gets an empty account and country code, with the result's
                        // mobile country in its accountType parameter.
                        recordLogin(loginType.getValue(), result, flag, "", result.getMobileCountry(), "");
                    }
                }));
    }

    /**
     * Pushes the cached lists again without re-reading storage, so loadAccounts must have filled
     * them first.
     */
    public void refreshAccounts() {
        view.showHistory(accountNames(localAccounts));
        view.showAccountList(accountNames(historyAccounts));
    }

    /**
     * With no country the view gets empty strings, clearing any code shown.
     */
    public void updateCountryView() {
        if (country != null) {
            String code = country.getCode();
            String areaCode = country.getAreaCode();
            view.showMessage(code, areaCode);
        } else {
            view.showMessage("", "");
        }
    }

    /**
     * Picks EMAIL or PHONE from the retry count, the same rule the password flow uses, and logs in
     * with the user token from the loaded info.
     */
    public void onUserInfoLoaded(@NonNull UserInfoEntity result) {
        String loginTypeStr = AppConfig.LoginType.EMAIL.getValue();
        if (view.getRetryCount() != 0) {
            loginTypeStr = AppConfig.LoginType.PHONE.getValue();
        }

        final String token = result.getUserToken();
        final String account = view.getAccount();

        LoginSuccessHandler.loginAndHandle(view, thirdPartyHelper, flag, account, loginTypeStr, token);
    }

    /**
     * Keeps the list free of duplicates and most recent first. An entry equal to bean per
     * AccountBean.equals is removed, bean is put at index 0, and the whole list is rewritten to
     * the pin store. Example: [b, a] saving a gives [a, b].
     */
    public void saveLocalAccount(AccountBean bean) {
        if (localAccounts == null) {
            localAccounts = new ArrayList<>();
        }
        for (int i = 0; i < localAccounts.size(); i++) {
            AccountBean cache = localAccounts.get(i);
            if (cache.equals(bean)) {
                localAccounts.remove(localAccounts.get(i));
                break;
            }
        }
        localAccounts.add(0, bean);
        Gson gson = new Gson();
        String str = gson.toJson(localAccounts);
        SecureStorage.savePin(view.getActivity(), str);
    }

    /**
     * Same move-to-front rule as saveLocalAccount, but written to the gesture store.
     */
    public void saveHistoryAccount(AccountBean bean) {
        if (historyAccounts == null) {
            historyAccounts = new ArrayList<>();
        }
        for (int i = 0; i < historyAccounts.size(); i++) {
            AccountBean cache = historyAccounts.get(i);
            if (cache.equals(bean)) {
                historyAccounts.remove(historyAccounts.get(i));
                break;
            }
        }
        historyAccounts.add(0, bean);
        Gson gson = new Gson();
        String historyLoginListString = gson.toJson(historyAccounts);
        SecureStorage.saveGesture(view.getActivity(), historyLoginListString);
    }

    /**
     * Replaces country with a new entity holding only code and area code, and stores it as JSON
     * under countryEntityKey. The view is not refreshed here.
     */
    public void saveCountry(String code, String areaCode) {
        country = new CountryEntity();
        country.setCode(code);
        country.setAreaCode(areaCode);
        Gson gson = new Gson();
        String json = gson.toJson(country);
        PreferenceStore.putString(view.getActivity(), PrefKeys.countryEntityKey, json);
    }

    /**
     * A token set here makes the next loginWithPassword skip the captcha and is sent with
     * model.login in default mode.
     */
    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    /**
     * Drops the injected references after the base class cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        thirdPartyHelper = null;
        loginConfig = null;
        application = null;
    }

    /**
     * Event bus handler for country updates. Events for the login module, or with no module type,
     * set the country directly. Events from any other module start a fresh fetch for the login
     * module, whose result arrives in onCountryUpdated.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code")
    public void updateCountryCode(CountryEntity countryEntity) {
        if (!TextUtils.isEmpty(countryEntity.getModuleType())) {
            if (countryEntity.getModuleType().equals(AppConfig.SelectCountryModuleType.LOGIN.getValue())) {
                country = countryEntity;
                updateCountryView();
            } else {
                AppSession.fetchCountryEntity(view, AppConfig.SelectCountryModuleType.LOGIN.getValue(), entity -> onCountryUpdated(entity));
            }
        } else {
            country = countryEntity;
            updateCountryView();
        }
    }
}
