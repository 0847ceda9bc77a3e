/*
 * Runs the mixed login flow: checking whether an account exists, password login, the mixed
 * registration check and Google or Telegram sign-in. Each public method builds or forwards a
 * request through the shared repository manager or register model, adds the dialog loading
 * transformer and reports back through LoginView callbacks or showError. A successful password
 * login stores second-auth details and the account, then hands an AuthLoginEntity to
 * LoginNavigator for a second verification step started through the caller's
 * ActivityResultLauncher. Third-party sign-in either goes straight to LoginSuccessHandler when the
 * server returns a token, or saves the entity and continues through LoginNavigator when it does
 * not.
 */
package com.ixlatix.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.mvp.IView;
import com.ixlatix.LoadingType;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.FingerprintUtils;
import com.ixlatix.app.utils.LoginNavigator;
import com.ixlatix.app.utils.LoginSuccessHandler;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.mvp.model.RegisterModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.CheckAccountExistData;
import com.ixlatix.mvp.model.entity.account.MixRegisterCheckData;
import com.ixlatix.utilslib.Md5Utils;
import com.ixlatix.utilslib.PasswordUtils;

import app.context.AppContext;
import app.callback3.DataListener;
import app.cache.result.ActivityRouter;
import app.cache.result.RepositoryManager;
import app.net.observer.CallbackObserver;
import app.util.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppLog;

public class MixLoginPresenter extends BasePresenter<BaseModel, MixLoginPresenter.LoginView> {
    /**
     * Callbacks the hosting screen implements; the presenter reads the channel id and source type
     * from it and pushes results back through the on-prefixed methods.
     */
    public interface LoginView extends IView {
        String getChannelId();
        int getSourceType();
        void showLoginSuccess();

        void onVerificationRequired();

        void onLoginEntityReady();

        void onRegTokenReceived(String regToken);

        void onAccountExisted(String judgeToken);
        void onAccountAvailable(String judgeToken);
    }

    /**
     * Resolved from the AppContext singleton when the presenter is built, and shared by every
     * request helper below.
     */
    private final RepositoryManager serviceManager = AppContext.getInstance().getAppComponent().repositoryManager();
    /**
     * Used only for the Google and Telegram auth calls in requestThirdLogin.
     */
    private final RegisterModel registerModel = new RegisterModel(serviceManager, new Gson(), AppContext.getInstance());

    /**
     * Passed to LoginSuccessHandler when a third-party login returns a token.
     */
    private final ActivityRouter navigator = AppContext.getInstance().getAppComponent().appManager();

    public MixLoginPresenter(LoginView view) {
        // No model is given to the base class, so requests go through serviceManager and
        // registerModel instead.
        super(null, view);
    }

