package com.ixlatix.app.utils;

import app.context.AppContext;
import app.context.HasAppComponent;
import app.callback3.DataListener;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.mvvm.repo.UserRepository;
import app.common.util.ContractDataCache;
import app.net.observer.CallbackObserver;
import app.util.PreferenceStore;

import org.simple.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * UserSession — holds the current user's info for the app.
 * This is a singleton.
 *
 * Keeps two copies of UserInfoEntity:
 *   cachedUserInfo  — the one we actually use
 *   pendingUserInfo — fallback used when nothing is cached yet
 */
public class UserSession {

    /**
     * volatile is required by the double-checked locking in getInstance; without it another thread
     * could see a reference to a partly constructed instance.
     */
    private static volatile UserSession instance = null;

    // These hold the currently logged-in user's info
    private UserInfoEntity cachedUserInfo;
    /**
     * Only loadUserInfo falls back to this value. fetchUserInfo, the isX checks and the getters
     * look at cachedUserInfo alone.
     */
    private UserInfoEntity pendingUserInfo;

    // Services for fetching user account info
    private final UserService userService;
    private final FuturesService futuresService;

    // ======================== Callback Interfaces ========================

    /** Called after user info is fetched successfully */
    public interface UserInfoCallback {
        void onSuccess(UserInfoEntity dataInfo);
    }

    /** Called when the request did not deliver user info */
    public interface CancelCallback {
        void onCancel();
    }

    /** Adds an error code and message to CancelCallback */
    public interface ErrorCallback extends CancelCallback {
        void onError(int tag, String errorDesc);
    }

    // ======================== Constructor ========================

    public UserSession() {
        // The application context must implement HasAppComponent, or this cast throws
        // ClassCastException and no instance is created.
        app.di5.AppComponent appComponent = ((HasAppComponent) AppContext.getApplication().getApplicationContext()).getAppComponent();
        userService = appComponent.repositoryManager().obtainRetrofitService(UserService.class);
        futuresService = appComponent.repositoryManager().obtainRetrofitService(FuturesService.class);

        // Clear old user info storage
        PreferenceStore.remove(AppSession.getAppContext(), PrefKeys.userInfoKey);
        // This runs every time an instance is built, which getInstance limits to once per process.
        // Stored user info under these keys is dropped rather than read back.
        PreferenceStore.remove(AppSession.getAppContext(), "OTC_USER_INFO");
    }

    // ======================== Singleton ========================

