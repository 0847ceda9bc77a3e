/*
 * Presenter for third-party account binding. It loads the bound accounts and drops providers whose
 * login is switched off, and it starts a bind with a Google or Telegram authorization followed by
 * the second-verification screen. It also unbinds a provider by type. Each request goes through
 * the model with a loading dialog from RxTransformers, and errors go to onRequestError. A
 * successful unbind reloads the list.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Application;
import android.content.Intent;

import com.ixlatix.LoadingType;
import com.ixlatix.app.account.LoginSecondVerifyActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.FingerprintUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.thirdParty.GoogleHelper;
import com.ixlatix.app.utils.thirdParty.ThirdLoginManager;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserThirdBindEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cache.ValueHolder;

import app.cache.result.ActivityRouter;

import app.net.observer.CallbackObserver;

import app.callback3.DataListener;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdAccountBindPresenter extends BasePresenter<ThirdAccountBindModel, ThirdAccountBindView> {

    /**
     * The only constructor argument kept beyond the model and view; the Application, ValueHolder
     * and ActivityRouter are not stored. It is cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;

    public ThirdAccountBindPresenter(ThirdAccountBindModel model, ThirdAccountBindView rootView,
                               RxErrorHandler handler, Application application,
                               ValueHolder valueHolder, ActivityRouter activityRouter) {
        super(model, rootView);
        this.errorHandler = handler;
    }

    /**
     * 根据第三方登录开关过滤绑定列表中的各类第三方账号
     */
    private void addIfAvailable(List<UserThirdBindEntity> userThirdBindEntityList, UserThirdBindEntity userThirdBindEntity) {
        // A Google entry is added only if GoogleHelper reports Google login enabled for the view's
        // activity, and a Telegram entry only if ThirdLoginManager reports Telegram enabled. Any
        // other type is added unchecked. getThirdPartyType must be non-null, since equals is
        // called on it.
        if (userThirdBindEntity.getThirdPartyType().equals(AppConfig.ThirdLoginType.GOOGLE.getValue())) {
            if (!GoogleHelper.isGoogleLoginEnabled(view.getActivity()))
                return;
        }
        if (userThirdBindEntity.getThirdPartyType().equals(AppConfig.ThirdLoginType.TELEGRAM.getValue())) {
            if (!ThirdLoginManager.getInstance().isTelegramEnabled())
                return;
        }

        userThirdBindEntityList.add(userThirdBindEntity);
    }

    /**
     * Builds a new list and leaves the input untouched; for [Google, Telegram, X] with Google off
     * and Telegram on, the result is [Telegram, X] in input order. An empty input gives an empty
     * list rather than null.
     */
    private List<UserThirdBindEntity> filterThirdBinds(List<UserThirdBindEntity> userThirdBindEntityList) {
        ArrayList<UserThirdBindEntity> filtered = new ArrayList<>();
        if (ListUtils.isEmpty(userThirdBindEntityList)) {
            return filtered;
        }
        for (UserThirdBindEntity item : userThirdBindEntityList) {
            addIfAvailable(filtered, item);
        }
        return filtered;
    }

    /**
     * 根据厂商类型获取对应的授权请求
     * @param type 厂商类型
     */
    private Observable thirdPartyAuth(AppConfig.ThirdLoginType type, Map<String, Object> requestParams){
        // Both branches pass null as the second model argument; any other provider type gives
        // null, which bindThirdAccount treats as nothing to do.
        if (type == AppConfig.ThirdLoginType.GOOGLE) {
            return model.googleAuth(requestParams,null);
        }else if (type == AppConfig.ThirdLoginType.TELEGRAM) {
            return model.telegramAuth(requestParams,null);
        }
        return null;
    }

    /**
     * 加载已绑定第三方账号列表
     */
    public void loadThirdBinds() {
        // The view receives the filtered list from filterThirdBinds, not the raw server list.
        model.bindThirdAccountList()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<UserThirdBindEntity>>() {
                    @Override
                    public void onError(int code, String msg) {
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(List<UserThirdBindEntity> userThirdBindEntityList) {
                        view.showThirdAccountList(filterThirdBinds(userThirdBindEntityList));
                    }
                }));
    }

    /**
     * 第三方账号登录二次验证
     *
     */
    private void startSecondVerify(String loginType, AuthLoginEntity authLogin) {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        // Falls back to an empty string when the session holds no user info.
        String areaCode = (userInfoEntity != null) ? userInfoEntity.getCountry() : "";
        Intent intent = new Intent(view.getActivity(), LoginSecondVerifyActivity.class);
        // The verification screen gets the authorized entity, the login type and area code,
        // key_inner_bind_account set to true and key_operate_account_type set to 1.
        intent.putExtra("key_auth_entity", authLogin);
        intent.putExtra("loginType", loginType);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("key_inner_bind_account", true);
        intent.putExtra("key_operate_account_type", 1);
        view.startActivitySafely(intent);
    }

    /**
     * 开始第三方账号绑定
     * @param thirdLoginType  厂商类型
     * @param params 授权请求参数
     */
    public void bindThirdAccount(final AppConfig.ThirdLoginType thirdLoginType, Map<String, Object> params){
        Observable authRequest = thirdPartyAuth(thirdLoginType, params);
        // For a type other than Google or Telegram, this returns before any loading dialog or
        // request.
        if(authRequest == null){
            return ;
        }
        authRequest.compose(RxTransformers.<AuthLoginEntity>loadingTransformer(view,LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<AuthLoginEntity>() {
                    @Override
                    public void onError(int code, String msg) {
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(AuthLoginEntity authLoginEntity) {
                        // The fingerprint is submitted first, then the provider value is stamped
                        // onto the entity before startSecondVerify puts it into the Intent, so the
                        // extra already carries it.
                        FingerprintUtils.submit("LOGIN_SECOND_AUTH", authLoginEntity.getMemberId());
                        authLoginEntity.setThirdpartyType(thirdLoginType.getValue());

                        startSecondVerify(AppConfig.SendVerfType.INTERNAL_BIND_THIRDPARTY.getType(), authLoginEntity);
                    }
                }));
    }

    /**
     * 解绑第三方平台账号
     */
    public void unbindThirdAccount(String type){
        // The body is {"thirdpartyType": type}; if put throws, the trace is printed and the
        // request is still sent with whatever the object holds.
        JSONObject obj = new JSONObject();
        try {
            obj.put("thirdpartyType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the other calls, its observer is built without
        // the view.
        model.unbindThirdAccount(RequestBody.create(obj.toString(), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(new DataListener<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(String data) {
                        //重新获取绑定第三方厂商列表
                        loadThirdBinds();
                        // The reload is issued before this check; the check guards only the Google
                        // sign-out, which needs the view's activity.
                        if (view == null) {
                            return;
                        }
                        // With the constant first in equals, a null type skips sign-out instead of
                        // throwing.
                        if(AppConfig.ThirdLoginType.GOOGLE.getValue().equals(type)){
                            GoogleHelper.signOut(view.getActivity());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the error handler reference is dropped.
        super.onDestroy();
        this.errorHandler = null;
    }
}
