/*
 * Wraps the Geetest captcha SDK for the app. It builds a captcha client whose server lists come
 * from the app's Geetest domain config, whose display mode follows a dark flag (from the context's
 * theme by default) and whose language follows the cached app language. It turns a solved captcha
 * result into request parameters. It also runs a verification flow: the server's captcha config is
 * queried first, an offline config is answered at once with an encoded session token, and any
 * other config is handed to CaptchaManager. Failures can be reported to the server with a small
 * JSON payload.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.util.Base64;

import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;
import com.jess.arms.mvp.IView;
import com.ixlatix.LoadingType;
import com.ixlatix.appconfig.data.GeetestDomainDto;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.account.CaptchaConfigEntity;
import com.ixlatix.mvp.model.entity.account.GtCaptchaResult;

import app.context.HasAppComponent;
import app.callback3.DataListener;
import app.callback3.ResultCallback;
import app.captcha.CaptchaCallback;
import app.captcha.CaptchaManager;
import app.net.observer.CallbackObserver;
import app.theme.ThemeManager;
import toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极验人机验证工具类
 */
public class GeetestUtils {

    /**
     * Stores 0 under the key "sf_geetest_offline_time" in the shared key-value cache, clearing
     * whatever offline time was recorded there.
     */
    public static void resetOfflineTime(){
        CacheManager.getKeyValueCache().put("sf_geetest_offline_time",0);
    }

    /**
     * 创建极验验证客户端（显示模式跟随当前主题）
     */
    public static GTCaptcha4Client createCaptchaClient(Context context, String captchaId) {
        // The dark flag is read from the given context, so the captcha matches the theme of the
        // screen that opens it.
        boolean isDarkMode = ThemeManager.isContextDarkMode(context);
        return createCaptchaClientWithMode(context, captchaId, isDarkMode);
    }