    /**
     * Parses the raw response body itself rather than using CallbackObserver, because the error
     * codes decide between a toast, a verification prompt and the success path.
     */
    private void handlePasswordLoginResponse(ActivityResultLauncher<android.content.Intent> launcher,
                                             String account, Map<String, Object> params,
                                             int accountType, String flag, CountryEntity countryEntity) {
        requestMixLogin(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            // A missing code reads as -1, which matches no branch and falls
                            // through to showError.
                            int errCode = json.optInt("code", -1);
                            String errMsg = json.optString("msg");
                            // Codes 998 and 6 only show the server message; 11212 also asks the
                            // view to start verification.
                            if (errCode == 998 || errCode == 6) {
                                view.showToast(errMsg);
                            } else if (errCode == 11212) {
                                view.showToast(errMsg);
                                view.onVerificationRequired();
                            } else if (errCode == BaseJson.CODE_MAIN_OK) {
                                // Runs before anything else on success: if data lacks email,
                                // mobile, secondAuthType or secondAuthToken, the JSONException
                                // jumps to the catch and none of the later steps run.
                                saveSecondAuthInfo(json);
                                view.showLoginSuccess();
                                JSONObject dataObj = json.getJSONObject("data");
                                String countryCode = "";
                                String areaCode = "";
                                // The server's mobileCountry is the default area code; the phone
                                // branch below may overwrite it.
                                if (dataObj != null && !dataObj.isNull("mobileCountry")) {
                                    areaCode = dataObj.getString("mobileCountry");
                                }
                                String loginType;
                                // An accountType of 0 means email; any other value takes the phone
                                // branch.
                                if (accountType == 0) {
                                    SecureStorage.saveAccount(view.getActivity(), account);
                                    loginType = AppConfig.LoginType.EMAIL.getValue();
                                } else {
                                    // With no countryEntity the phone account is not saved,
                                    // areaCode stays as the server's mobileCountry and countryCode
                                    // stays "".
                                    if (countryEntity != null) {
                                        SecureStorage.savePhoneAccount(view.getActivity(), account);
                                        areaCode = countryEntity.getAreaCode();
                                        countryCode = countryEntity.getCode();
                                    }
                                    loginType = AppConfig.LoginType.PHONE.getValue();
                                }
                                // Both hide-small-assets preferences are reset to false on each
                                // successful password login.
                                PreferenceStore.putBoolean(view.getActivity(), "IS_OPERATE_HIDE_SMALL_ASSETS", false);
                                PreferenceStore.putBoolean(view.getActivity(), PrefKeys.hideSmallCurrencySwitchKey, false);

                                // The same data object is parsed a second time with Gson into the
                                // typed entity passed to the next screen.
                                String data = json.optString("data");
                                Gson gson = new Gson();
                                AuthLoginEntity authInfoEntity = gson.fromJson(data, AuthLoginEntity.class);
                                if (authInfoEntity != null) {
                                    authInfoEntity.setAccount(account);
                                    view.onLoginEntityReady();
                                    // The second verification screen is started through the
                                    // caller's launcher, with 0 and the caller's flag passed as
                                    // they are.
                                    LoginNavigator.startSecondVerifyForResult(launcher, view, loginType, authInfoEntity, account, areaCode, countryCode, view.getChannelId(), 0, flag);
                                }
                            } else {
                                showError(errCode, errMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors are only logged; no toast or view callback follows.
                        AppLog.logError("", throwable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Every request helper passes the same "RemoveTokenTag" value with its parameters.
     */
    private Observable<ResponseBody> requestMixLogin(Map<String, Object> params) {
        return serviceManager.obtainService(UserService.class)
                .mixLoginCheck(params, "RemoveTokenTag");
    }

    private Observable<BaseJson<MixRegisterCheckData>> requestMixRegisterCheck(Map<String, Object> params) {
        return serviceManager.obtainService(UserService.class)
                .mixRegisterCheck(params, "RemoveTokenTag");
    }

    private void saveSecondAuthInfo(JSONObject json) throws JSONException {
        // getDataObject is called again for each field; it throws if data is absent and fails the
        // cast if data is not an object.
        String secondAuthToken = getDataObject(json).getString("secondAuthToken");
        AppSession.saveUserInfo(getDataObject(json).getString("email"), getDataObject(json).optString("mobileCountry")
                , getDataObject(json).getString("mobile"), getDataObject(json).getInt("secondAuthType"), secondAuthToken);
    }

    private Observable<BaseJson<CheckAccountExistData>> requestAccountExist(Map<String, Object> params, String account) {
        return serviceManager.obtainService(UserService.class)
                .checkAccountExist(params, account, "RemoveTokenTag");
    }

    /**
     * Only GOOGLE and TELEGRAM map to a request; any other type returns null.
     */
    private Observable<BaseJson<AuthLoginEntity>> requestThirdLogin(AppConfig.ThirdLoginType type, Map<String, Object> params) {
        if (type == AppConfig.ThirdLoginType.GOOGLE) {
            return registerModel.googleAuth(params, "RemoveTokenTag");
        } else if (type == AppConfig.ThirdLoginType.TELEGRAM) {
            return registerModel.telegramAuth(params, "RemoveTokenTag");
        }
        return null;
    }

    private void navigateAfterThirdLogin(String loginType, AuthLoginEntity authLoginEntity,
                                          String flag, String eventBusTag) {
        String channelId = view.getChannelId();
        // Three empty strings are passed in fixed positions, along with the view's channel id and
        // source type.
        LoginNavigator.handleThirdLogin(view, authLoginEntity, loginType, "", "", "",
                channelId, view.getSourceType(), flag, eventBusTag);
    }

    /**
     * Expects the judgeToken from checkAccount's callbacks and sends it under the same key.
     */
    public void loginWithPassword(ActivityResultLauncher<android.content.Intent> launcher,
                                  String account, char[] pwd, int accountType,
                                  String flag, CountryEntity countryEntity, String judgeToken) {
        RequestMap params = new RequestMap();
        params.put("judgeToken", judgeToken);
        // The password is MD5-hashed from the char array and that hash goes through
        // AppSession.encryptWithTimestamp together with the account.
        params.put("password", AppSession.encryptWithTimestamp(Md5Utils.md5(String.valueOf(pwd)), account, false));
        // The caller's array is cleared here, so it holds no password once this method returns.
        PasswordUtils.clearChars(pwd);
        handlePasswordLoginResponse(launcher, account, params, accountType, flag, countryEntity);
    }

    private JSONObject getDataObject(JSONObject json) throws JSONException {
        return (JSONObject) json.get("data");
    }

    public void thirdPartyLogin(AppConfig.ThirdLoginType thirdLoginType, Map<String, Object> params) {
        Observable<BaseJson<AuthLoginEntity>> observable = requestThirdLogin(thirdLoginType, params);
        // An unsupported login type makes the whole call a silent no-op.
        if (observable == null) return;
        observable
                .compose(RxTransformers.bindUntilDestroy(view))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<AuthLoginEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        showError(code, message);
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(AuthLoginEntity authLoginEntity) {
                        // A null entity ends the callback without any navigation.
                        if (authLoginEntity == null) return;
                        FingerprintUtils.submit("REGISTER_SUBMIT",authLoginEntity.getMemberId());
                        String token = authLoginEntity.getToken();
                        // flag and eventbus_tag come from the hosting activity's intent; flag may
                        // stay null while the tag is normalised to "".
                        String flag = view.getActivity().getIntent().getStringExtra("flag");
                        String eventbus_tag = view.getActivity().getIntent().getStringExtra("eventbus_tag");
                        eventbus_tag = TextUtils.isEmpty(eventbus_tag) ? "" : eventbus_tag;
                        // No token means the login is not finished: the entity is saved and
                        // LoginNavigator takes over; a token goes straight to LoginSuccessHandler.
                        if (TextUtils.isEmpty(token)) {
                            AppSession.saveAuthLogin(authLoginEntity);
                            navigateAfterThirdLogin(thirdLoginType.getValue(), authLoginEntity, flag, eventbus_tag);
                        } else {
                            LoginSuccessHandler.loginAndHandle(view, navigator, flag, eventbus_tag, thirdLoginType.getValue(), token);
                        }
                    }
                }));
    }

    /**
     * On success only the regToken reaches the view; a null data object is ignored.
     */
    public void checkMixRegister(Map<String, Object> params) {
        requestMixRegisterCheck(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<MixRegisterCheckData>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                        // For 11237 the error is shown first and then the view is asked to start
                        // verification.
                        if (errCode == 11237) {
                            view.onVerificationRequired();
                        }
                    }

                    @Override
                    public void onNext(MixRegisterCheckData data) {
                        if (data != null) {
                            view.onRegTokenReceived(data.regToken);
                        }
                    }
                }));
    }

    public void checkAccount(Map<String, Object> params, String areaCode) {
        // The area code is passed as the second argument of checkAccountExist.
        requestAccountExist(params, areaCode)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<CheckAccountExistData>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                    }

                    @Override
                    public void onNext(CheckAccountExistData data) {
                        if (data == null) return;
                        // The exist flag decides which callback gets the judgeToken; both receive
                        // it the same way.
                        if (data.exist) {
                            view.onAccountExisted(data.judgeToken);
                        } else {
                            view.onAccountAvailable(data.judgeToken);
                        }
                    }
                }));
    }
}
