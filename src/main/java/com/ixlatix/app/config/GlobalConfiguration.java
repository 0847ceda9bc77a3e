/*
 * Configures the app's shared HTTP stack and lifecycle hooks for the framework that loads
 * ConfigModule implementations. applyGlobalConfig registers a request rewriter that adds language,
 * timezone, token and device headers to each outgoing request, an error listener that turns
 * failures into a toast on the current activity, Gson and OkHttp settings, and an ordered
 * interceptor chain. A static token cache is shared by setToken, loadToken and the rewriter. The
 * response hook stores the last parsed ResultJson in an instance field that the error handler
 * reads for HttpTimeException messages. Activity callbacks set up toolbars and forward
 * pause/resume to two monitors, and a static initializer installs the default refresh header and
 * footer.
 */
package com.ixlatix.app.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ParseException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.jess.arms.http.RequestInterceptor;
import com.ixlatix.app.AppInitializer;
import com.ixlatix.app.HttpForbiddenServerErrorActivity;
import com.ixlatix.app.InitActivity;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.ServerErrorActivity;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.login.RegisterOrLoginActivity;
import com.ixlatix.app.network.HttpTimeException;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.usercenter.account.UserSwitchActivity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DeviceNameHasher;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.HttpHelper;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.LanguageType;
import com.ixlatix.app.utils.LazyLogger;
import com.ixlatix.app.utils.ResponseInterceptor;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.TimeZoneSettings;
import com.ixlatix.app.utils.TimeoutOverrideInterceptor;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.webview.CustomerServiceWebActivity;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.appconfig.data.HeaderConfig;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.ResultJson;
import com.ixlatix.mvp.model.entity.UserConfigEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.analytics.logging.NetworkLogInterceptor;
import configmodule.ConfigModule;
import app.context.HasAppComponent;
import providers.GlobalConfig;
import providers.HttpClientConfig;
import app.factory2.CertificatePinning;
import app.monitor.Monitor;
import app.net.glide.InterceptorHook;
import app.net.interceptor.ApiAnnotationInterceptor;
import app.net.interceptor.ContractPathInterceptor;
import app.net.interceptor.DemoTradingInterceptor;
import app.net.interceptor.DuplicateRequestInterceptor;
import app.net.interceptor.FuturesInterceptor;
import app.net.interceptor.HeaderFilterInterceptor;
import app.net.interceptor.HeaderSignInterceptor;
import app.net.interceptor.LifecycleInterceptor;
import app.net.interceptor.MainDomainInterceptor;
import app.net.interceptor.WellaLorInterceptor;
import app.net.interceptor.OtcRouteInterceptor;
import app.net.interceptor.P2pRouteInterceptor;
import app.net.interceptor.RepeatRequestInterceptor;
import app.net.interceptor.SlashNormalizingInterceptor;
import app.net.interceptor.UnauthorizedInterceptor;
import app.net.interceptor.ApiDexInterceptor;

import lifecycle.AppLifecycle;

import client.HttpClient;

import app.log.AppLog;

import activitymonitor.AppBackgroundMonitor;
import activitymonitor.IMHeartbeatMonitor;

import lottie.LottieRefreshFooter;
import refresh.lottie.LottieRefreshHeader;

import java.util.Objects;

import ssl.TrustAllSocketFactory;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import kotlin.Unit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * 框架全局配置: 网络请求、Gson、Retrofit、OkHttp 以及各类生命周期回调
 */