    /**
     * 创建极验验证客户端（明确指定显示模式）
     */
    public static GTCaptcha4Client createCaptchaClientWithMode(Context context, String captchaId, boolean isDarkMode) {
        // Each server list is put into the SDK params only when the domain config exists and that
        // list builds to a non-null array; otherwise the key is left out of the params.
        GeetestDomainDto domainEntity = AppConfigs.getGeetestDomain();
        Map<String, Object> params = new HashMap<>();
        if (domainEntity != null) {
            JSONArray apiServers = domainEntity.buildApiServers();
            JSONArray staticServers = domainEntity.buildStaticServers();
            if (apiServers != null) {
                params.put("apiServers", apiServers);
            }
            if (staticServers != null) {
                params.put("staticServers", staticServers);
            }
        }

        // 设置显示模式：1=浅色（亮色主题），2=深色
        params.put("displayMode", isDarkMode ? 2 : 1);

        // The config turns debug off, sets a timeout value of 5000 and lets a tap outside the
        // dialog cancel it; the language code comes from getGeetestLanguage.
        GTCaptcha4Config captchaConfig = new GTCaptcha4Config.Builder()
                .setDebug(false)
                .setLanguage(getGeetestLanguage(context))
                .setTimeOut(5000)
                .setCanceledOnTouchOutside(true)
                .setParams(params)
                .build();
        // Callers get null instead of an exception when the SDK init fails, so they must
        // null-check the returned client.
        try {
            return GTCaptcha4Client.getClient(context).init(captchaId, captchaConfig);
        } catch (Exception e) {
            // Only the exception message goes into the report; the stack trace is dropped.
            DiagnosticReporter.reportGeetestError("GTCaptcha4Client init failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * 构建极验验证参数
     * 用于调用需要极验验证的 API
     */
    public static Map<String, Object> buildCaptchaParams(GtCaptchaResult result, String sessionToken) {
        // Copies the four solved-captcha fields plus the session token under fixed keys; result
        // must be non-null because its getters are called directly.
        Map<String, Object> params = new RequestMap();
        params.put("lotNumber", result.getLotNumber());
        params.put("captchaOutput", result.getCaptchaOutput());
        params.put("passToken", result.getPassToken());
        params.put("genTime", result.getGenTime());
        params.put("sessionToken", sessionToken);
        return params;
    }

    /**
     * 获取极验支持的语言代码
     */
    private static String getGeetestLanguage(Context context) {
        // Compares the cached language against each LanguageType code in turn, and the first match
        // wins; for example CHINESE_HK, CHINESE_TW and CHINESE_MO all give "zho-tw".
        String language = CacheUtils.getCurrentLanguage(context);
        if (LanguageType.CHINESE.getLanguage().equals(language)) {
            return "zho";
        }else if (LanguageType.CHINESE_HK.getLanguage().equals(language)
                ||LanguageType.CHINESE_TW.getLanguage().equals(language)
                ||LanguageType.CHINESE_MO.getLanguage().equals(language)){
            return "zho-tw";
        }
        else if (LanguageType.JAPANESE.getLanguage().equals(language)) {
            return "jpn";
        }
        else if (LanguageType.TURKISH.getLanguage().equals(language)) {
            return "tur";
        }
        else if (LanguageType.RUSSIAN.getLanguage().equals(language)) {
            return "rus";
        }
        else if (LanguageType.VIETNAMESE.getLanguage().equals(language)) {
            return "vie";
        }
        else if (LanguageType.PERSIAN.getLanguage().equals(language)) {
            return "fas";
        }
        else if (LanguageType.GERMAN.getLanguage().equals(language)) {
            return "deu";
        }
        else if (LanguageType.FRENCH.getLanguage().equals(language)) {
            return "fra";
        }
        else if (LanguageType.PORTUGUESE.getLanguage().equals(language)) {
            return "pon";
        }
        else if (LanguageType.SPANISH.getLanguage().equals(language)) {
            return "spa";
        }else if (LanguageType.ITALIAN.getLanguage().equals(language)) {
            // Italian and Filipino get the English code instead of a code of their own.
            return "eng";
        }
        else if (LanguageType.FILIPINO.getLanguage().equals(language)) {
            return "eng";
        }
        else if (LanguageType.INDONESIAN.getLanguage().equals(language)) {
            return "ind";
        }
        else if (LanguageType.KOREAN.getLanguage().equals(language)) {
            return "kor";
        }
        // Any language not matched above, including a null cached language, falls back to "eng".
        return "eng";
    }

    /**
     * 查询极验配置：离线时直接回调带 sessionToken 的结果，否则交给 CaptchaManager 验证
     *
     * @param view        页面对象
     * @param captchaId   极验 captchaId
     * @param callback    验证结果回调
     * @param useType     传给 CaptchaManager 的账号类型
     * @param isLogin     传给 CaptchaManager 的账号
     * @param suffix      后缀
     * @param removeToken 为 false 时使用 RemoveTokenTag
     */
    public static void verifyCaptcha(IView view, String captchaId, ResultCallback callback,
                                     String useType, String isLogin, String suffix, boolean removeToken) {
        // removeToken true gives an empty tag and false gives "RemoveTokenTag"; the same tag goes
        // both to the config query and to CaptchaManager.verify.
        String tagType = removeToken ? "" : "RemoveTokenTag";
        Context appContext = AppSession.getAppContext();
        // Without an app context or a view the method returns quietly and the callback is never
        // called.
        if (appContext == null || view == null) {
            return;
        }
        ((HasAppComponent) appContext.getApplicationContext()).getAppComponent().repositoryManager()
                .getService(UserService.class)
                .queryCaptchaConfig(captchaId, suffix, tagType)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<CaptchaConfigEntity>() {
                    // Runs on the main thread, because loadingTransformer observes there, after
                    // the loading dialog has been shown.
                    @Override
                    public void onNext(CaptchaConfigEntity entity) {

                        // A null config ends the flow without calling the callback.
                        if(entity==null){
                            return;
                        }

                        // In offline mode no captcha UI is shown; the callback gets "geetest"
                        // joined by TextUtil.joinWithSpace with the URL-safe, unwrapped Base64 of
                        // {"sessionToken": ...}.
                        if(entity.isOffline()){
                            if(callback!=null) {
                                String validStr = "";
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("sessionToken", entity.getSessionToken());
                                    validStr = TextUtil.joinWithSpace("geetest", Base64.encodeToString(json.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
                                } catch (JSONException e) {
                                    // A JSONException is rethrown unchecked, so the callback is
                                    // not reached when the token JSON cannot be built.
                                    throw new RuntimeException(e);
                                }
                                callback.onResult(captchaId,validStr);
                            }

                            return;
                        }

                        // Online mode: the activity behind the view hosts the captcha, and the
                        // fetched config entity and tag are passed on unchanged.
                        CaptchaManager.Companion.getInstance().verify(
                                view.getActivity(), captchaId, useType, isLogin, entity, tagType,
                                new CaptchaCallback() {
                                    @Override
                                    public void onSuccess(String token) {
                                        if (callback != null) {
                                            // The token from CaptchaManager is passed through with
                                            // the captchaId so the caller knows which captcha it
                                            // answers.
                                            callback.onResult(captchaId, token);
                                        }
                                    }

                                    @Override
                                    public void onFallback() {
                                        // As CaptchaManager's other callers do: the request goes on without a token.
                                        if (callback != null) {
                                            // A null token tells the caller that the fallback path
                                            // was taken.
                                            callback.onResult(captchaId, null);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Ends the dialog at once and then toasts the server message; the
                        // transformer's doFinally calls endLoading again when the stream ends.
                        view.endLoading(LoadingType.LOADING_DIALOG.getTypeName());
                        ToastHelper.showInfo(msg);
                    }
                }));

    }

    /**
     * Sends one error report as a JSON array holding a single object with "type", "code" and
     * "msg", with sessionToken passed separately; LOADING_NULL is used so no dialog appears.
     */
    public static void reportCaptchaError(IView view,String clientType,String errorCode,String errorMsg,String sessionToken){
        Context appContext = AppSession.getAppContext();
        if (appContext == null || view == null) {
            return;
        }
        UserService userService=((HasAppComponent) appContext.getApplicationContext()).getAppComponent()
                .repositoryManager().getService(UserService.class);

        JSONArray dataArray=new JSONArray();

        JSONObject data=new JSONObject();

        try {
            data.put("type",clientType);
            data.put("code",errorCode);
            data.put("msg",errorMsg);
        }catch (java.lang.Exception ex){
            return;
        }

        dataArray.put(data);

        // The array is sent as a JSON request body using the Api.JSON media type.
        RequestBody body = RequestBody.create(dataArray.toString(), Api.JSON);

        userService.reportCaptchaError(body,sessionToken)
        .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
        .subscribe(new CallbackObserver(view, new DataListener<String>() {
            // Report errors are ignored, so a failed report never reaches the user.
            @Override
            public void onError(int code, String msg) {

            }

            // The report's response is not used.
            @Override
            public void onNext(String d) {
            }
        }));

    }
}