    /** Returns the one-and-only instance of UserSession */
    public static UserSession getInstance() {
        // The unlocked check keeps later calls cheap; the second check inside the lock stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    // ======================== Login / Info Updates ========================

    /** Stores fresh user info, keeping nickname and origin account of the same user */
    public void setCachedUserInfo(UserInfoEntity userInfo) {
        // userInfo must be non-null here. The cached entry's digital ID must also be non-null,
        // since equals is called on it. For the same user, the server's nickname and origin
        // account are overwritten by the cached ones. They change only when the digital ID differs
        // or after clearUserInfo.
        if (this.cachedUserInfo != null && this.cachedUserInfo.getDigitalId().equals(userInfo.getDigitalId())) {
            // Preserve some fields of the same user
            userInfo.setNickName(this.cachedUserInfo.getNickName());
            userInfo.setUserOriginAccountEntity(this.cachedUserInfo.getUserOriginAccountEntity());
        }
        this.cachedUserInfo = userInfo;
    }

    /** Saves user info as pending */
    public void setPendingUserInfo(UserInfoEntity userInfo) {
        pendingUserInfo = userInfo;
    }

    /** Clears the cached user info from memory */
    public void clearUserInfo() {
        // pendingUserInfo is left as is, so loadUserInfoOrCached can still return it after this
        // call.
        cachedUserInfo = null;
    }

    // ======================== User Info Fetching ========================

    /**
     * Fetches user info from the server.
     * Uses cached data if allowed and available, otherwise downloads fresh data.
     */
    private void fetchUserInfo(boolean useCache, UserInfoCallback cb) {
        // Unlike loadUserInfo, pending info is not consulted here. Returning early also skips the
        // position and leverage mode requests below.
        if (cachedUserInfo != null && useCache) {
            if (cb != null) {
                cb.onSuccess(cachedUserInfo);
            }
            return;
        }

        // The request is not tied to any view. A non-OK code, null data or an error all end
        // without calling cb, so the caller cannot tell a failure from waiting.
        userService.authUserInfo()  // API call: get current user info
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseJson<UserInfoEntity>>() {
                    @Override
                    public void onNext(BaseJson<UserInfoEntity> response) {
                        // Success code = all good
                        if (BaseJson.CODE_MAIN_OK != response.getCode()) {
                            return;
                        }
                        UserInfoEntity data = response.getData();
                        if (data == null) {
                            return;
                        }
                        // Store the new user info everywhere
                        setCachedUserInfo(data);
                        UserRepository.getInstance().setUserInfo(data);

                        // Notify the callback that we got the user info
                        if (cb != null) {
                            cb.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are ignored
                    }

                    @Override
                    public void onComplete() {
                        // Nothing to do here
                    }
                });

        // Start async tasks to load trading settings
        subscribePositionMode();
        // Both mode requests start right after the user info request is issued, not after it
        // succeeds. They run even if that request later fails.
        subscribeLeverageMode();
    }

    /**
     * Loads user info from server, or returns the known one.
     *
     * @param useCache          true = return the cached (or pending) info if present
     * @param clearOnAuthError  true = log out the user if auth fails (401)
     * @param bindTo            the view this call is tied to (may be null)
     * @param cb                called when user info is ready
     * @param cc                called when the request fails
     */
    private void loadUserInfo(
            final boolean useCache,
            final boolean clearOnAuthError,
            IView bindTo,
            final UserInfoCallback cb,
            final CancelCallback cc
    ) {
        // Determine which user info to use (cached takes priority over pending)
        UserInfoEntity resolvedUser = cachedUserInfo;
        if (resolvedUser == null) {
            resolvedUser = pendingUserInfo;
        }

        // If we already have user info and may use it, return it
        if (resolvedUser != null && useCache) {
            if (cb != null) {
                cb.onSuccess(resolvedUser);
            }
            // This cache hit may be the pending info. It also skips the position and leverage mode
            // reloads further down.
            return;
        }

        // Set up the API call with optional view binding
        io.reactivex.Observable<BaseJson<UserInfoEntity>> apiCall = userService.authUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // With a null bindTo the request is not bound to any view's lifetime.
        if (bindTo != null) {
            apiCall = apiCall.compose(RxTransformers.bindUntilDestroy(bindTo));
        }

        apiCall.subscribe(new CallbackObserver(
                bindTo,
                new DataListener<UserInfoEntity>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Notify about the error properly
                        notifyCallback(UserSession.this, cc, errorCode, errorMsg);

                        // If auth failed (401) and we should clear state, log out
                        if (errorCode == 401 && clearOnAuthError) {
                            // Logout happens after both callbacks have run, and only for 401 when
                            // the caller asked for it.
                            AppSession.logout(AppSession.getAppContext());
                        }
                    }

                    @Override
                    public void onNext(UserInfoEntity data) {
                        // Null data is reported as code -1 with the localized network message.
                        // Unlike onError, there is no logout.
                        if (data == null) {
                            // Empty response = network problem
                            notifyCallback(UserSession.this, cc, -1,
                                    ResourceStrings.getString("ob_common_network_failed_issues"));
                            return;
                        }

                        // Store user info and notify callback
                        setCachedUserInfo(data);
                        UserRepository.getInstance().setUserInfo(data);

                        if (cb != null) {
                            cb.onSuccess(data);
                        }
                    }
                }
        ));