public class GlobalConfiguration
        implements ConfigModule
{

    /**
     * Runs once when the class is first loaded, so the Lottie header and footer creators are in
     * place before any SmartRefreshLayout built afterwards asks for its defaults.
     */
    static
    {
        initRefreshLayouts();
    }


    /**
     * Null becomes an empty string, so token is never null and loadToken's empty check treats a
     * cleared token as "reload from the stored user config". The event is posted only on a real
     * change: setting "abc" twice posts once, and setting null after "abc" stores "" and posts
     * again.
     */
    public static void setToken(String argToken) {
        if (argToken == null) argToken = "";
        final boolean changed = !Objects.equals(token, argToken);
        token = argToken;
        if (changed) EventBus.getDefault().post("", "user_token_changed");
    }

    @Override
    public void applyGlobalConfig(@NonNull Context context, @NonNull GlobalConfig.Builder builder)
    {
        // Default base URL for Retrofit; per-request domain changes come later from
        // RetrofitUrlManager and the routing interceptors.
        builder.baseUrl(Api.APP_DOMAIN);

        builder.httpHandler(new InterceptorHook()
        {
            // Only non-empty url values on JSON responses are considered. Any parse failure is
            // logged lazily and swallowed, and the same response object is returned in every case.
            @Override
            public Response processResponse(String url, Interceptor.Chain chain, Response response)
            {
                if (!TextUtils.isEmpty(url) && RequestInterceptor.isJson(response.body().contentType()))
                {
                    try
                    {
                        final ResultJson resultJson = new Gson().fromJson(url, ResultJson.class);
                        // Overwritten on each successful parse and read later by
                        // handleRequestError, so it reflects whichever response was handled most
                        // recently, not necessarily the request that failed.
                        GlobalConfiguration.this.lastResult = resultJson;
                    }
                    catch (final Exception ex)
                    {
                        LazyLogger.log(() -> {
                            ex.printStackTrace();
                            AppLog.tag("HTTP_LOG").printError(ex, ex.toString());
                            return null;
                        });
                    }
                }

                return response;
            }

            // Returns a copy of the request carrying the common headers, with the token headers
            // added unless the caller opted out. The call is cancelled while a server-error screen
            // is showing.
            @Override
            public Request rewriteRequest(Interceptor.Chain chain, Request request)
            {

                Request.Builder build = request.newBuilder();


                // A failure while reading the cached language skips only the language headers; the
                // request still goes out. The legacy app-language header depends on the remote
                // header config, while "language" is always set to the standardized name.
                try
                {
                    // 将语言放请求头
                    Context baseContext = AppSession.getAppContext();
                    String language = CacheUtils.getCurrentLanguage(baseContext);

                    if (isOldHeaderLanguageEnabled()) setAppLanguageHeader(build, language);
                    build.header("language", CacheUtils.getStandardName(language));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                // 原始URL对象
                HttpUrl httpUrl = request.url();

                // 原始路径
                String oldPathStr = httpUrl.encodedPath();
                // Callers put this marker header on requests that must go without credentials. It
                // is read here and removed from the builder below, so it is not part of the
                // rewritten request.
                String removeTokenTag = request.header("RemoveTokenTag");

                // 读取本地的时区
                build.addHeader("timezone", TimeZoneSettings.getDisplayMode());
                // The timezone line above uses addHeader, which appends a second value if one
                // already exists. header() replaces any existing timezone-login value.
                build.header("timezone-login", TimeZoneSettings.getTimeZoneLabel());
                // loadToken refills the static token from the stored user config when it is empty,
                // so the lines below can use token directly. Authorization and Authentication
                // carry the same raw token, and uid is added only when a digital id exists.
                if (!TextUtils.isEmpty(loadToken(context)) && isNotRemoveTokenTag(removeTokenTag))
                {

                    build.header("Authorization", token);
                    build.header("Authentication", token);
                    if (!TextUtils.isEmpty(UserSession.getCurrentDigitalId()))
                    {
                        build.header("uid", UserSession.getCurrentDigitalId());
                    }
                }
                build.removeHeader("RemoveTokenTag");
                HttpUrl newUrl = httpUrl.newBuilder().encodedPath(oldPathStr).build();

                // The device uuid fills both the uuid and device-id headers. Because header()
                // replaces, these values override any that the caller set under the same names.
                build.header("platform", "android")
                        .header("type", "0")
                        .header("version", TextUtil.getAppVersion())
                        .header("uuid", DeviceUtils.getDeviceUuid(context))
                        .header("device-id", DeviceUtils.getDeviceUuid(context))
                        .header("user-agent", DeviceUtils.getUserAgent())
                        .header("client", "Android")
                        .header("client-version", TextUtil.getAppVersion())
                        .header("service-provider", DeviceUtils.getSimOperator(context))
                        .header("device-brand", Build.BRAND)
                        .header("device-name", DeviceNameHasher.getHashedDeviceName())
                        .url(newUrl).build();

                Request newRequest = build.build();

                // When either error screen is visible, the rewritten request is still returned,
                // but the underlying call is already cancelled. OkHttp then fails it as cancelled
                // instead of completing it.
                if (ServerErrorActivity.isVisible || HttpForbiddenServerErrorActivity.isShowing)
                {
                    chain.call().cancel();
                }

                return newRequest;
            }
        });

        // Two contexts reach the handler: the one given to applyGlobalConfig is used to find the
        // current activity, and context1 is used for string resources.
        builder.errorListener((context1, tr) -> handleRequestError(context, context1, tr));
        builder.gsonConfiguration((context1, gson) -> configureGson(context1, gson));
        builder.retrofitConfiguration((context1, retrofit) -> configureRetrofit(context1, retrofit));

        builder.okHttpConfiguration(new HttpClientConfig.Builder()
        {
            // Timeouts are 10 s to connect and 20 s each for reads and writes, and failed
            // connections are retried.
            @Override
            public void configureOkHttp(@NonNull final Context context, @NonNull final OkHttpClient.Builder builder)
            {
                // 全局的写入超时时间
                builder.writeTimeout(20, TimeUnit.SECONDS);
                // 连接时间
                builder.connectTimeout(10, TimeUnit.SECONDS);
                // 全局的读取超时时间
                builder.readTimeout(20, TimeUnit.SECONDS);

                builder.retryOnConnectionFailure(true);
                // OkHttpClient.Builder keeps one Dispatcher that every client it builds shares, so
                // these limits also apply to the final client: 3 requests per host and 12 * 3 = 36
                // overall.
                builder.build().dispatcher().setMaxRequestsPerHost(3);
                builder.build().dispatcher().setMaxRequests(12 * 3);
                // If the trust manager or socket factory cannot be created, client setup aborts
                // with a RuntimeException rather than continuing without them.
                try
                {
                    // 使用http证书
                    X509TrustManager x509TrustManager = CertificatePinning.createTrustManager();
                    builder.sslSocketFactory(new TrustAllSocketFactory(x509TrustManager), x509TrustManager);
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
                Monitor.INSTANCE.addNetworkHooks(builder);

                // 请求头
                builder.addInterceptor(new ApiAnnotationInterceptor());
                // Application interceptors run in the order they are added. Each one sees the
                // request after the earlier ones have rewritten it, and sees the response before
                // them, so moving a line changes what later interceptors observe.
                builder.addInterceptor(new SlashNormalizingInterceptor());
                builder.addInterceptor(new MainDomainInterceptor());
                builder.addInterceptor(new FuturesInterceptor());
                builder.addInterceptor(new OtcRouteInterceptor());
                builder.addInterceptor(new P2pRouteInterceptor());
                builder.addInterceptor(new DemoTradingInterceptor());
                builder.addInterceptor(new ApiDexInterceptor());
                builder.addInterceptor(new LifecycleInterceptor());
                builder.addInterceptor(new HeaderSignInterceptor());
                builder.addInterceptor(new TimeoutOverrideInterceptor());

                // OkHttp 日志
                builder.addInterceptor(new NetworkLogInterceptor.Builder()
                        .build());

                builder.addInterceptor(new ResponseInterceptor.ResponseInterceptorFactory()
                        .create());

                builder.addInterceptor(new UnauthorizedInterceptor());
                builder.addInterceptor(new DuplicateRequestInterceptor());

                // ContractPathInterceptor joins the chain only when Api.DEBUG_MODE is set, after
                // the duplicate-request interceptor.
                if (Api.DEBUG_MODE)
                {
                    builder.addInterceptor(new ContractPathInterceptor());
                }


                // 配置域名替换
                RetrofitUrlManager.getInstance().with(builder);

                // Added after RetrofitUrlManager.with(builder), which registers its own
                // domain-replacing interceptor, so these three see requests after that
                // replacement.
                builder.addInterceptor(new HeaderFilterInterceptor());
                builder.addInterceptor(new WellaLorInterceptor());
                builder.addInterceptor(new RepeatRequestInterceptor());

                // Certificate pinning is applied last, after the socket factory and all
                // interceptors are in place.
                CertificatePinning.withCertificatePinner(builder);
            }
        });

        builder.clientConfiguration((context1, builder1) -> configureOptions(context1, builder1));

        // The framework's own request logging is off; NetworkLogInterceptor in the chain does the
        // HTTP logging.
        builder.logLevel(RequestInterceptor.Level.NONE);
    }

    @Override
    public void addFragmentLifecycles(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {

        // Each override only defers to the superclass, and onFragmentCreated does nothing, so
        // registering this callback adds no behavior of its own.
        FragmentManager.FragmentLifecycleCallbacks callback = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            }

            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentStarted(fm, f);
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentResumed(fm, f);
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentPaused(fm, f);
            }

            @Override
            public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentStopped(fm, f);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
            }
        };

        list.add(callback);
    }

    @Override
    public void addAppLifecycles(@NonNull Context context, @NonNull List<AppLifecycle> lifecycles) {
        // AppInitializer receives the framework's application lifecycle events.
        lifecycles.add(new AppInitializer());
    }

    @Override
    public void addActivityLifecycles(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles)
    {
        lifecycles.add(new Application.ActivityLifecycleCallbacks()
        {

            // 设置Base主题的ToolBar
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
            {


                AppLog.log(activity + " - onActivityCreated");

                // When the layout contains R.id.toolbar, that view becomes the action bar with the
                // built-in title hidden. AppCompat activities need the androidx Toolbar and others
                // need the platform widget, so a view of the wrong type fails the cast. A
                // tv_toolbar_title view, if present, shows the activity title instead.
                if (activity.findViewById(R.id.toolbar) != null)
                {
                    if (activity instanceof AppCompatActivity)
                    {
                        ((AppCompatActivity) activity).setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                        ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
                    }
                    else
                    {
                        activity.setActionBar((android.widget.Toolbar) activity.findViewById(R.id.toolbar));
                        activity.getActionBar().setDisplayShowTitleEnabled(false);
                    }

                }


                if (activity.findViewById(R.id.tv_toolbar_title) != null)
                {
                    TextView textView = activity.findViewById(R.id.tv_toolbar_title);
                    textView.setText(activity.getTitle());
                }

            }


            @Override
            public void onActivityDestroyed(@NonNull Activity activity)
            {
                AppLog.log(activity + " - onActivityDestroyed");

                activity.getIntent().removeExtra("isInitToolbar");

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity)
            {

                // The two monitors use different exclusion lists. The IM heartbeat skips entry,
                // login, web and customer-service screens, while the background monitor skips
                // entry, customer-service and both server-error screens. For example,
                // LoginActivity still reports to the background monitor but not to the heartbeat.
                // Both monitors also require needsLoginCheck.
                boolean isNoMonitor = activity instanceof InitActivity
                        || activity instanceof RegisterOrLoginActivity
                        || activity instanceof LoginActivity
                        || activity instanceof WebActivity
                        || activity instanceof CustomerServiceWebActivity;

                if (!isNoMonitor && needsLoginCheck(activity))
                {
                    IMHeartbeatMonitor.getInstance().onActivityPaused(activity);
                }
                isNoMonitor = activity instanceof InitActivity
                        || activity instanceof CustomerServiceWebActivity
                        || activity instanceof ServerErrorActivity
                        || activity instanceof HttpForbiddenServerErrorActivity;


                if (!isNoMonitor && needsLoginCheck(activity))
                {
                    AppBackgroundMonitor.getInstance().onActivityPaused(activity);
                }
                AppLog.log(activity + " - onActivityPaused");


            }

            @Override
            public void onActivityResumed(@NonNull Activity activity)
            {


                // These are the same two exclusion lists as in onActivityPaused. Keeping them
                // identical gives each monitor matching pause and resume calls for the same
                // activities.
                boolean isNoMonitor = activity instanceof InitActivity
                        || activity instanceof RegisterOrLoginActivity
                        || activity instanceof LoginActivity
                        || activity instanceof WebActivity
                        || activity instanceof CustomerServiceWebActivity;

                if (!isNoMonitor && needsLoginCheck(activity))
                {
                    IMHeartbeatMonitor.getInstance().onActivityResumed(activity);
                }

                isNoMonitor = activity instanceof InitActivity
                        || activity instanceof CustomerServiceWebActivity
                        || activity instanceof ServerErrorActivity
                        || activity instanceof HttpForbiddenServerErrorActivity;
                if (!isNoMonitor && needsLoginCheck(activity))
                {
                    AppBackgroundMonitor.getInstance().onActivityResumed(activity);
                }

                AppLog.log(activity + " - onActivityResumed");

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
            {
                AppLog.log(activity + " - onActivitySaveInstanceState");
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity)
            {
                AppLog.log(activity + " - onActivityStarted");
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity)
            {
                AppLog.log(activity + " - onActivityStopped");
            }
        });
    }


    /**
     * Written by the response hook and read by handleRequestError; it is null until the first
     * successful parse.
     */
    private ResultJson lastResult;

    /**
     * Returns true for every activity except MainActivity and UserCenterHomeActivity. For those
     * two, the answer comes from a UserSwitchActivity tracked by the app manager: if it is an
     * IActivity, its needCheckLogin() decides; otherwise, including when none is found (null is
     * not instanceof), the result is true. The application must implement HasAppComponent, or the
     * cast throws.
     */
    private boolean needsLoginCheck(Activity activity)
    {
        Activity ea = ((HasAppComponent) activity.getApplication()).getAppComponent().appManager().findActivity(UserSwitchActivity.class);
        boolean needCheckLogin = (ea instanceof com.jess.arms.base.delegate.IActivity)
                ? ((com.jess.arms.base.delegate.IActivity) ea).needCheckLogin()
                : true;
        boolean isLoginCheckNeeded = !((activity instanceof MainActivity)
                || (activity instanceof UserCenterHomeActivity))
                || (needCheckLogin);
        return isLoginCheckNeeded;
    }

    /**
     * Has a Kotlin Unit return so it can be the body of a LazyLogger.log lambda.
     */
    private static Unit logHttpMessage(String message)
    {
        AppLog.tag("HTTP_LOG").print(message);
        return null;
    }

    /**
     * The default text is global_configuration_999, replaced by the first matching branch. Unknown
     * host gives net_tips_2, socket timeout gives face_off, an HttpException uses HttpHelper's
     * description, and the three parse exceptions give data_parsing_exception. HttpTimeException
     * uses the code and msg from lastResult when one exists.
     */
    private void handleRequestError(Context outer, Context context, Throwable tr)
    {
        AppLog.tag("HTTP_LOG").print(tr.getMessage());

        String message = context.getString(R.string.global_configuration_999);

        if (tr instanceof UnknownHostException)
        {
            message = context.getString(R.string.net_tips_2);
        }
        else if (tr instanceof SocketTimeoutException)
        {
            message = context.getString(R.string.face_off);
        }
        else if (tr instanceof HttpException)
        {
            HttpException httpException = (HttpException) tr;
            String httpError = HttpHelper.describeHttpError(httpException);
            message = httpError;
        }
        else if ((tr instanceof JsonParseException) || (tr instanceof ParseException)
                || (tr instanceof JSONException))
        {
            message = context.getString(R.string.data_parsing_exception);
        }
        else if (tr instanceof HttpTimeException)
        {
            if (this.lastResult != null)
            {
                // A new HttpTimeException is built from the stored code and msg only to reuse its
                // message text.
                message = new HttpTimeException(this.lastResult.getCode(), this.lastResult.getMsg()).getMessage();
            }
            else
            {
                message = context.getString(R.string.global_configuration_999);
            }
        }

        // The message is copied into an effectively final local so the lambda can capture it.
        String finalMessage = message;
        LazyLogger.log(() -> logHttpMessage(finalMessage));

        // outer must implement HasAppComponent, and the current activity must be a BaseActivity,
        // or the cast throws. With no current activity the error is only logged and no toast is
        // shown.
        BaseActivity activity = (BaseActivity) ((HasAppComponent) outer).getAppComponent().appManager().getCurrentActivity();
        if (null != activity)
        {
            activity.showToast(message);
        }
    }

    private static void configureRetrofit(Context context, Retrofit.Builder builder)
    {
    }

    private static void configureGson(Context context, GsonBuilder gsonBuilder)
    {
        // serializeNulls writes null fields explicitly. enableComplexMapKeySerialization writes
        // maps with non-primitive keys as arrays of key/value pairs instead of using the keys'
        // toString.
        gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
    }

    /**
     * Static cache shared by setToken, loadToken and the request rewriter; an empty string means
     * nothing has been loaded.
     */
    private static String token = "";


    private static HttpClient configureOptions(Context context, HttpClient.Builder clientBuilder)
    {
        clientBuilder.setEnabled(true);
        return null;
    }

    /**
     * Sending the legacy app-language header defaults to on when no header config exists.
     */
    private boolean isOldHeaderLanguageEnabled() {
        HeaderConfig headerConfig = AppConfigs.getCommonConfig().getHeaderConfig();
        return headerConfig != null ? headerConfig.isOldHeaderLanguageEnable() : true;
    }

    /**
     * 取出token
     */
    public static String loadToken(Context context)
    {

        // Reads UserConfigManager only while the cache is empty. Once a token is cached, only
        // setToken changes it. If the stored user has no token, the cache stays "" and every later
        // call repeats the lookup.
        if (TextUtils.isEmpty(token))
        {
            UserConfigEntity user = UserConfigManager.getInstance().getUserConfig();
            if (user != null && !TextUtils.isEmpty(user.getToken()))
            {
                token = user.getToken();
            }
            else
            {
                token = "";
            }
        }
        return token;
    }

    /**
     * True when the header is absent or empty, or holds any value other than the literal
     * "RemoveTokenTag". A header value of "yes", for example, still lets the token be sent.
     */
    private boolean isNotRemoveTokenTag(String removeTokenTag)
    {
        return TextUtils.isEmpty(removeTokenTag) || !"RemoveTokenTag".equals(removeTokenTag);
    }

    /**
     * Reads the builder's pending headers and keeps an existing app-language value. Otherwise it
     * maps the language code to a name: "ko" gives "Korean", and an unlisted code such as "de"
     * falls back to "English". Vietnamese also sets the lang header.
     */
    private void setAppLanguageHeader(Request.Builder build, String language) {
        String currentAppLanguage = build.getHeaders$okhttp().get("app-language");
        if (!TextUtils.isEmpty(currentAppLanguage)) {
            return;
        }

        if (LanguageType.CHINESE.getLanguage().equals(language)) {
            build.header("app-language", "Chinese");
        } else if (CacheUtils.isTraditionalChinese(language)) {
            build.header("app-language", "zh-TW");
        } else if (java.util.Locale.JAPANESE.getLanguage().equals(language)) {
            build.header("app-language", "Japanese");
        } else if (java.util.Locale.KOREAN.getLanguage().equals(language)) {
            build.header("app-language", "Korean");
        } else if (java.util.Locale.ENGLISH.getLanguage().equals(language)) {
            build.header("app-language", "English");
        } else if (java.util.Locale.FRENCH.getLanguage().equals(language)) {
            build.header("app-language", "French");
        } else if (new java.util.Locale("vi").getLanguage().equals(language)) {
            build.header("lang", "vi-VN");
            build.header("app-language", "Vietnamese");
        } else if (new java.util.Locale("in").getLanguage().equals(language)) {
            build.header("app-language", "Indonesian");
        } else if (new java.util.Locale("ru").getLanguage().equals(language)) {
            build.header("app-language", "Russian");
        } else {
            build.header("app-language", "English");
        }
    }

    /**
     * 设置 SmartRefreshLayout 默认的刷新头和加载尾
     */
    public static void initRefreshLayouts()
    {
        // These creators become static defaults on SmartRefreshLayout, used by layouts that do not
        // set their own header or footer. The footer's height is set to 20 when it is created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator()
        {
            @Override
            public RefreshHeader createHeader(Context context, RefreshLayout layout)
            {
                return new LottieRefreshHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator()
        {
            @Override
            public RefreshFooter createFooter(Context context, RefreshLayout layout)
            {
                return new LottieRefreshFooter(context).setHeight(20.0F);
            }
        });
    }


}
