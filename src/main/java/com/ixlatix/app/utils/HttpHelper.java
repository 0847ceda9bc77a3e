/*
 * Static helpers for the app's networking: turning a Retrofit HTTP error into a message, gathering
 * device and network details into a MobileInfoEntity, flattening a request's parameters into a
 * sorted key=value string for logging, checking connectivity, and building an OkHttpClient with
 * one shared timeout and the platform's default X509 trust manager. getRequestParams reads query
 * parameters for GET and DELETE and the body otherwise, delegating JSON bodies to parseJsonParams.
 * createOkHttpClient depends on systemTrustManager and keeps OkHttp's default TLS setup when that
 * returns null. The class holds no state, so its methods can be called in any order.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.ixlatix.mvp.model.entity.MobileInfoEntity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppLog;

import retrofit2.HttpException;

import ssl.TrustAllSocketFactory;

/**
 * 网络请求辅助
 */
public class HttpHelper {

    /**
     * Known status codes (500, 404, 403, 307, 401) leave message empty and only log a description,
     * so callers get "" for them; any other code returns the exception's own message. Example: a
     * 404 returns "" and logs "httpLog" followed by the not-found text.
     */
    public static String describeHttpError(HttpException exception) {
        String message = "";
        String exceptionMsg = "";

        if (exception.code() == 500) {
            exceptionMsg = "服务器发生错误";
        } else if (exception.code() == 404) {
            exceptionMsg = "请求地址不存在";
        } else if (exception.code() == 403) {
            exceptionMsg = "请求被服务器拒绝";
        } else if (exception.code() == 307) {
            exceptionMsg = "请求被重定向到其他页面";
        } else if (exception.code() == 401) {
            exceptionMsg = "未登录";
        } else {
            message = exception.message();
        }

        // Also true for an unlisted code whose own message is empty; exceptionMsg is then still
        // empty, so only the "httpLog" prefix is logged.
        if (TextUtils.isEmpty(message)) {
            AppLog.write("httpLog" + exceptionMsg);
        }
        return message;
    }

    /**
     * Fills a new entity from the device model, the Android release version, the name of the
     * current network type enum constant and the operator name; the context argument is not read.
     */
    public static MobileInfoEntity buildMobileInfo(Context context) {
        MobileInfoEntity mobileInfoEntity = new MobileInfoEntity();
        mobileInfoEntity.setPhoneModel(DeviceUtils.getModel());//设备型号名称
        mobileInfoEntity.setSystemVersion(DeviceUtils.getReleaseVersion());//设备 Android 版本号
        mobileInfoEntity.setNetWorkType(NetworkUtils.getNetworkType().name());//当前网络类型
        mobileInfoEntity.setOperator(NetworkUtils.getNetworkOperatorName());//当前运营商名字
        return mobileInfoEntity;
    }

