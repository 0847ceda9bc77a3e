/*
 * OkHttp interceptor that times each call and reports analytics entries about it through
 * LogReporter's flush path. A call longer than five seconds yields a slow-request warning; the
 * body is then read without being consumed and parsed as ApiResponse. Requests tagged with a
 * keyApiType header get a KeyAPIV3_L1 result entry, and 2xx responses carrying a business failure
 * get a network analysis error. When the call throws, a failure entry is sent unless the request
 * was canceled or targets the ping path. IO exceptions are also classified by type, and the
 * exception is rethrown unchanged.
 */
package app.analytics.logging;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.utils.LargeFileChecker;
import com.ixlatix.app.utils.LazyLogger;
import com.ixlatix.app.utils.ClientInfo;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvvm.net.ApiResponse;

import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import kotlin.Unit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.http.conn.ConnectTimeoutException;

import app.analytics.core.LogPool;
import app.log.AppLog;

/**
 * 网络请求日志收集拦截器
 */
public class NetworkLogInterceptor implements Interceptor {
    private final Builder builder;
    private static final Charset utf8Charset = StandardCharsets.UTF_8;

    /**
     * Any Content-Encoding other than identity, e.g. gzip, counts as compressed, and readBody then
     * skips the body.
     */
    private boolean isCompressed(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * True only for a failed ApiResponse that also carries a non-empty message.
     */
    private boolean isBizError(ApiResponse<?> resp) {
        return !resp.isSuccess() && !TextUtils.isEmpty(resp.getMessage());
    }

    /**
     * Builds the info text, e.g. code 404 with msg Not Found gives type:BizError,code:404,msg:Not
     * Found.
     */
    private static String formatErrorInfo(int code, String msg) {
        return String.format("type:%1$s,code:%2$s,msg:%3$s", "BizError", code + "", msg);
    }

    /**
     * Uses the encoded URL path unless a non-blank logKey header is present, in which case its
     * URL-decoded form wins, e.g. %2Fuser%2Finfo becomes /user/info. A decode failure keeps the
     * path.
     */
    private String getLogPath(Request request) {
        String apiUrl = request.url().encodedPath();
        try {
            String iapiUrl = request.header("logKey");
            if (!TextUtil.isBlankOrNull(iapiUrl)) {
                apiUrl = URLDecoder.decode(iapiUrl, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            AppLog.error("KeyApiLog decode path error.");
        }
        return apiUrl;
    }

    /**
     * Prefers the Domain-Name header. Otherwise it takes the host of the request URL when that URL
     * contains #url_ignore, or else the host of the API base URL.
     */
    private String getDomain(Request request) {
        String domain = request.header("Domain-Name");
        if (TextUtil.isBlankOrNull(domain)) {
            if (request.url().toString().contains("#url_ignore")) {
                domain = TextUtil.getHostSafely(request.url().toString());
            } else {
                domain = TextUtil.getHostSafely(Api.getBaseUrl());
            }
        }
        return domain;
    }

    private boolean isClientError(int code) {
        return code >= 400 && code < 500;
    }

    /**
     * Covers codes from 500 up. Together with the 4xx check, non-2xx codes below 400 get no result
     * entry in reportResponse.
     */
    private boolean isServerError(int code) {
        return code >= 500;
    }

    /**
     * True when the declared length or the already buffered size counts as large to
     * LargeFileChecker; a null body or a failure reading the buffer gives false.
     */
    private boolean isEmptyBody(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return false;
        }

        if (LargeFileChecker.isLargeFile(body.contentLength())) {
            return true;
        }
        try {
            return LargeFileChecker.isLargeFile(body.source().buffer().size());
        } catch (Exception e) {
            return false;
        }
    }

    private boolean hasApiType(Request request) {
        String apiType = request.headers().get("keyApiType");
        return !TextUtil.isBlankOrNull(apiType);
    }

    /**
     * False for the configured ping URL path, compared case-insensitively, so failures of that
     * request are not reported as generic network errors.
     */
    private boolean isOtherDomain(String path) {
        return !ClientInfo.getInstance().getPingUrlPath().equalsIgnoreCase(path);
    }

    /**
     * Samples at most the first 64 bytes and 16 code points. Any control character other than
     * whitespace, or an EOFException while decoding, marks the buffer as not text.
     */
    static boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;

        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Returns null typed as Unit to fit the Kotlin function LazyLogger.log takes; the stack trace
     * prints only when that lambda runs.
     */
    private static Unit logException(Exception e) {
        e.printStackTrace();
        return null;
    }

    /**
     * Null for a missing, empty or unreadable body, or for JSON that Gson cannot map; parse errors
     * are logged lazily instead of thrown.
     */
    private ApiResponse<?> parseResponse(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String respBody = readBody(response);
        if (TextUtils.isEmpty(respBody)) {
            return null;
        }
        ApiResponse<?> resp = null;
        try {
            resp = new Gson().fromJson(respBody, ApiResponse.class);
        } catch (Exception e) {
            LazyLogger.log(() -> logException(e));
        }
        return resp;
    }

    /**
     * Sends a network analysis error only for HTTP 2xx responses whose parsed result failed with a
     * code other than -1. This entry is sent in addition to any entry from reportResponse.
     */
    private void reportHttpError(Request request, ApiResponse<?> resp, String current, Response response, String domain) throws IOException {
        if (resp == null) {
            return;
        }
        if (response.isSuccessful() && !resp.isSuccess() && resp.getCode() != -1) {
            String apiUrl = request.url().encodedPath();
            LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NETWORK_ANALYSIS, SourceType.HTTP_ANALYSIS);
            logInfo.setDomain(domain);
            logInfo.setKey(apiUrl);
            logInfo.setLevel(Level.ERROR);
            logInfo.setSuccess(false);
            logInfo.setInfo(formatErrorInfo(resp.getCode(), resp.getMessage()));
            LogReporter.getInstance().flush(logInfo);
        }
    }

    /**
     * Runs only for requests with keyApiType. A 2xx gives Success, or a BizError warning from the
     * parsed result. A 4xx or 5xx gives a BizError warning when the result has a message, else a
     * 4xx or 5xx error with the HTTP status. A 2xx with no parsed result counts as Success only
     * when isEmptyBody holds. The duration text in current goes into the digital field.
     */
    private void reportResponse(Request request, ApiResponse<?> resp, String current, Response response) throws IOException {
        if (!hasApiType(request)) {
            return;
        }
        if (resp == null) {
            if (response.isSuccessful() && isEmptyBody(response)) {
                reportLog(request, current, Level.INFO, "Success", 0, "Success");
            }
            return;
        }

        if (response.isSuccessful()) {
            if (resp.isSuccess()) {
                reportLog(request, current, Level.INFO, "Success", 0, "Success");
            } else {
                reportLog(request, current, Level.WARNING, "BizError", resp.getCode(), resp.getMessage());
            }
        } else {
            int code = response.code();
            if (isClientError(code)) {
                if (isBizError(resp)) {
                    reportLog(request, current, Level.WARNING, "BizError", resp.getCode(), resp.getMessage());
                } else {
                    reportLog(request, current, Level.ERROR, "4xx", code, response.message());
                }
            } else if (isServerError(code)) {
                if (isBizError(resp)) {
                    reportLog(request, current, Level.WARNING, "BizError", resp.getCode(), resp.getMessage());
                } else {
                    reportLog(request, current, Level.ERROR, "5xx", code, response.message());
                }
            }
        }
    }

    /**
     * Returns empty text when the body should not be read as text: null body, large or compressed
     * body, unsupported charset, binary prefix or declared length zero. Returns null if anything
     * throws. An unknown length of -1 still passes the zero check.
     */
    private String readBody(Response response) {
        try {
            ResponseBody body = response.body();
            if (body == null) {
                return "";
            }
            long contentLength = body.contentLength();
            if (LargeFileChecker.isLargeFile(contentLength)) {
                return "";
            }

            if (isCompressed(response.headers())) {
                return "";
            }

            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            if (LargeFileChecker.isLargeFile(buffer.size())) {
                return "";
            }
            Charset charset = utf8Charset;

            MediaType contentType = body.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    return "";
                }
            }
            if (!isPrintable(buffer)) {
                return "";
            }
            if (contentLength != 0 && charset != null) {
                // Reads from a clone so the buffered bytes stay in place for whoever consumes the
                // response.
                return buffer.clone().readString(charset);
            } else {
                return "";
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Error paths have no duration, so the digital field is left unset.
     */
    private void reportError(Request request, Level level, String tag, int code, String msg) {
        reportLog(request, "", level, tag, code, msg);
    }

    /**
     * Check order matters: SSL first, then the timeout types, then unknown host, then any other
     * SocketException such as ConnectException. Only the final IO branch skips a Canceled message.
     */
    private void reportIoException(Request request, Exception e) {
        String msg = e.getMessage();
        if (e instanceof SSLException) {
            reportError(request, Level.ERROR, "SSL", -1200, msg);
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            reportError(request, Level.ERROR, "Timeout", -1001, msg);
        } else if (e instanceof UnknownHostException) {
            reportError(request, Level.ERROR, "UnknownHost", -1003, msg);
        } else if (e instanceof SocketException) {
            reportError(request, Level.ERROR, "Socket", -2000, msg);
        } else {
            if ("Canceled".equals(msg)) {
                return;
            }
            reportError(request, Level.ERROR, "IOOther", -3000, msg);
        }
    }

    private void reportLog(Request request, String digital, Level level, String tag, int code, String msg) {
        // A keyApiType header that does not map to a source type produces no entry.
        SourceType sourceType = SourceType.find(request.headers().get("keyApiType"));
        if (sourceType == null) {
            return;
        }
        LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.KeyAPIV3_L1, sourceType);
        logInfo.setDomain(getDomain(request));
        logInfo.setKey(getLogPath(request));
        logInfo.setLevel(level);
        if (!digital.isEmpty()) {
            logInfo.setDigital(digital);
        }

        // WARNING and INFO count as success; only ERROR marks the entry failed.
        logInfo.setSuccess(level != Level.ERROR);
        logInfo.setInfo(formatErrorInfo(code, msg));
        LogReporter.getInstance().flush(logInfo);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String domain = getDomain(request);
        try {
            long startNs = System.nanoTime();
            Response response = chain.proceed(request);
            long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            String current = String.valueOf(millis);
            double delayS = millis / 1000.0;
            double delayMax = 5;
            // Reports only durations strictly over five seconds: 5000 ms gives 5.0 and is not
            // reported, while 5001 ms gives 5.001 and is.
            if (Double.compare(delayS, delayMax) > 0) {
                LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NETWORK_ANALYSIS, SourceType.HTTP_ANALYSIS);
                logInfo.setDomain(domain);
                logInfo.setKey(request.url().encodedPath());
                logInfo.setLevel(Level.WARNING);
                logInfo.setSuccess(response.isSuccessful());
                logInfo.setInfo(millis + "ms");
                LogReporter.getInstance().flush(logInfo);
            }
            ApiResponse<?> resp = parseResponse(response);
            reportResponse(request, resp, current, response);
            reportHttpError(request, resp, current, response, domain);
            return response;
        } catch (Exception e) {
            String path = request.url().encodedPath();
            if (!"Canceled".equals(e.getMessage()) && isOtherDomain(path)) {
                LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NETWORK_ANALYSIS, SourceType.HTTP_ANALYSIS);
                logInfo.setDomain(domain);
                logInfo.setKey(path);
                logInfo.setLevel(Level.ERROR);
                logInfo.setSuccess(false);
                logInfo.setInfo("网络请求异常:" + e.getMessage());
                LogReporter.getInstance().flush(logInfo);
            }
            if (e instanceof IOException) {
                reportIoException(request, e);
            }
            throw e;
        }
    }

    /**
     * Holds no settings; build only wraps this instance into a new interceptor.
     */
    public static class Builder {
        public NetworkLogInterceptor build() {
            return new NetworkLogInterceptor(this);
        }
    }

    private NetworkLogInterceptor(Builder builder) {
        this.builder = builder;
    }

}