        // Start async tasks to load trading settings
        subscribePositionMode();
        subscribeLeverageMode();
    }

    /** Forwards an error notification to the error callback (if it supports it) */
    static void notifyCallback(UserSession me, CancelCallback cc, int errorCode, String errorMsg) {
        // me must be non-null; this only forwards to the instance method.
        me.dispatchCallback(cc, errorCode, errorMsg);
    }

    /** Routes the error notification properly based on callback type */
    private void dispatchCallback(
            final CancelCallback firstParam,
            final int errorCode,
            final String errorMsg
    ) {
        // A null callback means the caller wants no failure report.
        if (firstParam == null) {
            return;
        }
        if (firstParam instanceof ErrorCallback) {
            ((ErrorCallback) firstParam).onError(errorCode, errorMsg);
        } else {
            firstParam.onCancel();
        }
    }

    // ======================== Public Loaders ========================

    /** Downloads fresh user info without a callback */
    public void refreshUserInfo() {
        // useCache is false, so this always hits the network. Failures are silent and a 401 never
        // logs out.
        fetchUserInfo(false, null);
    }

    /** Downloads fresh user info and reports it to the callback */
    public void refreshUserInfoWithCallback(UserInfoCallback cb) {
        fetchUserInfo(false, cb);
    }

    /** Downloads fresh user info bound to the view; logs out on 401 */
    public void reloadUserInfo(IView bindTo, UserInfoCallback cb) {
        // cc is null, so failures reach no caller callback; a 401 still logs out.
        loadUserInfo(false, true, bindTo, cb, null);
    }

    /** Downloads fresh user info bound to the view, reporting failures to cc; logs out on 401 */
    public void reloadUserInfoWithCancel(IView bindTo, UserInfoCallback cb, CancelCallback cc) {
        loadUserInfo(false, true, bindTo, cb, cc);
    }

    /** Returns the known user info, or downloads it if there is none; logs out on 401 */
    public void loadUserInfoOrCached(IView bindTo, UserInfoCallback cb) {
        // This may answer from pendingUserInfo without any network call when nothing is cached.
        loadUserInfo(true, true, bindTo, cb, null);
    }

    // ======================== User Info Checks ========================

    /** Checks if the current user has set up a password */
    public boolean isPasswordSet() {
        // These checks read cachedUserInfo only. They return false when nothing is cached, even if
        // pending info exists.
        if (cachedUserInfo != null) {
            return cachedUserInfo.hasPassword();
        }
        return false;
    }

    /** Checks if the current user has registered a passkey */
    public boolean isPasskeyRegistered() {
        if (cachedUserInfo != null) {
            return cachedUserInfo.isRegisterPasskey();
        }
        return false;
    }

    /** Checks if the current user is a sub-account */
    public boolean isSubAccount() {
        if (cachedUserInfo == null) {
            return false;
        }
        return cachedUserInfo.isSubAccount();
    }

    // ======================== Getters ========================

    /** Returns the current user's account (empty string if not logged in) */
    public String getAccount() {
        // Pending info is ignored here; with no cached user the result is "".
        if (cachedUserInfo != null) {
            return cachedUserInfo.getAccount();
        }
        return "";
    }

    /** Returns the currently stored user info */
    public UserInfoEntity getUserInfo() {
        // Null before any successful load and after clearUserInfo.
        return cachedUserInfo;
    }

    /** Returns the pending user info */
    public UserInfoEntity getPendingUserInfo() {
        return pendingUserInfo;
    }

    /** Checks the given user token with the server and returns the user's info */
    public io.reactivex.Observable<BaseJson<UserInfoEntity>> removeUserToken(
            String userToken,
            IView bindTo
    ) {
        // The token is sent in two argument positions along with a fixed tag. bindTo is passed on
        // unchecked, unlike loadUserInfo. The chain is returned unsubscribed, so the caller's
        // subscription starts it.
        return userService.checkUserToken("RemoveTokenTag", userToken, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(bindTo));
    }

    // ======================== Public Static Methods ========================

    /** Returns the current user's auth token (empty string if not logged in) */
    public static String getUserToken() {
        // Calling this static helper first creates the singleton if needed, which also clears the
        // stored user info keys.
        UserInfoEntity userInfo = getInstance().getUserInfo();
        if (userInfo == null) {
            return "";
        } else {
            return userInfo.getUserToken();
        }
    }

    /** Returns the user's member ID (empty string if not logged in) */
    public static String getCurrentMemberId() {
        if (getInstance().getUserInfo() == null) {
            return "";
        } else {
            return getInstance().getUserInfo().getMemberId();
        }
    }

    /** Returns the user's digital ID (empty string if not logged in) */
    public static String getCurrentDigitalId() {
        if (getInstance().getUserInfo() == null) {
            return "";
        } else {
            return getInstance().getUserInfo().getDigitalId();
        }
    }

    // ======================== Trading Settings ========================

    /** Loads leverage mode from the server */
    private void subscribeLeverageMode() {
        // Every response is written through to ContractDataCache unconditionally. The data must be
        // an Integer, or the cast in saveLeverageMode throws.
        futuresService.queryLeverageMode()  // API: get leverage mode settings
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(UserSession::saveLeverageMode)
                .subscribe(response -> { }, throwable -> { });
    }

    /** Saves the leverage mode from server response */
    private static void saveLeverageMode(ApiResponse response) throws Exception {
        // Store it in local storage
        ContractDataCache.setPlaceOrderType((Integer) response.getData());
    }

    /** Loads position mode from the server */
    private void subscribePositionMode() {
        futuresService.getPositionMode()  // API: get futures position mode
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(UserSession::onPositionModeReceived)
                .subscribe(json -> { }, throwable -> { });
    }

    /**
     * Called when position mode arrives from the server.
     * If it changed from what we have cached, update and broadcast the change.
     */
    private static void onPositionModeReceived(BaseJson json) throws Exception {
        // A missing body or data leaves the current mode and listeners untouched.
        if (json == null || json.getData() == null) {
            return;
        }
        // If the mode changed from what we have, update and broadcast
        if (((Integer) json.getData()).intValue() != MyApplication.getApp().getContractPositionMode()) {
            // The store write and event happen only when the value differs, so an unchanged mode
            // posts nothing.
            AppContext.getApplication().getAppComponent().extras().put("APP_CONTRACT_POSITION_MODE", json.getData());
            // Tell the rest of the app: "position mode changed"
            EventBus.getDefault().post(json.getData(), "CONTRACT_POSITION_MODE_CHANGED");
        }
    }

    /**
     * Display name of a KYC card type: 1 ID card, 2 passport, 0 driving license; "" for others.
     */
    public static String getCardTypeName(int cardType) {
        switch (cardType) {
            case 1: return ResourceStrings.getString("ob_kyc_id_card");
            case 2: return ResourceStrings.getString("ob_kyc_passport");
            case 0: return ResourceStrings.getString("ob_kyc_driving_license");
            default: return "";
        }
    }
}