    /**
     * 读取请求参数，按 key 排序后拼接
     *
     * @param request 请求对象
     * @return 参数
     */
    public static String getRequestParams(Request request) throws Exception {
        // TreeMap keeps keys in natural string order, so the joined output is sorted whatever
        // order the parameters arrive in; a repeated key keeps only the last value put.
        TreeMap<String, String> params = new TreeMap<>();
        HttpUrl httpUrl;
        // GET and DELETE carry parameters only in the URL, so the body is not read for them.
        if ("GET".equals(request.method()) || "DELETE".equals(request.method())) {
            httpUrl = request.url().newBuilder()
                    .build();
            //读取请求 url 地址上的参数
            for (String name : httpUrl.queryParameterNames()) {
                if (!TextUtils.isEmpty(name)) {
                    // queryParameter returns the first value for a name, so repeated query keys
                    // collapse to one entry.
                    params.put(name, httpUrl.queryParameter(name));
                }
            }
        } else {
            //读取请求体内的参数
            RequestBody body = request.body();
            // A non-GET request without a body returns "" at once, skipping the empty-result log
            // below.
            if (null == body) {
                return "";
            }
            if (body instanceof FormBody) {
                FormBody requestBody = (FormBody) body;
                for (int i = 0; i < requestBody.size(); i++) {
                    // Keys use the encoded name while values use the decoded value.
                    String key = requestBody.encodedName(i);
                    String value = requestBody.value(i);
                    params.put(key, value);
                }
            } else {
                try {
                    //把 body 写入到 Buffer 中
                    Buffer buffer = new Buffer();
                    // Any body that is not a form is read as UTF-8 text and treated as JSON; text
                    // that does not parse makes parseJsonParams return an empty map.
                    body.writeTo(buffer);
                    String json = buffer.readUtf8();
                    AppLog.tag("getParameterContent").log("json=" + json);
                    if (!TextUtils.isEmpty(json)) {
                        //解析json参数
                        params = parseJsonParams(json);
                        String xValue = "";
                        //解析xValue具体的业务参数
                        Set<Map.Entry<String, String>> entrySet = params.entrySet();
                        // Finds the first top-level value, in key order, whose string starts with
                        // "{" (a nested JSON object) and, if found, replaces all parameters with
                        // that object's fields. Example: {"a":"1","x":"{\"b\":2}"} ends up as just
                        // b=2.
                        for (Map.Entry<String, String> entry : entrySet) {
                            if (entry.getValue().startsWith("{")) {
                                xValue = entry.getValue();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(xValue)) {
                            params = parseJsonParams(xValue);
                        }

                    }
                } catch (IOException e) {
                    // An IOException while writing the body is printed and leaves params as they
                    // were at that point, possibly empty.
                    e.printStackTrace();
                }
            }
        }

        StringBuilder paramsStr = new StringBuilder();
        //拼接参数
        int index = 0;
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        // Joins entries as key=value with "&" between them but not after the last; index tracks
        // position because the entry set has no index. Example: {a=1, b=2} gives "a=1&b=2".
        for (Map.Entry<String, String> entry : entrySet) {
            paramsStr.append(entry.getKey()).append("=").append(entry.getValue());
            if (index < params.size() - 1) {
                paramsStr.append("&");
            }
            index++;
        }
        String contentStr = paramsStr.toString();
        // The placeholder text only goes to the log; the method still returns the empty string.
        if (TextUtils.isEmpty(contentStr)) {
            contentStr = "request parameter is empty";
        }
        AppLog.tag("getParameterContent").log(contentStr);
        return paramsStr.toString();
    }

    /**
     * 判断网络是否连接
     *
     * @return true 网络可用 ;false 网络不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any exception from the system service lookup is swallowed and reported as no network.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                //返回当前活动的网络的信息
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                //判断网络是否连接
                if (null != info && info.isConnected() && info.isAvailable()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 解析json格式参数
     *
     * @param json json参数封装字符串
     * @return 转换成map，然后通过map遍历key进行排序
     */
    private static TreeMap<String, String> parseJsonParams(String json) {
        // Only top-level keys are read, each through getString, so numbers, booleans and nested
        // objects become their string form; text that is not valid JSON yields an empty map.
        TreeMap<String, String> params = new TreeMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, jsonObject.getString(key));
                AppLog.tag("getParameterContent").log(key + "=" + jsonObject.getString(key));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 创建 OkHttpClient 配置
     */
    public static OkHttpClient createOkHttpClient(int timeoutSeconds) {
        //使用系统默认的证书校验
        X509TrustManager trustManager = systemTrustManager();

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // The same timeoutSeconds value is applied to write, connect and read.
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);//设置写超时时间
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);//设置连接超时时间
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);//设置读取超时时间
        // When no platform trust manager is found, the builder keeps OkHttp's default TLS
        // configuration.
        if (trustManager != null) {
            TrustAllSocketFactory socketFactory = new TrustAllSocketFactory(trustManager);
            // The same system trust manager is given both to the socket factory and to the builder
            // alongside it.
            builder.sslSocketFactory(socketFactory, trustManager);
        }
        return builder.build();
    }

    /**
     * 系统默认的证书校验，获取失败时返回 null
     */
    private static X509TrustManager systemTrustManager() {
        try {
            // Initialising with a null KeyStore makes the factory use the platform's default trust
            // store; the first X509TrustManager it yields is returned, and null when there is none
            // or a GeneralSecurityException occurs.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

}
